/*
 * Callbacks for the districts overview screen: a loaded full area statistic, a chosen district,
 * and the loaded list of districts.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.FullAreaStatistic;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface DistrictsView extends View {
    void onFullAreaStatisticLoaded(FullAreaStatistic fullAreaStatistic);
    void onDistrictSelected(District district);
    void onLoadDistricts(ArrayList<District> districts);
}
