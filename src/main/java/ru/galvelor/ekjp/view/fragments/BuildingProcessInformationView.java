/*
 * The contract between the building details screen and its presenter. getBuildingId is read by the
 * presenter, and the other methods let it deliver loaded details, the sorted inspections, a header
 * colour, messages and the favourite-button state.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;

public interface BuildingProcessInformationView {

    /**
     * The fragment implementation returns -1 when it has no arguments.
     */
    long getBuildingId();

    void onLoadBuildObjectDetails(BuildingObjectDetails buildingObjectDetails);

    void setSortedInspectionList(ArrayList<BuildingInspection> inspectionsListNew);

    void setToolBarColorToGreen();

    void setToolBarColorToYellow();

    void setToolBarColorToRed();

    void setToolBarColorToBlue();

    void showMessage(String message);

    void showDeleteFromFavoriteButton();

    void showAddToFavoriteButton();
}
