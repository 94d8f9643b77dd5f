/*
 * Loads the user's favourite buildings for the building mode selected by the static flags in
 * BuildingsSectionActivity, and hands the result to the view's adapter.
 * checkBuildingsTypeBeforeDownloadingFavorites picks one of three loaders. Each loader fetches
 * favourites from networkRepository on the io scheduler, switches to the main thread, and shows
 * the view's progress indicator while the request runs. The all-buildings request emits items that
 * are copied into a new list. The illegal and emergency requests emit ID arrays, which are matched
 * against buildings already cached in the view's data-storage fragment, so those modes show
 * nothing unless that cache was filled first.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsMyFavoritesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuildingsMyFavoritesPresenter extends BuildingsBasePresenter {

    BuildingsMyFavoritesView view;

    public BuildingsMyFavoritesPresenter(@NonNull BuildingsMyFavoritesView view) {
        this.view = view;
    }

    public void onBuildingCardViewClick(long buildingId, String typeOfBuilding) {
        view.startBuildingDetailActivity(buildingId, typeOfBuilding);
    }

    public void onClickShowFullImages(ArrayList<String> urlImages) {
        view.startShowFullImages(urlImages);
    }

    /**
     * The flags are tested in this order, so all-buildings mode wins if several are set. When
     * neither of the first two is set, the emergency favourites are loaded.
     */
    public void checkBuildingsTypeBeforeDownloadingFavorites() {
        if (BuildingsSectionActivity.isAllBuildingsMode) {
            getFavouritesBuildings();
        } else if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
            getFavoritesIllegalsBuildings();
        } else {
            getFavoritesEmergencyBuildings();
        }
    }

    /**
     * Subscriptions are registered through the base presenter's addSubscription. On failure only
     * the progress indicator is hidden: the adapter receives nothing and no error is shown.
     */
    public void getFavouritesBuildings() {
        view.progressLoadDataVisibility(true);
        addSubscription(networkRepository.getAllBuildingFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(longs -> {
                    view.progressLoadDataVisibility(false);
                    view.onLoadMyFavoriteBuildingObjectsToAdapter(new ArrayList<SourceMapItem>(longs));
                }, throwable -> {
                    view.progressLoadDataVisibility(false);
                }));

    }

    public void getFavoritesIllegalsBuildings() {
        view.progressLoadDataVisibility(true);
        addSubscription(networkRepository.getAllNlbFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> {
                    view.progressLoadDataVisibility(false);
                    // The matching runs on the main thread because it happens in the observer,
                    // after observeOn.
                    view.onLoadMyFavoriteBuildingObjectsToAdapter(findFavoritesIllegalBuildings(favorites));

                }, throwable -> {
                    view.progressLoadDataVisibility(false);
                }));

    }

    public void getFavoritesEmergencyBuildings() {
        view.progressLoadDataVisibility(true);
        addSubscription(networkRepository.getAllEmergencyFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> {
                    view.progressLoadDataVisibility(false);
                    view.onLoadMyFavoriteBuildingObjectsToAdapter(findFavoritesEmergencyBuildings(favorites));

                }, throwable -> {
                    view.progressLoadDataVisibility(false);
                }));

    }

    /**
     * Favourites drive the outer loop and the cached illegal buildings the inner one, so the
     * result follows the order of the favourite IDs and costs favourites × cache comparisons.
     * Example: favourites [5, 3] against cache IDs [3, 5, 7] gives the buildings with IDs 5 then
     * 3. An ID missing from the cache is dropped, a repeated ID adds its building again, and a
     * missing data storage gives an empty list. Each favourite is unboxed for the comparison, so
     * the array must hold no null.
     */
    private ArrayList<SourceMapItem> findFavoritesIllegalBuildings(Long[] favorites) {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        ArrayList<SourceMapItem> favoritesBuildingsToDisplay = new ArrayList<>();
        if (dataStorage != null) {
            ArrayList<IllegalBuilding> illegalBuildings = dataStorage.getIllegalBuildingObjects();
            for (int i = 0; i < favorites.length; i++) {
                for (IllegalBuilding illegalBuilding : illegalBuildings) {
                    long id = illegalBuilding.getId();
                    if (id == favorites[i]) {
                        favoritesBuildingsToDisplay.add(illegalBuilding);
                    }
                }
            }
        }
        return favoritesBuildingsToDisplay;
    }

    /**
     * Uses the same matching as findFavoritesIllegalBuildings, against the cached emergency
     * buildings.
     */
    private ArrayList<SourceMapItem> findFavoritesEmergencyBuildings(Long[] favorites) {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        ArrayList<SourceMapItem> favoritesBuildingsToDisplay = new ArrayList<>();
        if (dataStorage != null) {
            ArrayList<EmergencyBuilding> emergencyBuildings = dataStorage.getEmergencyBuildingObjects();
            for (int i = 0; i < favorites.length; i++) {
                for (EmergencyBuilding emergencyBuilding : emergencyBuildings) {
                    long id = emergencyBuilding.getId();
                    if (id == favorites[i]) {
                        favoritesBuildingsToDisplay.add(emergencyBuilding);
                    }
                }
            }
        }
        return favoritesBuildingsToDisplay;
    }
}
