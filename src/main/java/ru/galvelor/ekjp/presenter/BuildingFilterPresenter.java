/*
 * Runs search and filtering over the view's shared data storage and updates the view's building
 * counter. searchBuildings replaces the storage's object list with the search result.
 * filterBuildings hands the storage to the filter utility and then reports the size of its object
 * list.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingFilterView;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

public class BuildingFilterPresenter extends BuildingsBasePresenter {

    BuildingFilterView view;

    public BuildingFilterPresenter(@NonNull BuildingFilterView view){
        this.view = view;
    }

    public void searchBuildings(){
        ArrayList<SourceMapItem> filteredItems = buildingsSearchAndFilersUtils.searchBuildings(view.getDataStorage());
        view.getDataStorage().setAllObjects(filteredItems);
    }

    public void filterBuildings(){
        buildingsSearchAndFilersUtils.filerBuildings(view.getDataStorage());
        view.setButtonBuildingCounter(view.getDataStorage().getAllObjects().size());
    }

    public void clearAllFragmentFilters(BuildingsFiltersNoViewFragment buildingsFiltersNoViewFragment) {
        // A null fragment is ignored.
        if (buildingsFiltersNoViewFragment != null) {
            buildingsFiltersNoViewFragment.clearAllFilters();
        }
    }
}
