/*
 * Contract the buildings map screen offers to whatever drives it, extending the base View type.
 * Its callbacks cover five areas: feeding buildings, favorites and municipality ratings into the
 * map and lists; switching between the covid layer and the buildings layer (toolbar colours, tabs,
 * banner, list); toggling the building-type chooser and its check icons; filling the building card
 * and gallery; and navigation or errors. Callers read state through getCovidLayerMode,
 * getBuildingIdForDetails, getDataStorage and onBackPressed, and push everything else in.
 */
package ru.galvelor.ekjp.view.fragments;

import android.graphics.Bitmap;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingObjectDetailsItem;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface BuildingsMapView extends View {

  void onLoadCovidRatingListToRecyclerView(ArrayList<MunicipalityCovidRating> covidRatingList);

  void turnOnCovidRatingsLayer();

  /**
   * The wildcard accepts an ArrayList of any SourceMapItem subtype, so a list of a subclass can be
   * passed without copying it. The favorites method below needs exactly ArrayList<SourceMapItem>.
   */
  void onLoadNewBuildingObjects(ArrayList<? extends SourceMapItem> buildingsList);

  void showBuildingCardInfo(BuildingObjectDetailsItem buildingItem);

  void onLoadNewFavoritesBuildingObjects(ArrayList<SourceMapItem> buildingsList);

  void addCovidMarkersOnMap(ArrayList<MunicipalityCovidRating> covidRatingList);

  void progressLoadDataVisibility(boolean isStarted);

  /**
   * Builds and returns a Bitmap for a single rating instead of changing the screen, so the caller
   * decides where the image goes.
   */
  Bitmap createCovidBitmap(MunicipalityCovidRating municipalityCovidRating);

  void closeCovidRatingCard();

  boolean getCovidLayerMode();

  void setCovidModeOnOrOff(boolean setToCovidLayer);

  void setToolBarColorToGreen();

  void setToolBarColorToYellow();

  void setToolBarColorToRed();

  void setToolBarColorToBlue();

  void changeTabLayoutForCovidMode();

  void changeTabLayoutForBuildingsMode();

  void hideOrShowCovidRatingsBanner(boolean isShow);

  void hideOrShowCovidRatingsList(boolean isShow);

  void setBuildingsCounter(int buildingsListSize);

  void closeOrOpenChooseBuildingTypesBottomSheet(boolean isClose);

  void changeChooserBuildingsTypeButton(boolean buttonVisibility);

  void hideAllBuildingsItemCheck(boolean isHide);

  void hideOrShowCreateIllegalBuildingClaimButton(boolean isShow);

  void checkOrdinaryBuildingItemIcon(boolean isCheck);

  void checkIllegalBuildingItemIcon(boolean isCheck);

  void checkEmergencyBuildingItemIcon(boolean isCheck);

  void showDefaultImageInGallery();

  void createViewPagerWithIndicator(ArrayList<BuildingImages> buildingImages);

  void openBuildingsListByMunicipalityFragment(MunicipalityCovidRating municipalityCovidRating);

  void startBuildingDetailActivity(long buildingId);

  BuildingsFiltersNoViewFragment getDataStorage();

  void showEmergencyBuildingCardInfo(BuildingObjectDetailsItem buildingItem);

  boolean onBackPressed();

  long getBuildingIdForDetails();

  /**
   * Takes an int resource id rather than message text.
   */
  void showError(int errorMessageStringResId);
}
