/*
 * Contract a water-maintenance screen implements so address search results, the user's
 * subscriptions, errors and visibility toggles can be pushed into its UI.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.HotWaterDisablingAddress;

public interface WaterMaintenanceView {

    void setAddress(String address);
    void showAddresses(ArrayList<HotWaterDisablingAddress> addresses);
    void showUserSubscriptionsList(ArrayList<HotWaterDisablingAddress> items);
    /**
     * Two overloads: one takes an int id, the other a ready-made message string.
     */
    void showError(int id);
    void showError(String message);
    void showEmptyResultTextView(boolean isShow);
    void showOrHideSubscriptionRecyclerView(boolean show);
}
