/*
 * Loads one building's details for BuildingDetailView and manages its favorite state, image
 * gallery, toolbar color and a rating color palette. A building is handled as one of three kinds,
 * named by the strings default, illegal and emergency. The kind is passed to the view together
 * with the loaded details, and the view's getBuildingType then decides which networkRepository add
 * or delete call the favorite button triggers. Network results arrive through subscriptions
 * registered with addSubscription, and their handlers switch the view between the add and delete
 * buttons and report messages through showError. covidRatingsPalette is filled by
 * initCovidRatingsPalette, which loadBuildingById calls.
 */
package ru.galvelor.ekjp.presenter;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import java.io.EOFException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingDetailView;

import rx.Subscription;

public class BuildingDetailPresenter extends BuildingsBasePresenter {

    private BuildingDetailView view;
    private Subscription subscriptionBuildingObject;
    private Subscription subscriptionAddBuildingToFavorites;
    private Subscription subscriptionDeleteBuildingFromFavorites;
    /**
     * Maps ratings from 0.0 to 5.0, in steps of 0.1, to hex color strings; it is empty until
     * initCovidRatingsPalette runs, and getCovidRatingColor returns 0 until then.
     */
    private HashMap<Double, String> covidRatingsPalette = new HashMap<>();

    public BuildingDetailPresenter(@NonNull BuildingDetailView view) {
        this.view = view;
    }

    public void loadBuildingById() {
        // The id comes from the view, so the view must already know which building it shows.
        long idBuilding = view.getBuildingId();
        subscriptionBuildingObject = networkRepository.getBuildingObjectById(idBuilding)
                .subscribe(buildingObjectDetails -> {
                    // default marks a regular building; the two checkBuildingType methods later
                    // read a type back through getBuildingType to choose the favorite endpoint.
                    view.onLoadBuildObjectDetails(buildingObjectDetails, "default");
                }, throwable -> {
                    // An EOFException is shown as a not-found message taken from resources; any
                    // other error shows its own message text, which getMessage may return as null.
                    if (throwable instanceof EOFException) {
                        view.showError(R.string.building_details_response_id_not_found_message);
                    } else {
                        view.showError(throwable.getMessage());
                    }
                });
        addSubscription(subscriptionBuildingObject);
        // Runs right after subscribing, not after the response arrives, so the palette is filled
        // whether or not the request succeeds; repeated calls rewrite the same keys.
        initCovidRatingsPalette();
    }

    public void addBuildingToFavorites(){
        long idBuilding = view.getBuildingId();
        // On success the button flips to delete; on failure it stays as it is and an error text is
        // shown.
        subscriptionAddBuildingToFavorites = networkRepository.addBuildingToFavorites(idBuilding).subscribe(buildingObjectDetails -> {
            view.showDeleteFromFavoriteButton();
            // Confirmation text goes through showError; the cast requires the view to be a
            // Fragment, otherwise it throws ClassCastException.
            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error));
        });
        addSubscription(subscriptionAddBuildingToFavorites);
    }

    public void deleteBuildingFromFavorites(){
        long idBuilding = view.getBuildingId();
        subscriptionDeleteBuildingFromFavorites = networkRepository.deleteBuildingFromFavorites(idBuilding).subscribe(buildingObjectDetails -> {
            view.showAddToFavoriteButton();
            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error));
        });
        addSubscription(subscriptionDeleteBuildingFromFavorites);
    }

    public void loadIllegalBuildingById(long id){
        Subscription subscription = networkRepository.getIllegalBuildingById(id).subscribe(
                illegalBuildingDetailResponse -> {
                    // The illegal-building response wraps its details; the type string illegal
                    // sends later favorite calls to the Nlb endpoints.
                    view.onLoadBuildObjectDetails(illegalBuildingDetailResponse.getIllegalBuildingDetails(), "illegal");
                }, (throwable) -> {
                    if (throwable instanceof EOFException) {
                        view.showError(R.string.building_details_response_id_not_found_message);
                    } else {
                        view.showError(throwable.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    public void loadEmergencyBuildingById(long id){
        // Fetches through getIllegalBuildingById like loadIllegalBuildingById and differs only in
        // passing emergency as the type, which sends favorite actions to the emergency endpoints.
        Subscription subscription = networkRepository.getIllegalBuildingById(id).subscribe(
                illegalBuildingDetailResponse -> {
                    view.onLoadBuildObjectDetails(illegalBuildingDetailResponse.getIllegalBuildingDetails(), "emergency");
                }, (throwable) -> {
                    if (throwable instanceof EOFException) {
                        view.showError(R.string.building_details_response_id_not_found_message);
                    } else {
                        view.showError(throwable.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    public void checkIfBuildingObjectIsFavorite(boolean isFavorite){
        // Sets the initial button from a flag the caller already holds, with no network call.
        if (isFavorite) {
            view.showDeleteFromFavoriteButton();
        } else {
            view.showAddToFavoriteButton();
        }
    }

    public void onClickShowFullImages(ArrayList<BuildingImages> buildingImages, int position){
        view.startShowFullImages(buildingImages, position);
    }

    public void checkBuildingImages(ArrayList<BuildingImages> buildingImages){
        // A null or empty list hides the gallery instead of building an empty pager.
        if (buildingImages != null && buildingImages.size() > 0) {
            view.createViewPagerWithIndicator(buildingImages);
        } else {
            view.hideViewPagerGallery();
        }
    }

    public void openBuildingProcessInformation(){
        view.startBuildingProcessInformationActivity();
    }

    public void onClickBuildingStreamVideoButton() {
        view.showBuildingVideoStream();
    }

    public void setColorForStatus(int stage){
        // Only the four stage codes below change the toolbar; any other value leaves its current
        // color.
        switch (stage){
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

    public int getCovidRatingColor(double indexColor){
        int color = 0;
        // Scans every entry and keeps the color whose key exactly equals indexColor, e.g. 1.5
        // gives the parsed value of #d56a13; with no equal key, or an empty palette, the result is
        // 0, which as a color int is fully transparent.
        for(Map.Entry entry : covidRatingsPalette.entrySet()){
            if(((Double) entry.getKey()).doubleValue() == indexColor){
                color = Color.parseColor((String) entry.getValue());
            }
        }
        return color;
    }

    public String formatDate(String date) {
        // Reorders a yyyy-MM-dd string into dd.MM.yyyy; a null or unparseable input makes parse
        // throw, which is caught and turned into null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dateFormatTo = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        try {
            return dateFormatTo.format(dateFormat.parse(date));
        } catch (Exception e) {
            return null;
        }
    }

    public void getAllFavoritesIllegalBuildings(){
        // Fetches the ids of all favorite illegal buildings and lets
        // checkIfIllegalBuildingIsFavorite set the button; on error the button is left as it was.
        Subscription subscription = networkRepository.getAllNlbFavorites().subscribe(response -> {
            checkIfIllegalBuildingIsFavorite(response);
        }, throwable -> {

        });
        addSubscription(subscription);
    }

    public void getAllFavoritesEmergencyBuildings(){
        // Same as getAllFavoritesIllegalBuildings for emergency favorites; the id array goes
        // through the same check.
        Subscription subscription = networkRepository.getAllEmergencyFavorites().subscribe(response -> {
            checkIfIllegalBuildingIsFavorite(response);
        }, throwable -> {

        });
        addSubscription(subscription);
    }

    public void checkBuildingTypeAndAddToFavorite(){
        String type = view.getBuildingType();
        // A null type or default uses the regular endpoint, illegal uses the Nlb endpoint, and any
        // other string falls through to the emergency endpoint.
        if (type != null && !"default".equals(type)) {
            if ("illegal".equals(type)){
                addIllegalBuildingToFavorites();
            } else {
                addEmergencyBuildingToFavorites();
            }
        } else {
            addBuildingToFavorites();
        }
    }

    public void checkBuildingTypeAndDeleteFromFavorite(){
        String type = view.getBuildingType();
        // Uses the same type routing as checkBuildingTypeAndAddToFavorite, so add and delete reach
        // matching endpoints for the same type.
        if (type != null && !"default".equals(type)) {
            if ("illegal".equals(type)){
                deleteIllegalBuildingFromFavorites();
            } else {
                deleteEmergencyFromFavorites();
            }
        } else {
            deleteBuildingFromFavorites();
        }
    }

    public void checkIfIllegalBuildingIsFavorite(Long[] ids){
        // Starts with the add button and switches to delete if the current id appears in ids; an
        // empty array leaves add shown, and duplicate ids only repeat the same call.
        view.showAddToFavoriteButton();
        long buildingObjectId = view.getBuildingId();
        for(int i = 0; i < ids.length; i++){
            // Each Long is unboxed for the comparison with the primitive id.
            if(buildingObjectId == ids[i]){
                view.showDeleteFromFavoriteButton();
            }
        }
    }

    public void addIllegalBuildingToFavorites(){
        long idBuilding = view.getBuildingId();
        // Nlb favorites call; success and failure are handled like addBuildingToFavorites.
        Subscription subscription = networkRepository.addNlbToFavorites(idBuilding).subscribe(addNlbToFavoritesResponse -> {
            view.showDeleteFromFavoriteButton();
            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error));
        });
        addSubscription(subscription);
    }

    public void deleteIllegalBuildingFromFavorites(){
        long idBuilding = view.getBuildingId();
        // Nlb counterpart of deleteBuildingFromFavorites, with the same button and message
        // handling.
        Subscription subscription = networkRepository.deleteNlbFromFavorites(idBuilding).subscribe(deleteNlbFromFavoritesResponse -> {
            view.showAddToFavoriteButton();
            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error));
        });
        addSubscription(subscription);
    }

    public void addEmergencyBuildingToFavorites(){
        long idBuilding = view.getBuildingId();
        // Emergency counterpart of addIllegalBuildingToFavorites.
        Subscription subscription = networkRepository.addEmergencyToFavorites(idBuilding).subscribe(addEmergencyToFavoritesResponse -> {
            view.showDeleteFromFavoriteButton();
            view.showError(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_add_to_favourites_error));
        });
        addSubscription(subscription);
    }

    public void deleteEmergencyFromFavorites(){
        long idBuilding = view.getBuildingId();
        // Emergency counterpart of deleteIllegalBuildingFromFavorites.
        Subscription subscription = networkRepository.deleteEmergencyFromFavorites(idBuilding).subscribe(deleteEmergencyFromFavoritesResponse -> {
            view.showAddToFavoriteButton();
            view.showError(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
        }, (throwable) -> {
            view.showError(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error));
        });
        addSubscription(subscription);
    }


    public void initCovidRatingsPalette(){
        // Keys run from 0.0 to 5.0 in steps of 0.1, 51 entries in all, so a lookup in
        // getCovidRatingColor succeeds only for values equal to these double literals.
        covidRatingsPalette.put(0.0,"#913030"); covidRatingsPalette.put(0.1,"#98352d");
        covidRatingsPalette.put(0.2,"#9c392b"); covidRatingsPalette.put(0.3,"#a13d29");
        covidRatingsPalette.put(0.4,"#a54127"); covidRatingsPalette.put(0.5,"#a94425");
        covidRatingsPalette.put(0.6,"#ae4823"); covidRatingsPalette.put(0.7,"#b24c21");
        covidRatingsPalette.put(0.8,"#b64f20"); covidRatingsPalette.put(0.9,"#bb531e");
        covidRatingsPalette.put(1.0,"#bf571c"); covidRatingsPalette.put(1.1,"#c45b1a");
        covidRatingsPalette.put(1.2,"#c85e18"); covidRatingsPalette.put(1.3,"#cc6216");
        covidRatingsPalette.put(1.4,"#d16614"); covidRatingsPalette.put(1.5,"#d56a13");
        covidRatingsPalette.put(1.6,"#d96e11"); covidRatingsPalette.put(1.7,"#de710f");
        covidRatingsPalette.put(1.8,"#e2750d"); covidRatingsPalette.put(1.9,"#e6790b");
        covidRatingsPalette.put(2.0,"#eb7d09"); covidRatingsPalette.put(2.1,"#ef8007");
        covidRatingsPalette.put(2.2,"#f48405"); covidRatingsPalette.put(2.3,"#f88803");
        covidRatingsPalette.put(2.4,"#fc8c02"); covidRatingsPalette.put(2.5,"#fa8f01");
        covidRatingsPalette.put(2.6,"#f39101"); covidRatingsPalette.put(2.7,"#eb9301");
        covidRatingsPalette.put(2.8,"#e49500"); covidRatingsPalette.put(2.9,"#dc9700");
        covidRatingsPalette.put(3.0,"#d49800"); covidRatingsPalette.put(3.1,"#cd9a00");
        covidRatingsPalette.put(3.2,"#c59d00"); covidRatingsPalette.put(3.3,"#bd9f00");
        covidRatingsPalette.put(3.4,"#b5a100"); covidRatingsPalette.put(3.5,"#ada200");
        covidRatingsPalette.put(3.6,"#a5a500"); covidRatingsPalette.put(3.7,"#9ea600");
        covidRatingsPalette.put(3.8,"#96a800"); covidRatingsPalette.put(3.9,"#8eaa00");
        covidRatingsPalette.put(4.0,"#87ac00"); covidRatingsPalette.put(4.1,"#7fae00");
        covidRatingsPalette.put(4.2,"#77b000"); covidRatingsPalette.put(4.3,"#70b200");
        covidRatingsPalette.put(4.4,"#67b400"); covidRatingsPalette.put(4.5,"#60b700");
        covidRatingsPalette.put(4.6,"#58b800"); covidRatingsPalette.put(4.7,"#50ba00");
        covidRatingsPalette.put(4.8,"#50ba00"); covidRatingsPalette.put(4.9,"#48bc00");
        covidRatingsPalette.put(5.0,"#3dbf00");
    }
}
