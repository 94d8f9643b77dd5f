/*
 * Base for dropdown adapters whose rows come from one layout and whose content is narrowed by a
 * case-insensitive substring filter. Subclasses supply bindItem to fill a row and filterText to
 * give each item's searchable text. setOriginalItems stores a private full copy and shows it. The
 * Filter copies that source on its worker thread and keeps the items whose text contains the typed
 * string. publishResults then copies that result into the shown list.
 */
package ru.galvelor.ekjp.view.adapters.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Выпадающий список с фильтром по подстроке. originalItems - все элементы, items - отфильтрованные.
 */
public abstract class BaseFilterableListAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * The shown items; setItems refills this same list in place instead of replacing it.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Volatile because performFiltering reads it off the main thread. It is replaced whole and
     * never edited in place.
     */
    private volatile ArrayList<T> originalItems = new ArrayList<>();

    private final Context context;
    private final int itemLayout;

    protected BaseFilterableListAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public void setOriginalItems(ArrayList<T> originalItems) {
        ArrayList<T> copy = new ArrayList<>();
        if (originalItems != null) {
            copy.addAll(originalItems);
        }
        this.originalItems = copy;
        // Shows every item at once. A null argument gives an empty source and an empty display.
        setItems(originalItems);
    }

    public int getOriginalItemsCount() {
        return originalItems.size();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered, so bindItem must set every view it uses.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        bindItem(convertView, getItem(position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                // A snapshot of the source taken once, so a later setOriginalItems does not affect
                // this pass.
                ArrayList<T> values = new ArrayList<>(originalItems);

                // Null, empty or blank input keeps every item. Otherwise the lower-cased,
                // untrimmed input is searched for, so "Len" matches an item whose text is "lenina
                // st".
                if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(prefix.toString().trim())) {
                    String prefixString = prefix.toString().toLowerCase();
                    ArrayList<T> newValues = new ArrayList<>(values.size());
                    for (T item : values) {
                        String text = filterText(item);
                        if (text != null && text.toLowerCase().contains(prefixString)) {
                            newValues.add(item);
                        }
                    }
                    values = newValues;
                }

                results.values = values;
                results.count = values.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; setItems copies the result into items and notifies the
                // list.
                setItems((List<T>) results.values);
            }
        };
    }

    /** Fills the row view with the item. */
    protected abstract void bindItem(View view, T item);

    /** The text the filter looks for the typed substring in; null never matches. */
    protected abstract String filterText(T item);
}
