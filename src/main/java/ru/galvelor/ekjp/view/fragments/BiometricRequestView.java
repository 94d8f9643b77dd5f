/*
 * Callbacks that report the result of a biometric prompt to the screen.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface BiometricRequestView extends View {
    void onAuthenticationSucceeded();
    void onAuthenticationError();
    void onAuthenticationFailed();
}
