/*
 * Contract the authorization screen implements for its caller: it supplies the entered credentials
 * and reacts to completion, navigation and progress changes.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface AuthorizationView extends View {

    void onCompleteAuthorization();

    void startRegistrationFragment();

    void startRestorePasswordFragment();

    void progressDialogVisibility(boolean show);

    String getUserName();

    String getPassword();

}
