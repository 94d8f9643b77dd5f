/*
 * Contract for a screen that shows a progress dialog while loading and then receives the loaded
 * list of Confidentiality items.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.Confidentiality;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface ConfidentialityView extends View {

    void progressDialogVisibility(boolean isVisible);

    void onLoadConfidentialityList(ArrayList<Confidentiality> confidentialityList);
}
