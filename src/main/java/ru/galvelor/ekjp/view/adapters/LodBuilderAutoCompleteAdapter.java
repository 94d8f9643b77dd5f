/*
 * Feeds an auto-complete dropdown with plain strings, one per row. setOriginalItems keeps a
 * private copy as the filter source and shows all of it. The Filter matches typed text anywhere
 * inside each string, ignoring case, on a worker thread. publishResults swaps the matches into the
 * shown list, while the source stays whole for the next query.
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

public class LodBuilderAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Strings currently shown; setItems clears and refills this one instance, so references from
     * getItems stay current.
     */
    private List<String> items;
    /**
     * Source list for filtering, volatile because the filter thread reads it while the main thread
     * may replace it.
     */
    private volatile ArrayList<String> originalItems;

    private Context context;

    public LodBuilderAutoCompleteAdapter(Context context) {
        this.context = context;
        originalItems = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * A null argument leaves both the source and the view empty; otherwise both get the same
     * entries, the source as a separate copy.
     */
    public void setOriginalItems(ArrayList<String> originalItems) {
        ArrayList<String> copy = new ArrayList<>();
        if (originalItems != null) {
            copy.addAll(originalItems);
        }
        this.originalItems = copy;
        setItems(originalItems);
    }

    public void setItems(List<String> items) {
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
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so it is only meaningful for the current filtered list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; only its text changes below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lod_builder, parent, false);
        }

        String lodBuilder = getItem(position);

        TextView textView = convertView.findViewById(R.id.builderNameTextView);
        textView.setText(lodBuilder);

        return convertView;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            private final Object lock = new Object();

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (LodBuilderAutoCompleteAdapter.this.originalItems == null) {
                    synchronized (lock) {
                        LodBuilderAutoCompleteAdapter.this.originalItems = (ArrayList<String>) LodBuilderAutoCompleteAdapter.this.getItems();
                    }
                }

                synchronized (lock) {
                    // Blank input, including whitespace only, returns the full source list object
                    // itself rather than a copy.
                    if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(prefix.toString().trim())) {
                        ArrayList<String> values = LodBuilderAutoCompleteAdapter.this.originalItems;
                        results.values = values;
                        results.count = values.size();
                    } else {
                        // Case-insensitive substring test: with input "STR", both "Stroy" and
                        // "Gorstroy" match; surrounding spaces are kept and must match too.
                        String prefixString = prefix.toString().toLowerCase();
                        final ArrayList<String> values = LodBuilderAutoCompleteAdapter.this.originalItems;
                        final int count = values.size();
                        // Sized to the source so that matching every entry needs no regrowth.
                        final ArrayList<String> newValues = new ArrayList<>(count);

                        for (int i = 0; i < count; i++) {
                            // A null string in the source would throw here, so entries must be
                            // non-null.
                            if (values.get(i).toLowerCase().contains(prefixString)) {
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
                // Runs on the main thread after performFiltering; a null result empties the
                // dropdown.
                if (results.values != null) {
                    LodBuilderAutoCompleteAdapter.this.setItems((List<String>) results.values);
                } else {
                    LodBuilderAutoCompleteAdapter.this.setItems(new ArrayList<String>());
                }
                LodBuilderAutoCompleteAdapter.this.notifyDataSetChanged();
            }
        };
    }

}
