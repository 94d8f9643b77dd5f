/*
 * Sets out what the building detail screen offers the code that drives it: it supplies the
 * building id and type, receives loaded details, gallery images and favourite state, opens the
 * stream, the full-size images and the process information, shows errors as text or as a resource
 * id, and sets the toolbar colour.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;

public interface BuildingDetailView {
    long getBuildingId();

    void onLoadBuildObjectDetails(BuildingObjectDetailsItem fullObjectsData,  String objectName);

    void showBuildingVideoStream();

    void createViewPagerWithIndicator(ArrayList<BuildingImages> images);

    void hideViewPagerGallery();

    void startShowFullImages(ArrayList<BuildingImages> images, int imgPosition);

    void startBuildingProcessInformationActivity();

    void showAddToFavoriteButton();

    void showDeleteFromFavoriteButton();

    void showError(String error);

    void showError(int resId);

    String getBuildingType();

    void setToolBarColorToRed();

    void setToolBarColorToGreen();

    void setToolBarColorToYellow();

    void setToolBarColorToBlue();
}
