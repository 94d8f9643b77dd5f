/*
 * Base for linear lists that fetch further pages as the user scrolls. setMaxCount gives the total
 * number of items that exist. While fewer are held, getItemCount adds one trailing progress row of
 * type VIEW_PROGRESSBAR, and the scroll listener asks the OnLoadMoreListener for more once the end
 * is near. The recycler view must already have a LinearLayoutManager when this adapter is
 * constructed; otherwise no scroll listener is added and more items are never requested.
 */
package ru.galvelor.ekjp.view.adapters.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;

/**
 * Прогружаемый адаптер для использования в списках
 */

public abstract class BaseLoadMoreRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected final int VIEW_PROGRESSBAR = 0;
    protected final int VIEW_ITEM = 1;
    protected OnLoadMoreListener onLoadMoreListener;
    protected int visibleThreshold = 5;
    protected long maxCountItems = 0;
    private LinearLayoutManager linearLayoutManager;

    public BaseLoadMoreRecyclerAdapter(BasePresenter presenter, RecyclerView recyclerView) {
        this.presenter = presenter;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The one position past the held items is the progress row. For example, with 20 items,
        // position 20 gets VIEW_PROGRESSBAR.
        return position < items.size() ? VIEW_ITEM : VIEW_PROGRESSBAR;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (maxCountItems > items.size()) {
                // The request fires when fewer than visibleThreshold positions lie past the last
                // visible one: 21 rows with row 17 visible leaves 4, which is below 5. It fires on
                // every scroll event while this holds, so the listener can be called more than
                // once before new items arrive.
                if (linearLayoutManager.getItemCount() - linearLayoutManager.findLastVisibleItemPosition() < visibleThreshold) {
                    if (onLoadMoreListener != null)
                        onLoadMoreListener.onLoadMoreList();
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        // An empty list shows no progress row, even when maxCountItems is larger.
        if (items.size() == 0) {
            return items.size();
        } else {
            if (items.size() < maxCountItems) {
                return items.size() + 1;
            } else {
                return items.size();
            }

        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removing both listeners here stops any further page requests once the adapter leaves the
        // list.
        recyclerView.removeOnScrollListener(scrollListener);
        onLoadMoreListener = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setMaxCount(long maxCountItems) {
        // Changing the total does not notify the adapter, so the progress row appears or
        // disappears only on the next refresh.
        this.maxCountItems = maxCountItems;
    }

    public long getMaxCountItems() {
        return maxCountItems;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreList();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
