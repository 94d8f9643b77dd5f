/*
 * Shows per-category claim statistics in a RecyclerView: one card per
 * CatWithTop3SubCatClaimsStatistic, or a single placeholder row when there is no data.
 * getItemCount and getItemViewType together make an empty list produce exactly one row of the
 * empty type, which onCreateViewHolder inflates from a separate layout. For data rows,
 * onBindViewHolder fills in the icon, the name, and the sent and closed claim counts with colored
 * growth indicators. It then sums the sub-category claim counts and hands that total to three
 * helpers, which draw up to three bars scaled against it. Every bind sets both visibility and text
 * on its views because holders are recycled between rows.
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
import ru.galvelor.ekjp.model.data.CatWithTop3SubCatClaimsStatistic;
import ru.galvelor.ekjp.model.data.SubCatClaimsStatistics;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.CategoryIconsMapper;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class DistrictStatisticAdapter extends BaseRecyclerAdapter<CatWithTop3SubCatClaimsStatistic> {
    /**
     * View type codes. onCreateViewHolder treats any value other than VIEW_ITEM as the empty
     * layout.
     */
    private final int VIEW_LIST_EMPTY = 0;
    private final int VIEW_ITEM = 1;

    public DistrictStatisticAdapter(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position. With data every row
        // is an item; without data, the one row that getItemCount reports is the placeholder.
        return !items.isEmpty() ? VIEW_ITEM : VIEW_LIST_EMPTY;
    }

    @Override
    public int getItemCount() {
        // Returning 1 for an empty list creates the placeholder row. onBindViewHolder never reads
        // items for that row because its holder is not a ViewHolder.
        if (items.isEmpty()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {

            // attachToRoot is false because RecyclerView attaches the row itself. parent is still
            // passed so the row's layout params are resolved against it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_by_category,
                    parent,
                    false);
            viewHolder = new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_list_by_category,
                    parent,
                    false);
            viewHolder = new EmptyListViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-list holder needs no data, so only data rows are bound. position indexes items
        // directly, since placeholder and data rows never coexist.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            CatWithTop3SubCatClaimsStatistic statistic = items.get(position);

            // CategoryIconsMapper turns the category memo into an icon URI string, which the
            // Fresco SimpleDraweeView then loads.
            Uri iconUri = Uri.parse(CategoryIconsMapper.getCategoryIconUriByMemo(statistic.getCategoryMemo()));
            viewHolder.categoryIcon.setImageURI(iconUri);
            viewHolder.categoryNameTextView.setText(statistic.getCategoryName());

            viewHolder.districtClaimsCountView.setText(String.valueOf(statistic.getClaimCount()));

            // Если рост положительный, оранжевая стрелка вверх и цвет акцента
            // Если отрицательный, бирюзовая стрелка вниз; если нулевой, стрелка скрыта
            if (statistic.getGrowthRate() > 0) {
                // Visibility is set again here because a recycled holder may still have its arrow
                // hidden by an earlier zero-growth row.
                viewHolder.claimsGrowArrow.setVisibility(View.VISIBLE);
                viewHolder.claimsGrowArrow.setImageResource(R.drawable.ic_arrow_upward_orange);
                viewHolder.claimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_accent,
                        null));
            } else if (statistic.getGrowthRate() < 0) {
                viewHolder.claimsGrowArrow.setVisibility(View.VISIBLE);
                viewHolder.claimsGrowArrow.setImageResource(R.drawable.ic_arrow_downward_turquoise);
                viewHolder.claimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_turquoise,
                        null));
            } else {
                // GONE also removes the arrow's space. The text color must still be set, since a
                // recycled row may carry the accent or turquoise color from a previous item.
                viewHolder.claimsGrowArrow.setVisibility(View.GONE);
                viewHolder.claimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_black_alpha60,
                        null));
            }

            // A positive rate gets an explicit plus sign. A negative rate already carries its
            // minus from String.valueOf, and zero is shown without a sign.
            viewHolder.claimsCountGrowView.setText(statistic.getGrowthRate() > 0 ? "+" + statistic.getGrowthRate() :
                    String.valueOf(statistic.getGrowthRate()));

            // The label is read from string resources through the row's context on every bind.
            viewHolder.claimsCountLabelView.setText(viewHolder.view.getContext()
                    .getResources()
                    .getString(R.string.district_stat_send_claims_label));

            viewHolder.closedClaimsCountView.setText(String.valueOf(statistic.getClosedClaimCount()));

            // The same three-way rule used for sent claims is applied to closed-claims growth,
            // with its own arrow and text view.
            if (statistic.getClosedGrowthRate() > 0) {
                viewHolder.closedClaimsGrowArrow.setVisibility(View.VISIBLE);
                viewHolder.closedClaimsGrowArrow.setImageResource(R.drawable.ic_arrow_upward_orange);
                viewHolder.closedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_accent,
                        null));
            } else if (statistic.getClosedGrowthRate() < 0) {
                viewHolder.closedClaimsGrowArrow.setVisibility(View.VISIBLE);
                viewHolder.closedClaimsGrowArrow.setImageResource(R.drawable.ic_arrow_downward_turquoise);
                viewHolder.closedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_turquoise,
                        null));
            } else {
                viewHolder.closedClaimsGrowArrow.setVisibility(View.GONE);
                viewHolder.closedClaimsCountGrowView.setTextColor(ResourcesCompat.getColor(viewHolder.view.getResources(),
                        R.color.color_black_alpha60,
                        null));
            }

            viewHolder.closedClaimsCountGrowView.setText(statistic.getClosedGrowthRate() > 0 ? "+" + statistic.getClosedGrowthRate() :
                    String.valueOf(statistic.getClosedGrowthRate()));

            viewHolder.closedClaimsCountLabelView.setText(viewHolder.view.getContext()
                    .getResources()
                    .getString(R.string.district_stat_closed_claims_label));

            //Сколько обращений всего
            int totalClaimsCount = 0;

            //Список статистики по топ3 подкатегориям в категории
            ArrayList<SubCatClaimsStatistics> subCatStatList = statistic.getSubCatClaimsStatistics();

            //Вычисление сколько всего обращений в категории
            for (int i = 0, size = subCatStatList.size(); i < size; i++) {
                // Sums every entry in the list, not only the first three, so each bar shows a
                // share of this total. For counts 6, 3 and 1 the total is 10, and the first bar
                // fills to 6 of 10. An empty list leaves the total at 0.
                totalClaimsCount = totalClaimsCount + subCatStatList.get(i).getClaimCount();
            }

            //рендеринг первой подкатегории по популярности
            setTop1Stat(subCatStatList, viewHolder, totalClaimsCount);
            //рендеринг второй подкатегории по популярности
            setTop2Stat(subCatStatList, viewHolder, totalClaimsCount);
            //рендеринг третьей подкатегории по популярности
            setTop3Stat(subCatStatList, viewHolder, totalClaimsCount);


        }
    }

    //Рендеринг топ 1 подкатегории в категории по числу обращений
    private void setTop1Stat(ArrayList<SubCatClaimsStatistics> subCatStatList,
                             ViewHolder viewHolder,
                             int totalClaimsCount) {
        //Проверка есть ли данные по подкатегориям
        if (subCatStatList.size() < 1) {
            //Нет данных
            viewHolder.top1LabelView.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so the recycled holder keeps no stale
            // sub-category name or count.
            viewHolder.top1LabelView.setText("");
            viewHolder.top1CountView.setVisibility(View.GONE);
            viewHolder.top1CountView.setText("");
            viewHolder.top1ProgressView.setVisibility(View.GONE);
        } else {
            //Есть данные
            viewHolder.top1LabelView.setVisibility(View.VISIBLE);
            // All three views are made visible again because a row previously bound to this holder
            // may have hidden them.
            viewHolder.top1CountView.setVisibility(View.VISIBLE);
            viewHolder.top1ProgressView.setVisibility(View.VISIBLE);

            // Index 0 is taken as the first slot. No sorting happens here, so the result depends
            // on the order of the list in the statistic.
            String top1CatName = subCatStatList.get(0).getCategoryName();
            int top1CatClaimsCount = subCatStatList.get(0).getClaimCount();

            viewHolder.top1LabelView.setText(top1CatName);
            viewHolder.top1CountView.setText(String.valueOf(top1CatClaimsCount));
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With a total of 10 and a count of 6, the bar shows 60 percent.
            viewHolder.top1ProgressView.setMax(totalClaimsCount);
            viewHolder.top1ProgressView.setProgress(top1CatClaimsCount);
        }
    }

    //Рендеринг топ 2 подкатегории в категории по числу обращений
    private void setTop2Stat(ArrayList<SubCatClaimsStatistics> subCatStatList,
                             ViewHolder viewHolder,
                             int totalClaimsCount) {
        //Проверка есть ли данные по подкатегориям
        if (subCatStatList.size() < 2) {
            //Нет данных
            viewHolder.top2LabelView.setVisibility(View.GONE);
            // With fewer than two entries, the second slot is hidden and emptied. The first slot
            // can still show when there is exactly one entry.
            viewHolder.top2LabelView.setText("");
            viewHolder.top2CountView.setVisibility(View.GONE);
            viewHolder.top2CountView.setText("");
            viewHolder.top2ProgressView.setVisibility(View.GONE);
        } else {
            //Есть данные
            viewHolder.top2LabelView.setVisibility(View.VISIBLE);
            viewHolder.top2CountView.setVisibility(View.VISIBLE);
            viewHolder.top2ProgressView.setVisibility(View.VISIBLE);

            // Index 1 is in range here because the size check above guarantees at least two
            // entries.
            String top2CatName = subCatStatList.get(1).getCategoryName();
            int top2CatClaimsCount = subCatStatList.get(1).getClaimCount();

            viewHolder.top2LabelView.setText(top2CatName);
            viewHolder.top2CountView.setText(String.valueOf(top2CatClaimsCount));
            // This bar is scaled against the same total as the other bars, so all three show
            // comparable fractions.
            viewHolder.top2ProgressView.setMax(totalClaimsCount);
            viewHolder.top2ProgressView.setProgress(top2CatClaimsCount);
        }
    }

    //Рендеринг топ 3 подкатегории в категории по числу обращений
    private void setTop3Stat(ArrayList<SubCatClaimsStatistics> subCatStatList,
                             ViewHolder viewHolder,
                             int totalClaimsCount) {
        //Проверка есть ли данные по подкатегориям
        if (subCatStatList.size() < 3) {
            //Нет данных
            viewHolder.top3LabelView.setVisibility(View.GONE);
            // With fewer than three entries, the third slot is hidden and its text cleared.
            viewHolder.top3LabelView.setText("");
            viewHolder.top3CountView.setVisibility(View.GONE);
            viewHolder.top3CountView.setText("");
            viewHolder.top3ProgressView.setVisibility(View.GONE);
        } else {
            //Есть данные
            viewHolder.top3LabelView.setVisibility(View.VISIBLE);
            viewHolder.top3CountView.setVisibility(View.VISIBLE);
            viewHolder.top3ProgressView.setVisibility(View.VISIBLE);

            // Index 2 is reached only when the list has at least three entries. Any entries beyond
            // the third count toward the total but get no bar.
            String top3CatName = subCatStatList.get(2).getCategoryName();
            int top3CatClaimsCount = subCatStatList.get(2).getClaimCount();

            viewHolder.top3LabelView.setText(top3CatName);
            viewHolder.top3CountView.setText(String.valueOf(top3CatClaimsCount));
            viewHolder.top3ProgressView.setMax(totalClaimsCount);
            viewHolder.top3ProgressView.setProgress(top3CatClaimsCount);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        SimpleDraweeView categoryIcon;
        @BindView(R.id.districtNameTextView)
        TextView categoryNameTextView;
        @BindView(R.id.districtClaimsCountView)
        TextView districtClaimsCountView;
        @BindView(R.id.claimsGrowArrow)
        ImageView claimsGrowArrow;
        @BindView(R.id.claimsCountGrowView)
        TextView claimsCountGrowView;
        @BindView(R.id.claimsCountLabelView)
        TextView claimsCountLabelView;

        @BindView(R.id.closedClaimsCountView)
        TextView closedClaimsCountView;
        @BindView(R.id.closedClaimsGrowArrow)
        ImageView closedClaimsGrowArrow;
        @BindView(R.id.closedClaimsCountGrowView)
        TextView closedClaimsCountGrowView;
        @BindView(R.id.closedClaimsCountLabelView)
        TextView closedClaimsCountLabelView;


        @BindView(R.id.top1Label)
        TextView top1LabelView;
        @BindView(R.id.top1Count)
        TextView top1CountView;
        @BindView(R.id.top1Progress)
        ProgressBar top1ProgressView;

        @BindView(R.id.top2Label)
        TextView top2LabelView;
        @BindView(R.id.top2Count)
        TextView top2CountView;
        @BindView(R.id.top2Progress)
        ProgressBar top2ProgressView;

        @BindView(R.id.top3Label)
        TextView top3LabelView;
        @BindView(R.id.top3Count)
        TextView top3CountView;
        @BindView(R.id.top3Progress)
        ProgressBar top3ProgressView;

        /**
         * Row root, kept for reading resources and context during bind.
         */
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Runs after super, so itemView is already stored. It assigns all nineteen annotated
            // fields or throws if one is missing.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Placeholder holder with no annotated fields, so its bind call assigns nothing.
     */
    private class EmptyListViewHolder extends RecyclerView.ViewHolder {

        EmptyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
