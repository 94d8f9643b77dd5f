/*
 * Lets the user fix the address of a new claim in one of three ways: a Yandex geocoder search by
 * typed name, a reverse lookup of map coordinates, or manual entry with a chosen district. The
 * chosen address and district are kept in addressAppeal and selectedDistrict, which every path
 * writes and onClickContinue reads. Continuing copies them into the CreateClaimNoViewFragment data
 * storage, saves the coordinates into the server draft and starts claim creation. getUsersDraft
 * loads an existing server draft into the same storage and shows its point on the map. Network
 * calls run on the io scheduler and deliver on the main thread.
 */
package ru.galvelor.ekjp.presenter;

import android.location.Location;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromAddressListMapper;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;
import ru.galvelor.ekjp.utils.DraftJsonFormatterUtil;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressClaimView;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClarifyAddressClaimPresenter extends BaseRealmPresenter {
    protected ClarifyAddressClaimView view;

    private ApiExternalInterface networkExternalRepository = new ApiExternalImpl();
    /**
     * A plain flag kept for the view. Nothing in this presenter reads it.
     */
    private boolean isUserScrollingStatus = false;

    private Subscription subscriptionAddressByName;
    private Subscription subscriptionAddressByCoordinates;


    /**
     * The by-name mapper is also reused to geocode the line built by setAddressManual.
     */
    private AddressAppealFromYandexGeocodeListMapper addressAppealFromYandexByNameMapper;
    private AddressAppealFromYandexGeocodeListMapper addressAppealFromYandexByCoordinatesMapper;
    private AddressAppealFromAddressListMapper addressAppealFromAddressListMapper;

    /**
     * Cached list of districts. It stays null after a failed load, so the next getDistricts call
     * queries again.
     */
    private ArrayList<District> districts;


    /**
     * Current address from whichever path ran last: name pick, reverse lookup or manual entry.
     */
    protected AddressAppeal addressAppeal;
    protected District selectedDistrict;

    /**
     * When set, it gives the position of a manual address in onClickContinue instead of the map
     * centre.
     */
    private Location currentLastLocation;

    public ClarifyAddressClaimPresenter(@NonNull ClarifyAddressClaimView view) {
        super();
        addressAppealFromYandexByNameMapper = AddressAppealFromYandexGeocodeListMapper.instanceByName();
        addressAppealFromYandexByCoordinatesMapper = AddressAppealFromYandexGeocodeListMapper.instanceByCoordinates();
        addressAppealFromAddressListMapper = new AddressAppealFromAddressListMapper();
        this.view = view;
    }

    public boolean isUserScrollingStatus() {
        return isUserScrollingStatus;
    }

    public void setUserScrollingStatus(boolean userScrollingStatus) {
        isUserScrollingStatus = userScrollingStatus;
    }

    public void setCurrentLastLocation(Location location) {
        this.currentLastLocation = location;
    }

    /**
     * Искать адрес по наименованию
     *
     * @param addressName Наименование адреса для поиска
     */
    public void searchAddressByName(String addressName) {
        // A blank name returns an empty list at once with no network call. A null addressName
        // would throw on trim.
        if (TextUtils.isEmpty(addressName.trim())) {
            view.onFindAddressesByName(new ArrayList<>(), addressName);
        } else {
            view.progressLoadDataVisibility(true);
            // A search still running is cancelled, so older results cannot overwrite newer ones.
            if (subscriptionAddressByName != null && !subscriptionAddressByName.isUnsubscribed()) {
                subscriptionAddressByName.unsubscribe();
            }
            // The area string is built from fixed numbers as "35.0,53.9~40.4,57.0". The query text
            // comes from the string resource with the typed name inserted.
            subscriptionAddressByName = networkExternalRepository.getGeocodeYandex(
                    "YOUR_YANDEX_GEOCODER_API_KEY",
                    "json",
                    100,
                    1,
                    String.format(
                            "%s,%s~%s,%s",
                            35.0,
                            53.9,
                            40.4,
                            57.0
                    ),
                    String.format(((Fragment)view).getString(R.string.moscow_region_search), addressName)
            ).map(addressAppealFromYandexByNameMapper)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    addresses -> {
                        // Progress is hidden on both success and error. An error is shown as an
                        // empty result, so the view cannot tell a failure from no match.
                        view.progressLoadDataVisibility(false);
                        view.onFindAddressesByName(addresses, addressName);
                    },
                    e -> {
                        view.progressLoadDataVisibility(false);
                        view.onFindAddressesByName(new ArrayList<>(), addressName);
                    }
            );
            addSubscription(subscriptionAddressByName);
        }
    }

    /**
     * Искать адрес по координатам
     *
     * @param latitude Широта
     * @param longitude Долгота
     */
    public void searchAddressByCoordinates(double latitude, double longitude) {
        if (subscriptionAddressByCoordinates != null && !subscriptionAddressByCoordinates.isUnsubscribed()) {
            subscriptionAddressByCoordinates.unsubscribe();
        }
        // The query is formatted longitude first, so latitude 55.7 and longitude 37.6 become
        // "37.6,55.7".
        subscriptionAddressByCoordinates = networkExternalRepository.getGeocodeYandex(
                "YOUR_YANDEX_GEOCODER_API_KEY",
                "json",
                1,
                1,
                String.format(
                        "%s,%s~%s,%s",
                        35.0,
                        53.9,
                        40.4,
                        57.0
                ),
                String.format("%s,%s", longitude, latitude)
        ).map(addressAppealFromYandexByCoordinatesMapper)
        .delay(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                addresses -> {
                    if (addresses != null && addresses.size() > 0) {
                        // Only the first geocoder match is used. No match clears the current
                        // address.
                        addressAppeal = addresses.get(0);
                    } else {
                        addressAppeal = null;
                    }
                    // A new automatic address drops any district chosen for manual entry.
                    selectedDistrict = null;
                    view.onFindAddressByCoordinates(addressAppeal);
                },
                e -> {
                    // On failure a manual address is kept. Only an automatic one is cleared and
                    // reported as null.
                    if (addressAppeal != null && !addressAppeal.isManual())  {
                        addressAppeal = null;
                        view.onFindAddressByCoordinates(null);
                    }
                }
        );
        addSubscription(subscriptionAddressByCoordinates);
    }

    /**
     * Уточнить адрес
     * @param addressAppeal Адрес
     */
    public void onClarifyAddress(AddressAppeal addressAppeal) {
        // The result picked from the name search replaces the current address without any further
        // lookup.
        this.addressAppeal = addressAppeal;
        view.onFindAddressByName(addressAppeal);
    }

    /**
     * Получить районы
     */
    public void getDistricts() {
        // An empty cached list is treated like a missing one and loaded again. Load errors are
        // ignored.
        if (districts == null || districts.size() == 0) {
            addSubscription(
                    databaseRepository.getDistricts(false)
                            .subscribe(
                                    districts -> {
                                        this.districts = districts;
                                        view.onLoadDistricts(districts);
                                    },
                                    e -> {

                                    }
                            )
            );
        } else {
            view.onLoadDistricts(districts);
        }
    }

    /**
     * Выбрать (отметить) район
     *
     * @param district Район
     */
    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        // Reuses getSelectedDistrictName to push the new district's name to the view.
        getSelectedDistrictName();
    }

    /**
     * Получить наименование выбранного района
     */
    public void getSelectedDistrictName() {
        if (selectedDistrict != null) {
            view.setSelectedDistrictName(selectedDistrict.getAltName());
        }
    }

    /**
     * Указать адрес в ручную
     */
    public void setAddressManual() {
        String locality = view.getLocalityManual();
        String thoroughfareName = view.getThoroughfareManual();
        String premiseNumber = view.getPremiseManual();

        // A district is required before the text fields are checked. Locality and thoroughfare are
        // required, and the premise number may be empty.
        if (selectedDistrict == null) {
            view.showError(((Fragment)view).getString(R.string.address_district_empty_text));
        } else {
            if (TextUtils.isEmpty(locality) || TextUtils.isEmpty(thoroughfareName)) {
                view.showError(((Fragment)view).getString(R.string.address_fields_empty_text));
            } else {
                AddressAppeal address = new AddressAppeal();
                address.setManual(true);
                address.setSubAdministrativeAreaName(selectedDistrict.getAltName());
                address.setLocalityName(locality);
                address.setThoroughfareName(thoroughfareName);
                address.setPremiseNumber(premiseNumber);
                // For district "North", locality "Town", street "Main St" and premise "5", this
                // gives "North, Town, Main St, 5", which is also the text sent to the geocoder
                // below.
                address.setAddressLine(String.format("%s, %s, %s, %s", selectedDistrict.getAltName(), locality, thoroughfareName, premiseNumber));
                this.addressAppeal = address;

                // Точка по геокодеру, иначе — точка выбранного района
                Observable<Point> point = Observable.concat(
                        networkExternalRepository.getGeocodeYandex(
                                "YOUR_YANDEX_GEOCODER_API_KEY",
                                "json",
                                1,
                                1,
                                String.format(
                                        "%s,%s~%s,%s",
                                        35.0,
                                        53.9,
                                        40.4,
                                        57.0
                                ),
                                String.format(((Fragment)this.view).getString(R.string.moscow_region_search), address.getAddressLine())
                        ).map(addressAppealFromYandexByNameMapper)
                                .onErrorReturn(e -> {
                                    // A geocoder failure becomes null so that the flatMap below
                                    // turns it into an empty result and the district point is
                                    // used.
                                    return null;
                                })
                                .flatMap(addressResponse -> {
                                    if (addressResponse != null && addressResponse.size() > 0) {
                                        return Observable.just(new Point(addressResponse.get(0).getLatitude(), addressResponse.get(0).getLongitude()));
                                    }
                                    return Observable.empty();
                                }),
                        databaseRepository.getDistrictGeoLocation(selectedDistrict.getId())
                ).first();

                addSubscription(
                        point.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    p -> {
                                        // The point arrives later. By then a reverse lookup may
                                        // have set addressAppeal to null, hence the check. It is
                                        // written to the DistrictManual fields, not to the
                                        // address's own coordinates.
                                        if (this.addressAppeal != null) {
                                            this.addressAppeal.setLatitudeDistrictManual(p.getLatitude());
                                            this.addressAppeal.setLongitudeDistrictManual(p.getLongitude());
                                        }
                                        this.view.onDefinedManualDistrictGeoPoint(p);
                                    },
                                    e -> {

                                    }
                            )
                );

                // The view gets the manual address immediately, before the geocoder or district
                // point has resolved.
                view.onFindAddressManual(address);
            }
        }
    }

    /**
     * Получить адрес
     */
    public AddressAppeal getAddress() {
        return addressAppeal;
    }

    /**
     * Уточнения адреса для нового обращения завершены
     */
    public void onClickContinue() {
        // A reverse lookup still running keeps its subscription active. The user is shown a
        // message and has to press continue again once it ends.
        if (subscriptionAddressByCoordinates != null && !subscriptionAddressByCoordinates.isUnsubscribed()) {
            view.progressLoadDataVisibility(true);
            view.showError(((Fragment)view).getString(R.string.identifying_claim_address_text));
        } else {
            Point addressGeoPoint = null;

            if (addressAppeal != null && addressAppeal.isManual()) {
                // A manual address takes its coordinates from the last device location if one was
                // set, otherwise from the map centre. Any coordinates it already had are
                // overwritten.
                if (currentLastLocation == null)
                    addressGeoPoint = view.getMapCenter();
                else
                    addressGeoPoint = new Point(currentLastLocation.getLatitude(), currentLastLocation.getLongitude());
                addressAppeal.setLatitude(addressGeoPoint.getLatitude());
                addressAppeal.setLongitude(addressGeoPoint.getLongitude());
            }

            CreateClaimNoViewFragment noViewFragment = view.getDataStorage();
            // Without a data storage fragment nothing is stored, but the draft save and the
            // activity start below still run.
            if (noViewFragment != null) {
                if (addressAppeal != null) {
                    noViewFragment.setClaimLatitude(addressAppeal.getLatitude());
                    noViewFragment.setClaimLongitude(addressAppeal.getLongitude());
                }
                noViewFragment.setAddressAppeal(addressAppeal);
                noViewFragment.setDistrict(selectedDistrict);
            }

            // Runs after the data storage is filled, because it reads the address back from there.
            saveClaimCoordinatesToDraft();

            view.startCreateClaimActivity(addressAppeal, selectedDistrict);
        }
    }

    /**
     * Очистить выбранный район
     */
    public void clearManualDistrict() {
        selectedDistrict = null;
    }

    /**
     * Получить геоданные района пользователя
     */
    public void getUserDistrictGeoLocation() {
        // With no logged-in user, district id 1 is used as a fallback.
        User user = UserController.getInstance().getUser();
        addSubscription(
                databaseRepository.getDistrictGeoLocation(user != null ? user.getDistrictId() : 1L)
                        .subscribe(
                                point -> view.onDefinedDistrictGeoPoint(point),
                                e -> view.onDefinedDistrictGeoPoint(null)
                        )
        );
    }

    public void getUsersDraft() {
        addSubscription(
                networkRepository.getUsersDraftClaim()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                draftsResponse -> {
                                    String body;
                                    try {
                                        body = draftsResponse.getDraft().getJson();
                                        // A null, empty or "{}" draft is skipped. new
                                        // JSONObject().toString() yields "{}".
                                        if (body != null && !body.isEmpty() && !body.equals(new JSONObject().toString())) {
                                            String res = new DraftJsonFormatterUtil().handleJsonDraft(body);
                                            // Parsing into a JSONObject and back means invalid
                                            // formatted JSON throws and is dropped by the empty
                                            // catch.
                                            JSONObject json = new JSONObject(res);
                                            AppealSending appealSending = new Gson().fromJson(json.toString(), AppealSending.class);
                                            // The formatted JSON string is what gets stored, not
                                            // the parsed object, and saveClaimCoordinatesToDraft
                                            // later reads it back.
                                            saveAppealSendingToDataStorage(res);
                                            checkDraftsCoordinates(appealSending);
                                        }
                                    } catch (Exception e) {
                                    }
                                },
                                e -> {
                                }));
    }

    public Point getBuildingGeoPoint() {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            double lat = dataStorage.getBuildingLat();
            double lng = dataStorage.getBuildingLong();
            // A zero on either axis means the coordinate is unset: latitude 55.75 with longitude
            // 0.0 returns null.
            if (lat != 0.0 && lng != 0.0)
                return new Point(lat, lng);
            else
                return null;
        }
        return null;
    }

    private void checkDraftsCoordinates(AppealSending appealSending) {
        double latitude = appealSending.getLatitude();
        double longitude = appealSending.getLongitude();
        // The same zero-means-unset rule applies here, so such a draft puts no point on the map.
        if (latitude == 0.0 || longitude == 0.0) {
        } else {
            Point point = new Point(latitude, longitude);
            view.setDraftGeoPoint(point);
        }
    }

    private void saveAppealSendingToDataStorage(String appealSendingJson) {
        CreateClaimNoViewFragment noViewFragment = view.getDataStorage();
        if (noViewFragment != null) {
            noViewFragment.setAppealSending(appealSendingJson);
        }
    }

    public void saveClaimCoordinatesToDraft() {
        final CreateClaimNoViewFragment noViewFragment = view.getDataStorage();
        if (noViewFragment != null) {
            try {
                String appealSendingFromNoView = noViewFragment.getAppealSending();
                String json;
                AppealSending appealSending;
                // A stored draft keeps its other fields and only has its coordinates and address
                // replaced. Without one, a new AppealSending holds just these three values.
                if (appealSendingFromNoView != null) {
                    appealSending = new Gson().fromJson(appealSendingFromNoView, AppealSending.class);
                    // If no address is stored, the call on the null address throws inside the try,
                    // so nothing is stored or sent.
                    AddressAppeal address = noViewFragment.getAddressAppeal();
                    appealSending.setLatitude(address.getLatitude());
                    appealSending.setLongitude(address.getLongitude());
                    appealSending.setAddress(address.getAddressLine());
                    json = new Gson().toJson(appealSending);
                } else {
                    appealSending = new AppealSending();
                    AddressAppeal address = noViewFragment.getAddressAppeal();
                    appealSending.setLatitude(address.getLatitude());
                    appealSending.setLongitude(address.getLongitude());
                    appealSending.setAddress(address.getAddressLine());
                    json = new Gson().toJson(appealSending);
                }
                // The updated JSON is written locally before the upload, so local storage stays
                // current even if the request fails. The upload result and errors are ignored.
                noViewFragment.setAppealSending(json);

                addSubscription(
                        networkRepository.createUsersDraftClaim(json)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        res -> {

                                        },
                                        e -> {

                                        }
                                )
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
