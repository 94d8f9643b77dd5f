/*
 * Calls the favourites presenter makes on its screen: open details or images, fill the list,
 * toggle progress, and reach the shared filter storage.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.SourceMapItem;

public interface BuildingsMyFavoritesView {
    void startBuildingDetailActivity(long id,String type);
    void startShowFullImages(ArrayList<String> urls);
    void onLoadMyFavoriteBuildingObjectsToAdapter(ArrayList<SourceMapItem> objects);
    void progressLoadDataVisibility(boolean visible);
    BuildingsFiltersNoViewFragment getDataStorage();
}
