/*
 * Callbacks that a presenter uses to drive the location step of a violation report: location
 * status screens, a found address, network errors, moving on to video, and a processing dialog.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface GPSAddressViolationView extends View {

    void viewStatusStartLocation();

    void viewStatusBadSignal();

    void viewStatusLocationDefined();

    void onFindAddressByCoordinates(AddressAppeal addressAppeal);

    void onInternetConnectionProblem();

    void startCameraVideoFragment();

    CreateViolationNoViewFragment getDataStorage();

    void videoProcessingDialogVisibility(boolean isShow);
}
