/*
 * Callbacks to show a retry button or an error code, or to finish the activity with success or
 * failure.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface CaptchaForCreateClaimsView extends View {
    void showRepeatButton();
    void failureFinishActivity();
    void successFinishActivity();
    void showError(int messageCode);
}
