/*
 * Drives a hot-water shutdown notification screen. It searches addresses, remembers the one the
 * user picks, and subscribes or unsubscribes through the inherited networkRepository. It keeps the
 * user's subscriptions from the server to enforce a cap of five. selectAddress must be called
 * before checkUserSubscriptionsBeforeSubscribe for anything to happen. The cap check depends on
 * getAllSubscriptions having loaded the list. Each successful subscribe and every unsubscribe
 * response reload that list. Messages, including success notices, go through showError, sometimes
 * as strings read from the view cast to a Fragment.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HotWaterDisablingAddress;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.WaterMaintenanceView;

public class WaterMaintenancePresenter extends BasePresenter {
    WaterMaintenanceView view;

    /**
     * Null until selectAddress runs; the subscribe check does nothing while it is null.
     */
    private HotWaterDisablingAddress selectedAddress;

    /**
     * The cap on subscriptions, also used as the initial list capacity.
     */
    private int maxSubscriptions = 5;
    /**
     * Starts empty, so before the first fetch the cap check always passes.
     */
    private ArrayList<HotWaterDisablingAddress> allUserSubscriptions = new ArrayList<>(maxSubscriptions);

    public WaterMaintenancePresenter(@NonNull WaterMaintenanceView view) {
        this.view = view;
    }

    public void searchAddress(String addressString) {
        addSubscription(networkRepository.getAddressesForHotWaterDisablingInfo(addressString)
                .subscribe(model -> {
                    ArrayList<HotWaterDisablingAddress> addressList = model.getHotWaterAddressesList();
                    // An empty result shows the placeholder text and clears the displayed list.
                    if (addressList.size() > 0) {
                        view.showEmptyResultTextView(false);
                        view.showAddresses(addressList);
                    } else {
                        view.showEmptyResultTextView(true);
                        view.showAddresses(new ArrayList<>());
                    }

                }, throwable -> {
                    // Every failure maps to the same generic message.
                    view.showError(R.string.disable_hot_water_get_addresses_toast_error);
                }));
    }

    public void selectAddress(HotWaterDisablingAddress address) {
        selectedAddress = address;
        // The address must be non-null, since its full address is read at once.
        view.setAddress(address.getFullAddress());

    }

    public void subscribeToHotWaterNotifications(JsonObject jsonObject){
        addSubscription(networkRepository.subscribeToHotWaterAddressNotifications(jsonObject)
                .subscribe(serverResponse -> {
                    // On success the list is reloaded so the cap and the displayed list include
                    // the new subscription.
                    if (serverResponse.isSuccessful()){
                        getAllSubscriptions();
                        view.showError(((Fragment)view).getResources().getString(R.string.disable_hot_water_success_subscription));
                    } else {
                        try {
                            // The error body is expected to look like {"error":{"message":"..."}},
                            // and that message is shown. Any parsing failure is only logged, and
                            // the user sees nothing.
                            JSONObject jObjError = new JSONObject(serverResponse.errorBody().string());
                            view.showError(jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, throwable -> {
                    view.showError(R.string.disable_hot_water_subscribing_error_message);
                }));
    }

    public void unsubscribeFromHotWaterNotifications(JsonObject jsonObject){
        addSubscription(networkRepository.unsubscribeFromHotWaterAddressNotifications(jsonObject)
                .subscribe(hotWaterModel -> {
                   // The list is reloaded on any response, without checking its content.
                   getAllSubscriptions();
                   view.showError(((Fragment)view).getResources().getString(R.string.disable_hot_water_success_unsubscription));
                }, throwable -> {
                    view.showError(R.string.disable_hot_water_subscribing_error_message);

                }));
    }

    public void getAllSubscriptions(){
        addSubscription(networkRepository.getAllHotWaterSubscriptions()
                .subscribe(model -> {
                    // A null list from the server counts as no subscriptions, which keeps the cap
                    // check working.
                    ArrayList<HotWaterDisablingAddress> addressList = model.getHotWaterAddressesList();
                    // без списка с сервера считаем, что подписок нет
                    allUserSubscriptions = addressList != null ? addressList : new ArrayList<>(maxSubscriptions);

                    if (addressList != null && addressList.size() > 0) {
                        view.showUserSubscriptionsList(allUserSubscriptions);
                        view.showOrHideSubscriptionRecyclerView(true);
                    } else {
                        view.showOrHideSubscriptionRecyclerView(false);
                    }

                }, throwable -> {
                    view.showError(R.string.disable_hot_water_get_all_user_subscriptions_error_message);

                }));
    }

    public void checkUserSubscriptionsBeforeSubscribe(){
        if (selectedAddress != null){
            // An empty address and a full list both show the max-subscriptions message. With 5
            // subscriptions, 5 < 5 fails and the error shows. With 4, the request is sent.
            if (!TextUtils.isEmpty(selectedAddress.getFullAddress()) && allUserSubscriptions.size() < maxSubscriptions){
                JsonObject jsonObject = new JsonObject();
                // The request body carries only the selected address id under "houseId".
                jsonObject.addProperty("houseId", selectedAddress.getId());
                subscribeToHotWaterNotifications(jsonObject);

            } else {
                view.showError(R.string.disable_hot_water_max_subscriptions_error_message);
            }
        }
    }
}
