package ru.galvelor.ekjp.view.fragments;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.view.fragments.base.View;

/**
 * View contract for the step where the services are filled in along with the accommodation data.
 */
public interface HousingServicesFillInDataView extends View {
    /**
     * Shared selection holder, or null when it cannot be reached.
     */
    HousingServicesNoViewFragment getDataStorage();

    void setDistrict(String district);

    void setMunicipality(String municipality);

    void setPeriod(String period);

    void preFillDataError(@StringRes int errorId);

    void onLoadServices(ArrayList<ItemHousingServices> services);

    void setVisibilityProgressBar(boolean isVisible);

    void goBackToInitial();

    void goToResultFragment();

    String getAccommodationType();

    double getAccommodationArea();

    int getAccommodationHumanCount();
}
