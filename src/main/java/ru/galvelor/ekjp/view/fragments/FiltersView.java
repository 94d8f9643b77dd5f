/*
 * Contract the filters presenter uses to deliver district and category lists and to report which
 * district or category was picked.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface FiltersView extends View {
    void onLoadDistricts(ArrayList<District> districts);

    void onDistrictSelected(District districtName);

    void onLoadEcurSyntheticGroup(ArrayList<EcurSyntheticGroup> ecurSyntheticGroup);

    void onEcurSyntheticGroupSelected(EcurSyntheticGroup categoryName);
}
