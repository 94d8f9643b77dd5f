/*
 * Plain holder, with no parceling, for a suggested category string together with its synthetic
 * groups and subcategories, plus a separate list of subcategory ids.
 */
package ru.galvelor.ekjp.model.data;

import java.util.ArrayList;

/**
 * Класс, содержащий предложенные категории
 */
public class SuggestedCategory {
    String suggestedCategory;
    ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList;
    ArrayList<EcurSubCategory> ecurSubCategoriesList;
    /**
     * Not set by the three-argument constructor, so it stays null until setEcurSubCategoriesIdList
     * is called. Nothing here keeps it in step with ecurSubCategoriesList.
     */
    ArrayList<Long> ecurSubCategoriesIdList;

    public void setEcurSubCategoriesIdList(ArrayList<Long> ecurSubCategoriesIdList) {
        this.ecurSubCategoriesIdList = ecurSubCategoriesIdList;
    }

    public void setEcurSubCategoriesList(ArrayList<EcurSubCategory> ecurSubCategoriesList) {
        this.ecurSubCategoriesList = ecurSubCategoriesList;
    }

    public void setEcurSyntheticGroupList(ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList) {
        this.ecurSyntheticGroupList = ecurSyntheticGroupList;
    }

    public void setSuggestedCategory(String suggestedCategory) {
        this.suggestedCategory = suggestedCategory;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public SuggestedCategory() {
    }

    public String getSuggestedCategory() {
        return suggestedCategory;
    }

    public ArrayList<EcurSyntheticGroup> getEcurSyntheticGroupList() {
        return ecurSyntheticGroupList;
    }

    public ArrayList<EcurSubCategory> getEcurSubCategoriesList() {
        return ecurSubCategoriesList;
    }

    public ArrayList<Long> getEcurSubCategoriesIdList() {
        return ecurSubCategoriesIdList;
    }

    /**
     * Stores the given lists by reference, so later changes to them show through the getters.
     */
    public SuggestedCategory(String suggestedCategory, ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList, ArrayList<EcurSubCategory> ecurSubCategoriesList) {
        this.suggestedCategory = suggestedCategory;
        this.ecurSyntheticGroupList = ecurSyntheticGroupList;
        this.ecurSubCategoriesList = ecurSubCategoriesList;
    }
}
