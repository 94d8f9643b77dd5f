/*
 * Specialises HousingServiceBaseFragment by using the same cubic-metre counter title as the
 * cold-water fragment and by returning no parent view.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import ru.galvelor.ekjp.R;

public class HousingServiceHotWaterFragment extends HousingServiceBaseFragment {

    /**
     * Создает новый фрагмент горячей воды с переданными параметрами
     *
     * @return Возвращает новый фрагмент
     */
    public static HousingServiceBaseFragment newInstance(String serviceTag, long municipalityId,
                                                         int year, int month, long serviceId,
                                                         String serviceName, boolean periodIsEditEnable) {
        // Returns whatever the base setBundleArguments yields for a fresh hot-water instance,
        // typed as the base class so the factory can return it unchanged.
        return setBundleArguments(new HousingServiceHotWaterFragment(), serviceTag, municipalityId,
                        year, month, serviceId, serviceName, periodIsEditEnable);
    }

    @Override
    public String getValueCounterTitle() {
        // getString depends on an attached context, so this must not be called before the fragment
        // is attached.
        return getString(R.string.housing_services_value_counter_cubic_meter_title);
    }

    @Override
    protected View getParentView() {
        return null;
    }
}
