/*
 * Callbacks a password-reset presenter uses on its screen: toggling a busy state and reporting
 * success.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface ResetPasswordView extends View {

    void progressDialogVisibility(boolean isActive);

    void changePasswordSuccess();

}
