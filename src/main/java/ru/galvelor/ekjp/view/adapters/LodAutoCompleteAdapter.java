/*
 * Feeds an auto-complete dropdown with Lod entries, and each row shows an address and a name. The
 * caller loads the full list through setOriginalItems, which stores a private copy as the filter
 * source and also shows every entry. As the user types, the Filter scans that source on a worker
 * thread and keeps entries whose address contains the typed text, ignoring case. publishResults
 * then replaces the shown list with the matches. The shown list and the filter source are kept
 * apart, so narrowing the view never loses entries for the next query.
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
import ru.galvelor.ekjp.model.data.Lod;

public class LodAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Entries currently shown, read by getCount, getItem and getView; setItems refills this same
     * list instance rather than replacing it.
     */
    private List<Lod> items;
    /**
     * Full list that every query is matched against; volatile because performFiltering reads it on
     * a filter worker thread while setOriginalItems may replace it on the main thread.
     */
    private volatile ArrayList<Lod> originalItems;

    private Context context;

    public LodAutoCompleteAdapter(Context context) {
        this.context = context;
        originalItems = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * The copy keeps later changes to the caller's list out of the filter source; null gives an
     * empty source and an empty view.
     */
    public void setOriginalItems(ArrayList<Lod> originalItems) {
        ArrayList<Lod> copy = new ArrayList<>();
        if (originalItems != null) {
            copy.addAll(originalItems);
        }
        this.originalItems = copy;
        setItems(originalItems);
    }

    /**
     * Clears and refills in place, so a list obtained earlier from getItems sees the new contents;
     * null just clears it.
     */
    public void setItems(List<Lod> items) {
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
    public Lod getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever filtering reorders or drops entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in; a recycled row already holds both text
        // views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lod, parent, false);
        }

        Lod lod = getItem(position);

        TextView addressTextView = convertView.findViewById(R.id.objectAddressTextView);
        addressTextView.setText(lod.getAddress());

        TextView nameTextView = convertView.findViewById(R.id.objectNameTextView);
        nameTextView.setText(lod.getName());

        return convertView;
    }

    public List<Lod> getItems() {
        return items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            private final Object lock = new Object();

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (LodAutoCompleteAdapter.this.originalItems == null) {
                    synchronized (lock) {
                        LodAutoCompleteAdapter.this.originalItems = (ArrayList<Lod>) LodAutoCompleteAdapter.this.getItems();
                    }
                }

                synchronized (lock) {
                    // Null, empty or whitespace-only text, such as "  ", yields the whole source
                    // list unfiltered.
                    if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(prefix.toString().trim())) {
                        ArrayList<Lod> values = LodAutoCompleteAdapter.this.originalItems;
                        results.values = values;
                        results.count = values.size();
                    } else {
                        // Only lower-cased, not trimmed, so spaces count: " len" matches "ul.
                        // Lenina" but not "Lenina 5", while "len" matches both.
                        String prefixString = prefix.toString().toLowerCase();
                        final ArrayList<Lod> values = LodAutoCompleteAdapter.this.originalItems;
                        final int count = values.size();
                        final ArrayList<Lod> newValues = new ArrayList<>(count);

                        for (int i = 0; i < count; i++) {
                            // Every address must be non-null here, since toLowerCase is called on
                            // it directly.
                            if (values.get(i).getAddress().toLowerCase().contains(prefixString)) {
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
                // setItems copies the matches into the shown list, so the result list itself is
                // not held by the adapter; null values give an empty view.
                if (results.values != null) {
                    LodAutoCompleteAdapter.this.setItems((List<Lod>) results.values);
                } else {
                    LodAutoCompleteAdapter.this.setItems(new ArrayList<Lod>());
                }
                LodAutoCompleteAdapter.this.notifyDataSetChanged();
            }
        };
    }

}
