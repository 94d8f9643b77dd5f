/*
 * Shows claim statistics for each category, one card per CategoryStatistic. Each card has an icon
 * chosen from the category memo, the category name, and submitted and closed counts, each with a
 * growth indicator. It also shows up to three top districts with progress bars. A positive growth
 * gets an up arrow and accent colour, a negative one a down arrow and turquoise, and zero a hidden
 * arrow and grey text. The district bars are scaled against the sum of the listed districts'
 * counts, not against the category's own claim count.
 */
package ru.galvelor.ekjp.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.CategoryStatistic;
import ru.galvelor.ekjp.model.data.DistrictStatistic;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Адаптер, необходимый для отображения статистики по поступившим заявлениям и рейтинга с учетом причины обращение.
 */

public class AreaStatisticAdapter extends BaseRecyclerAdapter<CategoryStatistic> {
    /**
     * There is only one view type, so every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_by_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // No header row, so the adapter position indexes items directly.
        CategoryStatistic categoryStatistic = items.get(position);

        // установка заголовка и иконки
        Uri districtIconUri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(categoryStatistic.getCategoryMemo()));
        viewHolder.districtIcon.setImageURI(districtIconUri);
        viewHolder.districtNameTextView.setText(categoryStatistic.getCategoryName());
        // задаем количество поданных заявлений
        viewHolder.districtClaimsCountView.setText(String.valueOf(categoryStatistic.getClaimCount()));
        // Visibility, drawable and colour are set in every branch because holders are recycled;
        // the zero branch hides the arrow but leaves its last drawable in place.
        if (categoryStatistic.getGrowthRate() > 0) {
            viewHolder.claimsGrowArrow.setVisibility(View.VISIBLE);
            viewHolder.claimsGrowArrow.setImageResource(R.drawable.ic_arrow_upward_orange);
            viewHolder.claimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_accent, null)
            );
        } else if (categoryStatistic.getGrowthRate() < 0) {
            viewHolder.claimsGrowArrow.setVisibility(View.VISIBLE);
            viewHolder.claimsGrowArrow.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            viewHolder.claimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_turquoise, null)
            );
        } else {
            viewHolder.claimsGrowArrow.setVisibility(View.GONE);
            viewHolder.claimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_black_alpha60, null)
            );
        }
        // устанавливаем текстовое значение прироста/спада поданых заявлений
        viewHolder.claimsCountGrowView.setText(String.valueOf((categoryStatistic.getGrowthRate() > 0 ? "+" + categoryStatistic.getGrowthRate() : String.valueOf(categoryStatistic.getGrowthRate()))));
        // The label is reset from a string resource on each bind.
        viewHolder.claimsCountLabelView.setText(viewHolder.view.getContext().getResources().getString(R.string.district_stat_send_claims_label));

        // задаем количество закрытых заявлений
        viewHolder.closedClaimsCountView.setText(String.valueOf(categoryStatistic.getClosedClaimCount()));
        // The closed-claims growth uses the same three-way rule as submitted claims.
        if (categoryStatistic.getClosedGrowthRate() > 0) {
            viewHolder.closedClaimsGrowArrow.setVisibility(View.VISIBLE);
            viewHolder.closedClaimsGrowArrow.setImageResource(R.drawable.ic_arrow_upward_orange);
            viewHolder.closedClaimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_accent, null)
            );
        } else if (categoryStatistic.getClosedGrowthRate() < 0) {
            viewHolder.closedClaimsGrowArrow.setVisibility(View.VISIBLE);
            viewHolder.closedClaimsGrowArrow.setImageResource(R.drawable.ic_arrow_downward_turquoise);
            viewHolder.closedClaimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_turquoise, null)
            );
        } else {
            viewHolder.closedClaimsGrowArrow.setVisibility(View.GONE);
            viewHolder.closedClaimsCountGrowView.setTextColor(
                    ResourcesCompat.getColor(viewHolder.view.getResources(), R.color.color_black_alpha60, null)
            );
        }
        viewHolder.closedClaimsCountGrowView.setText(String.valueOf((categoryStatistic.getClosedGrowthRate() > 0 ? "+" + categoryStatistic.getClosedGrowthRate() : String.valueOf(categoryStatistic.getClosedGrowthRate()))));
        viewHolder.closedClaimsCountLabelView.setText(viewHolder.view.getContext().getResources().getString(R.string.district_stat_closed_claims_label));

        // определение рейтинга по поступившим заявлениям
        // считаем общее количество заявлений
        ArrayList<DistrictStatistic> top3DistrictStatistics = categoryStatistic.getTop3DistrictStatistics();
        // Only the listed top districts are summed: counts 50, 30 and 20 give a total of 100, so
        // the bars fill to 50%, 30% and 20%. A single district with 40 gives a total of 40 and a
        // full bar.
        int claimsCount = 0;
        for (DistrictStatistic item : top3DistrictStatistics) {
            claimsCount += item.getClaimCount();
        }
        // устанавливаем данные по топ3 районам по числу заявлений
        setTop1Stat(top3DistrictStatistics, viewHolder, claimsCount);
        setTop2Stat(top3DistrictStatistics, viewHolder, claimsCount);
        setTop3Stat(top3DistrictStatistics, viewHolder, claimsCount);
    }

    /**
     * Вспомогательный метод для заполнения данных о первом районе в списке топ-3 районов с наибольшим
     * количеством заявлений по заданной причине обращения
     */
    private void setTop1Stat(ArrayList<DistrictStatistic> districtStatistics, ViewHolder viewHolder, int claimCount) {
        // With an empty list this slot's views are hidden and their texts cleared; the progress
        // value is left as it was.
        if (districtStatistics.size() < 1) {
            viewHolder.top1LabelView.setVisibility(View.GONE);
            viewHolder.top1LabelView.setText("");
            viewHolder.top1CountView.setVisibility(View.GONE);
            viewHolder.top1CountView.setText("");
            viewHolder.top1ProgressView.setVisibility(View.GONE);
            return;
        }
        // Views are made visible explicitly, since a recycled holder may have had them hidden by
        // an earlier bind.
        viewHolder.top1LabelView.setVisibility(View.VISIBLE);
        viewHolder.top1CountView.setVisibility(View.VISIBLE);
        viewHolder.top1ProgressView.setVisibility(View.VISIBLE);
        // The district's alternate name is used as the label.
        String top1Label = districtStatistics.get(0).getDistrict().getAltName();
        int top1Count    = districtStatistics.get(0).getClaimCount();
        viewHolder.top1LabelView.setText(top1Label);
        viewHolder.top1CountView.setText(String.valueOf(top1Count));
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max; reversing the order could cut the value down to a recycled holder's smaller max.
        viewHolder.top1ProgressView.setMax(claimCount);
        viewHolder.top1ProgressView.setProgress(top1Count);
    }

    /**
     * Вспомогательный метод для заполнения данных о втором районе в списке топ-3 районов с наибольшим
     * количеством заявлений по заданной причине обращения
     */
    private void setTop2Stat(ArrayList<DistrictStatistic> districtStatistics, ViewHolder viewHolder, int claimCount) {
        // The second slot needs at least two entries; otherwise it is hidden and cleared like the
        // first.
        if (districtStatistics.size() < 2) {
            viewHolder.top2LabelView.setVisibility(View.GONE);
            viewHolder.top2LabelView.setText("");
            viewHolder.top2CountView.setVisibility(View.GONE);
            viewHolder.top2CountView.setText("");
            viewHolder.top2ProgressView.setVisibility(View.GONE);
            return;
        }
        // Restored to visible because a recycled holder may have been hidden earlier.
        viewHolder.top2LabelView.setVisibility(View.VISIBLE);
        viewHolder.top2CountView.setVisibility(View.VISIBLE);
        viewHolder.top2ProgressView.setVisibility(View.VISIBLE);
        String top2Label = districtStatistics.get(1).getDistrict().getAltName();
        int top2Count    = districtStatistics.get(1).getClaimCount();
        viewHolder.top2LabelView.setText(top2Label);
        viewHolder.top2CountView.setText(String.valueOf(top2Count));
        // The max is set before the progress for the same clamping reason as in the first slot.
        viewHolder.top2ProgressView.setMax(claimCount);
        viewHolder.top2ProgressView.setProgress(top2Count);
    }

    /**
     * Вспомогательный метод для заполнения данных о третьем районе в списке топ-3 районов с наибольшим
     * количеством заявлений по заданной причине обращения
     */
    private void setTop3Stat(ArrayList<DistrictStatistic> districtStatistics, ViewHolder viewHolder, int claimCount) {
        // The third slot needs at least three entries; otherwise it is hidden and cleared.
        if (districtStatistics.size() < 3) {
            viewHolder.top3LabelView.setVisibility(View.GONE);
            viewHolder.top3LabelView.setText("");
            viewHolder.top3CountView.setVisibility(View.GONE);
            viewHolder.top3CountView.setText("");
            viewHolder.top3ProgressView.setVisibility(View.GONE);
            return;
        }
        // Restored to visible because a recycled holder may have been hidden earlier.
        viewHolder.top3LabelView.setVisibility(View.VISIBLE);
        viewHolder.top3CountView.setVisibility(View.VISIBLE);
        viewHolder.top3ProgressView.setVisibility(View.VISIBLE);
        String top3Label = districtStatistics.get(2).getDistrict().getAltName();
        int top3Count    = districtStatistics.get(2).getClaimCount();
        viewHolder.top3LabelView.setText(top3Label);
        viewHolder.top3CountView.setText(String.valueOf(top3Count));
        // Bars for all three slots share one max, so their lengths can be compared directly.
        viewHolder.top3ProgressView.setMax(claimCount);
        viewHolder.top3ProgressView.setProgress(top3Count);
    }

    /**
     * Holder for the item_rating_by_category layout, with one field per bound view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view, kept so the adapter can reach resources and context for colours and
         * strings.
         */
        View view;
        @BindView(R.id.icon) SimpleDraweeView districtIcon;
        @BindView(R.id.districtNameTextView) TextView districtNameTextView;
        @BindView(R.id.districtClaimsCountView) TextView districtClaimsCountView;
        @BindView(R.id.claimsGrowArrow) ImageView claimsGrowArrow;
        @BindView(R.id.claimsCountGrowView) TextView claimsCountGrowView;
        @BindView(R.id.claimsCountLabelView) TextView claimsCountLabelView;
        @BindView(R.id.closedClaimsCountView) TextView closedClaimsCountView;
        @BindView(R.id.closedClaimsGrowArrow) ImageView closedClaimsGrowArrow;
        @BindView(R.id.closedClaimsCountGrowView) TextView closedClaimsCountGrowView;
        @BindView(R.id.closedClaimsCountLabelView) TextView closedClaimsCountLabelView;
        @BindView(R.id.top1Label) TextView top1LabelView;
        @BindView(R.id.top1Count) TextView top1CountView;
        @BindView(R.id.top1Progress) ProgressBar top1ProgressView;
        @BindView(R.id.top2Label) TextView top2LabelView;
        @BindView(R.id.top2Count) TextView top2CountView;
        @BindView(R.id.top2Progress) ProgressBar top2ProgressView;
        @BindView(R.id.top3Label) TextView top3LabelView;
        @BindView(R.id.top3Count) TextView top3CountView;
        @BindView(R.id.top3Progress) ProgressBar top3ProgressView;

        ViewHolder(View view) {
            super(view);
            // Stored before binding, so the view is available whether or not binding succeeds.
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
