/*
 * Reads the user's details and three password entries from the screen, and reports success or an
 * error given as a resource id.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface ChangePasswordView extends View {

    String getEmail();

    String getFio();

    long getDistrictId();

    String getOldPassword();

    String getNewPassword();

    String getConfirmPassword();

    void onPasswordChanged();

    void showError(int titleResId);
}
