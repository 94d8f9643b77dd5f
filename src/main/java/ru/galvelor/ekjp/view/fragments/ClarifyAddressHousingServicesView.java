/*
 * Contract the housing-services presenter uses to reach shared appeal data and finish navigation.
 */
package ru.galvelor.ekjp.view.fragments;

public interface ClarifyAddressHousingServicesView extends ClarifyAddressClaimView {

    HousingServicesNoViewFragment getHousingServicesDataStorage();

    void goToAppealCatalog();
}
