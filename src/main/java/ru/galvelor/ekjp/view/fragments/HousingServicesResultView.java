/*
 * Callback contract for the results screen: storage access, progress display, result delivery,
 * navigation to the address step and the typed sum as raw text.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.HousingServicesResultWithOdn;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface HousingServicesResultView extends View {
    HousingServicesNoViewFragment getDataStorage();

    void setVisibilityProgressBar(boolean show);

    void onLoadResults(ArrayList<HousingServicesResultWithOdn> results);

    void goToAddressFragment();

    String getActualSum();
}
