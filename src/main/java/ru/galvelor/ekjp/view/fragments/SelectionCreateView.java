/*
 * Operations the selection screen offers its presenter: start the camera, violation or map
 * screens, check the profile district, and show the ESIA or version dialogs.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface SelectionCreateView extends View {

    void startCameraActivity();

    void startCreateViolationActivity();

    void startBuildingsMapFragment();

    void showEsiaAuthDialog();

    boolean isInstalledDistrictInProfile();

    void lockAppDueToOldVersion();
    void showAppUpdateAlertDialog();
}
