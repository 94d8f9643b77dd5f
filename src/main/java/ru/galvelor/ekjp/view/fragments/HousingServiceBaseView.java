/*
 * Declares what a housing-service screen must offer. It covers calls that start loading and
 * deliver three lists of ItemHousingServices, plus progress and validation callbacks. It also has
 * getters for the period, service, municipality and the entered counter reading, which is returned
 * as a double.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface HousingServiceBaseView extends View {

    void startLoadProviders();

    void startLoadFeatures();

    void startLoadProviderImprovements();

    void onProvidersLoad(ArrayList<ItemHousingServices> providers);

    void onProviderImprovementsLoad(ArrayList<ItemHousingServices> providerImprovements);

    void onFeaturesLoad(ArrayList<ItemHousingServices> features);

    boolean isOdn();

    void setVisibilityProgressBar(boolean isVisibly);

    void calculationTypeUnselected();

    void showValueCounter();

    void providerNotSelected();

    void providerImprovementNotSelected();

    int getMonth();

    int getYear();

    long getServiceId();

    String getServiceName();

    long getMunicipalityId();

    String getServiceTag();

    double getCounterValue();
}
