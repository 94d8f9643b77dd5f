/*
 * Drives the buildings map screen by choosing which items to show: ordinary, illegal or emergency
 * buildings, their favourites, or municipality covid ratings. It loads them from the network
 * repository when the view's data storage fragment has nothing cached and pushes the results to
 * the BuildingsMapView. The storage fragment holds the cached lists and the "all objects" list the
 * filter works on. Static mode flags on BuildingsSectionActivity pick the active category.
 * Requests run on the io scheduler, deliver on the main thread and are registered with
 * addSubscription; download callbacks call checkBuildingsSwitcherAndAdjustBuildings again so its
 * cached branch draws the new list.
 */
package ru.galvelor.ekjp.presenter;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingPurposeType;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.MunicipalityCovidRating;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.activities.BuildingsSectionActivity;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;
import ru.galvelor.ekjp.view.fragments.BuildingsMapView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A tab position argument is compared with POSITION_BUILDING_OBJECT: zero selects the map of the
 * active category, and any other value selects favourites, or the covid ratings list while covid
 * mode is on.
 */
public class BuildingsMapPresenter extends BuildingsBasePresenter {
    /**
     * Every callback writes to this view. Each method here that asks it for the data storage
     * checks the result for null before touching cached lists.
     */
    BuildingsMapView view;
    /**
     * Флаг того, что пользователь совершил скроллинг карты
     **/
    private boolean isUserScrolledOrNot = false;

    /**
     * Set true when a list download or a favourites request starts and false in both its success
     * and error callbacks. The single-object card requests do not touch it.
     */
    private boolean isLoadingData = false;

    /**
     * Never reassigned, so the map tab is always position zero.
     */
    private static int POSITION_BUILDING_OBJECT = 0;

    /**
     * Получение всех объектов и их адресов
     **/
    private Subscription subscriptionAllBuildingsObjects;

    /**
     * Получение выбранного объекта
     **/
    private Subscription subscriptionBuildingObject;

    /**
     * Holds the latest ordinary-favourites request; illegal and emergency favourites requests are
     * not kept in a field.
     */
    private Subscription subscriptionAllMyFavouriteBuildings;

    /**
     * Replaced by a new list on every favourites response, whichever category it came from.
     */
    private ArrayList<SourceMapItem> favourites;

    public BuildingsMapPresenter(@NonNull BuildingsMapView view) {
        this.view = view;
    }

    public boolean isUserScrolledOrNot() {
        return isUserScrolledOrNot;
    }

    public void setUserScrolledOrNot(boolean userScrolledOrNot) {
        isUserScrolledOrNot = userScrolledOrNot;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    /**
     * Метод, получающий все данные об объектах недвижимости
     **/
    public void getDefaultAllBuildings(BuildingsFiltersNoViewFragment dataStorage) {
        // A cached, non-empty ordinary list is reused without a network call. clear() empties the
        // old list instance, so anything else holding that same instance sees it empty before it
        // is replaced.
        if (dataStorage.getBuildingObjects() != null && dataStorage.getBuildingObjects().size() > 0) {
            // очищаем список, которые отображает фильтр на всех объектах
            dataStorage.getAllObjects().clear();
            // A copy, so later filtering of the all-objects list does not alter the cached
            // ordinary list.
            dataStorage.setAllObjects(new ArrayList<>(dataStorage.getBuildingObjects()));
            view.onLoadNewBuildingObjects(dataStorage.getAllObjects());
            view.setBuildingsCounter(dataStorage.getAllObjects().size());
        } else {
            // Nothing is cached, so the full list and filter data are requested; the flag and
            // progress bar are reset in both callbacks.
            isLoadingData = true;
            // показываем прогрессбар загрузки
            view.progressLoadDataVisibility(true);
            addSubscription(subscriptionAllBuildingsObjects = networkRepository.getAllBuildingsInfo()
                    // снимаем остальные типы объектов, которые не требуются в финальном наборе
                    .map((buildingsInfo) -> {
                        // This step runs before observeOn, so the purpose filtering happens on the
                        // io thread. Only the nine purposes listed are kept, and an item whose
                        // purpose maps to any other constant is dropped; for purposes APARTMENT,
                        // another, PARKING, two items remain.
                        ArrayList<BuildingObject> finalBuildingsList = new ArrayList<>();
                        ArrayList<BuildingObject> oksList = buildingsInfo.getOksList();
                        for (int i = 0; i < oksList.size(); i++) {
                            switch (BuildingPurposeType.createFromString(oksList.get(i).getPurpose())) {
                                case ADMINISTRATION:
                                case APARTMENT:
                                case HOUSE:
                                case FACTORY:
                                case CONDO:
                                case TRADING:
                                case NON_RESIDENTIAL:
                                case SOCIAL:
                                case PARKING: {
                                    finalBuildingsList.add(oksList.get(i));
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        }
                        // The filtered list replaces the one inside the response object, so
                        // setBuildingFilters below receives the same, already filtered object.
                        buildingsInfo.setOksList(finalBuildingsList);
                        return buildingsInfo;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allBuildingsInfo -> {
                        // On success the filtered list becomes both the cached ordinary list and a
                        // separate copy for the filter.
                        isLoadingData = false;
                        // убираем прогрессбар загрузки
                        view.progressLoadDataVisibility(false);
                        // сохраняем список всех объектов
                        dataStorage.setBuildingObjects(allBuildingsInfo.getOksList());
                        // заносим список всех объектов и полную информацию об адресах в поле, которое отображается фильтром
                        dataStorage.setAllObjects(new ArrayList<>(allBuildingsInfo.getOksList()));
                        // The whole response is kept as the source of the filter choices checked
                        // below.
                        dataStorage.setBuildingFilters(allBuildingsInfo);
                        // The map and counter are drawn from the cached list, while the filter
                        // later works on its own copy.
                        view.onLoadNewBuildingObjects(dataStorage.getBuildingObjects());
                        view.setBuildingsCounter(dataStorage.getBuildingObjects().size());
                        // The downloaded flag is set only when all six filter lists arrived
                        // non-null; otherwise it is left as it was, not reset to false.
                        if (dataStorage.getBuildingFilters().getPurposes() != null
                                && dataStorage.getBuildingFilters().getConstructionStatusesMa() != null
                                && dataStorage.getBuildingFilters().getDevelopers() != null
                                && dataStorage.getBuildingFilters().getMunicipalities() != null
                                && dataStorage.getBuildingFilters().getHousingComplexes() != null
                                && dataStorage.getBuildingFilters().getNatTypes() != null) {
                            // ставим флаг в true, когда вся нужная информация с объектов и адресов пришла
                            BuildingsSectionActivity.isBuildingsDownloaded = true;
                        }
                    }, error -> {
                        // No message is shown and storage is untouched, so the next call with an
                        // empty cache requests again.
                        isLoadingData = false;
                        view.progressLoadDataVisibility(false);
                    }));
        }
    }

    /**
     * Метод получения всех Недвижимостей, объектов, расположенных на незаконных постройках
     **/
    private void downloadIllegalBuildings() {
        // Without a storage fragment nothing is requested and the loading flag stays as it was.
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            isLoadingData = true;
            // показываем прогрессбар загрузки
            view.progressLoadDataVisibility(true);
            addSubscription(networkRepository.getAllIllegalBuildings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((allIllegalBuildingsInfo) -> {
                        isLoadingData = false;
                        // убираем прогрессбар загрузки
                        view.progressLoadDataVisibility(false);
                        // сохраняем список всех нелегальных объектов
                        ArrayList<IllegalBuilding> illegalBuildings = allIllegalBuildingsInfo.getIllegalBuildingsList();
                        // заносим список всех нелегальных объектов в поля, которые отображаются фильтром
                        dataStorage.setIllegalBuildingObjects(illegalBuildings);
                        // заносим список всех объектов и полную информацию об адресах в поле, которое отображается фильтром
                        dataStorage.setAllObjects(new ArrayList<>(illegalBuildings));
                        // This re-runs the mode switch for the map tab instead of drawing the list
                        // directly, so whichever mode is selected when the response arrives is the
                        // one shown, and loadIllegalBuildings now finds the stored list. An empty
                        // list is shown directly while its mode is still set.
                        if (illegalBuildings.size() != 0) {
                            checkBuildingsSwitcherAndAdjustBuildings(POSITION_BUILDING_OBJECT);
                        } else if (!BuildingsSectionActivity.isAllBuildingsMode
                                && BuildingsSectionActivity.isNonLegalBuildingsMode) {
                            // If the user switched to another mode before the response arrived,
                            // nothing is drawn. An empty result leaves the cached illegal list
                            // empty, so the next loadIllegalBuildings downloads again.
                            view.onLoadNewBuildingObjects(new ArrayList<>());
                        }
                    }, error -> {
                        isLoadingData = false;
                        // убираем прогрессбар загрузки
                        view.progressLoadDataVisibility(false);
                        // Unlike the empty-result case, a failure shows a message from string
                        // resources.
                        view.showError(R.string.buildings_non_legal_network_download_error);
                    }));
        }
    }

    /**
     * Метод получения всех аварийных объектов недвижимости
     **/
    public void downloadEmergencyBuildings() {
        // Same pattern as the illegal download; a null storage fragment means no request.
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            isLoadingData = true;
            // показываем прогрессбар загрузки
            view.progressLoadDataVisibility(true);
            addSubscription(networkRepository.getAllEmergencyBuildings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((allEmergencyBuildingsInfo) -> {
                        isLoadingData = false;
                        // убираем прогрессбар загрузки
                        view.progressLoadDataVisibility(false);
                        // This result is cached, but the filter list is not set on the non-empty
                        // path.
                        ArrayList<EmergencyBuilding> emergencyBuildings = allEmergencyBuildingsInfo.getEmergencyBuildingsList();
                        dataStorage.setEmergencyBuildingObjects(emergencyBuildings);
                        // Only the emergency list is stored here; the filter list is filled when
                        // the mode switch runs again and loadEmergencyBuildings finds the stored
                        // list. An empty list is shown directly while its mode is still set.
                        if (emergencyBuildings != null && emergencyBuildings.size() != 0) {
                            checkBuildingsSwitcherAndAdjustBuildings(POSITION_BUILDING_OBJECT);
                        } else if (!BuildingsSectionActivity.isAllBuildingsMode
                                && !BuildingsSectionActivity.isNonLegalBuildingsMode) {
                            // Emergency mode is the case where both other flags are off, matching
                            // the final branch of the dispatcher; there the filter list is emptied
                            // and an empty map drawn.
                            dataStorage.setAllObjects(new ArrayList<>());
                            view.onLoadNewBuildingObjects(new ArrayList<>());
                        }
                    }, error -> {
                        // Errors only reset the flag and progress bar; no message is shown.
                        isLoadingData = false;
                        // убираем прогрессбар загрузки
                        view.progressLoadDataVisibility(false);
                    }));
        }
    }

    /**
     * Метод, работающий при нажатии на кастомную вьюшку по выбранному маркеру на карте
     **/
    public void onSelectMarkerOnMap(long itemId) {
        // получаем с сервера данные для карточки со сведениями об объекте недвижимости
        getBuildingById(itemId);
    }

    /**
     * No progress bar or loading flag is used and errors are ignored, so on failure no card
     * appears. Each call adds a new subscription and the field keeps the latest.
     */
    public void getBuildingById(long buildingId) {
        addSubscription(subscriptionBuildingObject = networkRepository.getBuildingObjectById(buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((buildingObjectDetails) -> {
                    // отображаем карточку с информацией (передаем в нее результат запроса данных)
                    view.showBuildingCardInfo(buildingObjectDetails);
                }, error -> {
                }));
    }

    /**
     * Метод, работающий при нажатии на кастомную вьюшку по выбранному маркеру нелегального объекта на карте
     **/
    public void onSelectIllegalBuildingMarkerOnMap(long itemId) {
        // при помощи информации, полученной с сервера, заполняем данными о Нелегальном объекте недвижимости карточку
        // получаем с сервера данные для карточки со сведениями об Нелегальном объекте
        addSubscription(networkRepository.getIllegalBuildingById(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((illegalBuildingInfoDetails) -> {
                    // отображаем карточку с информацией (передаем в нее результат запроса данных)
                    if (illegalBuildingInfoDetails.getIllegalBuildingDetails() != null) {
                        // The card is shown only when the response carries details; otherwise the
                        // tap has no visible effect.
                        view.showBuildingCardInfo(illegalBuildingInfoDetails.getIllegalBuildingDetails());
                    }
                }, error -> {
                }));
    }

    /**
     * Shows the returned details with the emergency card layout; null details or an error show
     * nothing.
     */
    public void onSelectEmergencyBuildingMarkerOnMap(long itemId) {
        // при помощи информации, полученной с сервера, заполняем данными о ЗПЗГ объекте недвижимости карточку
        // получаем с сервера данные для карточки со сведениями об ЗПЗГ объекте
        addSubscription(networkRepository.getIllegalBuildingById(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((illegalBuildingInfoDetails) -> {
                    // отображаем карточку с информацией (передаем в нее результат запроса данных)
                    if (illegalBuildingInfoDetails.getIllegalBuildingDetails() != null) {
                        view.showEmergencyBuildingCardInfo(illegalBuildingInfoDetails.getIllegalBuildingDetails());
                    }
                }, error -> {
                }));
    }

    /**
     * Метод, работающий при нажатии на карточку выбранного объекта на карте
     **/
    public void onBuildingCardViewClick(long buildingId) {
        // переход на экран детальной информации об объекте
        view.startBuildingDetailActivity(buildingId);
    }

    /**
     * Метод проверяет наличие изображений в списке
     **/
    public void checkBuildingImages(ArrayList<BuildingImages> buildingImages) {
        // A null or empty list shows the default gallery image instead of a pager.
        if (buildingImages != null && buildingImages.size() > 0) {
            view.createViewPagerWithIndicator(buildingImages);
        } else {
            view.showDefaultImageInGallery();
        }
    }

    /**
     * Метод установки цвета фона в зависимости от статуса здания
     **/
    public void setColorForStatus(int statusCode) {
        // The four codes listed each set one toolbar colour; any other code leaves the toolbar
        // colour unchanged.
        switch (statusCode) {
            case 1223: {
                // желтый
                view.setToolBarColorToYellow();
                break;
            }
            case 1222: {
                // зеленый
                view.setToolBarColorToGreen();
                break;
            }
            case 1225: {
                // синий
                view.setToolBarColorToBlue();
                break;
            }
            case 1224: {
                // красный
                view.setToolBarColorToRed();
                break;
            }
        }
    }

    /**
     * Reads the id from the view, opens the detail screen and then records the click with the
     * metrics helper.
     */
    public void getBuildingIdForDetailActivity() {
        long buildingId = view.getBuildingIdForDetails();
        onBuildingCardViewClick(buildingId);
        YandexMetricaUtils.countClicksOnBuildingObjectDetails(buildingId);
    }

    /**
     * Toggles covid mode. Turning it on sets the view flag first, then adjusts the interface and
     * shows ratings for the tab. Turning it off restores the buildings interface and redraws the
     * active category through the dispatcher.
     */
    public void openCovidLayer(int tabPosition) {
        if (!view.getCovidLayerMode()) {
            view.setCovidModeOnOrOff(true);
            adjustInterfaceForCovidLayer(true);
            adjustMunicipalityCovidRatings(tabPosition);
        } else {
            view.setCovidModeOnOrOff(false);
            adjustInterfaceForCovidLayer(false);
            checkBuildingsSwitcherAndAdjustBuildings(tabPosition);
        }
    }

    /**
     * Turning covid mode on hides the building controls and zeroes the counter. Turning it off
     * only restores the tab layout and banner; the chooser and claim buttons are set again by the
     * dispatcher that openCovidLayer calls next.
     */
    private void adjustInterfaceForCovidLayer(boolean isCovidModeOn) {
        if (isCovidModeOn) {
            view.changeTabLayoutForCovidMode();
            view.hideOrShowCovidRatingsBanner(true);
            view.closeOrOpenChooseBuildingTypesBottomSheet(true);
            view.setBuildingsCounter(0);
            view.changeChooserBuildingsTypeButton(false);
            view.hideOrShowCreateIllegalBuildingClaimButton(false);
            view.hideAllBuildingsItemCheck(true);
        } else {
            view.changeTabLayoutForBuildingsMode();
            view.hideOrShowCovidRatingsBanner(false);
        }
    }

    /**
     * Метод, проверяющий наличие списка районов с рейтингами covid экранов
     **/
    public void adjustMunicipalityCovidRatings(int tabPosition) {
        // Building markers are cleared first so only covid markers remain on the map.
        view.onLoadNewBuildingObjects(new ArrayList<>());
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<MunicipalityCovidRating> ratingList = dataStorage.getMunicipalityCovidRatingList();
            // With cached ratings, markers are always added. Tab zero hides the list, and any
            // other tab fills and shows it.
            if (ratingList != null && ratingList.size() != 0) {
                view.addCovidMarkersOnMap(ratingList);
                if (tabPosition == POSITION_BUILDING_OBJECT) {
                    view.hideOrShowCovidRatingsList(false);
                } else {
                    view.onLoadCovidRatingListToRecyclerView(ratingList);
                    view.hideOrShowCovidRatingsList(true);
                }
            } else {
                // The download callback stores the sorted list and calls this method again, which
                // then takes the cached branch.
                getAllMunicipalityCovidRatings(tabPosition);
            }
        }
    }

    /**
     * Метод, получающий список районов с рейтингами covid экранов
     **/
    public void getAllMunicipalityCovidRatings(int tabPosition) {
        addSubscription(networkRepository.getMunicipalityCovidRatings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((allMunicipalityCovidRatings) -> {
                    // A null response is ignored without a message.
                    if (allMunicipalityCovidRatings != null) {
                        ArrayList<MunicipalityCovidRating> ratingList = allMunicipalityCovidRatings.getMunicipalityCovidRatingList();
                        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
                        if (dataStorage != null) {
                            // The sorted list is cached before the redraw, so the recursive call
                            // finds it.
                            dataStorage.setMunicipalityCovidRatingList(sortCovidRatingsList(ratingList));
                        }
                        adjustMunicipalityCovidRatings(tabPosition);
                    }
                }, error -> {
                    // Failures show a message from string resources; nothing is cached.
                    view.showError(R.string.buildings_covid_layer_get_municipality_covid_ratings_error);
                }));
    }

    /**
     * Метод, сортирующий список рейтингов для экранов covid
     **/
    public ArrayList<MunicipalityCovidRating> sortCovidRatingsList(ArrayList<MunicipalityCovidRating> ratingList) {
        // Sorts in place by ascending rate and then reverses, giving descending order. Rates 0.2,
        // 0.9, 0.5 become 0.9, 0.5, 0.2. Because the sort is stable, equal rates end up in reverse
        // input order. The same list instance is returned.
        Collections.sort(ratingList, (object1, object2) -> Double.compare(object1.getCovidRate(), object2.getCovidRate()));
        Collections.reverse(ratingList);
        return ratingList;
    }

    /**
     * Метод, генерирующий кастомный маркер для карты
     **/
    public Bitmap createBitmap(MunicipalityCovidRating municipalityCovidRating) {
        // Marker drawing is delegated to the view.
        return view.createCovidBitmap(municipalityCovidRating);
    }

    /**
     * Метод, фильтрующий список covid районов
     **/
    public void searchCovidMunicipality(String query, ArrayList<MunicipalityCovidRating> ratingList) {
        // Case-insensitive substring match using the default locale's lower case: query "nor"
        // matches "North". An empty query matches every item. Only the shown list changes; the
        // passed list is untouched.
        ArrayList<MunicipalityCovidRating> searchList = new ArrayList<>();
        for (MunicipalityCovidRating municipalityCovidRating : ratingList) {
            if (municipalityCovidRating.getMunicipalityName().toLowerCase().contains(query.toLowerCase())) {
                searchList.add(municipalityCovidRating);
            }
        }
        view.onLoadCovidRatingListToRecyclerView(searchList);
    }

    public void openBuildingsListByMunicipalityFragment(MunicipalityCovidRating choosedObject) {
        view.openBuildingsListByMunicipalityFragment(choosedObject);
    }

    /**
     * Метод для изменения форматов вывода даты на экране, переданной при помощи сервера
     **/
    public String formatDate(String originalDate) {
        // Parses year-month-day text and rewrites it as day.month.year. parse(String) reads from
        // the start and ignores trailing text, so input with a time part after the date still
        // formats.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        try {
            Date date = format.parse(originalDate);
            return newFormat.format(date);
        } catch (Exception e) {
            // A null or unparseable input returns null, so callers must handle null.
            return null;
        }
    }

    /**
     * Ordinary favourites come back from the server as items and are shown directly.
     */
    public void getFavouritesBuildings() {
        showProgressLoadDataVisibility(true);
        addSubscription(subscriptionAllMyFavouriteBuildings = networkRepository.getAllBuildingFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((favouriteObjects) -> {
                    showProgressLoadDataVisibility(false);
                    // Copied into a list of the shared map item type expected by the view.
                    favourites = new ArrayList<>(favouriteObjects);
                    view.onLoadNewFavoritesBuildingObjects(favourites);
                }, error -> {
                    showProgressLoadDataVisibility(false);
                }));
    }

    public void getFavoritesIllegalsBuildings() {
        showProgressLoadDataVisibility(true);
        addSubscription(networkRepository.getAllNlbFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((favouriteObjects) -> {
                    showProgressLoadDataVisibility(false);
                    // Illegal favourites come back as ids and are matched against the cached
                    // illegal list. If that list was never downloaded, the result has no matches.
                    favourites = new ArrayList<>(findFavoritesIllegalBuildings(favouriteObjects));
                    view.onLoadNewFavoritesBuildingObjects(favourites);
                }, error -> {
                    showProgressLoadDataVisibility(false);
                }));
    }

    public void getFavoritesEmergencyBuildings() {
        showProgressLoadDataVisibility(true);
        addSubscription(networkRepository.getAllEmergencyFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((favouriteObjects) -> {
                    showProgressLoadDataVisibility(false);
                    // Same id matching as above, against the cached emergency list.
                    favourites = new ArrayList<>(findFavoritesEmergencyBuildings(favouriteObjects));
                    view.onLoadNewFavoritesBuildingObjects(favourites);
                }, error -> {
                    showProgressLoadDataVisibility(false);
                }));
    }

    /**
     * Nested scan costing favourites times cached items. Results follow the order of the ids, and
     * an id listed twice adds its item twice. With no storage fragment the result is empty.
     */
    private ArrayList<SourceMapItem> findFavoritesIllegalBuildings(Long[] favouriteObjects) {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        ArrayList<SourceMapItem> tempList = new ArrayList<>();
        if (dataStorage != null) {
            ArrayList<IllegalBuilding> buildingsList = dataStorage.getIllegalBuildingObjects();
            for (int i = 0; i < favouriteObjects.length; i++) {
                for (IllegalBuilding privateObject : buildingsList) {
                    if (privateObject.getId() == favouriteObjects[i].longValue()) {
                        tempList.add(privateObject);
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Mirrors the illegal lookup for emergency buildings, with the same order and duplicate
     * behaviour.
     */
    private ArrayList<SourceMapItem> findFavoritesEmergencyBuildings(Long[] favouriteObjects) {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        ArrayList<SourceMapItem> tempList = new ArrayList<>();
        if (dataStorage != null) {
            ArrayList<EmergencyBuilding> buildingsList = dataStorage.getEmergencyBuildingObjects();
            for (int i = 0; i < favouriteObjects.length; i++) {
                for (EmergencyBuilding privateObject : buildingsList) {
                    if (privateObject.getId() == favouriteObjects[i].longValue()) {
                        tempList.add(privateObject);
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Keeps the loading flag and the progress bar in step for the favourites requests.
     */
    private void showProgressLoadDataVisibility(boolean isVisible) {
        if (isVisible) {
            isLoadingData = true;
            view.progressLoadDataVisibility(true);
        } else {
            isLoadingData = false;
            view.progressLoadDataVisibility(false);
        }
    }

    /**
     * The all-buildings flag is checked first, then the illegal flag; any other state is treated
     * as emergency without reading its flag. If both of the first two are true, all-buildings
     * wins.
     */
    public void checkBuildingsSwitcherAndAdjustBuildings(int position) {
        // все здания
        if (BuildingsSectionActivity.isAllBuildingsMode) {
            if (position == POSITION_BUILDING_OBJECT) {
                loadOrdinaryBuildings();
            } else {
                getFavouritesBuildings();
            }
            // The type chooser and claim buttons are shown for illegal and emergency modes and
            // hidden for ordinary buildings.
            view.changeChooserBuildingsTypeButton(false);
            view.hideOrShowCreateIllegalBuildingClaimButton(false);
        } else if (BuildingsSectionActivity.isNonLegalBuildingsMode) {
            // незаконные здания
            if (position == POSITION_BUILDING_OBJECT) {
                loadIllegalBuildings();
            } else {
                getFavoritesIllegalsBuildings();
            }
            view.changeChooserBuildingsTypeButton(true);
            view.hideOrShowCreateIllegalBuildingClaimButton(true);
        } else {
            // Опасные для жизни здания
            if (position == POSITION_BUILDING_OBJECT) {
                loadEmergencyBuildings();
            } else {
                getFavoritesEmergencyBuildings();
            }
            view.changeChooserBuildingsTypeButton(true);
            view.hideOrShowCreateIllegalBuildingClaimButton(true);
        }
    }

    /**
     * Clears filter and search state in storage only; the map is not redrawn here.
     */
    public void clearBuildingsFiltersAndSearch() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            dataStorage.clearAllFilters();
            dataStorage.clearSearchQuery();
        }
    }

    private void loadOrdinaryBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            ArrayList<BuildingObject> notFilteredBuildings = dataStorage.getBuildingObjects();
            // Если фильтры включены или поле поиска не пустое
            if (isSearchingOrFilteringOn()) {
                view.onLoadNewBuildingObjects(dataStorage.getAllObjects());
            } else if (notFilteredBuildings != null && notFilteredBuildings.size() > 0) {
                // Without filters, the filter list is reset to a copy of the cached buildings, and
                // the cached list itself is drawn.
                ArrayList<SourceMapItem> secondTempList = new ArrayList<>(notFilteredBuildings);
                dataStorage.getAllObjects().clear();
                dataStorage.setAllObjects(secondTempList);
                view.onLoadNewBuildingObjects(notFilteredBuildings);
            } else {
                // No cache, so getDefaultAllBuildings checks again and takes its network branch.
                getDefaultAllBuildings(dataStorage);
            }
        }
    }

    private void loadIllegalBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            // Если фильтры включены или поле поиска не пустое
            if (isSearchingOrFilteringOn()) {
                view.onLoadNewBuildingObjects(dataStorage.getAllObjects());
            } else {
                ArrayList<IllegalBuilding> illegalBuildings = dataStorage.getIllegalBuildingObjects();
                // A cached non-empty list resets the filter list to a copy and draws that copy.
                if (illegalBuildings != null && illegalBuildings.size() != 0) {
                    ArrayList<SourceMapItem> secondTempList = new ArrayList<>(illegalBuildings);
                    dataStorage.getAllObjects().clear();
                    dataStorage.setAllObjects(secondTempList);
                    view.onLoadNewBuildingObjects(secondTempList);
                } else {
                    // загружаем с сервера
                    downloadIllegalBuildings();
                }
            }
        }
    }

    private void loadEmergencyBuildings() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            // Если фильтры включены или поле поиска не пустое
            if (isSearchingOrFilteringOn()) {
                view.onLoadNewBuildingObjects(dataStorage.getAllObjects());
            } else {
                ArrayList<EmergencyBuilding> emergencyBuildings = dataStorage.getEmergencyBuildingObjects();
                // Same cached-or-download choice as for illegal buildings.
                if (emergencyBuildings != null && emergencyBuildings.size() != 0) {
                    ArrayList<SourceMapItem> secondTempList = new ArrayList<>(emergencyBuildings);
                    dataStorage.getAllObjects().clear();
                    dataStorage.setAllObjects(secondTempList);
                    view.onLoadNewBuildingObjects(secondTempList);
                } else {
                    // загружаем с сервера
                    downloadEmergencyBuildings();
                }
            }
        }
    }

    /**
     * When covid mode is on, the flag is cleared first so openCovidLayer takes its switch-on
     * branch and reapplies covid mode for the new tab instead of leaving it. Otherwise the active
     * building category is redrawn.
     */
    public void checkBuildingsMode(int position) {
        if (view.getCovidLayerMode()) {
            view.setCovidModeOnOrOff(false);
            openCovidLayer(position);
        } else {
            checkBuildingsSwitcherAndAdjustBuildings(position);
        }
    }

    /**
     * Writes the static mode flags shared through BuildingsSectionActivity and syncs the menu
     * icons; it does not reload the map.
     */
    public void setAndAdjustBuildingsMode(boolean isAllBuildingsMode,
                                          boolean isNonLegalBuildingsMode,
                                          boolean isEmergencyBuildingsMode) {
        BuildingsSectionActivity.isAllBuildingsMode = isAllBuildingsMode;
        BuildingsSectionActivity.isNonLegalBuildingsMode = isNonLegalBuildingsMode;
        BuildingsSectionActivity.isEmergencyBuildingsMode = isEmergencyBuildingsMode;
        adjustBuildingsModeInMenu();
    }

    public void adjustBuildingsModeInMenu() {
        view.checkOrdinaryBuildingItemIcon(BuildingsSectionActivity.isAllBuildingsMode);
        view.checkIllegalBuildingItemIcon(BuildingsSectionActivity.isNonLegalBuildingsMode);
        view.checkEmergencyBuildingItemIcon(BuildingsSectionActivity.isEmergencyBuildingsMode);
    }

    /**
     * A null storage fragment counts as no filter and no search.
     */
    private boolean isSearchingOrFilteringOn() {
        BuildingsFiltersNoViewFragment dataStorage = view.getDataStorage();
        return dataStorage != null && (dataStorage.isFiltersActivated() || dataStorage.isSearchViewNotEmpty());
    }
}
