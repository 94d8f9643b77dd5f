/*
 * Extends the base view with gas-specific calls: a counter display that takes a flag,
 * delivery-type callbacks, and a start call for each of the heat, water and food groups. Each
 * group also has a callback that receives its list of ItemHousingServices.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ItemHousingServices;

public interface HousingServiceGazView extends HousingServiceBaseView {

    /**
     * Overloads the no-argument showValueCounter from the base view rather than replacing it, so
     * an implementer must provide both.
     */
    void showValueCounter(boolean hasStandardCounterCalculations);

    void deliveryTypeUnselected();

    void deliveryTypeChanged();

    void startLoadGazWaysUse();

    void startLoadGazHeatProviderImprovements();

    void onGazHeatProviderImprovementsLoad(ArrayList<ItemHousingServices> gazHeatProviderImprovements);

    void startLoadGazWaterProviderImprovements();

    void onGazWaterProviderImprovementsLoad(ArrayList<ItemHousingServices> gazWaterProviderImprovements);

    void startLoadGazFoodProviderImprovements();

    void onGazFoodProviderImprovementsLoad(ArrayList<ItemHousingServices> gazFoodProviderImprovements);
}
