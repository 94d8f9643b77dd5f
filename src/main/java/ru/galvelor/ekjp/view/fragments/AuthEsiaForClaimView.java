/*
 * The calls this screen offers for the claim ESIA flow: reading the claim id and three outcome
 * callbacks.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface AuthEsiaForClaimView extends View{
    long getClaimId();
    void onAuthEsiaForClaimSuccess();
    void onAuthEsiaForClaimNotConfirmed();
    void onAuthError();
}
