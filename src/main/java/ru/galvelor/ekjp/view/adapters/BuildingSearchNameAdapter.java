/*
 * Lists search-history strings, and tapping a row passes its text to the presenter as the new
 * search query. Empty entries collapse their row to GONE. The separator under each row is hidden
 * only at the last position.
 */
package ru.galvelor.ekjp.view.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.BuildingsSearchPresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class BuildingSearchNameAdapter extends BaseRecyclerAdapter<String> {

    private BuildingsSearchPresenter presenter;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.searchHistoryRequest)
        TextView searchHistoryRequestTextView;

        @BindView(R.id.searchResultSeparator)
        View searchResultSeparator;

        View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The list is assigned to the inherited items field as given, without copying.
     */
    public BuildingSearchNameAdapter(BuildingsSearchPresenter presenter, ArrayList<String> items) {
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        String item = items.get(position);
        // Both visibilities are reset first because holders are recycled; a holder last bound to
        // an empty or final item would otherwise stay hidden.
        vh.searchResultSeparator.setVisibility(View.VISIBLE);
        vh.view.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item)) {
            vh.searchHistoryRequestTextView.setText(item);
            // The listener captures this row's text, so the query sent is the string that was
            // bound.
            vh.view.setOnClickListener(view -> presenter.setSearchQuery(item));
        } else {
            vh.view.setVisibility(View.GONE);
        }

        // With 3 items, the separators at positions 0 and 1 show and the one at position 2 is
        // hidden.
        if (position == items.size() - 1) {
            vh.searchResultSeparator.setVisibility(View.GONE);
        }
    }
}
