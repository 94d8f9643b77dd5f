/*
 * Callbacks a presenter uses to report the web login outcome and to toggle a waiting dialog.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface GovernmentServicesAuthorizationView extends View {

    void errorLogin();

    void onSessionFailLogin();

    void finishLogin();

    void progressDialogVisibility(boolean isVisible);

}
