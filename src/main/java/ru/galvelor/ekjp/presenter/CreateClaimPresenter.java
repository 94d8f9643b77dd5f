package ru.galvelor.ekjp.presenter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yandex.mapkit.geometry.Point;

import io.reactivex.exceptions.Exceptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.Agricultural;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.DraftImage;
import ru.galvelor.ekjp.model.data.EcurCategory;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.Lod;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.data.Road;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.Snowfall;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.utils.DraftJsonFormatterUtil;
import ru.galvelor.ekjp.utils.MultimediaFromUriUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.compressmultimedia.PhotoCompression;
import ru.galvelor.ekjp.utils.exceptions.NotImageException;
import ru.galvelor.ekjp.view.fragments.CreateClaimNoViewFragment;
import ru.galvelor.ekjp.view.fragments.CreateClaimView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static rx.android.schedulers.AndroidSchedulers.mainThread;
import static rx.schedulers.Schedulers.io;

/**
 * Selections are cached in the presenter fields but also written to the data storage returned by
 * view.getDataStorage(); most methods first re-read a null field from that storage, so the storage
 * is what restores state when the presenter is recreated. Any method that touches the view assumes
 * it also implements Fragment or BaseFragment, because it casts the view to get strings and a
 * Context.
 */
public class CreateClaimPresenter extends BaseRealmPresenter {

    /**
     * Upper bound on attached photos; addMultimediaList limits each new batch to this number minus
     * the photos already attached.
     */
    public static final int MAX_COUNT_MULTIMEDIA = 5;
    /**
     * Page length for road-section paging; getNextPageRoad divides the number of loaded items by
     * it to get the next zero-based page.
     */
    private static int PAGE_SIZE = 20;

    private CreateClaimView view;
    /**
     * Category and subcategory are independent: either may be null, and onClickPublishAppeal only
     * requires that at least one of them is set.
     */
    private EcurSyntheticGroup selectedCategory;
    private EcurSubCategory selectedSubcategory;
    private Route selectedRoute;
    private RouteStation selectedRouteStation;
    /**
     * Lazily created by getSelectedRouteCalendar; setSelectedTime and setSelectedDate use it
     * directly, so that getter must have run first. Cleared when the subcategory does not ask for
     * a travel date and time.
     */
    private Calendar selectedRouteCalendar;
    private Lod selectedLod;
    /**
     * Empty string means no builder has been picked from the list; while empty, the Lod field is
     * not focusable and searchLod does not query the server.
     */
    private String selectedBuilderName;
    /**
     * Shared by the first-page and next-page road queries so that later pages use the same
     * district as the first one; getFirstPageRoad recomputes it on each new search.
     */
    private long districtId = 1;
    /**
     * Passed to every PhotoCompression coordinate check in addMultimediaList.
     */
    private ArrayList<Point> photoCoordsList;
    /**
     * Each search or load keeps its subscription here so the next call can unsubscribe a request
     * that has not finished yet; the route and station subscriptions are also cancelled together
     * when the route section is hidden.
     */
    private Subscription subscriptionRoutes;
    private Subscription subscriptionRouteStations;
    private Subscription subscriptionLodBuilders;
    private Subscription subscriptionLods;
    private Subscription subscriptionRoadFirstPage;
    private Subscription subscriptionRoadNextPage;
    /**
     * Road name used for the current paged search; null means no filter. getNextPageRoad reuses it
     * so later pages match the first page.
     */
    private String roadNameQuery;
    private Road selectedRoad;
    private String selectedAutoBusNumber;
    /**
     * Cached profile; refreshed from UserController in checkIfUserHasEsiaToPublishClaim and
     * replaced after reCheckUserInfo succeeds.
     */
    private User user;
    /**
     * Guards reCheckUserInfo so that setPhone and insuranceCheck together trigger at most one
     * profile reload for the lifetime of this presenter.
     */
    private boolean isReCheckUserInfo;
    private Subscription subscriptionRegionSnowFall;
    private Lpu selectedLpu;
    /**
     * Photos rebuilt from draft images downloaded from the server; cleared at the start of each
     * downloadImagesFromDraft run.
     */
    private ArrayList<PhoneMultimedia> draftPhoneMultimedia;
    /**
     * Server-side draft image records; onDeleteMultimedia assumes this list is in the same order
     * as the storage's selected multimedia, so an index into one is used on the other.
     */
    private ArrayList<DraftImage> draftImagesList;

    /**
     * Only sets up empty collections and reads the current user from UserController; no storage or
     * network access happens until the view calls in.
     */
    public CreateClaimPresenter(CreateClaimView view) {
        this.view = view;
        isReCheckUserInfo = false;
        photoCoordsList = new ArrayList<>();
        draftPhoneMultimedia = new ArrayList<>(MAX_COUNT_MULTIMEDIA);
        draftImagesList = new ArrayList<>();
        user = UserController.getInstance().getUser();
    }

    public Road getSelectedRoad() {
        return selectedRoad;
    }

    public void setSelectedRouteStation(RouteStation selectedRouteStation) {
        this.selectedRouteStation = selectedRouteStation;
    }

    public void setSelectedAutoBusNumber(String selectedAutoBusNumber) {
        this.selectedAutoBusNumber = selectedAutoBusNumber;
    }

    public void setSelectedLod(Lod selectedLod) {
        this.selectedLod = selectedLod;
    }

    /**
     * Records a category pick in both the presenter and the data storage, then patches the draft
     * JSON: the synthetic group id is written only when a group is given, while the subcategory id
     * is written or reset to 0, so choosing a group without a subcategory clears an older
     * subcategory in the draft.
     */
    public void onSelectCategoryWithSubcategory(EcurSyntheticGroup ecurSyntheticGroupItem, EcurSubCategory subCategory) {
        selectedCategory = ecurSyntheticGroupItem;
        selectedSubcategory = subCategory;
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            storageFragment.setSelectedCategory(ecurSyntheticGroupItem);
            storageFragment.setSelectedSubcategory(subCategory);
            AppealSending sending = getAppealSendingFromDataStorage();
            if(sending != null) {
                if(ecurSyntheticGroupItem != null) {
                    sending.setSyntheticGroup(ecurSyntheticGroupItem.getId());
                }
                if(subCategory != null) {
                    sending.setEcurSubcategory(subCategory.getId());
                } else {
                    // Zero marks no subcategory in the draft; getDraftClaimCategory reads 0 the
                    // same way when the draft is restored.
                    sending.setEcurSubcategory(0);
                }
                // Stores the patched JSON and also posts it to the server as the user's draft.
                updateDataStorageWithDraftData(sending);
            }
        }
        // Refreshes titles and all category-dependent sections of the form.
        getSelectedCategoryTitle();
    }

    /**
     * Shows the subcategory title when one is known and otherwise the category title, restoring
     * each from storage if the field is null; the category icon is shown whenever a category is
     * known. After that it re-runs every section check in a fixed order, so any category change
     * must pass through here to keep routes, road, DDU, MKD, phone and insurance views in step.
     */
    public void getSelectedCategoryTitle() {
        if (selectedSubcategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedSubcategory = storageFragment.getSelectedSubcategory();
            }
        }
        if (selectedSubcategory != null) {
            view.setSelectedSubcategoryTitle(selectedSubcategory);
        } else {
            if (selectedCategory == null) {
                CreateClaimNoViewFragment storageFragment = view.getDataStorage();
                if (storageFragment != null) {
                    selectedCategory = storageFragment.getSelectedCategory();
                }
            }
            if (selectedCategory != null) {
                view.setSelectedCategory(selectedCategory);
            }
        }
        if (selectedCategory != null) {
            view.setCategoryIcon(selectedCategory.getImageMemo());
        }
        // These checks each re-read storage for missing selections, so they also work when called
        // after the presenter was recreated.
        checkRoutes();
        checkRoadSection();
        participatoryConstructionCategoryCheck();
        checkMkd();
        setPhone(false);
        insuranceCheck(false);
    }

    /**
     * Returns -1 for a missing category or subcategory, so callers must treat -1 as "nothing
     * selected" rather than as an id.
     */
    public Pair<Long, Long> getSelectedCategoryAndSubcategory() {
        return new Pair<>(selectedCategory != null ? selectedCategory.getId() : -1, selectedSubcategory != null ? selectedSubcategory.getId() : -1);
    }

    /**
     * The subcategory's route bitmask decides the route section: 0 or no subcategory hides it and
     * cancels any pending route and station loads; a non-zero mask is passed to the view together
     * with the current selections so the view can show the matching fields, and the route list is
     * loaded.
     */
    private void checkRoutes() {
        if (selectedSubcategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedSubcategory = storageFragment.getSelectedSubcategory();
            }
        }
        // The bitmask is cast to byte for the view, so only its low eight bits reach it;
        // onClickPublishAppeal tests bits 1, 2, 4 and 8.
        if (selectedSubcategory == null || selectedSubcategory.getRouteBitmask() == 0) {
            view.routeViewVisibility((byte) 0, null, null, null, null);
            if (subscriptionRoutes != null && !subscriptionRoutes.isUnsubscribed()) {
                subscriptionRoutes.unsubscribe();
            }
            if (subscriptionRouteStations != null && !subscriptionRouteStations.isUnsubscribed()) {
                subscriptionRouteStations.unsubscribe();
            }
        } else {
            view.routeViewVisibility((byte) selectedSubcategory.getRouteBitmask(), selectedRoute, selectedRouteStation, selectedRouteCalendar, selectedAutoBusNumber);
            getRoutes();
        }
    }

    /**
     * Restores the category from storage for the later checks, but the road section itself is
     * always hidden here whatever the category is.
     */
    private void checkRoadSection() {
        if (selectedCategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedCategory = storageFragment.getSelectedCategory();
            }
        }
        view.roadSectionViewVisibility(false);
    }

    /**
     * Shows the DDU section only for a subcategory whose business tag is DDU_BUILDING, restores
     * its stored deadline, and, for a confirmed user, pre-fills the name fields from the profile
     * name.
     */
    private void participatoryConstructionCategoryCheck() {
        if (selectedSubcategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedSubcategory = storageFragment.getSelectedSubcategory();
            }
        }
        if (selectedSubcategory != null && "DDU_BUILDING".equals(selectedSubcategory.getBusinessTag())) {
            view.participatoryConstructionViewVisibility(true);
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                String dduDate = storageFragment.getDduDate();
                if (dduDate != null || !TextUtils.isEmpty(dduDate)) {
                    view.setDduDate(storageFragment.getDduDate());
                }
            }
            if (user != null && user.isConfirmed()) {
                String fullName = user.getRealName();
                // The real name is split on single spaces: three parts fill last, first and middle
                // name, two parts fill only last and first, any other count leaves the fields
                // untouched. For example "A B C" gives loadFullName("A", "B", "C").
                String[] arrayFullName = fullName.split(" ");
                if (arrayFullName.length == 3) {
                    view.loadFullName(arrayFullName[0], arrayFullName[1], arrayFullName[2]);
                } else if (arrayFullName.length == 2) {
                    view.loadLastAndFirstName(arrayFullName[0], arrayFullName[1]);
                }
            }
        } else {
            view.participatoryConstructionViewVisibility(false);
        }
    }

    /**
     * The personal account field is hidden first and shown again only for a category tagged MKD;
     * subcategory-specific account rules are applied at publish time instead.
     */
    private void checkMkd() {
        if (selectedCategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedCategory = storageFragment.getSelectedCategory();
            }
        }
        view.showPersonalAccountMkdEditText(false);

        if (selectedCategory != null && "MKD".equals(selectedCategory.getBusinessTag())) {
            view.showPersonalAccountMkdEditText(true);
        }
    }

    /**
     * Fills the phone field only when it is empty or when isAnyway is true, so text the user typed
     * is not overwritten by a normal refresh. The stored phone wins; otherwise the profile phone
     * is used and a one-time profile reload is started in the background, whose result calls this
     * again with isAnyway.
     */
    public void setPhone(boolean isAnyway) {
        if (TextUtils.isEmpty(view.getPhoneNumberText()) || isAnyway) {
            String phone = null;
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                phone = storageFragment.getPhone();
            }
            if (TextUtils.isEmpty(phone)) {
                if (user != null) {
                    if (!isReCheckUserInfo) {
                        isReCheckUserInfo = true;
                        reCheckUserInfo(user.getId());
                    }

                    phone = user.getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        // Normalizes the profile phone: a number starting with 0 is dropped, one
                        // starting with 8 or +7 is kept, and any other value gets a leading plus,
                        // so "7123" becomes "+7123".
                        if (phone.startsWith("0")) {
                            phone = "";
                        } else if (!phone.startsWith("8") && !phone.startsWith("+7")) {
                            phone = "+" + phone;
                        }
                    }
                }
            }
            // The view always receives a string; a missing phone is shown as an empty field.
            if (phone == null) {
                phone = "";
            }
            view.setSelectedPhone(phone);
        }
    }

    /**
     * For a category tagged MEDICINE, shows the insurance and Lpu fields and fills the insurance
     * number only when the field is empty or isAnyway is true, preferring the stored number over
     * the profile policy; any other category hides both fields. Like setPhone it may start the
     * one-time profile reload.
     */
    public void insuranceCheck(boolean isAnyway) {
        if(selectedCategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedCategory = storageFragment.getSelectedCategory();
            }
        }
        if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())) {
            view.insuranceViewVisibility(true);
            if (TextUtils.isEmpty(view.getHealthInsuranceNumberText()) || isAnyway) {
                String medicineInsuranceNumber = null;
                CreateClaimNoViewFragment storageFragment = view.getDataStorage();
                if (storageFragment != null) {
                    medicineInsuranceNumber = storageFragment.getHealthInsuranceNumber();
                }
                if (TextUtils.isEmpty(medicineInsuranceNumber)) {
                    if (user != null) {
                        if (!isReCheckUserInfo) {
                            isReCheckUserInfo = true;
                            reCheckUserInfo(user.getId());
                        }

                        medicineInsuranceNumber = user.getPolicy();
                    }
                }
                if (medicineInsuranceNumber == null) {
                    medicineInsuranceNumber = "";
                }
                view.setSelectedHealthInsuranceNumber(medicineInsuranceNumber);
            }

            view.lpuViewVisibility(true);
        } else {
            view.insuranceViewVisibility(false);
            view.lpuViewVisibility(false);
        }
    }

    /**
     * Reloads the profile once; on success the global and local user are replaced, the stored
     * phone is cleared so setPhone falls back to the new profile phone, and both phone and
     * insurance fields are refilled by force. A null result or an error leaves everything as it
     * was.
     */
    private void reCheckUserInfo(long id) {
        addSubscription(
                networkRepository.getUserStatistic(id)
                        .subscribe(
                                userStatistic -> {
                                    if (userStatistic != null) {
                                        UserController.getInstance().setUser(userStatistic.getUser());
                                        this.user = userStatistic.getUser();

                                        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
                                        if (storageFragment != null) {
                                            // Without clearing it, setPhone(true) would keep
                                            // showing the old stored phone instead of the
                                            // refreshed profile value.
                                            storageFragment.setPhone("");
                                        }
                                        setPhone(true);
                                        insuranceCheck(true);
                                    }
                                },
                                throwable -> {
                                }
                        )
        );
    }

    /**
     * Routes come from the local database for the district in storage; with no district known yet,
     * the view gets an empty list. Starting a new load cancels both the previous route load and
     * the station load, since stations depend on the route list.
     */
    public void getRoutes() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        District district = null;
        if (storageFragment != null) {
            district = storageFragment.getDistrict();
        }
        if (district == null) {
            view.onNewRoutes(new ArrayList<>());
        } else {
            if (subscriptionRoutes != null && !subscriptionRoutes.isUnsubscribed()) {
                subscriptionRoutes.unsubscribe();
            }
            if (subscriptionRouteStations != null && !subscriptionRouteStations.isUnsubscribed()) {
                subscriptionRouteStations.unsubscribe();
            }

            subscriptionRoutes = databaseRepository.getRoutesByDistrict(district.getId())
                    .subscribe(
                            routes -> view.onNewRoutes(routes),
                            throwable -> {
                                //Test Internet Connection
                                if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                    // Only host lookup and timeout failures are reported to the
                                    // user; other errors are ignored, which is the same pattern
                                    // used by the other search methods here.
                                    view.showError(R.string.routes_internet_connection_error);
                                }
                            }
                    );
            addSubscription(subscriptionRoutes);
        }
    }

    /**
     * Blank queries and a query equal, ignoring case, to the builder already picked are skipped,
     * so filling the field with a picked name does not start a new search. Any other typing clears
     * the picked builder, which also clears the picked Lod and locks the Lod field, before
     * cancelling the previous search and starting a new one.
     */
    public void searchLodBuilders(String query) {
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query.trim()) && !query.equalsIgnoreCase(selectedBuilderName)) {
            setSelectedBuilderName("");
            if (subscriptionLodBuilders != null && !subscriptionLodBuilders.isUnsubscribed()) {
                subscriptionLodBuilders.unsubscribe();
            }

            subscriptionLodBuilders = networkRepository.searchLodBuilder(query)
                    .subscribe(
                            ldoBuilders -> view.onNewLodBuilders(ldoBuilders),
                            throwable -> {
                                //Test Internet Connection
                                if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                    view.showError(R.string.lod_builders_internet_connection_error);
                                }
                            }
                    );
            addSubscription(subscriptionLodBuilders);
        }
    }

    /**
     * Searches Lods only within the picked builder; with no builder picked it re-applies the
     * empty-builder state, which keeps the Lod field locked and the Lod selection cleared.
     */
    public void searchLod(String query) {
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query.trim())) {
            if (TextUtils.isEmpty(selectedBuilderName)) {
                setSelectedBuilderName("");
            } else {
                if (subscriptionLods != null && !subscriptionLods.isUnsubscribed()) {
                    subscriptionLods.unsubscribe();
                }

                    // The builder name and query are both sent; the view receives the array from
                    // the response.
                    subscriptionLods = networkRepository.searchLod(selectedBuilderName, query)
                            .subscribe(
                                    lodResponse -> view.onNewLods(lodResponse.getLodResponseArray()),
                                    throwable -> {
                                        //Test Internet Connection
                                        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                            view.showError(R.string.lod_internet_connection_error);
                                        }
                                    }
                            );
                    addSubscription(subscriptionLods);
            }
        }
    }

    /**
     * Cancels any station load still running so a slow response for an earlier route cannot
     * replace the stations of the newly picked route.
     */
    public void getRouteStations(long routeId) {
        if (subscriptionRouteStations != null && !subscriptionRouteStations.isUnsubscribed()) {
            subscriptionRouteStations.unsubscribe();
        }

        subscriptionRouteStations = databaseRepository.getRouteStations(routeId)
                .subscribe(
                        routeStations -> view.onNewRouteStations(routeStations),
                        throwable -> {
                            //Test Internet Connection
                            if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                view.showError(R.string.route_stations_internet_connection_error);
                            }
                        }
                );
        addSubscription(subscriptionRouteStations);
    }

    /**
     * A non-null route loads its stations and unlocks the station field; null locks it. The
     * selected station is cleared in both cases because it belonged to the previous route.
     */
    public void setSelectedRoute(Route selectedRoute) {
        if (selectedRoute != null) {
            this.selectedRoute = selectedRoute;
            getRouteStations(selectedRoute.getId());
            view.setRouteStationFocusable(true);
        } else {
            this.selectedRoute = null;
            view.setRouteStationFocusable(false);
        }
        selectedRouteStation = null;
    }

    /**
     * An empty name clears both the builder and the selected Lod and locks the Lod field; a
     * non-empty name unlocks it without touching the Lod.
     */
    public void setSelectedBuilderName(String builderName) {
        if (TextUtils.isEmpty(builderName)) {
            selectedBuilderName = "";
            selectedLod = null;
            view.setLodEditTextFocusable(false);
        } else {
            selectedBuilderName = builderName;
            view.setLodEditTextFocusable(true);
        }
    }

    /**
     * Without a data storage the view gets an empty list rather than null.
     */
    public void getSelectedMultimediaList() {
        ArrayList<PhoneMultimedia> list = new ArrayList<>();
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            list = storageFragment.getSelectedMultimedia();
        }
        view.onLoadAttachedMultimedia(list);
    }

    /**
     * Deletes the photo from the server draft and the local list, using the photo's position in
     * the selected multimedia to find the matching draft image id.
     */
    public void onDeleteMultimedia(PhoneMultimedia photo) {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            // If the photo is missing (index -1) or the draft list is shorter, get throws, the
            // exception is printed and the photo stays in the list; the view is refreshed either
            // way.
            int imageIndex = storageFragment.getSelectedMultimedia().indexOf(photo);
            try {
                draftImagesList = storageFragment.getDraftImageList();
                long imageId = draftImagesList.get(imageIndex).getId();
                deleteDraftImage(imageId);
                storageFragment.getSelectedMultimedia().remove(photo);

            } catch (Exception e) {
                e.printStackTrace();
            }
            view.onLoadAttachedMultimedia(storageFragment.getSelectedMultimedia());
        }
    }

    public void onClickCamera() {
        view.startCameraFragment();
    }

    /**
     * Chooses a pre-publish work-area check by category and subcategory; the first matching branch
     * wins, and every branch ends either in a dialog for the view or in onClickPublishAppeal.
     * Network errors in all branches fall through to publishing, so the check never stops a claim
     * on its own.
     */
    public void checkAppealAddressForAreaWorks() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            // For ECOLOGY or FORESTRY the forestry protection notice has priority over the garbage
            // notice; when the response has neither, publishing continues directly.
            if (selectedCategory != null
                    && ("ECOLOGY".equals(selectedCategory.getBusinessTag()) || "FORESTRY".equals(selectedCategory.getBusinessTag()))) {

                AddressAppeal addressAppeal = storageFragment.getAddressAppeal();
                addSubscription(
                        networkRepository.getWorkArea(
                                        selectedCategory.getId(),
                                        addressAppeal.getLatitude(),
                                        addressAppeal.getLongitude()
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        workArea -> {
                                            if (workArea != null) {
                                                if (workArea.getForestryProtection() != null) {
                                                    view.showForestryProtectionAlertDialog(workArea.getForestryProtection());
                                                } else if(workArea.getGarbage() != null) {
                                                    view.showGarbageAlertDialog(workArea.getGarbage());
                                                } else {
                                                    onClickPublishAppeal();
                                                }
                                            } else {
                                                onClickPublishAppeal();
                                            }
                                        }, throwable -> onClickPublishAppeal()
                                )
                );
            } else if (selectedCategory != null && selectedSubcategory != null && (790 == selectedSubcategory.getId()
                    || 14006L == selectedSubcategory.getId() ||
                    14005L == selectedSubcategory.getId() || 816 == selectedSubcategory.getId())) {

                // For the listed subcategory ids the work area is looked up with the subcategory
                // as well, and on success the garbage place dialog is always shown with whatever
                // the response holds.
                final AddressAppeal addressAppeal = storageFragment.getAddressAppeal();
                addSubscription(
                        networkRepository.getWorkAreaWithSubcategory(
                                        selectedCategory.getId(),
                                        selectedSubcategory.getId(),
                                        addressAppeal.getLatitude(),
                                        addressAppeal.getLongitude()
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        workArea -> {
                                            view.showWorkAreaGarbagePlaceAlertDialog(workArea.getWorkAreaGarbagePlace());
                                        }, throwable -> {
                                            throwable.printStackTrace();
                                            onClickPublishAppeal();
                                        }
                                )
                );
            } else if (selectedCategory != null && "AGRICULTURE".equals(selectedCategory.getBusinessTag())) {
                AddressAppeal addressAppeal = storageFragment.getAddressAppeal();
                addSubscription(
                        networkRepository.getWorkArea(
                                        selectedCategory.getId(),
                                        addressAppeal.getLatitude(),
                                        addressAppeal.getLongitude()
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        workArea -> {
                                            // For AGRICULTURE the dialog text depends on which
                                            // stage dates the response contains: all six dates
                                            // give the three-period text, the first four give the
                                            // two-period text, and any other combination falls
                                            // back to the one-period text with the first stage
                                            // dates.
                                            if (workArea != null && workArea.getAgricultural() != null) {
                                                Agricultural agricultural = workArea.getAgricultural();
                                                if (agricultural.getThirdStageStart() != null
                                                        && agricultural.getThirdStageEnd() != null
                                                        && agricultural.getSecondStageStart() != null
                                                        && agricultural.getSecondStageEnd() != null
                                                        && agricultural.getFirstStageStart() != null
                                                        && agricultural.getFirstStageEnd() != null) {
                                                    view.showAgriculturalAlertDialog(
                                                            ((Fragment) view).getString(R.string.text_alert_dialog_for_agricultural_category_three_periods,
                                                                    agricultural.getFirstStageStart(),
                                                                    agricultural.getFirstStageEnd(),
                                                                    agricultural.getSecondStageStart(),
                                                                    agricultural.getSecondStageEnd(),
                                                                    agricultural.getThirdStageStart(),
                                                                    agricultural.getThirdStageEnd()
                                                            )
                                                    );
                                                } else if (agricultural.getSecondStageStart() != null
                                                        && agricultural.getSecondStageEnd() != null
                                                        && agricultural.getFirstStageStart() != null
                                                        && agricultural.getFirstStageEnd() != null) {
                                                    view.showAgriculturalAlertDialog(
                                                            ((Fragment) view).getString(R.string.text_alert_dialog_for_agricultural_category_two_periods,
                                                                    agricultural.getFirstStageStart(),
                                                                    agricultural.getFirstStageEnd(),
                                                                    agricultural.getSecondStageStart(),
                                                                    agricultural.getSecondStageEnd()
                                                            )
                                                    );
                                                } else {
                                                    // This fallback also runs when the first stage dates
                                                    // are themselves null, in which case they are passed
                                                    // to the format string as null.
                                                    view.showAgriculturalAlertDialog(
                                                            ((Fragment) view).getString(R.string.text_alert_dialog_for_agricultural_category_one_period,
                                                                    agricultural.getFirstStageStart(),
                                                                    agricultural.getFirstStageEnd()
                                                            )
                                                    );
                                                }
                                            } else {
                                                onClickPublishAppeal();
                                            }
                                        }, throwable -> {
                                            throwable.printStackTrace();
                                            onClickPublishAppeal();
                                        }
                                )
                );
            } else if (selectedCategory != null
                    && ("YARD".equals(selectedCategory.getBusinessTag())
                    || "MKD".equals(selectedCategory.getBusinessTag())
                    || 23 == selectedCategory.getId())) {
                // YARD and MKD tags, and category id 23, all share the emergency shutdown lookup;
                // with no shutdown place in the response, publishing continues.
                AddressAppeal addressAppeal = storageFragment.getAddressAppeal();

                addSubscription(
                        networkRepository.getWorkArea(
                                        selectedCategory.getId(),
                                        addressAppeal.getLatitude(),
                                        addressAppeal.getLongitude()
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        workArea -> {
                                            if (workArea != null && workArea.getEmergencyShutdownPlace() != null) {
                                                view.showEmergencyShutDownDialog(workArea.getEmergencyShutdownPlace());
                                            } else {
                                                onClickPublishAppeal();
                                            }
                                        }, throwable -> onClickPublishAppeal()
                                )
                );
            } else {
                // No category match, or no category at all, publishes without any work-area
                // request.
                onClickPublishAppeal();
            }
        }
    }

    /**
     * Each call builds its own one-item stream, so the length filter is what gates the search:
     * queries shorter than 2 characters do nothing. Otherwise the full Lpu list is fetched and
     * filtered locally.
     */
    public void searchLpuObjects(String query) {
        Observable.just(query)
                .filter(queryStr -> queryStr.length() >= 2)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(
                        queryStr -> {
                            view.showCommonProgressBar(true);
                            addSubscription(networkRepository.getLpuList()
                                    .subscribe(
                                            lpuList -> {
                                                ArrayList<Lpu> filteredItems = new ArrayList<>();
                                                for (int i = 0; i < lpuList.size(); i++) {
                                                    Lpu lpuItem = lpuList.get(i);
                                                    // Case-insensitive substring match on the portal
                                                    // title; for example the query "cl" keeps an item
                                                    // titled "Clinic".
                                                    if (lpuItem.getPortalTitle().toLowerCase().contains(queryStr.toLowerCase())) {
                                                        filteredItems.add(lpuItem);
                                                    }
                                                }
                                                view.onNewLpuList(filteredItems);
                                                view.showCommonProgressBar(false);
                                            },
                                            throwable -> {
                                                view.showCommonProgressBar(false);
                                                view.showError(throwable.getMessage());
                                            }
                                    )
                            );
                        }, throwable -> {
                        }
                );
    }

    /**
     * Final validation and storage before the finish screen. It first syncs the category and
     * subcategory between presenter and storage in both directions, then follows one of two paths:
     * the DDU_BUILDING path checks builder and contract fields and clears ordinary-claim data, and
     * the other path checks route, phone, insurance, account, Lpu, text and photo rules and clears
     * DDU data. Each failed check shows one error and returns, so at most one error appears per
     * tap and nothing is stored.
     */
    public void onClickPublishAppeal() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            // A null field is filled from storage, and a null storage value is filled from the
            // field, so both sides agree before validation.
            if (selectedCategory == null) {
                selectedCategory = storageFragment.getSelectedCategory();
            } else {
                if (storageFragment.getSelectedCategory() == null) {
                    storageFragment.setSelectedCategory(selectedCategory);
                }
            }
            if (selectedSubcategory == null) {
                selectedSubcategory = storageFragment.getSelectedSubcategory();
            } else {
                if (storageFragment.getSelectedSubcategory() == null) {
                    storageFragment.setSelectedSubcategory(selectedSubcategory);
                }
            }
            if (selectedCategory == null && selectedSubcategory == null) {
                view.showError(R.string.text_need_to_choose_ecur_synthetic_group_or_sub_category_error);
                return;
            }
            String phone;
            // The DDU path requires a non-empty valid phone, unlike the general path where a phone
            // is optional for most categories.
            if (selectedSubcategory != null && "DDU_BUILDING".equals(selectedSubcategory.getBusinessTag())) {
                if (selectedSubcategory == null) {
                    view.showError(R.string.for_this_category_must_select_subcategory);
                    return;
                }
                // Separators such as spaces or dashes are stripped before validation, so the
                // stored phone is digits and symbols only.
                phone = PhoneNumberUtils.stripSeparators(view.getPhoneNumberText().trim());
                if (TextUtils.isEmpty(phone)) {
                    view.showError(((Fragment) view).getString(R.string.text_phone_number_empty_error));
                    return;
                } else if (!Utils.isValidPhone(phone)) {
                    view.showError(((Fragment) view).getString(R.string.text_phone_number_incorrect_error));
                    return;
                }
                // Without a picked Lod the claim cannot continue; the error names the first
                // missing step, builder text, builder selection, then object address.
                if (selectedLod == null) {
                    String builderName = view.getBuilderNameText();
                    if (TextUtils.isEmpty(builderName) || TextUtils.isEmpty(builderName.trim())) {
                        view.showError(R.string.builder_name_text_need);
                        return;
                    } else if (TextUtils.isEmpty(selectedBuilderName)) {
                        view.showError(R.string.builder_must_be_selected_from_list);
                        return;
                    } else {
                        // Reaching here means a builder was picked but no Lod, so the message is
                        // either that the address is empty or that it must come from the list; the
                        // method returns in both cases.
                        String objectAddress = view.getObjectAddressText();
                        if (TextUtils.isEmpty(objectAddress) || TextUtils.isEmpty(objectAddress.trim())) {
                            view.showError(R.string.object_address_text_need);
                        } else {
                            view.showError(R.string.object_address_must_be_selected_from_list);
                        }
                        return;
                    }
                }
                String participatoryConstructionNumber = view.getParticipatoryConstructionNumberText();
                if (TextUtils.isEmpty(participatoryConstructionNumber) || TextUtils.isEmpty(participatoryConstructionNumber.trim())) {
                    view.showError(R.string.participatory_construction_number_text_need);
                    return;
                }
                String deliveryDeadlineByAgreement = view.getDeliveryDeadlineByAgreementText();
                if (TextUtils.isEmpty(deliveryDeadlineByAgreement) || TextUtils.isEmpty(deliveryDeadlineByAgreement.trim())) {
                    view.showError(R.string.delivery_deadline_by_agreement_text_need);
                    return;
                }
                String lastName = view.getLastNameText();
                if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(lastName.trim())) {
                    view.showError(R.string.last_name_need);
                    return;
                }
                String firstName = view.getFirstNameText();
                if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(firstName.trim())) {
                    view.showError(R.string.first_name_need);
                    return;
                }
                // The middle name is the only DDU field allowed to be empty.
                String patronymic = view.getMiddleNameText();

                // Clears ordinary-claim fields so a DDU claim carries no appeal text, route data
                // or photos.
                storageFragment.setAppealText("");
                storageFragment.setRouteId(-1);
                storageFragment.setRouteStationId(-1);
                storageFragment.setRouteCardStrelka("");
                storageFragment.setRouteDateTime("");
                storageFragment.setAutoBusNumber("");
                storageFragment.getSelectedMultimedia().clear();
                storageFragment.setSelectedLodObject(selectedLod);
                storageFragment.setDduNumber(participatoryConstructionNumber);
                storageFragment.setDduDate(deliveryDeadlineByAgreement);
                storageFragment.setFirstName(firstName);
                storageFragment.setLastName(lastName);
                storageFragment.setPatronymic(patronymic);
            } else {
                // Each bit of the subcategory's route bitmask turns one check on; a field whose
                // bit is off is cleared so stale data from an earlier subcategory is not sent. For
                // example mask 13 (1+4+8) requires route, date and time, and card number, and
                // clears the station.
                String routeCardStrelka = view.getRouteCardStrelkaText();
                if (selectedSubcategory != null && selectedSubcategory.getRouteBitmask() != 0) { // Определен маршрут
                    if ((selectedSubcategory.getRouteBitmask() & 1) != 0)  { // Нужен номер маршрута
                        String route = view.getRouteText();
                        if (TextUtils.isEmpty(route) || TextUtils.isEmpty(route.trim())) {
                            view.showError(R.string.route_number_entered_need);
                            return;
                        } else if (selectedRoute == null) {
                            view.showError(R.string.route_must_be_selected_from_list);
                            return;
                        }
                    } else {
                        // Route not required by this subcategory, so any earlier pick is dropped.
                        selectedRoute = null;
                    }
                    if ((selectedSubcategory.getRouteBitmask() & 2) != 0) { // Нужен остановочный пункт
                        String routeStation = view.getRouteStationText();
                        if (TextUtils.isEmpty(routeStation) || TextUtils.isEmpty(routeStation.trim())) {
                            view.showError(R.string.route_station_entered_need);
                            return;
                        } else if (selectedRouteStation == null) {
                            view.showError(R.string.route_station_must_be_selected_from_list);
                            return;
                        }
                    } else {
                        selectedRouteStation = null;
                    }
                    if ((selectedSubcategory.getRouteBitmask() & 8) != 0) { // Нужен номер электронной карты
                        if (TextUtils.isEmpty(routeCardStrelka) || TextUtils.isEmpty(routeCardStrelka.trim())) {
                            view.showError(R.string.route_card_strelka_entered_need);
                            return;
                        } else if (routeCardStrelka.length() != 11) {
                            view.showError(R.string.route_card_strelka_length_need);
                            return;
                        }
                    } else {
                        // The card number is only kept when bit 8 is set; otherwise an empty
                        // string is stored.
                        routeCardStrelka = "";
                    }
                    if ((selectedSubcategory.getRouteBitmask() & 4) != 0) { // Нужна дата и время проезда
                        String date = view.getRouteDateText();
                        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(date.trim())) {
                            view.showError(R.string.route_date_entered_need);
                            return;
                        }
                        String time = view.getRouteTimeText();
                        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(time.trim())) {
                            view.showError(R.string.route_time_entered_need);
                            return;
                        }
                        // Both text fields can be filled while the calendar is still null, for
                        // example after recreation; the error is shown and checkRoutes pushes the
                        // current selections back to the view.
                        if (selectedRouteCalendar == null) {
                            view.showError(R.string.route_date_time_entered_need);
                            checkRoutes();
                            return;
                        }
                    } else {
                        // Travel date not required, so the calendar is dropped and an empty
                        // date-time is stored later.
                        selectedRouteCalendar = null;
                    }
                }
                // For MEDICINE the phone must be present and valid; for other categories an empty
                // phone is accepted but a non-empty one must still be valid.
                phone = PhoneNumberUtils.stripSeparators(view.getPhoneNumberText().trim());
                if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())) {
                    if (TextUtils.isEmpty(phone)) {
                        view.showError(((Fragment) view).getString(R.string.text_phone_number_empty_error));
                        return;
                    } else if (!Utils.isValidPhone(phone)) {
                        view.showError(((Fragment) view).getString(R.string.text_phone_number_incorrect_error));
                        return;
                    }
                } else if (!TextUtils.isEmpty(phone) && !Utils.isValidPhone(phone)) {
                    view.showError(((Fragment) view).getString(R.string.text_phone_number_incorrect_error));
                    return;
                }
                // All non-digits are removed, so "1234 5678 9" becomes "123456789"; the later
                // length check allows only 0, 9 or 16 digits.
                String healthInsuranceNumber = view.getHealthInsuranceNumberText().trim();
                healthInsuranceNumber = healthInsuranceNumber.replaceAll("\\D", "");
                if (TextUtils.isEmpty(healthInsuranceNumber)) {
                    healthInsuranceNumber = "";
                }

                String personalAccountMkd = view.getPersonalAccountMkdText();
                // The account number is required, with at least 4 characters, for an MKD category
                // without a subcategory and for the listed subcategory ids; other cases accept an
                // empty account.
                if (selectedCategory != null && "MKD".equals(selectedCategory.getBusinessTag()) && selectedSubcategory == null) {
                    if (TextUtils.isEmpty(personalAccountMkd)) {
                        view.showError(((Fragment) view).getString(R.string.mkd_personal_account_empty_error));
                        return;
                    } else if (personalAccountMkd.length() < 4) {
                        view.showError(((Fragment) view).getString(R.string.mkd_personal_account_incorrect_error));
                        return;
                    }
                } else if (selectedSubcategory != null) {
                    long subcategoryId = selectedSubcategory.getId();
                    if ((subcategoryId == 381 || subcategoryId == 383 || subcategoryId == 384
                            || subcategoryId == 427 || subcategoryId == 453 || subcategoryId == 454
                            || subcategoryId == 455 || subcategoryId == 456 || subcategoryId == 1014
                            || subcategoryId == 18613L)) {
                        if (TextUtils.isEmpty(personalAccountMkd)) {
                            view.showError(((Fragment) view).getString(R.string.mkd_personal_account_empty_error));
                            return;
                        } else if (personalAccountMkd.length() < 4) {
                            view.showError(((Fragment) view).getString(R.string.mkd_personal_account_incorrect_error));
                            return;
                        }
                    }
                }
                // Rejects an account made of one repeated character, such as "1111"; spaces are
                // ignored for this check.
                if (checkPersonalAccountFieldForEquity(personalAccountMkd)) {
                    view.showError(((Fragment) view).getString(R.string.mkd_personal_account_identical_string_error));
                    return;
                }
                // An 8-character account overwrites the selected subcategory's id with 427 on the
                // subcategory object itself, so the change is visible to everything holding that
                // object.
                if (personalAccountMkd.length() == 8) {
                    if (selectedSubcategory != null) {
                        selectedSubcategory.setId(427);
                    }
                }
                // MEDICINE checks run in order: insurance number present, Lpu text present, an Lpu
                // picked, Lpu id positive; only when all pass does the Lpu name replace the
                // address line of the stored appeal address.
                String lpuNameValue = view.getLpuViewText();
                if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())
                        && TextUtils.isEmpty(healthInsuranceNumber)) {

                    view.showError(((Fragment) view).getString(R.string.medicine_health_insurance_number_empty_error));
                    return;
                } else if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())
                        && TextUtils.isEmpty(lpuNameValue)) {
                    view.showError(((Fragment) view).getString(R.string.medicine_lpu_name_empty_error));
                    return;
                } else if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())
                        && selectedLpu == null) {
                    view.showError(((Fragment) view).getString(R.string.medicine_lpu_name_not_from_list_error));
                    return;
                } else if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())
                        && selectedLpu != null && selectedLpu.getId() <= 0) {
                    view.showError(((Fragment) view).getString(R.string.medicine_lpu_name_not_from_list_error));
                    return;
                } else if (selectedCategory != null && "MEDICINE".equals(selectedCategory.getBusinessTag())
                        && !TextUtils.isEmpty(lpuNameValue)) {
                    AddressAppeal addressAppeal = storageFragment.getAddressAppeal();
                    addressAppeal.setAddressLine(lpuNameValue);
                    storageFragment.setAddressAppeal(addressAppeal);
                }
                // Applies to every category: an entered insurance number must be 9 or 16 digits,
                // for example 10 digits fails.
                if (healthInsuranceNumber.length() > 0
                        && healthInsuranceNumber.length() != 9
                        && healthInsuranceNumber.length() != 16) {
                    view.showError(((Fragment) view).getString(R.string.medicine_health_insurance_number_incorrect_error));
                    return;
                }
                // The appeal text must contain more than whitespace; then, when no multimedia is
                // attached and the subcategory marks photos as required, the claim is refused.
                String appealText = view.getAppealText();
                if (TextUtils.isEmpty(appealText) || TextUtils.isEmpty(appealText.trim())) {
                    view.showError(R.string.text_appeal_empty_error);
                    return;
                } else if ((storageFragment.getSelectedMultimedia() == null
                        || storageFragment.getSelectedMultimedia().isEmpty() && selectedSubcategory != null)
                        && selectedSubcategory.isPhotoRequired()) {
                    view.showError(R.string.photo_need_for_subcategory);
                    return;
                }
                // When a state institution is stored, its name is inserted into the text through
                // the formatted resource before saving.
                StateInstitution stateInstitution = storageFragment.getStateInstitution();
                if (stateInstitution != null) {
                    appealText = String.format(((BaseFragment) view).getString(R.string.text_appeal_with_state_institution), stateInstitution.getName(), appealText);
                }
                storageFragment.setAppealText(appealText);
                storageFragment.setPhone(phone);
                storageFragment.setHealthInsuranceNumber(healthInsuranceNumber);
                storageFragment.setPersonalAccountMkd(personalAccountMkd);
                // Missing selections are stored as -1 ids and empty strings, the same markers used
                // by the DDU path.
                storageFragment.setRouteId(selectedRoute != null ? selectedRoute.getId() : -1);
                storageFragment.setRouteStationId(selectedRouteStation != null ? selectedRouteStation.getId() : -1);
                storageFragment.setRouteCardStrelka(routeCardStrelka);
                // The travel time is stored as local date-time text in yyyy-MM-dd'T'HH:mm:ss form,
                // without a time zone.
                storageFragment.setRouteDateTime(selectedRouteCalendar != null ? LocalDateTime.fromCalendarFields(selectedRouteCalendar).toString("yyyy-MM-dd'T'HH:mm:ss") : "");
                storageFragment.setSelectedRoadSectionId(selectedRoad != null ? selectedRoad.getId() : -1);
                storageFragment.setAutoBusNumber(selectedAutoBusNumber != null ? selectedAutoBusNumber : "");

                // Clears DDU data so an ordinary claim carries none of it.
                storageFragment.setSelectedLodObject(null);
                storageFragment.setDduNumber("");
                storageFragment.setDduDate("");
                storageFragment.setFirstName("");
                storageFragment.setLastName("");
                storageFragment.setPatronymic("");
            }
            // Reached only when every check of the chosen path passed.
            view.startCreateAppealFinishFragment();
        } else {
            // No data storage means nothing could be saved, so an error is shown instead of moving
            // on.
            view.showError(R.string.save_text_appeal_error);
        }
    }

    /**
     * Returns whether the storage already knows the district; when it does not, a lookup by point
     * is started as a side effect and false is returned at once.
     */
    public boolean isDistrictDetected() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment == null || storageFragment.getDistrict() == null) {
            getDistrictByPoint();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resolves the district from the appeal's coordinates only when storage exists, has no
     * district and has an address. The result is stored, the route section is re-checked, and for
     * a category described as road the first road page is loaded.
     */
    public void getDistrictByPoint() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null && storageFragment.getDistrict() == null && storageFragment.getAddressAppeal() != null) {
            addSubscription(
                    networkRepository.getDistrictByPoint(
                            storageFragment.getAddressAppeal().getLatitude(),
                            storageFragment.getAddressAppeal().getLongitude()
                    )
                            .subscribe(districtResult -> {
                                        // Storage is read again when the result arrives and the
                                        // update is skipped if it is gone by then.
                                        CreateClaimNoViewFragment _storageFragment = view.getDataStorage();
                                        if (_storageFragment != null) {
                                            _storageFragment.setDistrict(districtResult.getDistrict());
                                            checkRoutes();

                                            if (_storageFragment.getSelectedCategory() != null
                                                    && "road".equalsIgnoreCase(_storageFragment.getSelectedCategory().getDescription())) {
                                                getFirstPageRoad();
                                            }
                                        }
                                    },
                                    throwable -> {
                                    }
                            )
            );
        }
    }

    /**
     * Validates, processes and attaches picked photos, up to the free slots. Each item must look
     * like an image by its name, is run through the coordinate check of PhotoCompression, and gets
     * the returned path as its compressed path; the processed list is attached, reported, uploaded
     * to the draft and shown.
     */
    public void addMultimediaList(ArrayList<PhoneMultimedia> photos) {
        if (photos != null && !photos.isEmpty()) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                view.progressDialogVisibility(true);
                int selectedImagesCount = storageFragment.getSelectedMultimedia().size();
                // With 3 photos attached and 4 picked, only the first 2 are processed; with 5
                // attached the limit is 0, the list comes back empty and the select error is
                // shown.
                addSubscription(
                        Observable.from(photos)
                                .limit(MAX_COUNT_MULTIMEDIA - selectedImagesCount)
                                .map(
                                        phoneMultimedia -> {
                                            // The MIME type is guessed only from the media URI's
                                            // name, so a name without a known image extension is
                                            // refused.
                                            String mimeType = URLConnection.guessContentTypeFromName(phoneMultimedia.getMediaUri());
                                            if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image")) {
                                                // Throwing here ends the whole batch with an error,
                                                // so one non-image item means none of the batch is
                                                // added.
                                                Exceptions.propagate(new NotImageException());
                                            }
                                            return phoneMultimedia;
                                        }
                                )
                                .flatMap(
                                        phoneMultimedia -> {
                                            // The check returns a string that is paired with its
                                            // item so the next step can store it on that same
                                            // item.
                                            return new PhotoCompression().checkIfPhotoHasCoordinates(((Fragment) view).getContext(), phoneMultimedia.getMediaUri(), photoCoordsList)
                                                    .map(pair -> new Pair<>(pair, phoneMultimedia));
                                        }
                                )
                                .flatMap(
                                        pairCoordPhone -> {
                                            // Both SDK branches store the returned string as the
                                            // compressed media path.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                String result = pairCoordPhone.first;
                                                PhoneMultimedia phoneMultimedia = pairCoordPhone.second;
                                                phoneMultimedia.setCompressMediaUri(result);
                                                return Observable.just(phoneMultimedia);
                                            } else {
                                                String result = pairCoordPhone.first;
                                                PhoneMultimedia phoneMultimedia = pairCoordPhone.second;
                                                phoneMultimedia.setCompressMediaUri(result);
                                                return Observable.just(phoneMultimedia);
                                            }
                                        })
                                .toList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        list -> {
                                            view.progressDialogVisibility(false);
                                            // An empty result, for example when no slots were
                                            // free, shows the select error; a shorter result than
                                            // the input shows a not-all-added warning.
                                            if (list != null && !list.isEmpty()) {
                                                if (photos.size() > list.size()) {
                                                    view.showError(R.string.multimedia_list_not_all_have_been_added);
                                                }
                                                storageFragment.getSelectedMultimedia().addAll(list);
                                            } else {
                                                view.showError(R.string.multimedia_list_select_error);
                                            }
                                            // Uploads run even for an empty list, in which case
                                            // the upload loop has nothing to send.
                                            uploadImageToClaimsDraft(list);
                                            getSelectedMultimediaList();
                                        }, throwable -> {
                                            view.progressDialogVisibility(false);
                                            // Non-image input gets its own message; a host lookup
                                            // failure is reported as a coordinate-check connection
                                            // error, and everything else as a generic select
                                            // error.
                                            if (throwable instanceof NotImageException) {
                                                view.showError(R.string.multimedia_you_can_attach_only_photo_error);
                                            } else {
                                                if (throwable instanceof UnknownHostException) {
                                                    view.showError(R.string.text_coordinates_checking_internet_connection_error);
                                                } else {
                                                    view.showError(R.string.multimedia_list_select_error);
                                                }
                                            }
                                            getSelectedMultimediaList();
                                        }
                                )
                );
            } else {
                view.showError(R.string.multimedia_select_error);
                getSelectedMultimediaList();
            }
        }
    }

    /**
     * Loads with the query taken from the view.
     */
    public void getFirstPageRoad() {
        getFirstPageRoad(null);
    }

    /**
     * Starts a new paged road search for a category described as road, ignoring case. A passed
     * name equal to the current query or to the selected road's name is ignored, so filling the
     * field after a pick does not reload. Otherwise any first- or next-page request in flight is
     * cancelled.
     */
    public void getFirstPageRoad(String road) {
        if (selectedCategory == null) {
            CreateClaimNoViewFragment storageFragment = view.getDataStorage();
            if (storageFragment != null) {
                selectedCategory = storageFragment.getSelectedCategory();
            }
        }
        if (selectedCategory != null && "road".equalsIgnoreCase(selectedCategory.getDescription())) {
            if (road != null && (road.equalsIgnoreCase(roadNameQuery) || (selectedRoad != null && road.equalsIgnoreCase(selectedRoad.getName())))) {
                return;
            } else {
                if (subscriptionRoadFirstPage != null && !subscriptionRoadFirstPage.isUnsubscribed()) {
                    subscriptionRoadFirstPage.unsubscribe();
                }
                if (subscriptionRoadNextPage != null && !subscriptionRoadNextPage.isUnsubscribed()) {
                    subscriptionRoadNextPage.unsubscribe();
                }
                view.startLoadRoadFirstPage();

                // District falls back to 1 when neither the profile nor the storage supplies one.
                districtId = 1L;
                if(UserController.getInstance().getUser() != null) {
                    districtId = UserController.getInstance().getUser().getDistrictId(); // если в профиле пользователя указан район, то он высчитывается оттуда
                }

                CreateClaimNoViewFragment storageFragment = view.getDataStorage(); // данные из фрагмента имеют приоритет перед данными из профиля
                if (storageFragment != null && storageFragment.getDistrict() != null) {
                    districtId = storageFragment.getDistrict().getId();
                }

                // A null argument means take the query from the view; an empty query is turned
                // into null, meaning no name filter.
                if (road == null) {
                    roadNameQuery = view.getRoadQuery();
                } else {
                    roadNameQuery = road;
                }
                if (TextUtils.isEmpty(roadNameQuery)) {
                    roadNameQuery = null;
                }

                // The request waits one second and any newer call unsubscribes it, so fast typing
                // only sends the last query; the first page is page 0.
                subscriptionRoadFirstPage =
                        Observable.timer(1, TimeUnit.SECONDS).flatMap(integer -> networkRepository.getRoadSections(0, PAGE_SIZE, districtId, roadNameQuery))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                roadsResult -> view.onLoadFirstPageRoadSection(roadsResult),
                                throwable -> {
                                    if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                        view.showError(R.string.road_section_internet_connection_error);
                                    }
                                }
                        );
                addSubscription(subscriptionRoadFirstPage);
            }
        }
    }

    /**
     * Loads the page after the items already shown, reusing the district and query of the first
     * page. For example 40 loaded items with a page size of 20 request page 2.
     */
    public void getNextPageRoad(int totalItemsCount) {
        if (subscriptionRoadNextPage != null && !subscriptionRoadNextPage.isUnsubscribed()) {
            subscriptionRoadNextPage.unsubscribe();
        }
        int page = totalItemsCount / PAGE_SIZE;
        subscriptionRoadNextPage =
                networkRepository.getRoadSections(page, PAGE_SIZE, districtId, roadNameQuery)
                        .subscribe(
                                roadsResult -> view.onLoadNextPageRoadSection(roadsResult),
                                throwable -> {
                                    if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                                        view.showError(R.string.road_section_internet_connection_error);
                                    }
                                }
                        );
        addSubscription(subscriptionRoadNextPage);
    }

    /**
     * Picking a road updates the field text and closes the list; the road id is stored at publish
     * time.
     */
    public void onSelectRoadSection(Road road) {
        selectedRoad = road;
        view.setSelectedRoadName(road);
        view.hideRoadSectionList();
    }

    /**
     * Clears the picked road so publishing stores -1 as the road section id.
     */
    public void clearSelectionRoad() {
        selectedRoad = null;
        view.setSelectedRoadName(null);
    }

    /**
     * Creates the calendar on first use, set to the current time, and returns the same instance
     * afterwards.
     */
    public Calendar getSelectedRouteCalendar() {
        if (selectedRouteCalendar == null) {
            selectedRouteCalendar = Calendar.getInstance();
        }
        return selectedRouteCalendar;
    }

    /**
     * Changes hour and minute of the shared calendar; it must already exist.
     */
    public Calendar setSelectedTime(int hour, int minute) {
        selectedRouteCalendar.set(Calendar.HOUR_OF_DAY, hour);
        selectedRouteCalendar.set(Calendar.MINUTE, minute);
        return selectedRouteCalendar;
    }

    /**
     * Calendar months are zero-based, so the caller must pass 0 for January; the calendar must
     * already exist.
     */
    public Calendar setSelectedDate(int year, int monthOfYear, int dayOfMonth) {
        selectedRouteCalendar.set(year, monthOfYear, dayOfMonth);
        return selectedRouteCalendar;
    }

    /**
     * Applies data from a stored state institution: missing category and subcategory are restored
     * from storage, and when storage has no district but the institution names a positive district
     * id, that district is loaded from the database and stored.
     */
    public void checkStateInstitution() {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if (storageFragment != null) {
            StateInstitution stateInstitution = storageFragment.getStateInstitution();
            if (stateInstitution != null) {
                if (selectedCategory == null) {
                    selectedCategory = storageFragment.getSelectedCategory();
                }
                if (selectedSubcategory == null) {
                    selectedSubcategory = storageFragment.getSelectedSubcategory();
                }
                if ((selectedCategory != null || selectedSubcategory != null || stateInstitution.getSubcategoryId() <= 0)
                        && selectedCategory == null && stateInstitution.getCategoryId() > 0 && stateInstitution.getSubcategoryId() <= 0) {
                    getCategory(stateInstitution.getCategoryId());
                }
                // The district is re-read from a fresh storage lookup when the database answers.
                if (storageFragment.getDistrict() == null && stateInstitution.getDistrictId() > 0) {
                    addSubscription(
                            databaseRepository.getDistrictById(stateInstitution.getDistrictId())
                                    .subscribe(
                                            district -> {
                                                if (district != null) {
                                                    CreateClaimNoViewFragment _storageFragment = view.getDataStorage();
                                                    if (_storageFragment != null) {
                                                        _storageFragment.setDistrict(district);
                                                    }
                                                }
                                            },
                                            throwable -> {
                                            }
                                    )
                    );
                }
            }
        }
    }

    /**
     * First step of the publish chain. For the listed subcategory ids with a known district, the
     * server is asked about a snowfall block: when one is returned its end date is shown in
     * dd.MM.yyyy form in a blocking dialog and the chain stops; otherwise the chain continues. Any
     * other case continues directly, except that a missing storage for the listed ids ends the
     * chain silently.
     */
    public void checkSubCategoryForRegionSnowFallBeforeSendAppeal() {
        if (selectedSubcategory != null) {
            long subCategoryId = selectedSubcategory.getId();
            if (19829 == subCategoryId || 19830 == subCategoryId || 19831 == subCategoryId ||
                    19839L == subCategoryId || 19841L == subCategoryId || 19832L == subCategoryId) {
                CreateClaimNoViewFragment storageFragment = view.getDataStorage();
                if (storageFragment != null) {
                    if (storageFragment.getDistrict() != null) {
                        long districtId = storageFragment.getDistrict().getId();
                        view.progressDialogVisibility(true);
                        subscriptionRegionSnowFall = networkRepository.getRegionSnowfallInfo(districtId, subCategoryId)
                                .subscribe(
                                        snowFallResponse -> {
                                            if (snowFallResponse.getSnowfallInfo() != null) {
                                                view.progressDialogVisibility(false);
                                                Snowfall snowfallInfo = snowFallResponse.getSnowfallInfo();
                                                // The end date value is handed to Joda DateTime,
                                                // which accepts types such as a Date, a millisecond
                                                // count or an ISO string.
                                                DateTime dateTime = new DateTime(snowfallInfo.getSnowFallEndDate());
                                                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
                                                String endDate = dateTime.toString(formatter);
                                                view.showBlockingCreateClaimDialog(endDate);
                                            } else {
                                                view.progressDialogVisibility(false);
                                                checkIfUserHasEsiaToPublishClaim();
                                            }
                                        },
                                        throwable -> {
                                            view.progressDialogVisibility(false);
                                            // A failed snowfall request stops the chain with an
                                            // error instead of continuing.
                                            view.showError(R.string.snowfall_response_error);
                                        }
                                );
                        addSubscription(subscriptionRegionSnowFall);
                    } else {
                        checkIfUserHasEsiaToPublishClaim();
                    }
                }
            } else {
                checkIfUserHasEsiaToPublishClaim();
            }
        } else {
            checkIfUserHasEsiaToPublishClaim();
        }
    }

    /**
     * Converts a year-month-day date string into day-month-year with dashes; text that does not
     * parse, or null, yields an empty string. Both formats use the device's default locale and
     * zone.
     */
    public String reformatDateForGarbageAlertDialog(String dateValue) {
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
        String dateStr = "";
        try {
            Date date = dateFormat1.parse(dateValue);
            dateStr = dateFormat2.format(date);
        } catch (Exception e){
        }
        return dateStr;
    }

    /**
     * Prepares a building claim from storage: the building type selects which nearest buildings
     * are loaded around the stored point and which fixed category and subcategory pair is looked
     * up in the database and applied through onSelectCategoryWithSubcategory. Types other than
     * "emergency" and "illegal" do nothing.
     */
    public void checkForBuildingClaim(){
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        String buildingType;
        double latitude;
        double longitude;
        if (storageFragment != null) {
            buildingType = storageFragment.getBuildingType();
            latitude = storageFragment.getBuildingLat();
            longitude = storageFragment.getBuildingLong();

            switch (buildingType){
                case "emergency":
                    getNearestEmergencyBuildings(latitude, longitude, buildingType);
                    // The database returns a pair of category and subcategory that is applied
                    // exactly like a user pick, so the draft is updated as well.
                    addSubscription(databaseRepository.getEcurSynthGroupForIllegalBuildingClaimById(6L, 966L).
                            subscribe(pairSynthGroupSubCat -> onSelectCategoryWithSubcategory(pairSynthGroupSubCat.first, pairSynthGroupSubCat.second)));
                    break;
                case "illegal":
                    getNearestIllegalBuildings(latitude, longitude, buildingType);
                    addSubscription(databaseRepository.getEcurSynthGroupForIllegalBuildingClaimById(20L, 8859L)
                            .subscribe(pairSynthGroupSubCat -> onSelectCategoryWithSubcategory(pairSynthGroupSubCat.first, pairSynthGroupSubCat.second)));
                    break;
            }
        }
    }

    /**
     * Coordinates are passed to the repository as longitude then latitude; the results go to the
     * view together with the building type.
     */
    private void getNearestIllegalBuildings(double latitude, double longitude, String buildingType) {
        addSubscription(networkRepository.getNearestIllegalBuildings(longitude, latitude)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(nearestBuildings -> {
                                    view.loadNearestBuildingsToRecyclerView(nearestBuildings, buildingType);
                                },
                                e -> view.showError(R.string.error_downloading_nearest_illegal_buildings)));
    }

    /**
     * Same flow as the illegal lookup, with the same error message.
     */
    private void getNearestEmergencyBuildings(double latitude, double longitude, String buildingType) {
        addSubscription(networkRepository.getNearestEmergencyBuildings(longitude, latitude)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(nearestBuildings -> {
                            view.loadNearestBuildingsToRecyclerView(nearestBuildings, buildingType);
                        },
                        e -> view.showError(R.string.error_downloading_nearest_illegal_buildings)));
    }

    private void getCategory(long synthGroupId) {
    }

    public void openBuildingDetailsActivity(long buildingId, String buildingType){
        view.startBuildingDetailsActivity(buildingId, buildingType);
    }


    /**
     * Stores the Lpu, shows it, and writes its id into the draft JSON, which is then posted. A
     * null Lpu leaves the draft's previous Lpu id in place but still re-saves the draft; the data
     * storage must exist here.
     */
    public void setSelectedLpu(Lpu selectedLpu) {
        this.selectedLpu = selectedLpu;
        view.selectLpu(selectedLpu);
        AppealSending sending = getAppealSendingFromDataStorage();
        if(sending != null) {
            if(selectedLpu != null) {
                sending.setLpuId(selectedLpu.getId());
            }
            updateDataStorageWithDraftData(sending);
        }
    }

    /**
     * Second step of the publish chain; it re-reads the current user so a login done through the
     * Esia dialog is seen. Users with role ROLE_ESIA_IGNORE or with is_esia set continue to the
     * work-area checks, others get the dialog, and with no user nothing happens.
     */
    public void checkIfUserHasEsiaToPublishClaim() {
        user = UserController.getInstance().getUser();
        if (user != null) {
            if (user.getRole() != null && user.getRole().equals("ROLE_ESIA_IGNORE")) {
                checkAppealAddressForAreaWorks();
            } else if (!user.is_esia()) {
                view.showEsiaAuthDialog();
            } else {
                checkAppealAddressForAreaWorks();
            }
        }
    }

    /**
     * Returns true only when, after removing spaces, the text has at least two characters and all
     * of them are the same. For example "11 11" gives "1111" and true, "1112" stops at the third
     * character and gives false, and "1" or "" skip the loop and give false.
     */
    public boolean checkPersonalAccountFieldForEquity(String personalAccount){
        String[] arrayPersonalAccount = personalAccount.split(" ");
        String personalAccountFiltered = "";
        for(int i=0; i<arrayPersonalAccount.length; i++){
            personalAccountFiltered = personalAccountFiltered + arrayPersonalAccount[i];
        }
        char[] charArray = personalAccountFiltered.toCharArray();
        boolean flag = false;
        // The loop breaks on the first differing pair, so the flag left at the end is true only if
        // every neighbouring pair matched.
        for(int i=0; i<charArray.length-1; i++){
            if(charArray[i] == charArray[i+1]){
                flag=true;
            } else flag=false;
            if(!flag) break;
        }
        return flag;
    }

    // Создание черновика (сохранение введенных пользователем данных)
    public void updateClaimsDataInDraft() {
        // Posts the storage's current draft JSON as the user's draft; the response and any error
        // are ignored, so a failed save is only retried by the next edit.
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if(storageFragment != null) {
            String sending = storageFragment.getAppealSending();
            addSubscription(networkRepository.createUsersDraftClaim(sending)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(
                            baseModel -> {},
                            e -> {

                            }));
        }
    }

    /**
     * Uploads processed photos to the server draft under the draft's pack id. Files that are
     * missing, empty or 5 MB and larger are skipped; each file is sent as multipart part "file"
     * with its URL-encoded name.
     */
    public void uploadImageToClaimsDraft(List<PhoneMultimedia> fileList) {
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if(storageFragment != null) {
            String sending = storageFragment.getAppealSending();
            AppealSending draftSending = new Gson().fromJson(sending, AppealSending.class);
            File newFile;

            // A single file is sent with the flag true and the pack id from the response is stored
            // back into the draft; several files are sent one request each with false and the pack
            // id is not updated from their responses.
            if(fileList.size() == 1) {
                newFile = new File(fileList.get(0).getCompressMediaUri());

                if(newFile.exists()) {
                    long length = newFile.length();

                    if(length < 1){
                        // пустой файл не отправляется
                    } else if(Utils.byteToMegabyte(newFile.length()) < 5) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", Uri.encode(newFile.getName()), requestFile);
                        try {
                            // On an OK result the server's image list is reloaded, which keeps
                            // draftImagesList in step with the attached photos for later deletion.
                            addSubscription(networkRepository.uploadDraftImage(multipartBody, draftSending.getPackId(), true)
                                    .subscribeOn(io())
                                    .observeOn(mainThread())
                                    .subscribe(
                                            baseModel -> {
                                                draftSending.setPackId(baseModel.getPackId());
                                                updateDataStorageWithDraftData(draftSending);
                                                if (BaseModel.RESULT_OK.equals(baseModel.getResult())) {
                                                    getDraftImagesAfterUpdate(draftSending.getPackId());
                                                }
                                            },
                                            e -> {

                                            }));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Each file becomes its own request, so the image list may be reloaded once per
                // successful upload, in the order the responses arrive.
                for (PhoneMultimedia multimedia : fileList) {
                newFile = new File(multimedia.getCompressMediaUri());

                if(newFile.exists()) {
                    long length = newFile.length();

                    if(length < 1){
                        // пустой файл не отправляется
                    } else if(Utils.byteToMegabyte(newFile.length()) < 5) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", Uri.encode(newFile.getName()), requestFile);
                        try {
                            addSubscription(networkRepository.uploadDraftImage(multipartBody, draftSending.getPackId(), false)
                                    .subscribeOn(io())
                                    .observeOn(mainThread())
                                    .subscribe(
                                            baseModel -> {
                                                if (BaseModel.RESULT_OK.equals(baseModel.getResult())) {
                                                    getDraftImagesAfterUpdate(draftSending.getPackId());
                                                }
                                            },
                                            e -> {

                                            }));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                }
            }
        }
    }

    // Проверка автора на наличие черновика (заполнение полей введенными пользователем ранее данными)
    public void checkUsersDraft() {
        // Restores the form from the stored draft JSON: address and coordinates, category and
        // subcategory, appeal text, Lpu, insurance number and photos. With no stored draft it
        // fetches the user's draft from the server, which stores it and calls this method again.
        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if(storageFragment != null) {
            String sending = storageFragment.getAppealSending();

            AppealSending draftSending = new Gson().fromJson(sending, AppealSending.class);
            if(draftSending != null) {
                // A missing address object is created so the draft coordinates and address line
                // always land in storage.
                AddressAppeal addressAppeal = storageFragment.getAddressAppeal();
                if (addressAppeal == null) addressAppeal = new AddressAppeal();

                double latitude = draftSending.getLatitude();
                double longitude = draftSending.getLongitude();
                storageFragment.setClaimLatitude(latitude);
                storageFragment.setClaimLongitude(longitude);
                addressAppeal.setLatitude(latitude);
                addressAppeal.setLongitude(longitude);
                addressAppeal.setAddressLine(draftSending.getAddress());
                storageFragment.setAddressAppeal(addressAppeal);

                // Category restore runs asynchronously and refreshes the titles and sections when
                // it finishes.
                getDraftClaimCategory(draftSending.getSyntheticGroup(), draftSending.getEcurSubcategory(), storageFragment);

                String appealDescription = draftSending.getDescription();
                view.setAppealTextFromDraft(appealDescription);

                long lpuId = draftSending.getLpuId();
                // An Lpu id of 0 means no Lpu in the draft; any other id is looked up in the
                // server list.
                if(lpuId != 0) {
                    getLpuById(lpuId);
                }
                storageFragment.setHealthInsuranceNumber(draftSending.getHealthInsuranceNumber());

                ArrayList<PhoneMultimedia> savedImagesList = storageFragment.getSelectedMultimedia();

                // Photos already in storage are only shown again; the draft images are downloaded
                // only when nothing is attached, so a restore does not add duplicates.
                if(savedImagesList != null && !savedImagesList.isEmpty()) {
                    getSelectedMultimediaList();
                } else {
                    getDraftImages(draftSending.getPackId());
                }
            } else {
                getUsersDraft();
            }
        }
    }

    /**
     * Finds the draft's category in the full list from the database. With only a group id, the
     * group with that id is stored; with a subcategory id, the group containing that subcategory
     * is stored with it, whatever group id the draft holds; a group id of 0 stores nothing. The
     * titles are refreshed in every case.
     */
    private void getDraftClaimCategory(long synthGroup, long subcategory, CreateClaimNoViewFragment fragment) {
        addSubscription(databaseRepository.getAllEcurSyntheticGroups()
                .subscribe(
                        synthGroupsList -> {
                            if(synthGroup != 0 && subcategory == 0) {
                                for(EcurSyntheticGroup category : synthGroupsList) {
                                    if(synthGroup == category.getId()) {
                                        fragment.setSelectedCategory(category);
                                    }
                                }
                            } else if(synthGroup != 0 && subcategory != 0) {
                                // The search goes through every group, category and subcategory
                                // and does not stop at the first hit, so a later match overrides
                                // an earlier one.
                                for(EcurSyntheticGroup category : synthGroupsList) {
                                    for(EcurCategory ecurCategory : category.getCategoriesIncluded()) {
                                        for(EcurSubCategory subCat : ecurCategory.getIncludedSubcategories()) {
                                            if(subcategory == subCat.getId()) {
                                                fragment.setSelectedCategory(category);
                                                fragment.setSelectedSubcategory(subCat);
                                            }
                                        }
                                    }
                                }
                            }
                            getSelectedCategoryTitle();
                        },
                        Throwable::printStackTrace
                ));
    }

    // Получение изображений из черновика
    private void getDraftImages(long packID) {
        // Loads the draft's image records, stores them, and downloads the images when the list is
        // not empty.
        try {
            addSubscription(networkRepository.getDraftImages(packID)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(
                            draftImagesResponse -> {
                                draftImagesList = draftImagesResponse.getDraftImagesList();
                                saveDraftImagesListInStorageFragment(draftImagesList);
                                if(draftImagesList.size() > 0){
                                    downloadImagesFromDraft(draftImagesList);
                                }
                            },
                            Throwable::printStackTrace
                    ));
        } catch (Exception e) {

        }
    }

    /**
     * Reloads only the image records after an upload or delete; nothing is downloaded, so attached
     * photos are not duplicated.
     */
    private void getDraftImagesAfterUpdate(long packID) {
        addSubscription(networkRepository.getDraftImages(packID)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                        draftImagesResponse -> {
                            draftImagesList = draftImagesResponse.getDraftImagesList();
                            saveDraftImagesListInStorageFragment(draftImagesList);
                        },
                        Throwable::printStackTrace
                ));
    }

    // Загрузка изображений из списка
    public void downloadImagesFromDraft(ArrayList<DraftImage> fileNamesList) {
        // Rebuilds draft photos from the server: the previous rebuilt list is cleared and each
        // image name is put into ServerConfig.IMAGE_URL, downloaded, written to the device media
        // store and attached. Each download is its own subscription, so photos are attached in the
        // order their downloads finish, and failed downloads are dropped silently.
        String imageLink;

        if(draftPhoneMultimedia != null && !draftPhoneMultimedia.isEmpty()) {
            draftPhoneMultimedia.clear();
        }

        for (DraftImage draftImage : fileNamesList) {
            imageLink = String.format(ServerConfig.IMAGE_URL, draftImage.getName());
            addSubscription(
                    networkRepository.downloadFile(imageLink)
                            .map(response -> {
                                // The Content-Disposition header supplies the file name used for
                                // the saved image.
                                String content = response.headers().get("Content-Disposition");

                                return writeDraftImageOnDisk(response.body(), null, content);
                            })
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(this::addPhotoToMultimedia, e -> {
                    })
            );
        }
    }

    /**
     * Writes a downloaded image into the media store and returns its new URI. With no Context
     * nothing is written and null is returned; if writing fails the exception is printed and the
     * inserted URI, which may be null, is still returned.
     */
    public Uri writeDraftImageOnDisk(ResponseBody body, String picName, String contentDescr) {
        Uri newFileUri = null;
        String fileName = "";
        String extension = "";
        // The header is split on semicolons and the first part containing "filename" is used. For
        // example " filename=photo.jpg" becomes " filename=photo" before the first dot, then
        // "photo" after the equals sign.
        if (!TextUtils.isEmpty(contentDescr)){
            String[] split = contentDescr.split(";");
            for (String s : split) {
                if(s.contains("filename")){
                    String[] splitName = (s.split("\\.")[0]).split("=");
                    fileName = String.format("%s", splitName[1]);
                    Matcher matcher = Pattern.compile("\\.[0-9a-z]+").matcher(s.toLowerCase().trim());
                    while(matcher.find()){
                        extension = matcher.group();
                    }

                    break;
                }
            }
        }

        if (TextUtils.isEmpty(extension)) {
            if(body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null && !mediaType.subtype().contains(".")) {
                    extension = String.format(".%s", mediaType.subtype());
                }
            }
        }

        String picDescription = fileName;

        // The display name comes from the header, so an image without that header is saved with an
        // empty name.
        Context picContext = ((BaseFragment) view).getContext();
        if(picContext != null) {

            // On Android Q and later the image is placed in a subfolder of DCIM through
            // RELATIVE_PATH; earlier versions leave the location to the media store. Both save it
            // as JPEG.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = picContext.getContentResolver();
                ContentValues contentValues = new ContentValues();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, picDescription);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "Dobrodel");

                // Insert creates the media store entry first; the bytes are then copied into it
                // through a writable file descriptor.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                newFileUri = imageUri;

                try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(imageUri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {

                    if (body != null) {
                        try (InputStream fileInputStream = body.byteStream()) {

                        // Copies the body in 8192-byte chunks until read returns -1.
                        byte[] fileReader = new byte[8192];

                        while (true) {
                            int bytesRead = fileInputStream.read(fileReader);
                            if (bytesRead == -1) {
                                break;
                            }

                            fileOutputStream.write(fileReader, 0, bytesRead);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        fileInputStream.close();
                        parcelFileDescriptor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else{
                ContentResolver resolver = picContext.getContentResolver();
                ContentValues contentValues = new ContentValues();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, picDescription);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                newFileUri = imageUri;

                try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(imageUri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor())) {

                    if (body != null) {
                        try (InputStream fileInputStream = body.byteStream()) {

                        byte[] fileReader = new byte[8192];

                        while (true) {
                            int bytesRead = fileInputStream.read(fileReader);
                            if (bytesRead == -1) {
                                break;
                            }

                            fileOutputStream.write(fileReader, 0, bytesRead);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        fileInputStream.close();
                        parcelFileDescriptor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newFileUri;
    }

    /**
     * Turns the saved media URI into a PhoneMultimedia, looks up its thumbnail, and adds it both
     * to the rebuilt draft list and to the storage's attached photos before refreshing the view.
     */
    private void addPhotoToMultimedia(Uri fileUri) {
        PhoneMultimedia newPhoneMultimedia = MultimediaFromUriUtils.getPhotoFromUri(((BaseFragment) view).getContext(), fileUri, false);
        createDraftImageThumbnail(newPhoneMultimedia);
        draftPhoneMultimedia.add(newPhoneMultimedia);

        CreateClaimNoViewFragment storageFragment = view.getDataStorage();
        if(storageFragment != null) {
            storageFragment.getSelectedMultimedia().add(newPhoneMultimedia);
            getSelectedMultimediaList();
        }
    }

    /**
     * Queries the media store for the thumbnail row of this image id and walks the rows until one
     * has a non-null path; the cursor is closed in the finally block.
     */
    private void createDraftImageThumbnail(PhoneMultimedia phoneMultimedia) {
        long imageID = phoneMultimedia.getId();
        Uri thumbnailUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Images.Thumbnails.DATA };
        Cursor cursor = null;
        try {
            cursor = ((Fragment) view).getContext().getContentResolver().
                    query(thumbnailUri, projection,
                            MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", new String[]{String.valueOf(imageID)},
                            null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                    String thumbnailPath = cursor.getString(columnIndex);

                    if (thumbnailPath == null) {
                        cursor.moveToNext();
                    } else {
                        cursor.close();
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();

        }
    }

    // Удаление изображения из черновика
    private void deleteDraftImage(long draftImageID) {
        // Deletes the image from the server draft under the current pack id and then reloads the
        // image records; errors are ignored, so a failed delete leaves the server list unchanged.
        if(view.getDataStorage() != null) {
            AppealSending sending = getAppealSendingFromDataStorage();
            if(sending != null) {
                addSubscription(networkRepository.deleteDraftImage(sending.getPackId(), draftImageID)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe(
                                baseModel -> getDraftImagesAfterUpdate(sending.getPackId()),
                                e -> {

                                }));
            }
        }
    }

    /**
     * Fetches the user's server draft; an empty JSON object or empty text means there is none.
     * Otherwise the JSON is reformatted by DraftJsonFormatterUtil, stored, and checkUsersDraft
     * runs again, this time taking the restore path when the stored text parses to an object.
     */
    private void getUsersDraft() {
        addSubscription(networkRepository.getUsersDraftClaim()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                        draftClaimsResponse -> {
                            String draftObject = draftClaimsResponse.getDraft().getJson();
                            if(draftObject != null && !draftObject.isEmpty() && !draftObject.equals(new JSONObject().toString())) {
                                String draftString = new DraftJsonFormatterUtil().handleJsonDraft(draftObject);

                                saveAppealSendingToDataStorage(draftString);
                                checkUsersDraft();
                            }
                        },
                        e -> {

                        }));
    }

    /**
     * Without storage the data is dropped silently.
     */
    private void saveAppealSendingToDataStorage(String data) {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();

        if (dataStorage != null) {
            dataStorage.setAppealSending(data);
        }
    }

    /**
     * Parses the storage's draft JSON; the storage must exist, and Gson returns null when no JSON
     * is stored, so callers check for null.
     */
    public AppealSending getAppealSendingFromDataStorage() {
        String fragmentData = view.getDataStorage().getAppealSending();
        return new Gson().fromJson(fragmentData, AppealSending.class);
    }

    /**
     * Without storage the list is dropped silently.
     */
    private void saveDraftImagesListInStorageFragment(ArrayList<DraftImage> imagesList) {
        CreateClaimNoViewFragment dataStorage = view.getDataStorage();
        if (dataStorage != null) {
            dataStorage.setDraftImageList(imagesList);
        }
    }

    /**
     * Fetches the full Lpu list and selects each item whose id matches; setSelectedLpu also writes
     * that id back into the draft and posts it.
     */
    private void getLpuById(long id) {
        // отобрать из списка МУ учреждение с заданным идентификатором
        addSubscription(networkRepository.getLpuList()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                        lpuServer -> {
                            for (int i = 0; i < lpuServer.size(); i++) {
                                Lpu lpuItem = lpuServer.get(i);
                                if (id == lpuItem.getId()) {
                                    setSelectedLpu(lpuItem);
                                }
                            }

                        }, e -> {
                            view.showError(e.getMessage());
                        }));
    }

    /**
     * Read-modify-write of the draft: parse, set the description, store and post; nothing happens
     * when no draft JSON is stored yet.
     */
    public void setClaimDescriptionToDraft(String claimDescription) {
        AppealSending sending = getAppealSendingFromDataStorage();
        if(sending != null) {
            sending.setDescription(claimDescription);
            updateDataStorageWithDraftData(sending);
        }
    }

    /**
     * Every draft change passes through here, so each edit is both stored locally and sent to the
     * server. The data storage must exist.
     */
    private void updateDataStorageWithDraftData(AppealSending sending) {
        Gson gSon = new Gson();
        String json = gSon.toJson(sending);
        CreateClaimNoViewFragment frag = view.getDataStorage();
        frag.setAppealSending(json);
        // Отправка черновика
        updateClaimsDataInDraft();
    }

    /**
     * Same read-modify-write as the description, for the insurance number.
     */
    public void saveHealthInsuranceNumberInDraft(String healthInsuranceValue) {
        AppealSending sending = getAppealSendingFromDataStorage();
        if(sending != null) {
            sending.setHealthInsuranceNumber(healthInsuranceValue);
            updateDataStorageWithDraftData(sending);
        }
    }
}
