/*
 * Lets a presenter toggle and count the found-buildings button and read the storage fragment.
 */
package ru.galvelor.ekjp.view.fragments;

public interface BuildingFilterView {
    void setBuildingFoundButtonVisibility(boolean visibility);
    void setButtonBuildingCounter(int buildingCount);
    BuildingsFiltersNoViewFragment getDataStorage();
}
