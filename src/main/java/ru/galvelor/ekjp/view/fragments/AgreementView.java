/*
 * Holds the callbacks from the agreement presenter that deliver the loaded agreement items and
 * show or hide the loading indicator.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Agreement;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface AgreementView extends View {

    void onLoadAgreement(ArrayList<Agreement> items);

    void progressDialogVisibility(boolean isVisible);
}
