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
import ru.galvelor.ekjp.model.data.Route;

/**
 * Выпадающий список маршрутов. originalItems - все маршруты района, items - отфильтрованные.
 * Фильтр ищет подстроку в "номер название" - в том же виде, в каком выбранный маршрут попадает в поле.
 */
public class RouteAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private List<Route> items = new ArrayList<>();
    private ArrayList<Route> originalItems = new ArrayList<>();

    private Context context;

    public RouteAutoCompleteAdapter(Context context) {
        this.context = context;
    }

    public void setOriginalItems(ArrayList<Route> originalItems) {
        this.originalItems.clear();
        if (originalItems != null) {
            this.originalItems.addAll(originalItems);
        }
        setItems(originalItems);
    }

    public int getOriginalItemsCount() {
        return originalItems.size();
    }

    public void setItems(List<Route> items) {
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
    public Route getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route, parent, false);
        }

        Route route = getItem(position);
        ((TextView) convertView.findViewById(R.id.numberRouteTextView)).setText(route.getRouteNum());
        ((TextView) convertView.findViewById(R.id.nameRouteTextView)).setText(route.getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();
                ArrayList<Route> values = new ArrayList<>(originalItems);

                if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(prefix.toString().trim())) {
                    String prefixString = prefix.toString().toLowerCase();
                    ArrayList<Route> newValues = new ArrayList<>(values.size());
                    for (Route route : values) {
                        if (String.format("%s %s", route.getRouteNum(), route.getName()).toLowerCase().contains(prefixString)) {
                            newValues.add(route);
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
                setItems((List<Route>) results.values);
            }
        };
    }
}
