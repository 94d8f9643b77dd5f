/*
 * The presenter drives the fragment through this contract: it reads the building id and type,
 * delivers loaded details, and sets the toolbar color and favorite buttons.
 */
package ru.galvelor.ekjp.view.fragments;

import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;

public interface BuildingMapLocationView {
    void onLoadBuildObjectDetails(BuildingObjectDetailsItem object, String type);

    void showError(String error);

    void setToolBarColorToGreen();

    void setToolBarColorToYellow();

    void setToolBarColorToRed();

    void setToolBarColorToBlue();

    void showDeleteFromFavoriteButton();

    void showAddToFavoriteButton();

    long getBuildingId();

    String getBuildingType();
}
