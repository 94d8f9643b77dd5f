/*
 * Dropdown adapter for an auto-complete field that narrows a string list by substring as the user
 * types. setOriginalItems stores the full list and shows all of it. The Filter from getFilter
 * reads that full list under originalItemsLock in performFiltering, which the platform runs on a
 * worker thread. publishResults then copies the matches into items, the list the views read.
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

public class BuildingFilterAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Full list that filtering starts from. It is guarded by originalItemsLock because the filter
     * reads it off the main thread.
     */
    private ArrayList<String> originalItems;
    /**
     * The currently shown subset; getCount, getItem and getView all read this list.
     */
    private List<String> items;
    private final Object originalItemsLock = new Object();

    public BuildingFilterAutoCompleteAdapter(Context context) {
        this.context = context;
        originalItems = new ArrayList<>();
        items = new ArrayList<>();
    }

    public void setOriginalItems(ArrayList<String> originalItems) {
        // The list is refilled in place under the lock, so a filter pass runs either wholly before
        // or wholly after the change. A null argument leaves it empty.
        synchronized (originalItemsLock) {
            this.originalItems.clear();
            if (originalItems != null) {
                this.originalItems.addAll(originalItems);
            }
        }

        setItems(originalItems);
    }

    public void setItems(List<String> items) {
        // Copies into the existing list rather than keeping the caller's list; null clears it. The
        // notify call makes the dropdown redraw.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes whenever filtering changes the list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflates only when there is no view to reuse. A recycled row only has its text
            // replaced.
            view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item_filter_building, parent, false);
        }

        String item = getItem(i);
        TextView text = view.findViewById(R.id.itemTextView);
        text.setText(item);

        return view;
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new Filter. All of them share originalItemsLock, so their passes and
        // setOriginalItems exclude one another.
        return new Filter() {
            private final Object lock = originalItemsLock;

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<String> finalList;
                if (originalItems == null) {
                    synchronized (lock) {
                        originalItems = (ArrayList<String>) getItems();
                    }
                }

                synchronized (lock) {
                    // Empty or whitespace-only input matches everything and returns the full list
                    // object itself.
                    if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence.toString().trim())) {
                        results.count = originalItems.size();
                        results.values = originalItems;
                    } else {
                        // Matching is a case-insensitive substring test that keeps original order
                        // and case. For originals "North Park" and "Parkside" and the input
                        // "PARK", both are kept.
                        String strToCompare = charSequence.toString().toLowerCase();
                        ArrayList<String> valuesToCompare = originalItems;
                        final int count = valuesToCompare.size();
                        ArrayList<String> finalValues = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            final String value = valuesToCompare.get(i).toLowerCase();
                            if (value.contains(strToCompare))
                                finalValues.add(valuesToCompare.get(i));
                        }
                        finalList = finalValues;
                        results.values = finalList;
                        results.count = finalList.size();
                    }
                    return results;
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // setItems copies the result into items and notifies. A null result shows an
                    // empty list.
                    setItems((List<String>) results.values);
                } else {
                    setItems(new ArrayList<String>());
                }
                notifyDataSetChanged();
            }
        };
    }
}
