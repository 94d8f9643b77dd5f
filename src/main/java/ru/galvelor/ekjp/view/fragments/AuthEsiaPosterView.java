/*
 * One screen callback for moving on to web ESIA sign-in.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface AuthEsiaPosterView extends View{
    void goToWebEsia();
}
