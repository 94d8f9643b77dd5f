/*
 * Callbacks through which the single-district screen receives its loaded full statistic, a chosen
 * district, the district list, and a request to finish its activity.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.FullDistrictStatistic;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface DistrictView extends View {
    void onFullDistrictStatisticLoaded(FullDistrictStatistic fullDistrictStatistic);
    void onDistrictSelected(District district);
    void onFinishActivity();
    void onLoadDistricts(ArrayList<District> districts);
}
