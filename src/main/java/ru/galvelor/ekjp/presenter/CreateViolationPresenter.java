/*
 * Drives the violation-creation screen: it loads the subcategories that need video from the
 * network, tracks the chosen subcategory, and checks the form before handing the data to the
 * view's data-storage fragment. The choice is held in selectedSubcategory, but whenever that field
 * is null the storage fragment's copy is used instead. Submitting runs a fixed chain: check the
 * form, save it into storage, look up the district by location if storage has none, then ask the
 * view to open the finishing screen. Error texts come from casting the view to a Fragment, so the
 * view must be one.
 */
package ru.galvelor.ekjp.presenter;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Comparator;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.CreateViolationNoViewFragment;
import ru.galvelor.ekjp.view.fragments.CreateViolationView;

public class CreateViolationPresenter extends BaseRealmPresenter {
    private CreateViolationView view;
    /**
     * Cached result of getCategories; null or empty means it still has to be fetched.
     */
    private ArrayList<EcurSubCategory> subCategories;
    private EcurSubCategory selectedSubcategory;

    public CreateViolationPresenter(@NonNull CreateViolationView view) {
        this.view = view;
    }

    public void getCategories() {
        // A non-empty cache is handed straight back to the view without a new request.
        if (subCategories == null || subCategories.size() == 0) {
            addSubscription(networkRepository.getSyntheticGroups()
                    .map(list -> {
                        ArrayList<EcurSubCategory> subCategories = new ArrayList<>();
                        for (EcurSyntheticGroup syntheticGroup : list) {
                            for (EcurCategory category : syntheticGroup.getCategoriesIncluded()) {
                                for (EcurSubCategory subCategory : category.getIncludedSubcategories()) {
                                    if (subCategory.isNeedVideo()) {
                                        subCategories.add(subCategory);
                                    }
                                }
                            }
                        }
                        // List.sort and Comparator.comparing need API 24, so on older devices the
                        // list keeps the group and category traversal order.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            subCategories.sort(Comparator.comparing(EcurSubCategory::getName));
                        }
                        return subCategories;
                    })
                    .subscribe(list -> {
                                // Copies into a fresh list, so the cache is not the instance built
                                // inside map.
                                subCategories = new ArrayList<>();
                                subCategories.addAll(list);
                                view.onLoadCategories(subCategories);
                            }
                            , throwable -> {
                                // error loading categories
                                view.showError(throwable.getLocalizedMessage());
                            }));
        } else {
            view.onLoadCategories(subCategories);
        }
    }

    public void onSelectCategory(EcurSubCategory subCategory) {
        selectedSubcategory = subCategory;
        // Re-running the title update right away refreshes the title and the car-number field for
        // the new choice.
        getSelectedCategoryTitle();
    }

    public void getSelectedCategoryTitle() {
        // When nothing is selected here, the choice saved in the storage fragment is reused; with
        // neither, the view is left unchanged.
        if (selectedSubcategory == null) {
            CreateViolationNoViewFragment dataStorage = view.getDataStorage();
            if (dataStorage != null) {
                selectedSubcategory = dataStorage.getSelectedSubcategory();
            }
        }
        if (selectedSubcategory != null) {
            view.setSelectedSubcategoryTitle(selectedSubcategory);
            checkVisibilityCarNumber(selectedSubcategory.isNeedCarNumber());
        }
    }

    private void checkVisibilityCarNumber(boolean isNeedCarNumber) {
        view.setVisibilityCarNumberEditText(isNeedCarNumber);
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own message: storage
     * present, subcategory chosen, car number present and well formed when the subcategory needs
     * one, agreement accepted, description non-empty.
     */
    public void onClickReportViolation() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            if (selectedSubcategory == null) {
                view.showError(((Fragment) view).getString(R.string.subcategory_violation_empty_error));
                return;
            }

            // Stays null for subcategories that do not need a car number, and is saved as null.
            String carNumberText = null;
            if (selectedSubcategory.isNeedCarNumber()) {
                carNumberText = view.getCarNumberText();
                if (TextUtils.isEmpty(carNumberText)) {
                    view.showError(((Fragment) view).getString(R.string.text_state_number_empty_error));
                    return;
                } else if (!carNumberText.matches("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{3}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}") &&
                        !carNumberText.matches("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{5,6}") &&
                        !carNumberText.matches("[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{6,7}") &&
                        !carNumberText.matches("\\d{4}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}")) {
                    // Reached when the whole text fits none of four shapes, with letters only from
                    // the listed uppercase Latin letters and code points: one letter, three
                    // digits, two letters, two or three digits (A123BC77); two letters then five
                    // or six digits (AB12345); two letters then six or seven digits; or four
                    // digits, two letters, two or three digits (1234AB77). Lowercase letters or
                    // spaces fail every shape.
                    view.showError(((Fragment) view).getString(R.string.text_state_number_not_format_error));
                    return;
                }
            }

            // Check agreement
            if (!view.isAcceptAgreement()) {
                view.showError(((Fragment) view).getString(R.string.violation_accept_agreement_need));
                return;
            }

            String descriptionViolation = view.getDescriptionViolationText();

            if (TextUtils.isEmpty(descriptionViolation)) {
                view.showError(((Fragment) view).getString(R.string.text_violation_description_empty_error));
                return;
            }

            // setDescriptionsViolation reports success as a boolean; false shows the save error
            // and does not move on.
            if (dataStorage.setDescriptionsViolation(selectedSubcategory, carNumberText, descriptionViolation)) {
                // With no known district it is first looked up from the stored location, and the
                // next screen opens only after that lookup succeeds.
                if (dataStorage.getDistrict() == null) {
                    getDistrictByPoint();
                } else {
                    // Hides any progress dialog left over from an earlier district lookup before
                    // navigating.
                    view.progressDialogVisibility(false);
                    startNextFragment();
                }
            } else {
                view.showError(((Fragment) view).getString(R.string.save_text_description_violation_error));
            }
        } else {
            view.showError(((Fragment) view).getString(R.string.save_text_description_violation_error));
        }
    }

    private void getDistrictByPoint() {
        CreateViolationNoViewFragment dataStorage = view.getDataStorage();
        // Needs a stored location; without one no request is made and nothing is shown.
        if (dataStorage == null || dataStorage.getLocation() == null) {
            return;
        }

        view.progressDialogVisibility(true);

        addSubscription(networkRepository.getDistrictByPoint(dataStorage.getLocation().getLatitude()
                , dataStorage.getLocation().getLongitude())
                .subscribe(district -> {
                    // The storage is fetched again inside the callback and null-checked, rather
                    // than reusing the instance from before the request.
                    CreateViolationNoViewFragment fragment = view.getDataStorage();
                    if (fragment != null) {
                        fragment.setDistrict(district.getDistrict());
                    }

                    view.progressDialogVisibility(false);

                    // Navigation goes ahead even when the storage was null and the district could
                    // not be saved.
                    startNextFragment();
                }, throwable -> {
                    view.progressDialogVisibility(false);
                    view.showError(((Fragment) view).getString(R.string.violation_district_error));
                }));
    }

    private void startNextFragment() {
        // Same fallback as getSelectedCategoryTitle: the storage's subcategory is used when none
        // is held here, and with no subcategory at all no screen is opened.
        if (selectedSubcategory == null) {
            CreateViolationNoViewFragment dataStorage = view.getDataStorage();
            if (dataStorage != null) {
                selectedSubcategory = dataStorage.getSelectedSubcategory();
            }
        }

        if (selectedSubcategory != null) {
            startFinishViolationFragment();
        }
    }

    private void startFinishViolationFragment() {
        view.startFinishViolationFragment();
    }

    private void startActionCleanMoscowRegion() {
        view.startActionCleanMoscowRegionFragment();
    }
}
