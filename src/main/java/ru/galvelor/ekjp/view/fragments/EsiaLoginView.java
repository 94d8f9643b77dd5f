/*
 * Sign-in screen contract: close itself, report a confirmed-login error, expose violation data
 * storage.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface EsiaLoginView extends View {
    void finishEsiaLoginFragment();
    CreateViolationNoViewFragment getDataStorage();
    void errorConfirmedLogin();
}
