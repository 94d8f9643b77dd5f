/*
 * Contract the finish-step presenter uses to drive the screen: it reads shared data, toggles two
 * dialogs, starts sending and triggers navigation.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface CreateViolationFinishView extends View {

    CreateViolationNoViewFragment getDataStorage();

    void videoCompleteErrorDialogVisibility(boolean isShow);

    void dataReadyForSendingDialogVisibility(boolean isShow);

    void startViolationSendingService();

    void goToAuthEsiaPoster();

    void finishCreateViolation();

    void startRecreateVideo();

    void onAbortViolation();
}
