/*
 * Declares the view contract whose single operation starts the web-based ESIA sign-in.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface AuthEsiaPosterViolationView extends View {

    void goToWebAuthEsia();
}
