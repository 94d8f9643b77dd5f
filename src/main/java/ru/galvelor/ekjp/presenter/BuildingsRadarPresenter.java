/*
 * Chooses which building set to show from the static mode flags in BuildingsSectionActivity,
 * narrows it to a radius around the map centre, turns loaded Sceneform futures into
 * ViewRenderables, and picks pin bitmaps for each building. checkBuildingsSwitcher is the entry
 * point. For the illegal and emergency modes it reads the cache in the view's data-storage
 * fragment; when that cache is empty it downloads, stores the result and runs itself again.
 * filterBuildingObjectsByMapRadius keeps its result in filteredBuildingObjectsList and passes it
 * to the view for rendering. createAllRenderables fills viewRenderablesList and sets
 * hasFinishedLoading, both exposed through getters.
 */
package ru.galvelor.ekjp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.ar.sceneform.rendering.ViewRenderable;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingPurposeType;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsRadarView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuildingsRadarPresenter extends BuildingsBasePresenter {

    BuildingsRadarView view;
    /**
     * Cleared at the start of createAllRenderables and replaced by a new list once every future
     * succeeds. A caller that took this list from getViewRenderablesList before the replacement
     * keeps the cleared one.
     */
    ArrayList<ViewRenderable> viewRenderablesList = new ArrayList<>();
    /**
     * Replaced, not mutated, by each filterBuildingObjectsByMapRadius call, so it holds the latest
     * in-radius items.
     */
    ArrayList<SourceMapItem> filteredBuildingObjectsList = new ArrayList<>();
    /**
     * Set to true when all renderables have loaded; otherwise changed only by
     * updateBuildingsAfterRadiusChanged, which may set it back to false.
     */
    private boolean hasFinishedLoading;


    public BuildingsRadarPresenter(@NonNull BuildingsRadarView view) {
        this.view = view;
    }

    public boolean isHasFinishedLoading(){
        return hasFinishedLoading;
    }

    public ArrayList<ViewRenderable> getViewRenderablesList() {
        return viewRenderablesList;
    }

    public ArrayList<SourceMapItem> getFilteredBuildingObjectsList() {
        return filteredBuildingObjectsList;
    }

    /**
     * The layer button flag is false only in all-buildings mode. The menu icons are synced last,
     * after any load has started. When a download is needed, the list arrives later and this
     * method runs again from the download's success handler.
     */
    public void checkBuildingsSwitcher() {
        if (BuildingsSectionActivity.isAllBuildingsMode) {
            loadOrdinaryBuildings();
            view.setIllegalBuildingsLayerButton(false);
        } else if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
            loadIllegalBuildings();
            view.setIllegalBuildingsLayerButton(true);
        } else {
            loadEmergencyBuildings();
            view.setIllegalBuildingsLayerButton(true);
        }
        checkChoosedItemsInBuildingsTypeSwitcher();
    }
    /**
     * Writes all three static flags exactly as given, without checking that only one is true, and
     * updates only the menu icons. The building list changes only when checkBuildingsSwitcher
     * runs, which takes the emergency branch if all three flags are false.
     */
    public void setAndAdjustBuildingsMode(boolean isAllBuildingsMode, boolean isNonLegalBuildingsMode,
                                          boolean isEmergencyBuildingsMode) {
        BuildingsSectionActivity.isAllBuildingsMode = isAllBuildingsMode;
        BuildingsSectionActivity.isNonLegalBuildingsMode = isNonLegalBuildingsMode;
        BuildingsSectionActivity.isEmergencyBuildingsMode = isEmergencyBuildingsMode;
        adjustBuildingsModeInMenu();
    }
    /**
     * Each menu icon follows its own flag, so several can appear checked if several flags are
     * true.
     */
    public void adjustBuildingsModeInMenu() {
        view.checkOrdinaryBuildingItemIcon(BuildingsSectionActivity.isAllBuildingsMode);
        view.checkIllegalBuildingItemIcon(BuildingsSectionActivity.isNonLegalBuildingsMode);
        view.checkEmergencyBuildingItemIcon(BuildingsSectionActivity.isEmergencyBuildingsMode);
    }

    /**
     * Ordinary buildings have no download path here. The cached list is passed to the view as it
     * is, even when empty, and allObjects is left untouched, unlike in the other two modes.
     */
    private void loadOrdinaryBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<BuildingObject> buildingObjects = dataStorage.getBuildingObjects();
            showBuildingsOnMap(buildingObjects);
        }
    }

    /**
     * A null or empty cache starts a download. When it brings buildings, its success handler calls
     * checkBuildingsSwitcher again, which returns here with the filled cache.
     */
    private void loadEmergencyBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<EmergencyBuilding> emergencyBuildings = dataStorage.getEmergencyBuildingObjects();
            // Null and empty are treated alike, so a download that returned no buildings is
            // repeated on every later call in this mode.
            if (emergencyBuildings == null || emergencyBuildings.size() == 0) {
                downloadEmergencyBuildings();
            } else {
                // Copying into a SourceMapItem list lets the same items be stored as allObjects
                // and shown; the typed cache list itself is not handed out.
                ArrayList<SourceMapItem> objectsDuplicateEmergBuildings = new ArrayList<>(emergencyBuildings);
                // The previous allObjects list is emptied in place before it is replaced, so any
                // other holder of that list sees it empty.
                dataStorage.getAllObjects().clear();
                dataStorage.setAllObjects(objectsDuplicateEmergBuildings);
                showBuildingsOnMap(objectsDuplicateEmergBuildings);
            }
        }
    }


    private void loadIllegalBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<IllegalBuilding> illegalBuildings = dataStorage.getIllegalBuildingObjects();
            if (illegalBuildings == null || illegalBuildings.size() == 0) {
                downloadIllegalBuildings();
            } else {
                // Uses the same copy-and-replace as the emergency branch; the old allObjects list
                // is emptied in place.
                ArrayList<SourceMapItem> objectsDuplicateIllegalBuildings = new ArrayList<>(illegalBuildings);
                dataStorage.getAllObjects().clear();
                dataStorage.setAllObjects(objectsDuplicateIllegalBuildings);
                showBuildingsOnMap(objectsDuplicateIllegalBuildings);
            }
        }
    }

    /**
     * Does nothing when the data storage is gone. On success with buildings it re-runs
     * checkBuildingsSwitcher instead of showing the result directly, so the mode set at arrival
     * decides what is shown. An empty result is shown directly while its mode is still set.
     */
    public void downloadEmergencyBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            view.progressLoadDataVisibility(true);
            addSubscription(networkRepository.getAllEmergencyBuildings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allEmergencyBuildingsInfo -> {
                        // dataStorage is the instance captured when the request started, so the
                        // result goes into that fragment even if the view's storage has changed
                        // since.
                        dataStorage.setEmergencyBuildingObjects(allEmergencyBuildingsInfo.getEmergencyBuildingsList());
                        ArrayList<EmergencyBuilding> loadedEmergency = dataStorage.getEmergencyBuildingObjects();
                        if (loadedEmergency != null && loadedEmergency.size() > 0) {
                            // Re-entering checkBuildingsSwitcher does not start another download,
                            // because the cache is now non-empty, so this cannot loop.
                            checkBuildingsSwitcher();
                        } else if (!BuildingsSectionActivity.isAllBuildingsMode
                                && !BuildingsSectionActivity.isNonLegalBuildingsMode) {
                            // Reached only when the download brought nothing and the flags still
                            // select emergency mode (neither of the first two modes). An empty
                            // result that arrives in another mode leaves the screen alone.
                            ArrayList<SourceMapItem> noBuildings = new ArrayList<>();
                            dataStorage.setAllObjects(noBuildings);
                            showBuildingsOnMap(noBuildings);
                        }
                        // Progress is hidden after the re-run; that re-run does not show the
                        // indicator again, since it starts no new download.
                        view.progressLoadDataVisibility(false);
                    }, throwable -> {
                        // On failure the cache keeps its old contents and the view shows an error
                        // string.
                        view.progressLoadDataVisibility(false);
                        view.showError(R.string.buildings_non_legal_network_download_error);
                    }));

        }

    }

    /**
     * Mirrors downloadEmergencyBuildings for illegal buildings.
     */
    private void downloadIllegalBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            view.progressLoadDataVisibility(true);
            addSubscription(networkRepository.getAllIllegalBuildings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allIllegalBuildingsInfo -> {
                        dataStorage.setIllegalBuildingObjects(allIllegalBuildingsInfo.getIllegalBuildingsList());
                        ArrayList<IllegalBuilding> loadedIllegal = dataStorage.getIllegalBuildingObjects();
                        if (loadedIllegal != null && loadedIllegal.size() > 0) {
                            checkBuildingsSwitcher();
                        } else if (!BuildingsSectionActivity.isAllBuildingsMode
                                && BuildingsSectionActivity.isNonLegalBuildingsMode) {
                            // The empty branch runs only while non-legal mode is set and
                            // all-buildings mode is not.
                            ArrayList<SourceMapItem> noBuildings = new ArrayList<>();
                            dataStorage.setAllObjects(noBuildings);
                            showBuildingsOnMap(noBuildings);
                        }
                        view.progressLoadDataVisibility(false);
                    }, throwable -> {
                        view.progressLoadDataVisibility(false);
                        view.showError(R.string.buildings_non_legal_network_download_error);

                    }));
        }
    }

    /**
     * Makes the same three calls as adjustBuildingsModeInMenu.
     */
    public void checkChoosedItemsInBuildingsTypeSwitcher() {
        view.checkOrdinaryBuildingItemIcon(BuildingsSectionActivity.isAllBuildingsMode);
        view.checkIllegalBuildingItemIcon(BuildingsSectionActivity.isNonLegalBuildingsMode);
        view.checkEmergencyBuildingItemIcon(BuildingsSectionActivity.isEmergencyBuildingsMode);
    }

    /**
     * Passes the list to the view without copying; the wildcard accepts a list of any
     * SourceMapItem subtype.
     */
    public void showBuildingsOnMap(ArrayList<? extends SourceMapItem> buildingObjects) {
        view.onLoadBuildingObjects(buildingObjects);
    }

    /**
     * The flag is stored before the list is shown, so any read of isHasFinishedLoading during the
     * show already returns the new value.
     */
    public void updateBuildingsAfterRadiusChanged(ArrayList<? extends SourceMapItem> buildingObjects, boolean hasFinishedLoading) {
        this.hasFinishedLoading = hasFinishedLoading;
        showBuildingsOnMap(buildingObjects);
    }

    /**
     * Keeps each item whose Geo.distance from mapCenter is at most radius, using a point built
     * from the item's latitude and longitude; the bound is inclusive. Example: with radius 500,
     * items at distances 500 and 500.4 keep only the first. The counter and the rendering list
     * both come from the same shortList, and an empty input gives a count of 0.
     */
    public void filterBuildingObjectsByMapRadius(ArrayList<? extends SourceMapItem> buildingObjects, Point mapCenter, int radius) {
        ArrayList<SourceMapItem> shortList = new ArrayList<>();
        for (int i = 0; i < buildingObjects.size(); i++) {
            SourceMapItem buildingObject = buildingObjects.get(i);
            Point point = new Point(
                    buildingObject.getLatitude(),
                    buildingObject.getLongitude()
            );
            double distance = Geo.distance(mapCenter, point);
            if (distance <= radius) shortList.add(buildingObject);
        }
        filteredBuildingObjectsList = shortList;
        view.setBuildingsCounter(shortList.size());
        view.onLoadFilteredBuildingObjectsForRendering(shortList);
    }

    /**
     * Runs only on API 24 and above; below that nothing happens and neither field changes. allOf
     * completes once every future has finished. If any future failed, a toast is shown and the
     * list stays cleared. Otherwise each future is read in array order, so renderable i matches
     * future i. A value that is not a ViewRenderable throws inside the try; the partial list is
     * then discarded and a toast is shown. An empty future array finishes at once, giving an empty
     * list with hasFinishedLoading set to true.
     */
    public void createAllRenderables(CompletableFuture<?>[] modelsFutureList,
                                     final ArrayList<SourceMapItem> buildingsForRenderList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewRenderablesList.clear();
            final ArrayList<ViewRenderable> renderables = new ArrayList<>();

            CompletableFuture.allOf(modelsFutureList)
                    .handle(
                            (notUsed, throwable) -> {

                                // When you build a Renderable, Sceneform loads its resources in the background while
                                // returning a CompletableFuture. Call handle(), thenAccept(), or check isDone()
                                // before calling get().
                                int index = 0;
                                if (throwable != null) {
                                    view.showToast("Unable to load renderables");
                                    return null;
                                }

                                try {
                                    for (index = 0; index < modelsFutureList.length; index++) {
                                        ViewRenderable renderableModel = (ViewRenderable) modelsFutureList[index].get();
                                        renderables.add(renderableModel);
                                    }

                                    // Both fields are set only after every future has been read,
                                    // so a failure part way leaves the cleared list and the flag
                                    // as they were.
                                    hasFinishedLoading = true;
                                    viewRenderablesList = renderables;

                                } catch (Exception ex) {
                                    view.showToast("Unable to load renderables");
                                }
                                return null;
                            });
        }
    }
    /**
     * Decodes a new Bitmap from the view's resources on each call, which needs the view to be a
     * BaseFragment. Among items that are not a BuildingObject, an IllegalBuilding gets the illegal
     * pin and anything else, including null, gets the emergency pin. For a BuildingObject, the
     * purpose string is turned into a BuildingPurposeType and the zone ID picks one of four
     * drawables.
     */
    public Bitmap setBuildingPinForRadar(SourceMapItem item){
        Bitmap pinImage;
        if (item instanceof BuildingObject) {
            BuildingObject object = (BuildingObject) item;
            // APARTMENT uses the same drawables as SOCIAL. The inner switches have no break, so a
            // zone ID other than the four listed falls through the HOUSE, CONDO and SOCIAL
            // switches, which test the same four IDs. It ends in the non-residential helper, which
            // returns null. Purposes not listed return null as well.
            switch (BuildingPurposeType.createFromString(object.getPurpose())) {
                case APARTMENT:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_blue);
                            return pinImage;
                    }
                case HOUSE:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_house_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_house_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_house_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_house_blue);
                            return pinImage;
                    }
                case CONDO:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_condo_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_condo_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_condo_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_condo_blue);
                            return pinImage;
                    }
                case SOCIAL:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_social_blue);
                            return pinImage;
                    }
                case PARKING:
                case NON_RESIDENTIAL:
                case ADMINISTRATION:
                case TRADING:
                case FACTORY:
                    return setPinsToNonResidentialObjectsForRadar(object.getZoneId());

                default:
                    return null;
            }
        } else if(item instanceof IllegalBuilding ){
            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_illegal_building);
            return pinImage;
        } else {
            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_emergency_building);
            return pinImage;
        }
    }

    /**
     * Follows the same selection as setBuildingPinForRadar with the non-radar drawables; illegal
     * items get a different pin here, while emergency items get the same pin in both methods.
     */
    public Bitmap setBuildingPin(SourceMapItem item){
        Bitmap pinImage;
        if (item instanceof BuildingObject) {
            BuildingObject object = (BuildingObject) item;
            // As in the radar method, an unmatched zone ID falls through to
            // setPinsToNonResidentialObjects and yields null.
            switch (BuildingPurposeType.createFromString(object.getPurpose())) {
                case APARTMENT:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_blue);
                            return pinImage;
                    }
                case HOUSE:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_house_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_house_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_house_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_house_blue);
                            return pinImage;
                    }
                case CONDO:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_condo_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_condo_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_condo_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_condo_blue);
                            return pinImage;
                    }
                case SOCIAL:
                    switch (object.getZoneId()) {
                        case 1222:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_green);
                            return pinImage;
                        case 1223:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_yellow);
                            return pinImage;
                        case 1224:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_red);
                            return pinImage;
                        case 1225:
                            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_social_blue);
                            return pinImage;
                    }
                case PARKING:
                case NON_RESIDENTIAL:
                case ADMINISTRATION:
                case TRADING:
                case FACTORY:
                    return setPinsToNonResidentialObjects(object.getZoneId());


                default:
                    return null;
            }
        } else if(item instanceof IllegalBuilding ){
            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_illegal_building);
            return pinImage;
        } else {
            pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_emergency_building);
            return pinImage;
        }

    }


    /**
     * Maps the four zone IDs used above to drawables. Any other ID gives null, which is also what
     * the fall-through from the residential cases ends with.
     */
    private Bitmap setPinsToNonResidentialObjectsForRadar(int zoneId){
        Bitmap pinImage;
        switch (zoneId) {
            case 1222:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_non_residential_green);
                return pinImage;
            case 1223:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_non_residential_yellow);
                return pinImage;
            case 1224:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_non_residential_red);
                return pinImage;
            case 1225:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_radar_non_residential_blue);
                return pinImage;

        }
        return null;
    }

    /**
     * Uses the same zone mapping as setPinsToNonResidentialObjectsForRadar, with the non-radar
     * drawables.
     */
    private Bitmap setPinsToNonResidentialObjects(int zoneId){
        Bitmap pinImage;
        switch (zoneId) {
            case 1222:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_non_residential_green);
                return pinImage;
            case 1223:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_non_residential_yellow);
                return pinImage;
            case 1224:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_non_residential_red);
                return pinImage;
            case 1225:
                pinImage = BitmapFactory.decodeResource(((BaseFragment) view).getResources(), R.drawable.pin_ar_non_residential_blue);
                return pinImage;

        }
        return null;
    }

}
