/*
 * Specialises HousingServiceBaseFragment by taking the counter-reading title from the gigacalorie
 * string resource and by returning no parent view.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import ru.galvelor.ekjp.R;

public class HousingServiceHeatFragment extends HousingServiceBaseFragment {

    /**
     * Создает новый фрагмент отопления с переданными параметрами
     *
     * @return Возвращает новый фрагмент
     */
    public static HousingServiceBaseFragment newInstance(String serviceTag, long municipalityId,
                                                         int year, int month, long serviceId,
                                                         String serviceName, boolean periodIsEditEnable) {
        // Returns whatever the base setBundleArguments yields for a fresh heat instance carrying
        // all seven parameters, typed as the base class for the factory.
        return setBundleArguments(new HousingServiceHeatFragment(), serviceTag, municipalityId,
                        year, month, serviceId, serviceName, periodIsEditEnable);
    }

    @Override
    public String getValueCounterTitle() {
        // Reading the string resource needs an attached context, so the title is only available
        // after the fragment is attached.
        return getString(R.string.housing_services_value_counter_gigacalorie_title);
    }

    @Override
    protected View getParentView() {
        return null;
    }
}
