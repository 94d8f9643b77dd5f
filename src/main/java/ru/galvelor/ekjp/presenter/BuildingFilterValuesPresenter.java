/*
 * Turns lists of building filter values into what the filter-values view shows. setFilterValues
 * passes a list straight through. The three search methods take developers, municipalities or
 * housing complexes from the filters held by the data-storage fragment, keep the entries that
 * match the query, and push them to the view's adapter. The two list helpers build plain string
 * lists from a name map's keys and from national project types.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.NationalProjectType;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingFilterValuesView;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

public class BuildingFilterValuesPresenter extends BasePresenter {

    BuildingFilterValuesView view;

    public BuildingFilterValuesPresenter(@NonNull BuildingFilterValuesView view) {
        this.view = view;
    }

    public void setFilterValues(List<String> filterValues){
        view.setFilterValuesToAdapter(filterValues);
    }

    /**
     * When the storage fragment is null, nothing is pushed, so the adapter keeps its previous
     * values; the municipality and housing complex searches below follow the same rule.
     */
    public void setDeveloperSearchQuery(String query, BuildingsFiltersNoViewFragment dataStorage){
        if(dataStorage != null) {
            ArrayList<String> developers =
                    searchInFilter(query, dataStorage.getBuildingFilters().getDevelopers());
            view.setFilterValuesToAdapter(developers);
        }
    }

    public void setMunicipalitySearchQuery(String query, BuildingsFiltersNoViewFragment dataStorage) {
        if(dataStorage != null){
            ArrayList<String> municipalities =
                    searchInFilter(query, dataStorage.getBuildingFilters().getMunicipalities());
            view.setFilterValuesToAdapter(municipalities);
        }
    }

    public void setHousingComplexSearchQuery(String query, BuildingsFiltersNoViewFragment dataStorage) {
        if(dataStorage != null){
            ArrayList<String> housingComplexes = searchInFilter(query, dataStorage.getBuildingFilters().getHousingComplexes());
            view.setFilterValuesToAdapter(housingComplexes);
        }
    }

    /**
     * Case-insensitive substring match that keeps the source order: the query "sk" against
     * ["Oskar", "Alpha", "SKY"] gives ["Oskar", "SKY"]. An empty query matches every entry.
     */
    private ArrayList<String> searchInFilter(String query, ArrayList<String> filter) {
        ArrayList<String> filteredResult = new ArrayList<>();

        for (int i = 0; i < filter.size(); i++) {
            if (filter.get(i).toLowerCase().contains(query.toLowerCase())) {
                filteredResult.add(filter.get(i));
            }
        }
        return filteredResult;
    }

    /**
     * Collects only the map's keys, in the map's iteration order, which for a HashMap is not the
     * insertion order.
     */
    public ArrayList<String> getDduNameFiltersLisFromMap(Map<String, String> dduNamesMap){
        ArrayList filterValues = new ArrayList();

        for (Map.Entry<String, String> item : ((HashMap<String, String>) dduNamesMap).entrySet()) {
            filterValues.add(item.getKey());
        }
        return filterValues;
    }

    /**
     * One name per project type, in list order.
     */
    public ArrayList<String> getNationalTypesStringList(ArrayList<NationalProjectType> nationalList){
        ArrayList<String> stringList = new ArrayList<>();
        for(NationalProjectType n : nationalList){
            stringList.add(n.getName());
        }
        return stringList;
    }
}
