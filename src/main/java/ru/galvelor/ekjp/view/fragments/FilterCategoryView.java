/*
 * Contract for the category filter screen: the presenter reports loading progress, errors and
 * loaded groups, and asks the view to navigate, report a selection or show a category description.
 * It also reaches shared filter state through getDataStorage.
 */
package ru.galvelor.ekjp.view.fragments;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.view.fragments.base.View;

public interface FilterCategoryView extends View {

    void finishFilterFragment();

    void startFilterSubcategoryFragment();

    /**
     * May return null when no storage fragment is present.
     */
    FilterCategoryNoViewFragment getDataStorage();

    void onLoadCategories(ArrayList<EcurSyntheticGroup> categories);

    void progressLoadDataVisibility(boolean visibility);

    void errorLoadDataVisibility(boolean visibility);

    void filterSelected(EcurSyntheticGroup group, ArrayList<EcurSubCategory> subcategories);

    void showDescriptionAlertDialog(String categoryDescription, long categoryId);
}
