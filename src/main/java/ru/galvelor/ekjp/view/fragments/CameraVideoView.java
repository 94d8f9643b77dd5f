/*
 * The calls the video-camera presenter makes on its screen: alerts, errors, the waiting dialog,
 * shared violation data and navigation.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface CameraVideoView extends View {
    void showUserBannedAlertDialog(String datetime, String reason);

    CreateViolationNoViewFragment getDataStorage();

    void progressDialogVisibility(boolean isVisible);

    void finishCamera();

    void showNeedInternetForInitViolationMessage();

    void startVideoPlayerFragment();

    void showError(int stringResource);
}
