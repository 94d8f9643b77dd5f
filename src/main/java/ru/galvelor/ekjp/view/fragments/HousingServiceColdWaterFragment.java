/*
 * Specialises HousingServiceBaseFragment by taking the counter-reading title from the cubic-metre
 * string resource and by returning no parent view.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import ru.galvelor.ekjp.R;

public class HousingServiceColdWaterFragment extends HousingServiceBaseFragment {

    /**
     * Создает новый фрагмент холодной воды с переданными параметрами
     *
     * @return Возвращает новый фрагмент
     */
    public static HousingServiceBaseFragment newInstance(String serviceTag, long municipalityId,
                                                         int year, int month, long serviceId,
                                                         String serviceName, boolean periodIsEditEnable) {
        // Returns whatever the base setBundleArguments yields for a fresh instance carrying all
        // seven parameters, typed as the base class so the factory can treat every service alike.
        return setBundleArguments(new HousingServiceColdWaterFragment(), serviceTag, municipalityId,
                        year, month, serviceId, serviceName, periodIsEditEnable);
    }

    @Override
    public String getValueCounterTitle() {
        // getString needs the fragment to be attached to a context, so this title can only be read
        // after attachment.
        return getString(R.string.housing_services_value_counter_cubic_meter_title);
    }

    @Override
    protected View getParentView() {
        return null;
    }
}
