/*
 * Shows a list of Rule objects in a RecyclerView, one item per top-level rule taken from the
 * inherited items list. onCreateViewHolder inflates the item layout, whose views ViewHolder binds
 * through ButterKnife. onBindViewHolder sets the title and rebuilds the nested subrule views from
 * scratch on every bind. Only two levels below the top rule are drawn, and deeper subrules are not
 * shown.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Rule;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class RulesAdapter extends BaseRecyclerAdapter<Rule> {
    /**
     * Used to inflate subrule views and read margin dimensions, while the holder's own item view
     * is inflated from the parent's context.
     */
    private Context context;

    public RulesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paragraph, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Rule rule = items.get(position);

        viewHolder.ruleTitleTextView.setText(rule.getRule());
        // Holders are recycled, so views added for a previous rule must be dropped first, or
        // subrule views would pile up across binds.
        viewHolder.subrulesLayout.removeAllViews();
        if (rule.getSubrules() != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins in left, top, right, bottom order, shared by every first-level subrule text
            // view in this bind.
            params.setMargins(
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_14),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                    context.getResources().getDimensionPixelSize(R.dimen.dimen_14)
            );

            // Each first-level subrule adds a dash line and then its text, and each of its own
            // subrules adds one more text with no dash. For example, a rule with two subrules, the
            // first having three children, ends with 7 views: dash, text, 3 texts, dash, text.
            for (Rule subrule : rule.getSubrules()) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View line = inflater.inflate(R.layout.view_dash_horizontal_grey, null);
                viewHolder.subrulesLayout.addView(line);

                TextView subruleTextView = (TextView) inflater.inflate(R.layout.item_subparagraph, null);
                subruleTextView.setLayoutParams(params);
                subruleTextView.setText(Utils.fromHtml(subrule.getRule()));
                viewHolder.subrulesLayout.addView(subruleTextView);

                if (subrule.getSubrules() != null) {
                    LinearLayout.LayoutParams subruleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Second-level entries use dimen_28 on the left and dimen_8 on top in place of
                    // dimen_18 and dimen_14, which sets them apart from their parent entry.
                    subruleParams.setMargins(
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_28),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_8),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                            context.getResources().getDimensionPixelSize(R.dimen.dimen_14)
                    );
                    for (Rule subrule2 : subrule.getSubrules()) {
                        TextView subruleTextView2 = (TextView) inflater.inflate(R.layout.item_subparagraph, null);
                        subruleTextView2.setLayoutParams(subruleParams);
                        subruleTextView2.setText(Utils.fromHtml(subrule2.getRule()));
                        viewHolder.subrulesLayout.addView(subruleTextView2);
                    }
                }
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paragraphTitleTextView)
        TextView ruleTitleTextView;
        @BindView(R.id.subparagraphLayout)
        LinearLayout subrulesLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
