/*
 * Fills item_route_station rows for a filterable dropdown of RouteStation entries, showing each
 * station's name. The base class holds the lists and runs the filter, searching the name that
 * filterText returns.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.view.adapters.base.BaseFilterableListAdapter;

/**
 * Выпадающий список остановок выбранного маршрута с фильтром по подстроке названия.
 */
public class RouteStationAutoCompleteAdapter extends BaseFilterableListAdapter<RouteStation> {

    public RouteStationAutoCompleteAdapter(Context context) {
        super(context, R.layout.item_route_station);
    }

    @Override
    protected void bindItem(View view, RouteStation station) {
        ((TextView) view.findViewById(R.id.nameStationTextView)).setText(station.getName());
    }

    @Override
    protected String filterText(RouteStation station) {
        // A station with a null name is never matched by a non-blank query, but it still appears
        // when the query is blank.
        return station.getName();
    }
}
