package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.view.adapters.base.BaseFilterableListAdapter;

/**
 * Выпадающий список маршрутов района. Фильтр ищет подстроку в "номер название" - в том же виде,
 * в каком выбранный маршрут попадает в поле.
 */
public class RouteAutoCompleteAdapter extends BaseFilterableListAdapter<Route> {

    public RouteAutoCompleteAdapter(Context context) {
        super(context, R.layout.item_route);
    }

    @Override
    protected void bindItem(View view, Route route) {
        ((TextView) view.findViewById(R.id.numberRouteTextView)).setText(route.getRouteNum());
        ((TextView) view.findViewById(R.id.nameRouteTextView)).setText(route.getName());
    }

    @Override
    protected String filterText(Route route) {
        return String.format("%s %s", route.getRouteNum(), route.getName());
    }
}
