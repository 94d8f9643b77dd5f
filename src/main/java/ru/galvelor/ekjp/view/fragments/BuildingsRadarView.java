/*
 * Calls the radar presenter makes on its screen: messages and errors, progress, loaded and
 * filtered buildings, the three category check icons, the illegal-layer button, a building count,
 * and shared filter storage.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.SourceMapItem;

public interface BuildingsRadarView {
    void showToast(String message);
    void showError(String messageError);
    void showError(int id);
    void progressLoadDataVisibility(boolean status);
    void onLoadBuildingObjects(ArrayList<? extends SourceMapItem> buildings);
    void onLoadFilteredBuildingObjectsForRendering(ArrayList<SourceMapItem> buildings);
    BuildingsFiltersNoViewFragment getDataStorage();
    void checkOrdinaryBuildingItemIcon(boolean check);
    void checkIllegalBuildingItemIcon(boolean check);
    void checkEmergencyBuildingItemIcon(boolean check);
    void setIllegalBuildingsLayerButton(boolean isVisible);
    void setBuildingsCounter(int quantity);
}
