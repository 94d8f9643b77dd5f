package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

/**
 * Outcomes of the state services portal (SSO) login that SsoPortalPresenter reports.
 */
public interface SsoPortalView extends View {

    void finishSSOLogin();

    void errorSSOLogin();

    void onSessionFailSSOLogin();
}
