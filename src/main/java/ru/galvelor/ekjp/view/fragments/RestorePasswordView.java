/*
 * Calls a restore-password presenter makes on its screen: reading the email, toggling a busy
 * state, reporting errors, and moving on to registration or completion.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface RestorePasswordView extends View {

    String getEmail();

    void progressDialogVisibility(boolean isActive);

    void showError(int string_id);

    void startRegistrationFragment();

    void restorePasswordComplete(String email);

}
