/*
 * Feeds an auto-complete dropdown with Lpu entries, showing each entry's portal title. The caller
 * loads all entries through setOriginalItems, which keeps a private copy for filtering and shows
 * everything. On each query the Filter keeps, on a worker thread, the entries whose portal title
 * contains the typed text ignoring case. publishResults copies those into the shown list. The
 * source list is never narrowed, so clearing the input brings every entry back.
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
import ru.galvelor.ekjp.model.data.Lpu;

public class LpuAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Shown entries; changed only through setItems, which reuses this list instance.
     */
    private List<Lpu> items;
    /**
     * Unfiltered entries; volatile since the filter worker thread reads the reference that
     * setOriginalItems replaces on the main thread.
     */
    private volatile ArrayList<Lpu> originalItems;

    private Context context;

    public LpuAutoCompleteAdapter(Context context) {
        this.context = context;
        originalItems = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * Null input gives an empty source and view; otherwise the source is a separate copy of the
     * argument.
     */
    public void setOriginalItems(ArrayList<Lpu> originalItems) {
        ArrayList<Lpu> copy = new ArrayList<>();
        if (originalItems != null) {
            copy.addAll(originalItems);
        }
        this.originalItems = copy;
        setItems(originalItems);
    }

    public void setItems(List<Lpu> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<Lpu> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Declared to return Object, so callers such as getView must cast to Lpu.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only for a fresh row; recycled rows keep their text view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lpu, parent, false);
        }

        Lpu lpu = (Lpu) getItem(position);

        TextView textView = convertView.findViewById(R.id.lpuNameTextView);
        textView.setText(lpu.getPortalTitle());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            private final Object lock = new Object();

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (LpuAutoCompleteAdapter.this.originalItems == null) {
                    synchronized (lock) {
                        LpuAutoCompleteAdapter.this.originalItems = (ArrayList<Lpu>) LpuAutoCompleteAdapter.this.getItems();
                    }
                }

                synchronized (lock) {
                    // An empty or all-whitespace query shows the complete source list.
                    if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(prefix.toString().trim())) {
                        ArrayList<Lpu> values = LpuAutoCompleteAdapter.this.originalItems;
                        results.values = values;
                        results.count = values.size();
                    } else {
                        // The whole query, spaces included, is searched for inside each title:
                        // "clin" matches "City Clinic 2" and "Clinic"; "clin " matches neither.
                        String prefixString = prefix.toString().toLowerCase();
                        final ArrayList<Lpu> values = LpuAutoCompleteAdapter.this.originalItems;
                        final int count = values.size();
                        final ArrayList<Lpu> newValues = new ArrayList<>(count);

                        for (int i = 0; i < count; i++) {
                            // Each portal title must be non-null, since it is lower-cased without
                            // a check.
                            if (values.get(i).getPortalTitle().toLowerCase().contains(prefixString)) {
                                newValues.add(values.get(i));
                            }

                        }

                        results.values = newValues;
                        results.count = newValues.size();
                    }
                    return results;
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The matches are copied into the shown list by setItems; a null result shows
                // nothing.
                if (results.values != null) {
                    LpuAutoCompleteAdapter.this.setItems((List<Lpu>) results.values);
                } else {
                    LpuAutoCompleteAdapter.this.setItems(new ArrayList<Lpu>());
                }
                LpuAutoCompleteAdapter.this.notifyDataSetChanged();
            }
        };
    }

}
