/*
 * Lists the callbacks the linking-account presenter uses to report sign-in results and to show or
 * hide the progress dialog.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface AuthEsiaWithLinkingAccountView extends View {

    void finishLogin(String esiaGuid, boolean withError);

    void errorLogin();

    void onSessionFailLogin();

    void progressDialogVisibility(boolean visible);
}
