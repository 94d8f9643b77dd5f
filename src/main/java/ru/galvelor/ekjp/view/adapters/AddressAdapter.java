/*
 * Shows AddressAppeal entries in a RecyclerView, one item_address row per entry, with an optional
 * distance line. The base class holds the items and the presenter. setCurrentLocation stores the
 * user's point and redraws every row, and onBindViewHolder computes each row's distance from that
 * point as it binds. A row click passes its entry to the presenter, which the constructor requires
 * to be a ClarifyAddressClaimPresenter.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.presenter.ClarifyAddressClaimPresenter;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

/**
 * Найденные адреса: название объекта, полный адрес и расстояние от текущего местоположения.
 * Нажатие уточняет адрес в ClarifyAddressClaimPresenter.
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressAppeal> {

    private Context context;
    /**
     * Null until setCurrentLocation is called; while it is null, rows hide the distance.
     */
    private Point currentLocation;

    public AddressAdapter(Context context, ClarifyAddressClaimPresenter presenter) {
        super(presenter);
        this.context = context;
    }

    public void setCurrentLocation(Point currentLocation) {
        this.currentLocation = currentLocation;
        // A full refresh is needed because every visible row's distance depends on this point.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AddressAppeal address = items.get(position);

        viewHolder.addressObjectTextView.setText(address.getName());
        viewHolder.fullAddressTextView.setText(address.getText());
        if (currentLocation != null) {
            // The entry's latitude and longitude are wrapped in a Point to measure the distance
            // between the two points. The double result is narrowed to float for
            // Utils.meterToString, which formats it using the context.
            double distance = Geo.distance(currentLocation, new Point(address.getLatitude(), address.getLongitude()));
            viewHolder.distanceTextView.setText(Utils.meterToString(context, (float) distance));
            // Visibility is set in both branches because a recycled holder may carry the state of
            // the row it showed before.
            viewHolder.distanceTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.distanceTextView.setVisibility(View.GONE);
        }
        // The cast holds because the constructor accepts only a ClarifyAddressClaimPresenter. The
        // lambda captures this row's address, so each rebind replaces the listener with one for
        // the new entry.
        viewHolder.itemView.setOnClickListener(v -> ((ClarifyAddressClaimPresenter) presenter).onClarifyAddress(address));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addressObjectTextView)
        TextView addressObjectTextView;
        @BindView(R.id.fullAddressTextView)
        TextView fullAddressTextView;
        @BindView(R.id.distanceTextView)
        TextView distanceTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through AddressAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
