/*
 * Drives the building map-location screen for three kinds of building, tagged "default", "illegal"
 * or "emergency". It loads a building's details by id from the network repository, colors the
 * toolbar from the building's zone id, and keeps the add/remove favorites button in step with the
 * server. The view supplies the current building id and kind on each call, and the favorite
 * methods pick their request by that kind string. Each request's subscription is handed to
 * addSubscription from the base presenter. Load and favorites-list failures are swallowed, while
 * add/remove failures show an error text read through the view cast to a Fragment.
 */
package ru.galvelor.ekjp.presenter;

import androidx.fragment.app.Fragment;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingMapLocationView;

import rx.Subscription;

public class BuildingMapLocationPresenter extends BasePresenter {

    BuildingMapLocationView view;

    Subscription subscriptionBuildingObject;
    Subscription subscriptionAddBuildingToFavorites;
    Subscription subscriptionDeleteBuildingFromFavorites;

    /**
     * Plain flag kept for the view through the getter and setter; nothing else in this presenter
     * reads it.
     */
    private boolean isUserScrolledOrNot = false;

    public boolean isUserScrolledOrNot() {
        return isUserScrolledOrNot;
    }

    public void setUserScrolledOrNot(boolean userScrolledOrNot) {
        isUserScrolledOrNot = userScrolledOrNot;
    }

    public BuildingMapLocationPresenter(@NonNull BuildingMapLocationView view) {
        this.view = view;
    }


    /**
     * The id is read from the view at call time, and the details reach the view tagged "default",
     * so later favorite calls take the regular building path.
     */
    public void loadBuildingById() {
        long buildingId = view.getBuildingId();
        addSubscription(subscriptionBuildingObject = networkRepository.getBuildingObjectById(buildingId)
                .subscribe(buildingObjectDetails -> view.onLoadBuildObjectDetails(buildingObjectDetails, "default"), throwable -> {}));
    }

    /**
     * The response wraps the details, so they are unwrapped with getIllegalBuildingDetails before
     * reaching the view tagged "illegal".
     */
    public void loadIllegalBuildingById(long buildingId) {
        addSubscription(networkRepository.getIllegalBuildingById(buildingId)
                .subscribe(response -> view.onLoadBuildObjectDetails(response.getIllegalBuildingDetails(), "illegal"), throwable ->{}));
    }

    /**
     * Hands the unwrapped details to the view tagged "emergency"; an error leaves the view
     * unchanged.
     */
    public void loadEmergencyBuildingById(long buildingId) {
        addSubscription(networkRepository.getIllegalBuildingById(buildingId)
                .subscribe(response -> view.onLoadBuildObjectDetails(response.getIllegalBuildingDetails(), "emergency"), throwable ->{}));
    }

    /**
     * Maps four zone ids to toolbar colors; any other id leaves the toolbar as it was.
     */
    public void getColorForToolbar(BuildingObjectDetails buildingObjectDetails) {
        switch (buildingObjectDetails.getZoneId()) {
            case 1222:
                view.setToolBarColorToGreen();
                break;
            case 1223:
                view.setToolBarColorToYellow();
                break;
            case 1224:
                view.setToolBarColorToRed();
                break;
            case 1225:
                view.setToolBarColorToBlue();
                break;
        }
    }

    /**
     * Any kind other than "default" or "illegal", including null, falls through to the emergency
     * request.
     */
    public void checkBuildingTypeAndAddToFavorite() {
        if("default".equals(view.getBuildingType())){
            addBuildingToFavorites();
        }
        else if("illegal".equals(view.getBuildingType())){
            addIllegalBuildingToFavorites();
        }
        else{
            addEmergencyBuildingToFavorites();
        }
    }

    /**
     * Uses the same three-way choice as adding, so the kind string the view reports decides which
     * delete endpoint is called.
     */
    public void checkBuildingTypeAndDeleteFromFavorite(){
        if("default".equals(view.getBuildingType())){
            deleteBuildingFromFavorites();
        }
        else if("illegal".equals(view.getBuildingType())){
            deleteIllegalBuildingFromFavorites();
        }
        else{
            deleteEmergencyFromFavorites();
        }
    }

    public void getAllFavoritesIllegalBuildings(){
        addSubscription(networkRepository.getAllNlbFavorites().subscribe(
                this::checkIfIllegalBuildingIsFavorite,
                throwable -> {}
        ));
    }

    /**
     * Reuses the same id check as the illegal favorites list.
     */
    public void getAllFavoritesEmergencyBuildings(){
        addSubscription(networkRepository.getAllEmergencyFavorites().subscribe(
                this::checkIfIllegalBuildingIsFavorite,
                throwable -> {}
        ));
    }

    /**
     * Resets to the add button first, then switches to the delete button if any id matches. With
     * building id 5 and favorites [3, 5], the delete button ends up shown; with an empty array,
     * the add button stays.
     */
    public void checkIfIllegalBuildingIsFavorite(Long[] favoriteIds){
        view.showAddToFavoriteButton();
        long buildingId = view.getBuildingId();

        for(int i=0;i<favoriteIds.length;i++){
            if(buildingId == favoriteIds[i]) view.showDeleteFromFavoriteButton();
        }
    }

    /**
     * On success the button flips to delete and a confirmation text is shown; the Fragment cast
     * requires the view to be a Fragment. The other add and delete methods below follow this
     * pattern, each with its own endpoint and the matching button.
     */
    public void addIllegalBuildingToFavorites() {
        long buildingId = view.getBuildingId();
        addSubscription(networkRepository.addNlbToFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showDeleteFromFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error))));
    }

    public void deleteIllegalBuildingFromFavorites() {
        long buildingId = view.getBuildingId();
        addSubscription(networkRepository.deleteNlbFromFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showAddToFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error))));
    }

    public void addBuildingToFavorites() {
        long buildingId = view.getBuildingId();
        // Unlike the illegal and emergency requests, this subscription is also kept in its own
        // field.
        addSubscription(subscriptionAddBuildingToFavorites = networkRepository.addBuildingToFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showDeleteFromFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error))));
    }

    public void deleteBuildingFromFavorites() {
        long buildingId = view.getBuildingId();
        addSubscription(subscriptionDeleteBuildingFromFavorites = networkRepository.deleteBuildingFromFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showAddToFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error))));
    }

    public void addEmergencyBuildingToFavorites() {
        long buildingId = view.getBuildingId();
        addSubscription(networkRepository.addEmergencyToFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showDeleteFromFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error))));
    }

    public void deleteEmergencyFromFavorites() {
        long buildingId = view.getBuildingId();
        addSubscription(networkRepository.deleteEmergencyFromFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showAddToFavoriteButton();
                            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
                        },
                        throwable -> view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error))));
    }

    /**
     * Sets the button from a favorite flag the caller already has, without a request.
     */
    public void checkIfBuildingObjectIsFavorite(boolean isFavorite) {
        if (isFavorite) {
            view.showDeleteFromFavoriteButton();
        } else {
            view.showAddToFavoriteButton();
        }
    }
}
