/*
 * Shows Road entries as rows in a RecyclerView whose paging comes from
 * BaseLoadMoreRecyclerAdapter, which is handed the RecyclerView. onCreateViewHolder picks a road
 * row or a loading row by view type. onBindViewHolder fills only road rows and wires a click to
 * the presenter when it is a CreateClaimPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Road;
import ru.galvelor.ekjp.presenter.CreateClaimPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseLoadMoreRecyclerAdapter;

/**
 * Постраничный список участков дорог. Нажатие выбирает участок в CreateClaimPresenter.
 */
public class RoadSectionAdapter extends BaseLoadMoreRecyclerAdapter<Road> {

    public RoadSectionAdapter(BasePresenter presenter, RecyclerView recyclerView) {
        super(presenter, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_ITEM comes from the base class; every other view type is inflated as the loading
        // row.
        if (viewType == VIEW_ITEM) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_section, parent, false));
        }
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_pages, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows are left as inflated, with no data bound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Road road = items.get(position);
            viewHolder.nameTextView.setText(road.getName());
            // With any other presenter, road rows have no click action.
            if (presenter instanceof CreateClaimPresenter) {
                viewHolder.containerLayout.setOnClickListener(v -> ((CreateClaimPresenter) presenter).onSelectRoadSection(road));
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout)
        ConstraintLayout containerLayout;
        @BindView(R.id.nameTextView)
        TextView nameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills containerLayout and nameTextView through
            // RoadSectionAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
