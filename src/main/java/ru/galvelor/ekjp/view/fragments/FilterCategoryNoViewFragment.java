/*
 * Holds category-filter state without any UI, so filter screens can share it through plain setters
 * and getters. Most of the fields are written to the Bundle in onSaveInstanceState and read back
 * in onActivityCreated. On recreation the restored values overwrite anything set through setters
 * before onActivityCreated runs.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.view.fragments.base.NoViewFragment;

public class FilterCategoryNoViewFragment extends NoViewFragment {

    /**
     * Bundle keys; each put in onSaveInstanceState must use the same key as its read in
     * onActivityCreated.
     */
    private static final String BUNDLE_NEW_CATEGORY = "BUNDLE_NEW_CATEGORY";
    private static final String BUNDLE_SYNTHETIC_GROUP_LIST = "BUNDLE_SYNTHETIC_GROUP_LIST";
    private static final String BUNDLE_SUBCATEGORIES_LIST = "BUNDLE_SUBCATEGORIES_LIST";
    private static final String BUNDLE_TYPE_FILTER = "BUNDLE_TYPE_FILTER";
    private static final String BUNDLE_SELECTED_CATEGORY_ID = "BUNDLE_SELECTED_CATEGORY_ID";
    private static final String BUNDLE_SELECTED_SUBCATEGORY_ID = "BUNDLE_SELECTED_SUBCATEGORY_ID";
    private static final String BUNDLE_LOAD_DATA_TYPE = "BUNDLE_LOAD_DATA_TYPE";

    /**
     * Saved and restored under BUNDLE_NEW_CATEGORY.
     */
    private EcurSyntheticGroup ecurSyntheticGroup;
    private ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList;
    private ArrayList<EcurSubCategory> ecurSubCategoriesList;
    private int typeFilter;
    private long selectedCategoryId;
    private long selectedSubcategoryId;
    /**
     * Set and read only through its setter and getter; it is not among the values put into the
     * Bundle.
     */
    private boolean isRequiredCheck;
    private int loadDataType;

    public void setEcurSubCategoriesList(ArrayList<EcurSubCategory> ecurSubCategoriesList) {
        this.ecurSubCategoriesList = ecurSubCategoriesList;
    }

    public void setEcurSyntheticGroup(EcurSyntheticGroup ecurSyntheticGroup) {
        this.ecurSyntheticGroup = ecurSyntheticGroup;
    }

    public void setEcurSyntheticGroupList(ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList) {
        this.ecurSyntheticGroupList = ecurSyntheticGroupList;
    }

    public void setLoadDataType(int state) {
        this.loadDataType = state;
    }

    public void setRequiredCheck(boolean requiredCheck) {
        this.isRequiredCheck = requiredCheck;
    }

    public void setSelectedCategoryId(long selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public void setSelectedSubcategoryId(long selectedSubcategoryId) {
        this.selectedSubcategoryId = selectedSubcategoryId;
    }

    public void setTypeFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getLoadDataType() {
        return loadDataType;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public long getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public long getSelectedSubcategoryId() {
        return selectedSubcategoryId;
    }

    public boolean isRequiredCheck() {
        return isRequiredCheck;
    }

    public EcurSyntheticGroup getEcurSyntheticGroup() {
        return ecurSyntheticGroup;
    }

    public ArrayList<EcurSyntheticGroup> getEcurSyntheticGroupList() {
        return ecurSyntheticGroupList;
    }

    public ArrayList<EcurSubCategory> getEcurSubCategoriesList() {
        return ecurSubCategoriesList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start there is no saved state, so the fields keep their setter values or
        // defaults.
        if (savedInstanceState != null) {
            // A missing key yields 3 for loadDataType, while the other ints and longs fall back to
            // 0 and the objects to null.
            loadDataType = savedInstanceState.getInt(BUNDLE_LOAD_DATA_TYPE, 3);
            typeFilter = savedInstanceState.getInt(BUNDLE_TYPE_FILTER);
            selectedCategoryId = savedInstanceState.getLong(BUNDLE_SELECTED_CATEGORY_ID);
            selectedSubcategoryId = savedInstanceState.getLong(BUNDLE_SELECTED_SUBCATEGORY_ID);
            // Reading these back needs the model classes to be Parcelable, the same requirement
            // the puts below impose.
            ecurSyntheticGroup = savedInstanceState.getParcelable(BUNDLE_NEW_CATEGORY);
            ecurSyntheticGroupList = savedInstanceState.getParcelableArrayList(BUNDLE_SYNTHETIC_GROUP_LIST);
            ecurSubCategoriesList = savedInstanceState.getParcelableArrayList(BUNDLE_SUBCATEGORIES_LIST);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Runs before the fragment may be destroyed; the values must match the types read back in
        // onActivityCreated.
        outState.putInt(BUNDLE_LOAD_DATA_TYPE, loadDataType);
        outState.putInt(BUNDLE_TYPE_FILTER, typeFilter);
        outState.putLong(BUNDLE_SELECTED_CATEGORY_ID, selectedCategoryId);
        outState.putLong(BUNDLE_SELECTED_SUBCATEGORY_ID, selectedSubcategoryId);
        outState.putParcelable(BUNDLE_NEW_CATEGORY, ecurSyntheticGroup);
        outState.putParcelableArrayList(BUNDLE_SYNTHETIC_GROUP_LIST, ecurSyntheticGroupList);
        outState.putParcelableArrayList(BUNDLE_SUBCATEGORIES_LIST, ecurSubCategoriesList);
        super.onSaveInstanceState(outState);
    }
}
