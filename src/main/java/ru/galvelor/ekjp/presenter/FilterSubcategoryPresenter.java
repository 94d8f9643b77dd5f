/*
 * Feeds the subcategory step of the filter flow from the FilterCategoryNoViewFragment storage
 * filled by the category step, with no database access of its own. It flattens the stored group's
 * categories into one list of subcategories, drops those that need video and sorts the rest by
 * name for display. It also passes the storage's full list of video-free subcategories to the view
 * for filtering. Choosing a subcategory returns it to the view together with the stored group.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.FilterCategoryNoViewFragment;
import ru.galvelor.ekjp.view.fragments.FilterSubcategoryView;

public class FilterSubcategoryPresenter extends BaseRealmPresenter {

    private @NonNull
    FilterSubcategoryView view;

    public FilterSubcategoryPresenter(@NonNull FilterSubcategoryView view) {
        this.view = view;
    }

    public void getSubcategories() {
        // The error state is cleared first, so a retry that finds the storage hides any earlier
        // error.
        view.errorLoadDataVisibility(false);
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            // Expects the category step to have stored a group with included categories; sorting
            // works on a new list, so the storage's data keeps its order.
            ArrayList<EcurSubCategory> mainList = sortAndFilterSubCategoriesList(getSubCategoriesList(container.getEcurSyntheticGroup()));
            view.onLoadSubcategories(mainList);
            view.onLoadAllSubcategoriesForFilter(container.getEcurSubCategoriesList());
        } else {
            view.errorLoadDataVisibility(true);
        }
    }

    /**
     * Joins each included category's subcategories in order; a subcategory shared by two
     * categories appears twice.
     */
    public ArrayList<EcurSubCategory> getSubCategoriesList(EcurSyntheticGroup synthetic) {
        ArrayList<EcurSubCategory> result = new ArrayList<>();
        for (EcurCategory category : synthetic.getCategoriesIncluded()) {
            result.addAll(category.getIncludedSubcategories());
        }
        return result;
    }

    public void onSelectSubcategory(EcurSubCategory category) {
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            EcurSyntheticGroup group = container.getEcurSyntheticGroup();
            view.filterSelected(group, category);
        } else {
            view.showError(((Fragment) view).getString(R.string.subcategory_select_error));
        }
    }

    public void showDescriptionDialog(String imagePath, long id_ecur) {
        view.showDescriptionDialog(imagePath, id_ecur);
    }

    public void cancelSelected() {
        view.finishFilterFragment();
    }

    /**
     * -1 means no storage is available.
     */
    public long getSelectedSubcategoryId() {
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            return container.getSelectedSubcategoryId();
        }
        return -1;
    }

    /**
     * True only when the storage's required-check flag is set and the stored group's description
     * equals "equity", ignoring case; without storage it is false.
     */
    public boolean isRequiredSubcategory() {
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            if (container.isRequiredCheck() && "equity".equalsIgnoreCase(container.getEcurSyntheticGroup().getDescription()))
                return true;
        }
        return false;
    }

    // при выводе на экран сортируем по имени и удаляем видео
    private ArrayList<EcurSubCategory> sortAndFilterSubCategoriesList(ArrayList<EcurSubCategory> srcList) {
        ArrayList<EcurSubCategory> result = new ArrayList<EcurSubCategory>();
        for (EcurSubCategory subCategory : srcList) {

            if (!subCategory.isNeedVideo()) {
                result.add(subCategory);
            }

        }

        Collections.sort(result, new Comparator<EcurSubCategory>() {
            @Override
            public int compare(EcurSubCategory o1, EcurSubCategory o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        return result;
    }
}
