/*
 * Callbacks a buildings-by-municipality list screen exposes: access to the shared filter storage,
 * loading and empty-result toggles, delivery of the loaded list, and opening one building's
 * details.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.SourceMapItem;

public interface BuildingsListByMunicipalityView {
  BuildingsFiltersNoViewFragment getDataStorage();

  void startBuildingDetailActivity(long buildingId, String buildingTitle);

  void isLoadingCompleted(boolean isStop);

  void onLoadBuildingsByMunicipality(ArrayList<SourceMapItem> buildingsListByMunicipality);

  void showEmptySearchResultText(boolean isShow);
}
