/*
 * Callback contract for a screen where the user picks a district, a municipality and a period: it
 * announces when each list starts loading, receives the loaded lists, shows the current choices
 * and toggles the continue button.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.data.YearWithMonths;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface HousingServicesInitialView extends View {
    void onLoadDistricts(ArrayList<ItemHousingServices> districts);

    void onLoadMunicipalities(ArrayList<ItemHousingServices> municipalities);

    void onLoadPeriods(ArrayList<YearWithMonths> periods);

    void startedLoadingDistricts();

    void startedLoadingMunicipalities();

    void startedLoadingPeriods();

    void setDistrictName(String name);

    void setMunicipalityName(String name);

    void setPeriodMonth(int position);

    void setPeriodYear(int position);

    /**
     * Receives every choice at once, including a separate District object next to the two picked
     * items, so the next screen can be opened with all of them.
     */
    void startHousingServicesActivity(District dobrodelDistrict, ItemHousingServices district, ItemHousingServices municipality, int year, int month);

    void setVisibilityContinueButton(boolean isEnabled);
}
