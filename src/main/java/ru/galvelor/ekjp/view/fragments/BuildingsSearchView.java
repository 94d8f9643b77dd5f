/*
 * Operations that BuildingsSearchPresenter calls on its screen. They cover progress and errors,
 * access to the filter-state fragment, result and history list updates, opening detail and image
 * screens, and control of the search box.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.SourceMapItem;

public interface BuildingsSearchView {
    void progressLoadDataVisibility(boolean isVisible);
    void showError(String errorString);

    /**
     * May return null when no storage fragment is present.
     */
    BuildingsFiltersNoViewFragment getStorageData();

    void onLoadFilteringBuildingObjectsToAdapter(ArrayList<SourceMapItem> searchedAndFilteredBuildingObjects);

    void startBuildingDetailActivity(long buildingId, String type);
    void startShowFullImages(ArrayList<String> images);

    void updateSearchedBuildingHistoryAdapter();
    void showSearchedBuildingsHistoryView(boolean isShown);
    void setBuildingsSearchQuery(String query, boolean search);
    void showFilterButton(boolean isShown);
}
