/*
 * Backs an auto-complete field with housing-service items and narrows the shown list to items
 * whose name contains the typed text, ignoring case. setOriginalItems stores the full list under
 * filterLock and shows it all. The Filter reads that full list on its worker thread under the same
 * lock, and publishResults copies the matches into items, which getCount, getItem and getView
 * read. Keeping two lists lets every new query start from the full set rather than from the
 * previous matches.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.ItemHousingServices;

/**
 * Custom адаптер (наследник BaseAdapter) с фильтрацией элементов по названию
 */
public class BaseHousingServicesAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Full, unfiltered list. setOriginalItems clears and refills it in place.
     */
    private ArrayList<ItemHousingServices> originalItems;
    /**
     * Currently shown subset, cleared and refilled by setItems rather than replaced.
     */
    private List<ItemHousingServices> items;
    /**
     * Guards originalItems between setOriginalItems on the caller's thread and performFiltering on
     * the filter's worker thread.
     */
    private final Object filterLock = new Object();

    public BaseHousingServicesAutoCompleteAdapter(Context context) {
        this.context = context;
        this.originalItems = new ArrayList<ItemHousingServices>();
        this.items = new ArrayList<ItemHousingServices>();
    }

    /**
     * A null argument leaves both lists empty.
     */
    public void setOriginalItems(ArrayList<ItemHousingServices> items) {
        synchronized (filterLock) {
            originalItems.clear();
            if (items != null) originalItems.addAll(items);
        }
        // Runs outside the lock. It shows the full list until the next filter result arrives.
        setItems(items);
    }

    /**
     * Copies the given list instead of keeping a reference, then asks the view to redraw. A null
     * argument empties the list.
     */
    public void setItems(List<ItemHousingServices> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that backs getCount and getItem, not a copy.
     */
    public List<ItemHousingServices> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemHousingServices getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so an item's id changes between filter runs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; only its name text is rewritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_housing_services, parent, false);
        }

        ItemHousingServices item = getItem(position);
        ((TextView) convertView.findViewById(R.id.itemNameTextView)).setText(item.getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, but all Filter instances share the adapter's lock.
        return new Filter() {

            // Refers to the adapter-wide lock, so every Filter created by getFilter and
            // setOriginalItems exclude each other.
            private final Object lock = filterLock;

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();

                if (originalItems == null) {
                    synchronized (lock) {
                        originalItems = (ArrayList<ItemHousingServices>) getItems();
                    }
                }

                synchronized (lock) {
                    // Blank or whitespace-only input matches everything, and the full list object
                    // itself is returned, not a copy.
                    if (TextUtils.isEmpty(constraint) || TextUtils.isEmpty(constraint.toString().trim())) {
                        filterResults.values = originalItems;
                        filterResults.count = originalItems.size();
                    } else {
                        // Case-insensitive substring match with the untrimmed text, so 'wat'
                        // matches 'Hot water' but 'water ' with a trailing space does not.
                        String token = constraint.toString().toLowerCase();
                        ArrayList<ItemHousingServices> values = originalItems;
                        int count = values.size();

                        // Capacity is sized for the case where every item matches.
                        ArrayList<ItemHousingServices> newValues = new ArrayList<ItemHousingServices>(count);

                        for (int i = 0; i < count; i++) {
                            if (values.get(i).getName().toLowerCase().contains(token)) {
                                newValues.add(values.get(i));
                            }
                        }

                        filterResults.values = newValues;
                        filterResults.count = newValues.size();
                    }
                    return filterResults;
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null result is shown as an empty list.
                if (results.values != null) {
                    setItems((List<ItemHousingServices>) results.values);
                } else {
                    setItems(new ArrayList<>());
                }
                notifyDataSetChanged();
            }
        };
    }
}
