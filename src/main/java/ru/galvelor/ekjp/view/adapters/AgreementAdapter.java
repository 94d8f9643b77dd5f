/*
 * Lists agreement terms in a RecyclerView with a fixed header row at position 0, which holds a
 * string resource, followed by one row per Agreement. Each item row shows the agreement title and
 * rebuilds its nested content on every bind. For each sub-agreement it adds a grey dash divider
 * and an HTML text view with clickable links. That sub-agreement's own children are then added as
 * further-indented text views. Item rows are shifted by one position to index the items list.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Agreement;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Адаптер, необходимый для отображения информации об условиях соглашения.
 */

public class AgreementAdapter extends BaseRecyclerAdapter<Agreement> {
    /**
     * View type constants; getItemViewType returns the header type only for position 0.
     */
    private final int VIEW_HEADER = 0;
    private final int VIEW_ITEM = 1;
    /**
     * Kept for resource lookups and inflation inside onBindViewHolder.
     */
    private Context context;

    public AgreementAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty items list still shows the header.
        return items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paragraph, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_definition, parent, false);
            viewHolder = new ViewHolderHeader(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Shifts past the header: position 1 maps to items[0]; an out-of-range index returns
            // early and leaves the holder's previous content unchanged.
            final int correctPosition = position - 1;
            if (correctPosition < 0 || correctPosition >= items.size()) return;
            Agreement agreement = items.get(correctPosition);
            viewHolder.agreementTitleTextView.setText(agreement.getAgreement());

            // Holders are recycled, so views added for a previously bound agreement are cleared
            // first; otherwise they would pile up.
            viewHolder.subagreementLayout.removeAllViews();
            if (agreement.getSubagreement() != null) {
                // A single params object is shared by every first-level sub-agreement view in this
                // row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_14),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                        context.getResources().getDimensionPixelSize(R.dimen.dimen_14)
                );
                for (Agreement item : agreement.getSubagreement()) {
                    // A divider is added before every sub-agreement, including the first;
                    // inflating with a null parent means the layout's root layout attributes are
                    // not applied.
                    View paragraph = LayoutInflater.from(context).inflate(R.layout.view_dash_horizontal_grey, null);
                    viewHolder.subagreementLayout.addView(paragraph);

                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_subparagraph, null);
                    textView.setLayoutParams(layoutParams);
                    // The HTML is parsed first, Linkify.ALL then marks web addresses, emails,
                    // phone numbers and map addresses, and LinkMovementMethod makes the links
                    // respond to taps.
                    textView.setText(Utils.fromHtml(item.getAgreement()));
                    LinkifyCompat.addLinks(textView, Linkify.ALL);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    viewHolder.subagreementLayout.addView(textView);

                    if (item.getSubagreement() != null) {
                        // Second-level entries get a larger left margin and a smaller top margin,
                        // with no dividers between them; children nested deeper than this level
                        // are not rendered.
                        LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        subLayoutParams.setMargins(
                                context.getResources().getDimensionPixelSize(R.dimen.dimen_28),
                                context.getResources().getDimensionPixelSize(R.dimen.dimen_8),
                                context.getResources().getDimensionPixelSize(R.dimen.dimen_18),
                                context.getResources().getDimensionPixelSize(R.dimen.dimen_14)
                        );
                        for (Agreement subItem : item.getSubagreement()) {
                            TextView subItemTextView = (TextView) LayoutInflater.from(context)
                                    .inflate(R.layout.item_subparagraph, null);
                            subItemTextView.setLayoutParams(subLayoutParams);
                            subItemTextView.setText(Utils.fromHtml(subItem.getAgreement()));
                            LinkifyCompat.addLinks(subItemTextView, Linkify.ALL);
                            subItemTextView.setMovementMethod(LinkMovementMethod.getInstance());
                            viewHolder.subagreementLayout.addView(subItemTextView);
                        }
                    }
                }
            }
        } else {
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            // The header text always comes from a string resource and does not depend on the
            // items.
            viewHolder.definitionTextView.setText(context.getString(R.string.user_agreement_text));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_HEADER : VIEW_ITEM;
    }

    /**
     * Header holder; ButterKnife fills its field from the item_definition layout.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.definitionTextView) TextView definitionTextView;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item holder for the item_paragraph layout; the container is refilled on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paragraphTitleTextView) TextView agreementTitleTextView;
        @BindView(R.id.subparagraphLayout) LinearLayout subagreementLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
