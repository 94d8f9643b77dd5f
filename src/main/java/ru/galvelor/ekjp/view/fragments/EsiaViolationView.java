/*
 * Operations the violation screen exposes. These cover data storage access, visibility of its four
 * dialogs, navigation steps (sign-in, finish, recreate video, abort), and starting the sending
 * service.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface EsiaViolationView extends View {
    CreateViolationNoViewFragment getDataStorage();
    void dataReadyForSendingDialogVisibility(boolean visible);
    void samlErrorDialogVisibility(boolean visible);
    void videoCompleteErrorDialogVisibility(boolean visible);
    void videoProcessingDialogVisibility(boolean visible);
    void startEsiaLoginFragment();
    void finishCreateViolation();
    void startRecreateVideo();
    void onAbortViolation();
    void startViolationSendingService();
}
