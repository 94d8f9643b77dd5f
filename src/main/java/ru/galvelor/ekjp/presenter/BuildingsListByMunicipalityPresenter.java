/*
 * Lists the buildings of one municipality. It asks the network repository for the municipality's
 * external ids and matches them against the building objects already held by the data-storage
 * fragment. It keeps only buildings with one of two schedule statuses and a covid rate, then shows
 * the result. The matched list stays in a field, so setNearestBuildings reuses it instead of
 * refetching, and searchBuilding filters within it. The view's loading flag is set false when a
 * fetch starts and set true on every path that ends it.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsListByMunicipalityView;

public class BuildingsListByMunicipalityPresenter extends BuildingsBasePresenter {

    BuildingsListByMunicipalityView view;

    /**
     * Matches are appended to this list, which is then replaced by the status-filtered copy;
     * setNearestBuildings refetches only while it is empty.
     */
    private ArrayList<BuildingObject> filteredBuildingObjectList = new ArrayList<>();

    public BuildingsListByMunicipalityPresenter(@NonNull BuildingsListByMunicipalityView view) {
        this.view = view;
    }

    public void getNearestBuildingsByMunicipality(long municipalityId) {
        // The loading flag is cleared in filterBuildings, on error, or when the municipality is
        // null or data storage is missing.
        view.isLoadingCompleted(false);
        addSubscription(networkRepository.getOksByMunicipality(municipalityId).subscribe(
                municipality -> {
                    if (null != municipality) {
                        findBuildingsByExtIdList(municipality.getExtIdList());
                    } else {
                        view.isLoadingCompleted(true);
                    }
                },
                throwable -> {
                    view.isLoadingCompleted(true);
                }
        ));
    }

    /**
     * Nested loop over ids and stored objects that keeps the id order. An id matching two objects
     * adds both, and an id listed twice adds its building twice.
     */
    private void findBuildingsByExtIdList(ArrayList<Long> extIdList) {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<BuildingObject> buildingObjectList = dataStorage.getBuildingObjects();
            for (Long m : extIdList) {
                for (BuildingObject b : buildingObjectList) {
                    if (m == b.getExtId()) {
                        filteredBuildingObjectList.add(b);
                    }
                }
            }
            filterBuildings();
        } else {
            view.isLoadingCompleted(true);
        }
    }

    private void filterBuildings() {

        ArrayList<BuildingObject> responseBuildingObjLists = new ArrayList<>();

        for (BuildingObject b : filteredBuildingObjectList) {
            //показываем только в графике и  не в графике,только если объект имеет значение covidRate!=null
            if ((b.getConstructionStatusNewMA().equals("В графике") || b.getConstructionStatusNewMA().equals("Не в графике")) && b.getCovidRate() != null) {
                responseBuildingObjLists.add(b);
            }
        }

        filteredBuildingObjectList = responseBuildingObjLists;

        // Copied into a list of the map-item supertype that the view expects.
        ArrayList<SourceMapItem> tempList = new ArrayList<>(filteredBuildingObjectList);
        view.onLoadBuildingsByMunicipality(tempList);
        view.isLoadingCompleted(true);
        // Shows the empty-result text when nothing passed the filter.
        checkListForEmptyResults(filteredBuildingObjectList);

    }


    /**
     * Whole-name match ignoring case, not a substring match: the query "tower" finds "Tower" but
     * not "Tower 2". The stored list is not changed, so a later setNearestBuildings shows the full
     * list again.
     */
    public void searchBuilding(String query) {
        ArrayList<BuildingObject> filteredObjects = new ArrayList<>();
        for (BuildingObject buildingObject : filteredBuildingObjectList) {
            if (buildingObject.getName().toLowerCase().equals(query.toLowerCase())) {
                filteredObjects.add(buildingObject);
            }
        }
        checkListForEmptyResults(filteredObjects);

        ArrayList<SourceMapItem> tempList = new ArrayList<>(filteredObjects);
        view.onLoadBuildingsByMunicipality(tempList);
    }

    /**
     * Shows the cached list when it has entries; otherwise starts a fresh fetch for the given
     * municipality.
     */
    public void setNearestBuildings(long municipalityId) {

        if (null != filteredBuildingObjectList && filteredBuildingObjectList.size() > 0) {
            ArrayList<SourceMapItem> tempList = new ArrayList<>(filteredBuildingObjectList);
            view.onLoadBuildingsByMunicipality(tempList);
            checkListForEmptyResults(filteredBuildingObjectList);
        } else {
            getNearestBuildingsByMunicipality(municipalityId);
        }
    }

    /**
     * Passes the id and kind straight to the view, which opens the detail screen.
     */
    public void onBuildingCardViewClick(long buildingId, String typeOfBuilding) {
        view.startBuildingDetailActivity(buildingId, typeOfBuilding);
    }

    private void checkListForEmptyResults(ArrayList<BuildingObject> responseLists) {
        if (responseLists.isEmpty()) {
            view.showEmptySearchResultText(true);
        } else {
            view.showEmptySearchResultText(false);
        }
    }

}
