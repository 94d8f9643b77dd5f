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
import ru.galvelor.ekjp.model.data.RouteStation;

/**
 * Выпадающий список остановок выбранного маршрута с фильтром по подстроке названия.
 */
public class RouteStationAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private List<RouteStation> items = new ArrayList<>();
    private ArrayList<RouteStation> originalItems = new ArrayList<>();

    private Context context;

    public RouteStationAutoCompleteAdapter(Context context) {
        this.context = context;
    }

    public void setOriginalItems(ArrayList<RouteStation> originalItems) {
        this.originalItems.clear();
        if (originalItems != null) {
            this.originalItems.addAll(originalItems);
        }
        setItems(originalItems);
    }

    public void setItems(List<RouteStation> items) {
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
    public RouteStation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_station, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.nameStationTextView)).setText(getItem(position).getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                ArrayList<RouteStation> values = new ArrayList<>(originalItems);

                if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(prefix.toString().trim())) {
                    String prefixString = prefix.toString().toLowerCase();
                    ArrayList<RouteStation> newValues = new ArrayList<>(values.size());
                    for (RouteStation station : values) {
                        if (station.getName() != null && station.getName().toLowerCase().contains(prefixString)) {
                            newValues.add(station);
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
                setItems((List<RouteStation>) results.values);
            }
        };
    }
}
