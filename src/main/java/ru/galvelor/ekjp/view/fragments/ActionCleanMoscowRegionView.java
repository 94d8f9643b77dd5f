/*
 * Defines what the report presenter needs from its screen: phone text, agreement state, shared
 * report data and the step forward.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.view.fragments.base.View;

public interface ActionCleanMoscowRegionView extends View {

    String getPhoneNumberText();

    boolean isAcceptAgreement();

    CreateViolationNoViewFragment getDataStorage();

    void startFinishViolationFragment();
}
