/*
 * Contract the subcategory presenter uses to read shared filter storage, deliver loaded lists,
 * toggle progress and error views, and report a selection or finish.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface FilterSubcategoryView extends View {
    /**
     * May return null when no storage fragment is available.
     */
    FilterCategoryNoViewFragment getDataStorage();

    void onLoadSubcategories(ArrayList<EcurSubCategory> subcategories);

    void onLoadAllSubcategoriesForFilter(ArrayList<EcurSubCategory> subcategories);

    void progressLoadDataVisibility(boolean visibility);

    void errorLoadDataVisibility(boolean visibility);

    void finishFilterFragment();

    void filterSelected(EcurSyntheticGroup ecurSyntheticGroup, EcurSubCategory ecurSubCategory);

    /**
     * The id identifies the subcategory whose description page the dialog can open.
     */
    void showDescriptionDialog(String description, long id);
}
