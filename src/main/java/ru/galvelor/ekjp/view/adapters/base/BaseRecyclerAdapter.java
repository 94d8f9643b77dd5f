package ru.galvelor.ekjp.view.adapters.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.presenter.base.BasePresenter;

/**
 * Base list adapter. setItems copies the list into an ArrayList of the adapter's own (callers cast
 * getItems() to ArrayList), so later changes to the list passed in do not reach the adapter.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();
    protected BasePresenter presenter;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the shown items; null shows an empty list.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void addNewItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
