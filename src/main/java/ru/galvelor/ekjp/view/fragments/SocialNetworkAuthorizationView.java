/*
 * Callbacks the login presenter uses to show waiting and report outcomes.
 */
package ru.galvelor.ekjp.view.fragments;

public interface SocialNetworkAuthorizationView{
    void progressDialogVisibility(boolean isVisible);

    void finishLogin();

    void errorLogin();

    void onSessionFailLogin();
}
