/*
 * Feeds the category step of a filter flow: it loads all synthetic groups into the view and stores
 * the chosen group in the shared FilterCategoryNoViewFragment data storage, which the subcategory
 * step reads later. Choosing a group with no included categories finishes the filter at once;
 * otherwise the view moves on to the subcategory screen.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import lombok.NonNull;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.FilterCategoryNoViewFragment;
import ru.galvelor.ekjp.view.fragments.FilterCategoryView;

public class FilterCategoryPresenter extends BaseRealmPresenter {

    private @NonNull
    FilterCategoryView view;

    public FilterCategoryPresenter(@NonNull FilterCategoryView view) {
        this.view = view;
    }

    /**
     * Group loading drives the progress and error indicators; the storage load below runs as a
     * separate subscription, and its errors are ignored.
     */
    public void getCategories() {
        view.progressLoadDataVisibility(true);
        addSubscription(databaseRepository.getAllEcurSyntheticGroups().subscribe(ecurSyntheticGroups -> {
            view.onLoadCategories(ecurSyntheticGroups);
            view.progressLoadDataVisibility(false);
        }, error -> {
            view.progressLoadDataVisibility(false);
            view.errorLoadDataVisibility(true);
        }));

        // подкатегории без видео сохраняем в хранилище фильтра
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            addSubscription(databaseRepository.getEcurSubCategoriesWithoutVideos()
                    .subscribe(ecurSubCategories -> {
                        container.setEcurSubCategoriesList(ecurSubCategories);
                    }, error -> {
                    }));
        }
    }

    public void onSelectCategory(EcurSyntheticGroup category) {
        // Without storage the choice cannot be kept for the next step, so an error is shown
        // instead.
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            container.setEcurSyntheticGroup(category);
            if ((category.getCategoriesIncluded() == null) || (category.getCategoriesIncluded().isEmpty())) {
                view.filterSelected(category, null); // приравняем к выбору категории ecur_category
            } else {
                view.startFilterSubcategoryFragment();
            }
        } else {
            view.showError(((Fragment) view).getString(R.string.category_select_error));
        }
    }

    public void showDescriptionDialog(String imagePath, long id_ecur) {
        view.showDescriptionAlertDialog(imagePath, id_ecur);
    }

    public void cancelSelected() {
        view.finishFilterFragment();
    }

    /**
     * Prefers the group stored during this flow and falls back to the storage's own selected id;
     * -1 means there is no storage.
     */
    public long getSelectedCategoryId() {
        FilterCategoryNoViewFragment container = view.getDataStorage();
        if (container != null) {
            EcurSyntheticGroup group = container.getEcurSyntheticGroup();

            if (group != null) {
                return group.getId();
            } else {
                return container.getSelectedCategoryId();
            }
        }
        return -1;
    }
}
