/*
 * Lists hot water notification subscriptions, one row per HotWaterDisablingAddress, each with its
 * full address and a switch that starts on. Turning a switch off asks for confirmation in a dialog
 * built from the stored context. Confirming sends an unsubscribe request with the address id to
 * the presenter, and cancelling turns the switch back on.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HotWaterDisablingAddress;
import ru.galvelor.ekjp.presenter.WaterMaintenancePresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class HotWaterAddressesSubscriptionsAdapter extends BaseRecyclerAdapter<HotWaterDisablingAddress> {

    /**
     * Dialog context; when null, switches are shown but turning one off does nothing.
     */
    private Context context;

    public HotWaterAddressesSubscriptionsAdapter(Context context, BasePresenter presenter) {
        super(presenter);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_water_address_subscription, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        HotWaterDisablingAddress addressDisabling = items.get(position);

        vh.subscriptionAddressTextView.setText(addressDisabling.getFullAddress());

        final SwitchCompat subscriptionSwitcher = vh.subscriptionSwitcher;
        // The listener is removed before setChecked so that resetting a recycled switch cannot
        // open the dialog for this row or a previous one.
        subscriptionSwitcher.setOnCheckedChangeListener(null);
        subscriptionSwitcher.setChecked(true);

        if (context != null) {
            // The presenter must be a WaterMaintenancePresenter, or the cast in the confirm
            // handler throws ClassCastException.
            subscriptionSwitcher.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Turning the switch back on is ignored here, including the re-check done by the
                // cancel button.
                if (!isChecked) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Not cancelable, so a back press or outside tap cannot dismiss the dialog
                    // while the switch sits off.
                    builder.setMessage(R.string.profile_unsubscribe_dialog_msg)
                            .setCancelable(false)
                            .setPositiveButton(R.string.profile_dialog_positive,
                                    (dialog, id) -> {

                                        JsonObject requestUnsubscribe = new JsonObject();
                                        // The body is a one-field JSON object keyed houseId that
                                        // holds the address id; after confirming, the switch stays
                                        // off and the row is not removed here.
                                        requestUnsubscribe.addProperty("houseId", addressDisabling.getId());
                                        ((WaterMaintenancePresenter) presenter).unsubscribeFromHotWaterNotifications(requestUnsubscribe);

                                        dialog.dismiss();
                                    })
                            .setNegativeButton(R.string.profile_dialog_negative,
                                    (dialog, id) -> {
                                        subscriptionSwitcher.setChecked(true);
                                        dialog.dismiss();
                                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subscriptionAddressTextView)
        TextView subscriptionAddressTextView;

        @BindView(R.id.subscriptionSwitcher)
        SwitchCompat subscriptionSwitcher;

        View view;

        public ViewHolder(View v) {
            super(v);

            view = v;

            ButterKnife.bind(this, v);
        }
    }
}
