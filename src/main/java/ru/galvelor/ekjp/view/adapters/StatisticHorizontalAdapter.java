/*
 * Shows claim statistics for each subcategory as cards laid out horizontally. Spacing comes from
 * three pixel sizes handed to the base class at construction. Each bind writes the subcategory
 * name, the total claim count and the closed claim count into the card. It then lets the inherited
 * setMargin adjust the card's margins for that position.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.SubCatClaimsStatistics;
import ru.galvelor.ekjp.view.adapters.base.BaseHorizontalRecyclerAdapter;

public class StatisticHorizontalAdapter extends BaseHorizontalRecyclerAdapter<SubCatClaimsStatistics> {


    public StatisticHorizontalAdapter(Context context) {
        super(context.getResources().getDimensionPixelSize(R.dimen.dimen_4),
                context.getResources().getDimensionPixelSize(R.dimen.dimen_9),
                context.getResources().getDimensionPixelSize(R.dimen.dimen_251));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistic_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SubCatClaimsStatistics statistics = items.get(position);
        viewHolder.subcategoryNameTextView.setText(statistics.getCategoryName());
        // The counts are turned into strings because TextView.setText with an int would look the
        // number up as a string resource id.
        viewHolder.countClaimsTextView.setText(String.valueOf(statistics.getClaimCount()));
        viewHolder.countCloseClaimsTextView.setText(String.valueOf(statistics.getClosedClaimCount()));

        // The cast requires the card's layout params to carry margins. The params are changed in
        // place, set back, and followed by requestLayout so a recycled card picks up the margins
        // for its new position.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.statisticCardView.getLayoutParams();
        setMargin(params, position);
        viewHolder.statisticCardView.setLayoutParams(params);
        viewHolder.statisticCardView.requestLayout();
    }

    @Override
    protected float getScalingValueWidth() {
        return 0.85f;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.statisticCardView)
        CardView statisticCardView;
        @BindView(R.id.subcategoryNameTextView)
        TextView subcategoryNameTextView;
        @BindView(R.id.countClaimsTextView)
        TextView countClaimsTextView;
        @BindView(R.id.countCloseClaimsTextView)
        TextView countCloseClaimsTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
