/*
 * Shows found houses as rows of their full address; tapping a row passes that
 * HotWaterDisablingAddress to the WaterMaintenancePresenter's selectAddress. The base class stores
 * the presenter, and it is cast back when a row is clicked.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HotWaterDisablingAddress;
import ru.galvelor.ekjp.presenter.WaterMaintenancePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class HotWaterFoundAddressAdapter extends BaseRecyclerAdapter<HotWaterDisablingAddress> {

    public HotWaterFoundAddressAdapter(WaterMaintenancePresenter presenter) {
        super(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_water_found_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        HotWaterDisablingAddress hotWaterDisablingAddress = items.get(position);

        vh.houseAddressTextView.setText(hotWaterDisablingAddress.getFullAddress());

        // The lambda captures this position's item, so a recycled holder gets a fresh listener on
        // every bind and never selects a stale address.
        vh.view.setOnClickListener(view ->
                ((WaterMaintenancePresenter)presenter).selectAddress(hotWaterDisablingAddress));

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.houseAddressTextView)
        TextView houseAddressTextView;


        /**
         * Root item view, kept so the whole row is the click target.
         */
        View view;

        public ViewHolder(View v) {
            super(v);

            view = v;

            ButterKnife.bind(this, v);
        }
    }
}
