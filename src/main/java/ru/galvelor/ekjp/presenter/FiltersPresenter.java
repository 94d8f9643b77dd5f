/*
 * Backs the main filters screen: it loads districts and synthetic groups, caches each list for the
 * presenter's lifetime, and records the user's district and group choices, sending each back to
 * the view. Load errors are ignored, so on failure the view gets no callback and the next call
 * queries the database again.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import lombok.NonNull;

import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.FiltersView;

public class FiltersPresenter extends BaseRealmPresenter {

    private @NonNull
    FiltersView view;

    private District selectedDistrict;

    private ArrayList<District> districts;

    private EcurSyntheticGroup selectedEcurSyntheticGroup;

    private ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList;

    public FiltersPresenter(@NonNull FiltersView view) {
        this.view = view;
    }

    /**
     * Uses the cache when it has entries; otherwise the emitted list object itself becomes the
     * cache.
     */
    public void getDistricts() {
        if (districts == null || districts.size() == 0) {
            addSubscription(databaseRepository.getDistricts(true).subscribe(
                    districtsList -> {
                        districts = districtsList;
                        view.onLoadDistricts(districts);
                    }, error -> {
                    }));
        } else {
            view.onLoadDistricts(districts);
        }
    }

    /**
     * Stores the choice and passes it straight back for display.
     */
    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        view.onDistrictSelected(selectedDistrict);
    }

    public void getCategories() {
        // Groups are sorted by name, ignoring case, inside map before the subscriber sees them;
        // the cache keeps a copy, while the view receives the sorted list itself.
        if (ecurSyntheticGroupList == null || ecurSyntheticGroupList.size() == 0) {
            addSubscription(databaseRepository.getAllEcurSyntheticGroups()
                    .map(ecurSyntheticGroups -> {
                        Collections.sort(ecurSyntheticGroups, new Comparator<EcurSyntheticGroup>() {
                            @Override
                            public int compare(EcurSyntheticGroup lhs, EcurSyntheticGroup rhs) {
                                return lhs.getName().compareToIgnoreCase(rhs.getName());
                            }
                        });

                        return ecurSyntheticGroups;
                    })
                    .subscribe(
                            ecurSyntheticGroups -> {
                                ecurSyntheticGroupList = new ArrayList<>(ecurSyntheticGroups);
                                view.onLoadEcurSyntheticGroup(ecurSyntheticGroups);
                            }, error -> {
                            }));
        } else {
            view.onLoadEcurSyntheticGroup(ecurSyntheticGroupList);
        }
    }

    public void onSelectCategory(EcurSyntheticGroup ecurSyntheticGroup) {
        selectedEcurSyntheticGroup = ecurSyntheticGroup;
        view.onEcurSyntheticGroupSelected(selectedEcurSyntheticGroup);
    }

}
