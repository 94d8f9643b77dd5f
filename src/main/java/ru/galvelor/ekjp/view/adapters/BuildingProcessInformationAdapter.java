/*
 * Shows a list of BuildingInspection entries as cards with due date, readiness, worker and
 * equipment counts, construction progress and news. Each row whose value is empty or zero is
 * hidden. After binding, a posted task measures the visible text. Past four lines, the task
 * collapses the card: it caps progress or news, hides workers and equipment, and shows a shadow
 * and an open button. The open button reveals the lines that have text, and the close button asks
 * RecyclerView to rebind that position.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.presenter.BuildingProcessInformationPresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * items is inherited from BaseRecyclerAdapter, which receives the presenter.
 */
public class BuildingProcessInformationAdapter extends BaseRecyclerAdapter<BuildingInspection> {

    /**
     * Used only to format the string resources for readiness, workers and equipment.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inspectionDueDate)
        TextView inspectionDueDate;

        @BindView(R.id.inspectionReadinessPercentage)
        TextView inspectionReadinessPercentage;

        @BindView(R.id.inspectionNumberOfWorkers)
        TextView inspectionNumberOfWorkers;

        @BindView(R.id.inspectionNumberOfEquipment)
        TextView inspectionNumberOfEquipment;

        @BindView(R.id.inspectionConstructionProgress)
        TextView inspectionConstructionProgress;

        @BindView(R.id.inspectionNews)
        TextView inspectionNews;

        @BindView(R.id.openInformationCardButton)
        TextView openInformationCardButton;

        @BindView(R.id.closeInformationCardButton)
        TextView closeInformationCardButton;

        @BindView(R.id.shadowView)
        View shadowView;

        /**
         * Root item view. It is used to post the measuring task and is reassigned from defaultView
         * when the card is closed.
         */
        View view;
        /**
         * Stays null until the posted task collapses the card, then refers to the same root view.
         */
        View defaultView;
        /**
         * Reset to zero at the start of each measuring run, so counts from an earlier binding of a
         * recycled holder never accumulate.
         */
        int numberOfLines = 0;

        public ViewHolder(View v) {
            super(v);
            view = v;
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, v);
        }
    }

    public BuildingProcessInformationAdapter(Context context, BuildingProcessInformationPresenter presenter) {
        super(presenter);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_process_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        BuildingInspection buildingInspection = items.get(position);

        String dueDate = buildingInspection.getInspectionDueDate();

        // Every row is either filled and shown or cleared and hidden, so a recycled holder never
        // keeps text or visibility from a previous item.
        if (dueDate != null && !TextUtils.isEmpty(dueDate)) {
            vh.inspectionDueDate.setText(dueDate);
            vh.inspectionDueDate.setVisibility(View.VISIBLE);
        } else {
            vh.inspectionDueDate.setText("");
            vh.inspectionDueDate.setVisibility(View.GONE);
        }

        // The number is compared as text: a readiness of 0 becomes "0" and hides the row, while 75
        // is passed as "75" into the format resource.
        String readinessPercentage = String.valueOf(buildingInspection.getReadinessPercentage());

        if (TextUtils.isEmpty(readinessPercentage) || readinessPercentage.equals("0")) {
            vh.inspectionReadinessPercentage.setText("");
            vh.inspectionReadinessPercentage.setVisibility(View.GONE);
        } else {
            vh.inspectionReadinessPercentage.setText(context.getResources().getString(R.string.building_process_information_complete_level_inspection, readinessPercentage));
            vh.inspectionReadinessPercentage.setVisibility(View.VISIBLE);
        }

        // The same rule as readiness applies: a worker count whose text is "0" hides the row.
        String numberOfWorkers = String.valueOf(buildingInspection.getNumberOfWorkers());

        if (TextUtils.isEmpty(numberOfWorkers) || numberOfWorkers.equals("0")) {
            vh.inspectionNumberOfWorkers.setText("");
            vh.inspectionNumberOfWorkers.setVisibility(View.GONE);
        } else {
            vh.inspectionNumberOfWorkers.setText(context.getResources().getString(R.string.building_process_information_complete_inspection_number_of_workers, numberOfWorkers));
            vh.inspectionNumberOfWorkers.setVisibility(View.VISIBLE);
        }

        // An equipment count of "0" is hidden the same way.
        String numberOfEquipment = String.valueOf(buildingInspection.getNumberOfEquipment());

        if (TextUtils.isEmpty(numberOfEquipment) || numberOfEquipment.equals("0")) {
            vh.inspectionNumberOfEquipment.setText("");
            vh.inspectionNumberOfEquipment.setVisibility(View.GONE);
        } else {
            vh.inspectionNumberOfEquipment.setText(context.getResources().getString(R.string.building_process_information_complete_inspection_number_of_equipment, numberOfEquipment));
            vh.inspectionNumberOfEquipment.setVisibility(View.VISIBLE);
        }

        // Null or empty progress text hides the row; otherwise the raw text is shown without
        // formatting.
        String constructionProgress = buildingInspection.getConstructionProgress();

        if (constructionProgress == null || TextUtils.isEmpty(constructionProgress)) {
            vh.inspectionConstructionProgress.setText("");
            vh.inspectionConstructionProgress.setVisibility(View.GONE);
        } else {
            vh.inspectionConstructionProgress.setText(constructionProgress);
            vh.inspectionConstructionProgress.setVisibility(View.VISIBLE);
        }

        // Null or empty news text hides the row, like progress.
        String news = buildingInspection.getNews();

        if (news == null || TextUtils.isEmpty(news)) {
            vh.inspectionNews.setText("");
            vh.inspectionNews.setVisibility(View.GONE);
        } else {
            vh.inspectionNews.setText(news);
            vh.inspectionNews.setVisibility(View.VISIBLE);
        }

        // Once laid out, collapse the card if its visible text takes more than four lines
        vh.view.post(new Runnable() {
            @Override
            public void run() {
                // The task runs after layout, so getLineCount reflects wrapped text. The due date
                // is never counted. For example, readiness at 1 line, progress at 3 and workers at
                // 1 give 5, which is more than 4 and triggers the collapse.
                vh.numberOfLines = 0;
                if (vh.inspectionReadinessPercentage.getVisibility() != View.GONE) {
                    vh.numberOfLines += vh.inspectionReadinessPercentage.getLineCount();
                }

                if (vh.inspectionConstructionProgress.getVisibility() != View.GONE) {
                    vh.numberOfLines += vh.inspectionConstructionProgress.getLineCount();
                }

                if (vh.inspectionNumberOfWorkers.getVisibility() != View.GONE) {
                    vh.numberOfLines += vh.inspectionNumberOfWorkers.getLineCount();
                }

                if (vh.inspectionNumberOfEquipment.getVisibility() != View.GONE) {
                    vh.numberOfLines += vh.inspectionNumberOfEquipment.getLineCount();
                }

                if (vh.inspectionNews.getVisibility() != View.GONE) {
                    vh.numberOfLines += vh.inspectionNews.getLineCount();
                }

                if (vh.numberOfLines > 4) {

                    vh.shadowView.setVisibility(View.VISIBLE);

                    // A shown due date takes one line of the budget, so the long text gets 3 lines
                    // instead of 4.
                    if (vh.inspectionDueDate.getVisibility() != View.GONE) {
                        hideTextViewDueToDueDate(vh.inspectionConstructionProgress, vh.inspectionNews, 3);
                    } else {
                        hideTextViewDueToDueDate(vh.inspectionConstructionProgress, vh.inspectionNews, 4);
                    }

                    // Workers and equipment are hidden whatever their length; readiness stays
                    // visible.
                    vh.inspectionNumberOfWorkers.setVisibility(View.GONE);
                    vh.inspectionNumberOfEquipment.setVisibility(View.GONE);

                    vh.openInformationCardButton.setVisibility(View.VISIBLE);

                    // Keeps the root view so the close button can restore it.
                    vh.defaultView = vh.view;
                }
            }
        });

        // setViewVisible only reveals views that have text, so rows hidden at bind time for empty
        // or zero values stay hidden. Before showing long text, its max-line cap is set to the
        // view's current line count.
        vh.openInformationCardButton.setOnClickListener(view -> {

            setViewVisible(vh.inspectionDueDate);
            setViewVisible(vh.inspectionReadinessPercentage);

            if(!TextUtils.isEmpty(vh.inspectionConstructionProgress.getText())) {
                int lineCount = vh.inspectionConstructionProgress.getLineCount();

                vh.inspectionConstructionProgress.setMaxLines(lineCount);
                setViewVisible(vh.inspectionConstructionProgress);
            }

            setViewVisible(vh.inspectionNumberOfWorkers);
            setViewVisible(vh.inspectionNumberOfEquipment);

            if(!TextUtils.isEmpty(vh.inspectionNews.getText())) {
                int lineCount = vh.inspectionNews.getLineCount();
                vh.inspectionNews.setMaxLines(lineCount);
                setViewVisible(vh.inspectionNews);
            }

            vh.openInformationCardButton.setVisibility(View.GONE);
            vh.closeInformationCardButton.setVisibility(View.VISIBLE);

            vh.shadowView.setVisibility(View.GONE);
        });

        // Restores the stored view, asks RecyclerView to rebind this position with that view as
        // payload, and switches from the close button to the shadow right away.
        vh.closeInformationCardButton.setOnClickListener(view -> {
            vh.view = vh.defaultView;
            notifyItemChanged(position, vh.view);
            vh.closeInformationCardButton.setVisibility(View.GONE);
            vh.shadowView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Only one long text gets room. If progress is visible, it is capped to maxLines and news is
     * hidden; otherwise visible news is capped. With a due date, maxLines is 3.
     */
    private void hideTextViewDueToDueDate(TextView inspectionConstructionProgress, TextView inspectionNews, int maxLines) {
        if (inspectionConstructionProgress.getVisibility() != View.GONE) {
            inspectionConstructionProgress.setMaxLines(maxLines);
            inspectionNews.setVisibility(View.GONE);

        } else {
            if (inspectionNews.getVisibility() != View.GONE) {
                inspectionNews.setMaxLines(maxLines);
            }
        }
    }

    /**
     * Only ever makes a view visible, never hides it; empty or null text leaves the visibility
     * unchanged.
     */
    private void setViewVisible(TextView view) {
        if (view.getText() != null && !TextUtils.isEmpty(view.getText())) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
