/*
 * Presenter behind a screen that shows the user's claims, or their subscriptions, both as points
 * in the visible map area and as a paged list. It holds the filter state (category group,
 * statuses, date filter, sort order, selected tab) and the last map corners, and most filter
 * changes re-run both the map-area request and the first-page list request. Results arrive through
 * RxJava subscriptions registered with addSubscription, and each kind of request cancels its own
 * previous run so late results don't overwrite newer ones. Searching by claim id cancels every
 * list and map load and shows at most one claim; clearing the search re-reads the map corners from
 * the view and reloads everything. The view is cast to Fragment for string lookups, so it must be
 * one.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.DateFilterType;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.presenter.mappers.ClaimLiteListFromAllClaimsMapper;
import ru.galvelor.ekjp.presenter.mappers.ClaimLiteListFromSubsDirectListMapper;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.view.fragments.CatalogMyClaimsView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CatalogMyClaimsPresenter extends BaseRealmPresenter {
    // - View
    private CatalogMyClaimsView view;

    // - Location
    private double deltaInMeters;
    /**
     * Last map corners used for a point request; null until updateClaimsByMapBox gets two non-null
     * corners or initCornersMapBox runs. Filter handlers pass these back in to re-query the same
     * area.
     */
    private Point leftBottom;
    private Point rightTop;
    /**
     * Time in milliseconds of the last small-zoom message; starting at 0 means the first message
     * is always shown.
     */
    private long lastTimeMapZoomError;

    // - District
    private ArrayList<District> districts;
    /**
     * Null until a district is loaded by id or picked in the dialog; getUserDistrictGeoLocation
     * loads one only while this is null.
     */
    private District selectedDistrict;

    // - Categories
    private ArrayList<EcurSyntheticGroup> ecurSyntheticGroupList;
    /**
     * Null means no category filter; otherwise its id is sent as the only category in map and list
     * requests.
     */
    private EcurSyntheticGroup selectedSyntheticGroup;

    // - Filters
    private ArrayList<Integer> statuses;
    /**
     * setNewDateFilter replaces this only with a non-null value.
     */
    private DateFilterType dateFilterType = DateFilterType.DATE_WEEK;

    // - Sorting
    private SortClaimsType sortClaimsType = SortClaimsType.SORT_BY_LAST_ADDED;

    // - Pagination
    private static int PAGE_SIZE = 10;

    // - Mappers
    private ClaimLiteListFromAllClaimsMapper claimLiteListFromAllClaimsMapper = new ClaimLiteListFromAllClaimsMapper();
    /**
     * Both mappers produce ClaimLiteList, so either tab feeds the same onLoadFirstPageClaims and
     * onLoadNextPageClaims callbacks.
     */
    private ClaimLiteListFromSubsDirectListMapper claimLiteListFromSubsDirectListMapper = new ClaimLiteListFromSubsDirectListMapper();

    // - Subscriptions include search, loading claims
    private Subscription subscriptionAllMyClaimsAndAllSubscription;
    /**
     * Cancelled before each new map request and by the id search, so only the newest area result
     * reaches onLoadClaimPoints.
     */
    private Subscription subscriptionMapPointForClustering;
    /**
     * While this is still running, further next-page calls are dropped rather than queued.
     */
    private Subscription subscriptionNextPageClaims;
    /**
     * Replaced on each id search; cancelled by a reload of the first page.
     */
    private Subscription subscriptionSearchClaimById;

    // - Search claim by Id
    boolean isSearchByIdMode;

    // - ClaimsType
    private int typeClaimsPosition = 0; // 0 - my claims; 1 - subscriptions

    /**
     * The view must also be a Fragment, because several methods cast it to read string resources.
     */
    public CatalogMyClaimsPresenter(@NonNull CatalogMyClaimsView view) {
        this.view = view;
    }

    public EcurSyntheticGroup getSelectedSyntheticGroup() {
        return selectedSyntheticGroup;
    }

    public District getSelectedDistrict() {
        return selectedDistrict;
    }

    /**
     * Returns the field itself, so a caller that edits the list changes the filter used by later
     * requests.
     */
    public ArrayList<Integer> getStatuses() {
        return statuses;
    }

    public boolean isSearchByIdMode() {
        return isSearchByIdMode;
    }

    public int getTypeClaimsPosition() {
        return typeClaimsPosition;
    }

    public DateFilterType getDateFilterType() {
        return dateFilterType;
    }

    public SortClaimsType getSortClaimsType() {
        return sortClaimsType;
    }

    // - Get district.
    public void getUserDistrictGeoLocation() {

        // Only loads when nothing is selected yet; otherwise the cached district is handed
        // straight to the view.
        if (selectedDistrict == null) {
            User user = UserController.getInstance().getUser();

            // Used as the district id when no user is stored.
            long districtId = 1;

            if (user != null) {
                districtId = user.getDistrictId();
            }

            // The geo point and the district object are two independent requests; either callback
            // may reach the view first.
            getDistrictGeoLocation(districtId);
            selectDistrictById(districtId);

        } else {
            view.onDistrictSelect(selectedDistrict);
        }
    }

    /**
     * A failed lookup still calls the view, passing null instead of a point.
     */
    private void getDistrictGeoLocation(long districtId) {
        Subscription subDistrictPoint = databaseRepository.getDistrictGeoLocation(districtId)
            .subscribe(
                point -> view.onDefinedDistrictGeoPoint(point),
                e -> view.onDefinedDistrictGeoPoint(null)
            );

        addSubscription(subDistrictPoint);
    }

    /**
     * Errors are ignored, so selectedDistrict stays null and the next getUserDistrictGeoLocation
     * call tries again.
     */
    private void selectDistrictById(long districtId) {
        Subscription subDistrictGeo = databaseRepository.getDistrictById(districtId)
            .subscribe(
                district -> {
                    selectedDistrict = district;
                    view.onDistrictSelect(selectedDistrict);
                },
                e -> {}
            );

        addSubscription(subDistrictGeo);
    }

    public void getDistricts() {
        // An empty cached list counts as not loaded, so it is requested again on every call.
        if (districts == null || districts.size() == 0) {
            Subscription subDistricts = databaseRepository.getDistricts(true)
                .subscribe(
                    districts -> {
                        this.districts = districts;
                        view.onLoadDistricts(districts);
                    },
                    e -> { }
                );

            addSubscription(subDistricts);

        } else {
            view.onLoadDistricts(districts);
        }
    }

    public void getCategories() {
        // An empty cache is re-requested like an absent one; only a fresh load also tells the view
        // to apply filtering, the cached path does not.
        if (ecurSyntheticGroupList == null || ecurSyntheticGroupList.size() == 0) {
            Subscription subCategories = databaseRepository.getAllEcurSyntheticGroups()
                    .subscribe(
                            ecurSyntheticGroups -> {
                                ecurSyntheticGroupList = new ArrayList<>();
                                ecurSyntheticGroupList.addAll(ecurSyntheticGroups);
                                view.onLoadEcurSyntheticGroup(ecurSyntheticGroupList);
                                view.applyFilteringAfterGettingCategories();
                            },
                            e -> { }
                    );

            addSubscription(subCategories);

        } else {
            view.onLoadEcurSyntheticGroup(ecurSyntheticGroupList);
        }
    }

    /**
     * Passing -1 as the delta makes the distance check in updateClaimsByMapBox never skip, so the
     * map always reloads for the new category.
     */
    public void onSelectCategory(EcurSyntheticGroup ecurSyntheticGroup) {
        this.selectedSyntheticGroup = ecurSyntheticGroup;

        getSelectedSyntheticGroupTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    public void clearCategory() {
        selectedSyntheticGroup = null;


        getSelectedSyntheticGroupTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    /**
     * With no category, the view gets the empty-filter text, id -1 and an empty description.
     */
    public void getSelectedSyntheticGroupTitle() {
        if (selectedSyntheticGroup != null) {
            view.setSelectedSyntheticGroupTitle(
                    selectedSyntheticGroup.getName(),
                    selectedSyntheticGroup.getId(),
                    selectedSyntheticGroup.getDescription()
            );

        } else {
            view.setSelectedSyntheticGroupTitle(((Fragment) view).getString(R.string.filter_category_empty), -1, "");
        }
    }

    /**
     * Acts on the first selection or on a real change of tab (0 for my claims, 1 for
     * subscriptions). Example: switching 0 to 1 first resets categories and shows the sort sheet,
     * then hides the sheet and status button again because position is 1; switching 1 to 0 leaves
     * them shown.
     */
    public void onTypeClaimsSelected(int position, boolean isInitialSelect) {

        if (isInitialSelect || typeClaimsPosition != position) {

            if (typeClaimsPosition != position) {
                if (position == 0 || typeClaimsPosition == 0) {
                    // Dropping the cached groups makes the next getCategories call fetch them
                    // again for the new tab.
                    ecurSyntheticGroupList = null;
                    // clearCategory reloads while typeClaimsPosition still holds the old tab; the
                    // reloads below, made after the field is updated, cancel and replace those
                    // requests.
                    clearCategory();
                    view.showBottomSheetSortFilter();
                    view.onLoadEcurSyntheticGroup(ecurSyntheticGroupList);
                    view.showFilterStatusMenuButton();
                }

                if (position == 1) {
                    view.hideBottomSheetSortFilter();
                    view.hideFilterStatusMenuButton();
                }
            }

            view.isShowRefreshButton(position == 0);

            view.clearSearchClaimId();

            typeClaimsPosition = position;

            if (leftBottom != null && rightTop != null) {
                updateClaimsByMapBox(-1, leftBottom, rightTop);
            }

            updateMyClaimsAndSubscription();
        }

    }

    /**
     * True while no map area is known yet (no stored delta, or a missing corner), telling the
     * caller to move the map to the user's location.
     */
    public boolean animateToMyLocation() {
        return deltaInMeters == 0 || leftBottom == null || rightTop == null;
    }

    public void smallZoomLevel() {
        long currentTime = System.currentTimeMillis();

        // Throttles the message to one per 10 seconds: a call at 3 s after the last shown one is
        // silent, one at 11 s is shown and resets the timer.
        if (currentTime - lastTimeMapZoomError > TimeUnit.SECONDS.toMillis(10)) {
            lastTimeMapZoomError = currentTime;

            view.showError(((Fragment) view).getString(R.string.small_zoom_map_text));
        }
    }

    // - Refresh list
    public void updateMyClaims() {
        // Only the my-claims tab reloads; on the subscriptions tab this does nothing.
        if (typeClaimsPosition == 0) {
            if (PAGE_SIZE > 10) {
                PAGE_SIZE = 10;
            } else {
                PAGE_SIZE = PAGE_SIZE * 2;
            }

            updateClaimsByMapBox(-1, leftBottom, rightTop);
            updateMyClaimsAndSubscription();
        }

    }

    // - Отложенное обновление списка заявок
    public void updateMyClaimsWithDelay() {
        // Waits 5 seconds and then reloads; a timer error also triggers the reload. Registered
        // with addSubscription so it is dropped together with the presenter's other subscriptions.
        Subscription sub = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        delay -> updateMyClaims(),
                        e -> updateMyClaims()
                );

        addSubscription(sub);
    }

    /**
     * Reads the corners the map shows right now, since an id search may have moved the map away
     * from the stored ones.
     */
    private void initCornersMapBox() {
        Pair<Point, Point> cornerPair = view.getCornersMapBox();

        leftBottom = cornerPair.first;
        rightTop = cornerPair.second;
    }

    /**
     * Requests claim points for the rectangle between the two corners and stores the corners for
     * later filter reloads. Does nothing if either corner is null.
     */
    public void updateClaimsByMapBox(double deltaInMeters, Point leftBottom, Point rightTop) {


        if (leftBottom != null && rightTop != null) {

            // - Skip the request while the corners moved less than the known delta
            if (this.deltaInMeters != 0 || this.leftBottom != null || this.rightTop != null) {
                // Skips when both corners moved less than the smaller of the stored and new delta.
                // Example: stored 500 m, new 800 m, corners moved 120 m and 300 m gives 500 > 300,
                // so no request. Any call with -1 (filter changes) gives a minimum of -1 and
                // always proceeds.
                if (Math.min(this.deltaInMeters, deltaInMeters) > Math.max(Geo.distance(this.leftBottom, leftBottom), Geo.distance(this.rightTop, rightTop))) {
                    return;
                }
            }

            // A zero or negative delta keeps the previous threshold instead of overwriting it.
            if (deltaInMeters > 0) {
                this.deltaInMeters = deltaInMeters;
            }

            this.leftBottom = leftBottom;
            this.rightTop = rightTop;

            view.progressLoadDataVisibility(true);

            String square = String.format(
                    Locale.ENGLISH,
                    "%f,%f,%f,%f",
                    this.leftBottom.getLatitude(),
                    this.leftBottom.getLongitude(),
                    this.rightTop.getLatitude(),
                    this.rightTop.getLongitude()
            );

            // Null categories means no category filter in the request.
            ArrayList<Long> categories = null;

            if (selectedSyntheticGroup != null) {
                categories = new ArrayList<>();
                categories.add(selectedSyntheticGroup.getId());
            }

            // - Cancel the previous request before starting another one.
            if (subscriptionMapPointForClustering != null && !subscriptionMapPointForClustering.isUnsubscribed()) {
                subscriptionMapPointForClustering.unsubscribe();
            }

            // An empty status list means every status was deselected, so the map is cleared
            // without a network call; the previous request was already cancelled above.
            if (statuses != null && statuses.isEmpty()) {
                view.progressLoadDataVisibility(false);
                view.onLoadClaimPoints(new ArrayList<>());

                return;
            }

            // The two flags select my claims or subscriptions from the tab; the result is delayed
            // one second on the io scheduler before it is delivered on the main thread.
            subscriptionMapPointForClustering = networkRepository.getClaimsPointByArea(
                    this.leftBottom.getLatitude(),
                    this.leftBottom.getLongitude(),
                    this.rightTop.getLatitude(),
                    this.rightTop.getLongitude(),
                    statuses,
                    categories,
                    typeClaimsPosition == 0,
                    typeClaimsPosition == 1,
                    getSelectedDistrictString(),
                    getDateFilterString()
                )
                .delay(1, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ar -> {
                        view.onLoadClaimPoints(ar);
                        view.progressLoadDataVisibility(false);
                    },
                    e -> view.progressLoadDataVisibility(false)
                );

            addSubscription(subscriptionMapPointForClustering);
        }
    }

    public void updateMyClaimsAndSubscription() {
        // Cancels the first-page load, any next-page load and any id search, so a late result
        // cannot replace or extend the list built from the current filters.
        if (subscriptionAllMyClaimsAndAllSubscription != null && !subscriptionAllMyClaimsAndAllSubscription.isUnsubscribed()) {
            subscriptionAllMyClaimsAndAllSubscription.unsubscribe();
        }

        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed()) {
            subscriptionNextPageClaims.unsubscribe();
        }

        if (subscriptionSearchClaimById != null && !subscriptionSearchClaimById.isUnsubscribed()) {
            subscriptionSearchClaimById.unsubscribe();
        }

        if (typeClaimsPosition == 0) {
            User user = UserController.getInstance().getUser();

            // Empty statuses show an empty first page without a request. The already-finished
            // empty subscription keeps the field non-null for addSubscription below.
            if (statuses != null && statuses.isEmpty()) {
                subscriptionAllMyClaimsAndAllSubscription = Observable.empty()
                    .subscribe();

                ClaimLiteList claimLiteList = new ClaimLiteList();
                claimLiteList.setTotalCount(0);
                claimLiteList.setClaims(new ArrayList<>());
                view.onLoadFirstPageClaims(claimLiteList);

            } else {
                // Always the first page (offset 0); with no stored user the id 0 is sent. The
                // category id goes as text and the sort type in lower case. A failure shows a
                // download error.
                subscriptionAllMyClaimsAndAllSubscription = networkRepository
                    .getAllMyClaims(
                        user != null ? user.getId() : 0,
                        0,
                        PAGE_SIZE,
                        selectedSyntheticGroup == null ? null : String.valueOf(selectedSyntheticGroup.getId()),
                        sortClaimsType.getSortType().toLowerCase(),
                            statuses,
                            getSelectedDistrictString(),
                            getDateFilterString()
                        )
                    .map(claimLiteListFromAllClaimsMapper)
                    .subscribe(
                        claims -> {
                            view.onLoadFirstPageClaims(claims);
                        },
                        e -> view.showError(((Fragment) view).getString(R.string.claim_download_error))
                    );
            }

        } else if (typeClaimsPosition == 1) {
            // The subscriptions tab sends only offset and page size, so category, status, sort and
            // date filters don't apply to it; errors are ignored.
            subscriptionAllMyClaimsAndAllSubscription = networkRepository.getUserSubsDirectList(0, PAGE_SIZE)
                    .map(claimLiteListFromSubsDirectListMapper)
                    .subscribe(
                        claims -> {
                            view.onLoadFirstPageClaims(claims);
                        },
                        e -> { }
                    );
        }

        addSubscription(subscriptionAllMyClaimsAndAllSubscription);
    }

    /**
     * The offset comes from the caller; if a next-page load is still running, this call is
     * ignored.
     */
    public void getNextPageClaimsList(int offset) {
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed()) {
            return;
        }

        if (typeClaimsPosition == 0) {
            User user = UserController.getInstance().getUser();

            // Same filters as the first-page request in updateMyClaimsAndSubscription, so pages
            // stay consistent while the filters are unchanged.
            subscriptionNextPageClaims = networkRepository
                    .getAllMyClaims(
                            user != null ? user.getId() : 0,
                            offset,
                            PAGE_SIZE,
                            selectedSyntheticGroup == null ? null : String.valueOf(selectedSyntheticGroup.getId()),
                            sortClaimsType.getSortType().toLowerCase(),
                            statuses,
                            getSelectedDistrictString(),
                            getDateFilterString()
                    )
                    .map(claimLiteListFromAllClaimsMapper)
                    .subscribe(
                            claims -> {
                                view.onLoadNextPageClaims(claims);
                            },
                            e -> { }
                    );

        } else if (typeClaimsPosition == 1) {
            subscriptionNextPageClaims = networkRepository.getUserSubsDirectList(offset, PAGE_SIZE)
                    .map(claimLiteListFromSubsDirectListMapper)
                    .subscribe(
                            claims -> {
                                view.onLoadNextPageClaims(claims);
                            },
                            e -> { }
                    );
        }

        addSubscription(subscriptionNextPageClaims);
    }

    public void onSelectClaimInList(Claim claim) {
        ClaimLite claimLite = new ClaimLite(claim);
        onSelectClaimInList(claimLite);
    }

    /**
     * Wrapping the claim in a PointCluster lets list taps and map-marker taps open the details
     * screen the same way.
     */
    public void onSelectClaimInList(ClaimLite claimLite) {
        PointCluster pointCluster = new PointCluster(claimLite);
        view.startClaimDetailActivity(pointCluster);
    }

    public void onSelectMarkerOnMap(PointCluster pointCluster) {
        view.startClaimDetailActivity(pointCluster);
    }

    public void onCreateNewClaim() {
        view.startCreateNewClaim();
    }

    public void onClickShowFullImages(Claim claim) {
        ClaimLite claimLite = new ClaimLite(claim);
        onClickShowFullImages(claimLite);
    }

    /**
     * A null claim is ignored.
     */
    public void onClickShowFullImages(ClaimLite claimLite) {
        if (claimLite != null) {
            view.startShowFullImages(claimLite.getImages());
        }
    }

    /**
     * The dialog closes even when nothing was picked. Unlike a category change, a new district
     * only moves the map and updates the view; no claims are reloaded here.
     */
    public void onSelectDistrict(District district) {
        view.closeDistrictDialog();

        if (district == null) {
            return;
        }

        selectedDistrict = district;

        getDistrictGeoLocation(selectedDistrict.getId());

        view.onDistrictSelect(district);
    }

    public void onClickShowVideo(Claim claim) {
        if (claim != null) {
            view.startShowVideo(claim.getVideoFileName());
        }
    }

    /**
     * Null or empty text leaves search mode, which reloads the normal map and list; any other text
     * enters it and starts the search.
     */
    public void searchByClaimId(String claimId, boolean withDelay) {
        if (TextUtils.isEmpty(claimId)) {
            setSearchByIdMode(false);

        } else {
            setSearchByIdMode(true);

            getClaimById(claimId, withDelay);
        }
    }

    // - Load claim by id
    private void getClaimById(String claimId, boolean withDelay) {
        // Cancels all four request kinds, including the map request, so no normal load can
        // overwrite the search result.
        if (subscriptionMapPointForClustering != null && !subscriptionMapPointForClustering.isUnsubscribed()) {
            subscriptionMapPointForClustering.unsubscribe();
        }

        if (subscriptionAllMyClaimsAndAllSubscription != null && !subscriptionAllMyClaimsAndAllSubscription.isUnsubscribed()) {
            subscriptionAllMyClaimsAndAllSubscription.unsubscribe();
        }

        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed()) {
            subscriptionNextPageClaims.unsubscribe();
        }

        if (subscriptionSearchClaimById != null && !subscriptionSearchClaimById.isUnsubscribed()) {
            subscriptionSearchClaimById.unsubscribe();
        }

        view.progressLoadDataVisibility(true);

        // With withDelay the request waits 3 seconds; without it a zero timer still runs the work
        // on the io scheduler. Parsing happens inside flatMap, so text such as "12a" or a number
        // too large for long reaches the error handler as a NumberFormatException.
        subscriptionSearchClaimById = Observable.timer(withDelay ? 3 : 0, TimeUnit.SECONDS)
            .flatMap(aLong -> {
                try {
                    long _claimId = Long.parseLong(claimId);
                    return networkRepository.getClaim(_claimId, true);

                } catch (Exception e) {
                    return Observable.error(e);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                ClaimLiteList claimLiteList = new ClaimLiteList();
                ArrayList<ClaimLite> claimLites = new ArrayList<>();
                ArrayList<PointCluster> pointClusters = new ArrayList<>();


                // Any result other than RESULT_ERROR is treated as a found claim, which is shown
                // on the map and as a one-item list.
                if (!BaseModel.RESULT_ERROR.equals(response.getResult())) {
                    ClaimLite claimLite = new ClaimLite(response.getClaim());

                    claimLites.add(claimLite);
                    claimLiteList.setTotalCount(1);
                    claimLiteList.setClaims(claimLites);
                    pointClusters.add(new PointCluster(claimLite));
                    view.showSearchedClaimOnMap(claimLite);

                } else {
                    // Delayed searches stay silent on failure; the map and list are still emptied.
                    if (!withDelay) {
                        // The server message is matched against localized strings to pick a
                        // shorter text; any other message is shown as it came.
                        if (((Fragment) view).getString(R.string.no_such_claim_exists).equals(response.getMessage())) {
                            view.showError(((Fragment) view).getString(R.string.claim_id_search_fail));

                        } else if (((Fragment) view).getString(R.string.message_limited_access_for_author_and_administration).equals(response.getMessage())) {
                            view.showError(((Fragment) view).getString(R.string.message_limited_access_only_for_author));

                        } else {
                            view.showError(response.getMessage());
                        }
                    }

                    claimLiteList.setTotalCount(0);
                    claimLiteList.setClaims(claimLites);
                }

                // The map receives one point or none, and the list a total of 1 or 0, so both
                // views always match the search outcome.
                view.progressLoadDataVisibility(false);
                view.onLoadClaimPoints(pointClusters);
                view.onLoadFirstPageClaims(claimLiteList);

            }, e -> {
                // A parse failure is reported even for delayed searches; other errors only when
                // the search was not delayed.
                if (e instanceof NumberFormatException) {
                    view.showError(((Fragment) view).getString(R.string.long_type_overflow_error_message));

                } else if (!withDelay) {
                    view.showError(((Fragment) view).getString(R.string.claim_download_error));
                }

                view.progressLoadDataVisibility(false);
                view.onLoadClaimPoints(new ArrayList<>());

                ClaimLiteList emptyClaimLiteList = new ClaimLiteList();
                emptyClaimLiteList.setTotalCount(0);
                emptyClaimLiteList.setClaims(new ArrayList<>());

                view.onLoadFirstPageClaims(emptyClaimLiteList);
            });

        addSubscription(subscriptionSearchClaimById);
    }

    /**
     * Acts only when the mode actually changes, so repeated searches don't reload the map each
     * time.
     */
    private void setSearchByIdMode(boolean searchByIdMode) {
        if (isSearchByIdMode != searchByIdMode) {
            isSearchByIdMode = searchByIdMode;

            if (isSearchByIdMode) {
                // Entering search mode clears the category without reloading; the search result
                // then replaces the list.
                selectedSyntheticGroup = null;
                getSelectedSyntheticGroupTitle();
                view.hideBottomSheetSortFilter();

            } else {
                // Leaving search mode re-reads the corners and reloads map and list; the sort
                // sheet comes back only on the my-claims tab.
                initCornersMapBox();
                updateClaimsByMapBox(-1, leftBottom, rightTop);
                updateMyClaimsAndSubscription();

                if (typeClaimsPosition == 1) {
                    view.hideBottomSheetSortFilter();

                } else {
                    view.showBottomSheetSortFilter();
                }

            }
        }
    }

    /**
     * Only the list reloads, because the map request does not take a sort order. The dialog closes
     * whether or not the sort changed.
     */
    public void onSortTypeSelected(SortClaimsType sortType) {
        if (sortClaimsType.compareTo(sortType) != 0) {
            sortClaimsType = sortType;
            view.updateSelectedSortType();
            updateMyClaimsAndSubscription();
        }

        view.closeSortMyClaimsDialog();
    }

    /**
     * Null removes the status filter. Otherwise each checked menu id adds one or two status codes
     * and unchecked ones add nothing. Example: deadline and solved checked give ASSIGNED_DATE,
     * ASSIGNED_DATE_EXPIRED, RESOLVED; nothing checked gives an empty list, which shows no claims.
     */
    public void setNewStatusesNames(SparseBooleanArray sparseArray) {
        if (sparseArray != null) {
            statuses = new ArrayList<>();

            for (int i = 0; i < sparseArray.size(); i++) {
                if (sparseArray.valueAt(i)) {

                    switch (sparseArray.keyAt(i)) {
                        case R.id.filter_status_problem_closed:
                            statuses.add(ClaimConstants.STATUS_CLOSED);
                            break;
                        case R.id.filter_status_deadline_indicated:
                            statuses.add(ClaimConstants.STATUS_ASSIGNED_DATE);
                            statuses.add(ClaimConstants.STATUS_ASSIGNED_DATE_EXPIRED);
                            break;
                        case R.id.filter_status_problem_solved:
                            statuses.add(ClaimConstants.STATUS_RESOLVED);
                            break;
                        case R.id.filter_status_answer_received:
                            statuses.add(ClaimConstants.STATUS_INVITE_SOLUTION);
                            statuses.add(ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION);
                            break;
                        case R.id.filter_status_in_work:
                            statuses.add(32);
                            statuses.add(50);
                            break;
                    }

                }
            }

        } else {
            statuses = null;
        }

        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    /**
     * The list scrolls to the top at once, before any new data arrives; on the subscriptions tab
     * only the scroll happens.
     */
    public void refreshMyClaimList(RecyclerView recyclerView) {
        updateMyClaims();

        recyclerView.scrollToPosition(0);
    }

    /**
     * A null type keeps the current filter, but the map and list still reload.
     */
    public void setNewDateFilter(DateFilterType dateFilterType) {
        if (dateFilterType != null) {
            this.dateFilterType = dateFilterType;
        }

        updateClaimsByMapBox(-1, leftBottom, rightTop);
        updateMyClaimsAndSubscription();
    }

    /**
     * Parses a fixed start date and prints it back in the same yyyy-MM-dd pattern, so every map
     * and list request sends the same value.
     */
    public String getDateFilterString() {
        String dateFilterString =  null;
        long startDateInMillis = 0;
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

        startDateInMillis = DateTime.parse("2014-01-01", dateTimeFormatter).getMillis();
        dateFilterString = DateTimeFormat.forPattern("yyyy-MM-dd").print(startDateInMillis);

        return dateFilterString;
    }

    /**
     * Returns null on every call; map and list requests pass this as their district argument.
     */
    public String getSelectedDistrictString() {
        return null;
    }
}
