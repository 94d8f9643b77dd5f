/*
 * Holds the shared state of the building screens in a fragment that has no UI: the text search
 * query, the selected filter values, the loaded object lists and two lookup tables. Other classes
 * read and change it through the getters and setters. The getters hand out the live collections,
 * so a change made through one, or by the clear methods, is seen by every holder of the same
 * reference. onActivityCreated fills the two lookup maps, restores the query and five filter lists
 * from a saved bundle, and loads two category lists from string-array resources.
 * onSaveInstanceState writes those same six values back under the same keys.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingFilters;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

/**
 * Every collection field starts empty, so a getter does not return null until a setter or the
 * saved-state restore replaces the field.
 */
public class BuildingsFiltersNoViewFragment extends NoViewFragment {

    /**
     * These bundle keys are shared by onSaveInstanceState and onActivityCreated, and each side
     * must use the same key for a value. They are instance fields, and the getters below expose
     * the same strings to other classes.
     */
    private final String BUNDLE_SEARCH_QUERY = "BUNDLE_SEARCH_QUERY";
    private final String BUNDLE_FILTER_PURPOSE = "BUNDLE_FILTER_PURPOSE";
    private final String BUNDLE_FILTER_CONSTRUCTION_STATUS = "BUNDLE_FILTER_CONSTRUCTION_STATUS";
    private final String BUNDLE_FILTER_DEVELOPER = "BUNDLE_FILTER_DEVELOPER";
    private final String BUNDLE_FILTER_MUNICIPALITY = "BUNDLE_FILTER_MUNICIPALITY";
    private final String BUNDLE_FILTER_HOUSING_COMPLEX = "BUNDLE_FILTER_HOUSING_COMPLEX";

    private String searchQuery;
    private ArrayList<String> filterPurpose;
    private ArrayList<String> filterConstructionStatus;
    private ArrayList<String> filterDeveloper;
    private ArrayList<String> filterMunicipality;
    private ArrayList<String> filterHousingComplex;
    /**
     * initDduFilter fills this label-to-code lookup with three fixed entries. Unlike the filter
     * lists around it, clearAllFilters does not clear it and isFiltersActivated does not count it.
     */
    private Map<String, String> filterDdu;
    private ArrayList<Integer> filterNationalProjects;
    private ArrayList<String> filterDduAndEscrow;
    private BuildingFilters buildingFilters;
    private ArrayList<BuildingObject> buildingObjects;
    private ArrayList<IllegalBuilding> illegalBuildingObjects;
    private ArrayList<EmergencyBuilding> emergencyBuildingObjects;
    private ArrayList<MunicipalityCovidRating> municipalityCovidRatingList;
    /**
     * onActivityCreated fills this and the next list from string-array resources via
     * Arrays.asList. That gives fixed-size lists backed by the arrays: set works, but add or
     * remove throws UnsupportedOperationException.
     */
    private List<String> oksPurposes;
    private List<String> nonResidentBuildingsCategoryList;
    /**
     * allObjects, filteredAllObjects and searchedAllObjects are stored as the setters give them;
     * nothing in this class derives one from another.
     */
    private ArrayList<SourceMapItem> allObjects;
    private ArrayList<SourceMapItem> filteredAllObjects;
    private ArrayList<SourceMapItem> searchedAllObjects;
    private ArrayList<BuildingObject> searchedObjectList;
    /**
     * initCovidRatingsPalette fills this map; its keys are ratings and its values are color
     * strings.
     */
    private HashMap<Double, String> covidRatingsPalette;

    /**
     * buildingFilters is the only object field left null here. searchQuery starts as the empty
     * string, which isSearchViewNotEmpty reports as empty.
     */
    public BuildingsFiltersNoViewFragment() {
        searchQuery = "";
        filterPurpose = new ArrayList<>();
        filterConstructionStatus = new ArrayList<>();
        filterDeveloper = new ArrayList<>();
        filterMunicipality = new ArrayList<>();
        filterHousingComplex = new ArrayList<>();
        filterDdu = new HashMap<>();
        filterNationalProjects = new ArrayList<>();
        filterDduAndEscrow = new ArrayList<>();
        buildingObjects = new ArrayList<>();
        illegalBuildingObjects = new ArrayList<>();
        emergencyBuildingObjects = new ArrayList<>();
        municipalityCovidRatingList = new ArrayList<>();
        allObjects = new ArrayList<>();
        filteredAllObjects = new ArrayList<>();
        searchedAllObjects = new ArrayList<>();
        oksPurposes = new ArrayList<>();
        nonResidentBuildingsCategoryList = new ArrayList<>();
        searchedObjectList = new ArrayList<>();
        covidRatingsPalette = new HashMap<>();
    }

    public String getBUNDLE_FILTER_CONSTRUCTION_STATUS() {
        return BUNDLE_FILTER_CONSTRUCTION_STATUS;
    }

    public String getBUNDLE_FILTER_DEVELOPER() {
        return BUNDLE_FILTER_DEVELOPER;
    }

    public String getBUNDLE_FILTER_HOUSING_COMPLEX() {
        return BUNDLE_FILTER_HOUSING_COMPLEX;
    }

    public String getBUNDLE_FILTER_MUNICIPALITY() {
        return BUNDLE_FILTER_MUNICIPALITY;
    }

    public String getBUNDLE_FILTER_PURPOSE() {
        return BUNDLE_FILTER_PURPOSE;
    }

    public String getBUNDLE_SEARCH_QUERY() {
        return BUNDLE_SEARCH_QUERY;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public ArrayList<String> getFilterPurpose() {
        return filterPurpose;
    }

    public void setFilterPurpose(ArrayList<String> filterPurpose) {
        this.filterPurpose = filterPurpose;
    }

    public ArrayList<String> getFilterConstructionStatus() {
        return filterConstructionStatus;
    }

    public void setFilterConstructionStatus(ArrayList<String> filterConstructionStatus) {
        this.filterConstructionStatus = filterConstructionStatus;
    }

    public ArrayList<String> getFilterDeveloper() {
        return filterDeveloper;
    }

    public void setFilterDeveloper(ArrayList<String> filterDeveloper) {
        this.filterDeveloper = filterDeveloper;
    }

    public ArrayList<String> getFilterMunicipality() {
        return filterMunicipality;
    }

    public void setFilterMunicipality(ArrayList<String> filterMunicipality) {
        this.filterMunicipality = filterMunicipality;
    }

    public ArrayList<String> getFilterHousingComplex() {
        return filterHousingComplex;
    }

    public void setFilterHousingComplex(ArrayList<String> filterHousingComplex) {
        this.filterHousingComplex = filterHousingComplex;
    }

    public Map<String, String> getFilterDdu() {
        return filterDdu;
    }

    public void setFilterDdu(Map<String, String> filterDdu) {
        this.filterDdu = filterDdu;
    }

    public ArrayList<Integer> getFilterNationalProjects() {
        return filterNationalProjects;
    }

    public void setFilterNationalProjects(ArrayList<Integer> filterNationalProjects) {
        this.filterNationalProjects = filterNationalProjects;
    }

    public ArrayList<String> getFilterDduAndEscrow() {
        return filterDduAndEscrow;
    }

    public void setFilterDduAndEscrow(ArrayList<String> filterDduAndEscrow) {
        this.filterDduAndEscrow = filterDduAndEscrow;
    }

    public BuildingFilters getBuildingFilters() {
        return buildingFilters;
    }

    public void setBuildingFilters(BuildingFilters buildingFilters) {
        this.buildingFilters = buildingFilters;
    }

    public ArrayList<BuildingObject> getBuildingObjects() {
        return buildingObjects;
    }

    public void setBuildingObjects(ArrayList<BuildingObject> buildingObjects) {
        this.buildingObjects = buildingObjects;
    }

    public ArrayList<IllegalBuilding> getIllegalBuildingObjects() {
        return illegalBuildingObjects;
    }

    public void setIllegalBuildingObjects(ArrayList<IllegalBuilding> illegalBuildingObjects) {
        this.illegalBuildingObjects = illegalBuildingObjects;
    }

    public ArrayList<EmergencyBuilding> getEmergencyBuildingObjects() {
        return emergencyBuildingObjects;
    }

    public void setEmergencyBuildingObjects(ArrayList<EmergencyBuilding> emergencyBuildingObjects) {
        this.emergencyBuildingObjects = emergencyBuildingObjects;
    }

    public ArrayList<MunicipalityCovidRating> getMunicipalityCovidRatingList() {
        return municipalityCovidRatingList;
    }

    public void setMunicipalityCovidRatingList(ArrayList<MunicipalityCovidRating> municipalityCovidRatingList) {
        this.municipalityCovidRatingList = municipalityCovidRatingList;
    }

    public ArrayList<SourceMapItem> getAllObjects() {
        return allObjects;
    }

    public void setAllObjects(ArrayList<SourceMapItem> allObjects) {
        this.allObjects = allObjects;
    }

    public ArrayList<SourceMapItem> getFilteredAllObjects() {
        return filteredAllObjects;
    }

    public void setFilteredAllObjects(ArrayList<SourceMapItem> filteredAllObjects) {
        this.filteredAllObjects = filteredAllObjects;
    }

    public ArrayList<SourceMapItem> getSearchedAllObjects() {
        return searchedAllObjects;
    }

    public void setSearchedAllObjects(ArrayList<SourceMapItem> searchedAllObjects) {
        this.searchedAllObjects = searchedAllObjects;
    }

    public List<String> getOksPurposes() {
        return oksPurposes;
    }

    public void setOksPurposes(List<String> oksPurposes) {
        this.oksPurposes = oksPurposes;
    }

    public List<String> getNonResidentBuildingsCategoryList() {
        return nonResidentBuildingsCategoryList;
    }

    public void setNonResidentBuildingsCategoryList(List<String> nonResidentBuildingsCategoryList) {
        this.nonResidentBuildingsCategoryList = nonResidentBuildingsCategoryList;
    }

    public ArrayList<BuildingObject> getSearchedObjectList() {
        return searchedObjectList;
    }

    public void setSearchedObjectList(ArrayList<BuildingObject> searchedObjectList) {
        this.searchedObjectList = searchedObjectList;
    }

    public HashMap<Double, String> getCovidRatingsPalette() {
        return covidRatingsPalette;
    }

    public void setCovidRatingsPalette(HashMap<Double, String> covidRatingsPalette) {
        this.covidRatingsPalette = covidRatingsPalette;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both init calls run on every onActivityCreated, before the restore. HashMap.put replaces
        // the value of an existing key, so a repeat call keeps the maps at 51 and 3 entries
        // instead of growing them.
        initCovidRatingsPalette();
        initDduFilter();
        // Only the query and five filter lists are restored. filterDduAndEscrow and
        // filterNationalProjects are not written to the bundle, so on a recreated instance they
        // start as the constructor's empty lists.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString(BUNDLE_SEARCH_QUERY);
            filterPurpose = savedInstanceState.getStringArrayList(BUNDLE_FILTER_PURPOSE);
            filterConstructionStatus =
                    savedInstanceState.getStringArrayList(BUNDLE_FILTER_CONSTRUCTION_STATUS);
            filterDeveloper = savedInstanceState.getStringArrayList(BUNDLE_FILTER_DEVELOPER);
            filterMunicipality = savedInstanceState.getStringArrayList(BUNDLE_FILTER_MUNICIPALITY);
            filterHousingComplex = savedInstanceState.getStringArrayList(BUNDLE_FILTER_HOUSING_COMPLEX);
        }

        // getResources needs the fragment to be attached, which holds during onActivityCreated.
        // Reading the arrays here replaces the constructor's empty lists.
        String[] stringPurposes = getResources().getStringArray(R.array.building_purposes_filter_list);
        oksPurposes = Arrays.asList(stringPurposes);

        String[] nonResidentBuildings = getResources().getStringArray(R.array.building_non_resident_filter_list);
        nonResidentBuildingsCategoryList = Arrays.asList(nonResidentBuildings);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The query is saved even when it is the empty string, so the restore reads back "" for it
        // and not a missing key.
        outState.putString(BUNDLE_SEARCH_QUERY, searchQuery);
        outState.putStringArrayList(BUNDLE_FILTER_PURPOSE, filterPurpose);
        outState.putStringArrayList(BUNDLE_FILTER_CONSTRUCTION_STATUS, filterConstructionStatus);
        outState.putStringArrayList(BUNDLE_FILTER_DEVELOPER, filterDeveloper);
        outState.putStringArrayList(BUNDLE_FILTER_MUNICIPALITY, filterMunicipality);
        outState.putStringArrayList(BUNDLE_FILTER_HOUSING_COMPLEX, filterHousingComplex);

        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true as soon as any one of the seven selectable filter lists has an entry. The
     * search query and the filterDdu lookup are ignored, so a query of "abc" with no filters gives
     * false, while one selected municipality gives true.
     */
    public boolean isFiltersActivated() {
        return (!getFilterPurpose().isEmpty() || !getFilterConstructionStatus().isEmpty() || !getFilterDeveloper().isEmpty()
                || !getFilterMunicipality().isEmpty() || !getFilterHousingComplex().isEmpty() || !getFilterDduAndEscrow().isEmpty()
                || !getFilterNationalProjects().isEmpty());
    }

    /**
     * TextUtils.isEmpty is true for null or for length zero, so a query of a single space counts
     * as not empty.
     */
    public boolean isSearchViewNotEmpty() {
        return !TextUtils.isEmpty(searchQuery);
    }

    /**
     * Empties, in place, the same seven lists that isFiltersActivated checks, so afterwards
     * isFiltersActivated returns false. The list objects stay the same, so any caller holding one
     * from a getter sees it emptied.
     */
    public void clearAllFilters() {
        filterPurpose.clear();
        filterDeveloper.clear();
        filterConstructionStatus.clear();
        filterMunicipality.clear();
        filterHousingComplex.clear();
        filterDduAndEscrow.clear();
        filterNationalProjects.clear();
    }

    /**
     * Sets the empty string rather than null, matching the value the constructor starts with.
     */
    public void clearSearchQuery() {
        searchQuery = "";
    }

    /**
     * The query and the filters are independent, so the order of these two steps does not change
     * the result.
     */
    public void clearSearchQueryAndAllFilters() {
        clearSearchQuery();
        clearAllFilters();
    }

    /**
     * The keys are the labels as they stand and the values are the codes "1" to "3". Because put
     * overwrites, a repeat call leaves the same three entries.
     */
    private void initDduFilter(){
        filterDdu.put("Без ДДУ", "1");
        filterDdu.put("ДДУ с Эскроу", "2");
        filterDdu.put("ДДУ без Эскроу", "3");
    }

    /**
     * Fills 51 entries keyed 0.0 to 5.0 in steps of 0.1, each mapped to a #RRGGBB color string.
     * Keys are Double values compared with equals, so a lookup only hits a value exactly equal to
     * one of these literals. For example, 0.1 + 0.2 evaluates to 0.30000000000000004 and finds
     * nothing, while the literal 0.3 finds its entry. Calling this again leaves the map at 51
     * entries.
     */
    public void initCovidRatingsPalette() {
        covidRatingsPalette.put(0.0, "#913030");
        covidRatingsPalette.put(0.1, "#98352D");
        covidRatingsPalette.put(0.2, "#9C392B");
        covidRatingsPalette.put(0.3, "#A13D29");
        covidRatingsPalette.put(0.4, "#A54127");
        covidRatingsPalette.put(0.5, "#A94425");
        covidRatingsPalette.put(0.6, "#AE4823");
        covidRatingsPalette.put(0.7, "#B24C21");
        covidRatingsPalette.put(0.8, "#B64F20");
        covidRatingsPalette.put(0.9, "#BB531E");
        covidRatingsPalette.put(1.0, "#BF571C");
        covidRatingsPalette.put(1.1, "#C45B1A");
        covidRatingsPalette.put(1.2, "#C85E18");
        covidRatingsPalette.put(1.3, "#CC6216");
        covidRatingsPalette.put(1.4, "#D16614");
        covidRatingsPalette.put(1.5, "#D56A13");
        covidRatingsPalette.put(1.6, "#D96E11");
        covidRatingsPalette.put(1.7, "#DE710F");
        covidRatingsPalette.put(1.8, "#E2750D");
        covidRatingsPalette.put(1.9, "#E6790B");
        covidRatingsPalette.put(2.0, "#EB7D09");
        covidRatingsPalette.put(2.1, "#EF8007");
        covidRatingsPalette.put(2.2, "#F48405");
        covidRatingsPalette.put(2.3, "#F88803");
        covidRatingsPalette.put(2.4, "#FC8C02");
        covidRatingsPalette.put(2.5, "#FA8F01");
        covidRatingsPalette.put(2.6, "#F39101");
        covidRatingsPalette.put(2.7, "#EB9301");
        covidRatingsPalette.put(2.8, "#E49500");
        covidRatingsPalette.put(2.9, "#DC9700");
        covidRatingsPalette.put(3.0, "#D49800");
        covidRatingsPalette.put(3.1, "#CD9A00");
        covidRatingsPalette.put(3.2, "#C59D00");
        covidRatingsPalette.put(3.3, "#BD9F00");
        covidRatingsPalette.put(3.4, "#B5A100");
        covidRatingsPalette.put(3.5, "#ADA200");
        covidRatingsPalette.put(3.6, "#A5A500");
        covidRatingsPalette.put(3.7, "#9EA600");
        covidRatingsPalette.put(3.8, "#96A800");
        covidRatingsPalette.put(3.9, "#8EAA00");
        covidRatingsPalette.put(4.0, "#87AC00");
        covidRatingsPalette.put(4.1, "#7FAE00");
        covidRatingsPalette.put(4.2, "#77B000");
        covidRatingsPalette.put(4.3, "#70B200");
        covidRatingsPalette.put(4.4, "#67B400");
        covidRatingsPalette.put(4.5, "#60B700");
        covidRatingsPalette.put(4.6, "#58B800");
        covidRatingsPalette.put(4.7, "#50BA00");
        covidRatingsPalette.put(4.8, "#50BA00");
        covidRatingsPalette.put(4.9, "#48BC00");
        covidRatingsPalette.put(5.0, "#3DBF00");
    }
}
