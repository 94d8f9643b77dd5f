/*
 * Adds the calls the electricity screen needs to the base contract: switching between two-rate and
 * three-rate reading inputs, showing the rate section, and reading each zone's counter value as a
 * double.
 */
package ru.galvelor.ekjp.view.fragments;

public interface HousingServiceElectroView extends HousingServiceBaseView {

    void showTwoRateValueCounter();

    void showThreeRateValueCounter();

    void setVisibilityRateLayout(boolean isVisible);

    void rateTypeUnselected();

    double getPeakZoneCounterValue();

    double getHalfPeakZoneCounterValue();

    double getDayZoneCounterValue();

    double getNightZoneCounterValue();
}
