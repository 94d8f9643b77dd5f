/*
 * Drives a claims catalog screen that shows claims both as map clusters and as a paged list,
 * keeping every filter choice (group, subcategory, statuses, district, date range, sort order) and
 * the last accepted map box as presenter state. Filter changes funnel into updateClaimsByMapBox,
 * which cancels earlier area requests and starts new ones for cluster points, the first list page
 * and, when a group is chosen, per-subcategory statistics, with results delivered to the view on
 * the main thread. Search by claim id replaces area loading with a single-claim lookup, and
 * leaving that mode reloads the area. The view must also be a Fragment, because string resources
 * are read through that cast.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.DateFilterType;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.model.data.SubCatClaimsStatistics;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.presenter.mappers.ClaimLiteListFromAllClaimsMapper;
import ru.galvelor.ekjp.utils.ClaimConstants;
import ru.galvelor.ekjp.view.fragments.CatalogAllClaimsView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * databaseRepository, networkRepository and addSubscription are not declared here, so they are
 * inherited, and every request below depends on them.
 */
public class CatalogAllClaimsPresenter extends BaseRealmPresenter {
    
    /**
     * Number of claims per list page; the first-page requests and the next-page index calculation
     * both use it, so changing it keeps paging consistent.
     */
    private static final int PAGE_SIZE = 10;
    
    /**
     * Several methods cast this to Fragment to read string resources, so any implementation must
     * be a Fragment or those calls throw ClassCastException.
     */
    private CatalogAllClaimsView view;
    
    /**
     * Time in milliseconds of the last small-zoom warning; it starts at 0, so the first warning
     * always appears.
     */
    private long lastTimeMapZoomError;
    
    private EcurSyntheticGroup selectedSyntheticGroup;
    private EcurSubCategory selectedSubcategory;
    /**
     * Status codes sent with area requests: null is passed through unchanged, while an empty list
     * means every status box is unchecked and makes area loading return empty results without a
     * network call.
     */
    private ArrayList<Integer> statuses;
    /**
     * Cache filled on the first successful load, so later getDistricts calls answer without
     * querying the database.
     */
    private ArrayList<District> districts;
    private District selectedDistrict;
    /**
     * Defaults to one week back, which getDateFilterString turns into a start date string for
     * every area request.
     */
    private DateFilterType dateFilterType = DateFilterType.DATE_WEEK;
    private SortClaimsType sortClaimsType = SortClaimsType.SORT_BY_LAST_ADDED;
    
    /**
     * Lower-left and upper-right corners of the last accepted map box; null until the first box
     * arrives or is read from the view.
     */
    @Nullable
    private Point leftBottom;
    @Nullable
    private Point rightTop;
    /**
     * Movement threshold in meters used to skip reloads for small map moves; only positive values
     * are stored, so forced reloads that pass -1 leave it as it was.
     */
    private double deltaInMeters;
    
    /**
     * One subscription per request kind, so a newer request can cancel an older one of the same
     * kind before starting.
     */
    private Subscription subscriptionSearchClaimById;
    private Subscription subscriptionMapPointForClustering;
    /**
     * True while the list shows an id search result instead of the map area; it only changes
     * through setSearchByIdMode.
     */
    boolean isSearchByIdMode;
    private Subscription subscriptionClaimsByMapBox;
    private Subscription subscriptionNextPageClaims;
    private Subscription subscriptionSubcategoriesStatisticByMapBox;
    
    private ClaimLiteListFromAllClaimsMapper claimLiteListFromAllClaimsMapper = new ClaimLiteListFromAllClaimsMapper();
    
    public CatalogAllClaimsPresenter(@NonNull CatalogAllClaimsView view) {
        this.view = view;
    }
    
    public EcurSyntheticGroup getSelectedSyntheticGroup() {
        return selectedSyntheticGroup;
    }
    
    public EcurSubCategory getSelectedSubcategory() {
        return selectedSubcategory;
    }
    
    public District getSelectedDistrict() {
        return selectedDistrict;
    }
    
    public ArrayList<Integer> getStatuses() {
        return statuses;
    }
    
    public boolean isSearchByIdMode() {
        return isSearchByIdMode;
    }
    
    public DateFilterType getDateFilterType() {
        return dateFilterType;
    }
    
    public SortClaimsType getSortClaimsType() {
        return sortClaimsType;
    }
    
    /**
     * With a district already selected the view is told at once; otherwise the stored user's
     * district id, or 1 when there is no user, starts two independent async lookups: the
     * district's geographic center and the District entity, which then becomes selectedDistrict.
     */
    public void getUserDistrictGeoLocation() {
        if (selectedDistrict == null) {
            User user = UserController.getInstance().getUser();
            long districtId = user != null ? user.getDistrictId() : 1L;
            getDistrictGeoLocation(districtId);
            selectDistrictById(districtId);
        } else
            view.onDistrictSelect(selectedDistrict);
    }
    
    /**
     * A failed lookup reports null to the view, and the result is not cached here.
     */
    private void getDistrictGeoLocation(long districtId) {
        Subscription subscription = databaseRepository.getDistrictGeoLocation(districtId)
                                                      .subscribe(center -> {
                                                          view.onDefinedDistrictGeoPoint(center);
                                                      }, throwable -> {
                                                          view.onDefinedDistrictGeoPoint(null);
                                                      });
        addSubscription(subscription);
    }
    
    /**
     * Errors are swallowed, which leaves selectedDistrict unchanged and the view uninformed.
     */
    private void selectDistrictById(long districtId) {
        addSubscription(databaseRepository.getDistrictById(districtId)
                                          .subscribe(district -> {
                                              selectedDistrict = district;
                                              view.onDistrictSelect(district);
                                          }, throwable -> {
                                          }));
    }
    
    /**
     * An empty cache is treated like a missing one, so it is reloaded rather than served.
     */
    public void getDistricts() {
        if (districts != null && districts.size() != 0) {
            view.onLoadDistricts(districts);
        } else {
            Subscription subscription = databaseRepository.getDistricts(true)
                                                          .subscribe(districts -> {
                                                              CatalogAllClaimsPresenter.this.districts = districts;
                                                              view.onLoadDistricts(districts);
                                                          }, throwable -> {
                                                          });
            addSubscription(subscription);
        }
    }
    
    
    
    public void getCategoriesFirstTime() {
    }
    
    /**
     * Choosing a group clears any subcategory, refreshes the title, then reloads with delta -1,
     * which bypasses the movement check because the smaller of the stored and passed deltas
     * becomes negative.
     */
    public void onSelectCategory(EcurSyntheticGroup syntheticGroup) {
        selectedSyntheticGroup = syntheticGroup;
        selectedSubcategory = null;
        getSelectedSyntheticGroupTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
    }
    
    /**
     * Keeps both selections; the subcategory then filters the list request and is moved to the top
     * of the statistics list.
     */
    public void onSelectCategoryWithSubcategory(EcurSyntheticGroup syntheticGroup, EcurSubCategory ecurSubCategory) {
        selectedSyntheticGroup = syntheticGroup;
        selectedSubcategory = ecurSubCategory;
        getSelectedSyntheticGroupTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
    }
    
    public void clearCategory() {
        selectedSyntheticGroup = null;
        selectedSubcategory = null;
        getSelectedSyntheticGroupTitle();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
    }
    
    public void getSelectedSyntheticGroupTitle() {
        if (selectedSyntheticGroup != null) {
            view.setSyntheticGroupTitle(selectedSyntheticGroup.getName(), selectedSyntheticGroup.getId(),
                    selectedSyntheticGroup.getDescription());
        } else {
            view.setSyntheticGroupTitle(((Fragment) view).getString(R.string.filter_category_empty), -1,
                    "");
        }
    }
    
    /**
     * -1 stands for no selection in either slot, so a group with id 7 and no subcategory yields
     * (7, -1).
     */
    public Pair<Long, Long> getSyntheticGroupAndSubcategory() {
        long syntheticGroupId = selectedSyntheticGroup == null ? -1 : selectedSyntheticGroup.getId();
        long subcategoryId = selectedSubcategory == null ? -1 : selectedSubcategory.getId();
        return new Pair<>(syntheticGroupId, subcategoryId);
    }
    
    /**
     * True until both corners and a positive delta have been stored, meaning no real map update
     * has been accepted yet.
     */
    public boolean animateToMyLocation() {
        return deltaInMeters == 0 || leftBottom == null || rightTop == null;
    }
    
    /**
     * Rate-limits the warning to one per 10 seconds: with the last time at 0 the first call shows
     * it, a repeat 4 seconds later is ignored, and one 11 seconds later shows again.
     */
    public void smallZoomLevel() {
        if ((System.currentTimeMillis() - lastTimeMapZoomError) > TimeUnit.SECONDS.toMillis(10)) {
            lastTimeMapZoomError = System.currentTimeMillis();
            view.showError(((Fragment) view).getString(R.string.small_zoom_map_text));
        }
    }
    
    /**
     * Central reload for the visible box; callers pass the map's movement threshold, or -1 to
     * force a reload after a filter change.
     */
    public void updateClaimsByMapBox(double deltaInMeters, Point leftBottom, Point rightTop) {
        // Without both corners nothing can be queried, so the call is dropped and the stored box
        // stays as it was.
        if (leftBottom == null || rightTop == null)
            return;
        
        // Skips the reload when both corners moved less than the smaller of the stored and passed
        // deltas. Example: stored 200 m, passed 300 m, corners moved 150 m and 120 m, so max 150
        // is below min 200 and it returns; a 250 m move reloads.
        if (this.deltaInMeters != 0 || this.leftBottom != null || this.rightTop != null) {
            double distanceLeft = Geo.distance(this.leftBottom, leftBottom);
            double distanceTop = Geo.distance(this.rightTop, rightTop);
            double oldMinDelta = Math.min(this.deltaInMeters, deltaInMeters);
            double newMaxDelta = Math.max(distanceLeft, distanceTop);
            if (oldMinDelta > newMaxDelta)
                return;
        }
        
        // Only a positive delta replaces the stored threshold, so forced reloads keep the last
        // real one.
        if (deltaInMeters > 0)
            this.deltaInMeters = deltaInMeters;
        
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        
        view.progressLoadDataVisibility(true);
        
        if (this.leftBottom == null || this.rightTop == null)
            initCornersMapBox();
        
        // Locale.ENGLISH keeps a dot as the decimal separator, giving lower-left latitude and
        // longitude followed by upper-right latitude and longitude; only the statistics request
        // uses this string.
        String polygonPoints = String.format(Locale.ENGLISH, "%f,%f,%f,%f", this.leftBottom.getLatitude(),
                this.leftBottom.getLongitude(), this.rightTop.getLatitude(), this.rightTop.getLongitude());
        
        // A null list means no group filter, otherwise a one-element list holds the selected id;
        // subcategories follow the same pattern below.
        ArrayList<Long> groupId = selectedSyntheticGroup == null ? null : new ArrayList<>();
        if (selectedSyntheticGroup != null)
            groupId.add(selectedSyntheticGroup.getId());
        
        ArrayList<Long> subCategoryIds = selectedSubcategory == null ? null : new ArrayList<>();
        if (selectedSubcategory != null)
            subCategoryIds.add(selectedSubcategory.getId());
        
        // Cancels every in-flight area request, including a pending next page, so late results for
        // an old box or filter cannot overwrite the new ones.
        if (subscriptionMapPointForClustering != null && !subscriptionMapPointForClustering.isUnsubscribed())
            subscriptionMapPointForClustering.unsubscribe();
        if (subscriptionSubcategoriesStatisticByMapBox != null && !subscriptionSubcategoriesStatisticByMapBox.isUnsubscribed())
            subscriptionSubcategoriesStatisticByMapBox.unsubscribe();
        if (subscriptionClaimsByMapBox != null && !subscriptionClaimsByMapBox.isUnsubscribed())
            subscriptionClaimsByMapBox.unsubscribe();
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed())
            subscriptionNextPageClaims.unsubscribe();
        
        // An empty status list cannot match anything, so the view gets no points and an empty
        // first page with total 0, and the progress indicator is hidden without any request.
        if (statuses != null && statuses.isEmpty()) {
            view.onLoadClaimPoints(new ArrayList<>());
            ClaimLiteList liteList = new ClaimLiteList();
            liteList.setTotalCount(0);
            liteList.setClaims(new ArrayList<>());
            view.onLoadFirstPageLiteClaims(liteList);
            view.progressLoadDataVisibility(false);
        } else {
            // Cluster points are requested with the group list but without subcategories. Each
            // area request delays its result by one second on the io scheduler and delivers on the
            // main thread; success hides the progress indicator through
            // onMapPointsForClusteringLoad.
            addSubscription(subscriptionMapPointForClustering =
                                     networkRepository
                                             .getClaimsPointByArea(this.leftBottom.getLatitude(),
                                                     this.leftBottom.getLongitude(),
                                                     this.rightTop.getLatitude(),
                                                     this.rightTop.getLongitude(),
                                                     statuses, groupId, false, false,
                                                     getSelectedDistrictString(), getDateFilterString())
                                             .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(this::onMapPointsForClusteringLoad,
                                                     throwable -> {
                                                         // A failure only hides the progress indicator, so
                                                         // the view keeps its previous points.
                                                         view.progressLoadDataVisibility(false);
                                                     }));
            
            // Requests page 0 of PAGE_SIZE claims in the current sort order; onClaimsLoad hides
            // the progress indicator only if the cluster request has already ended.
            addSubscription(subscriptionClaimsByMapBox =
                                     networkRepository
                                             .getFullClaimsByArea(0, PAGE_SIZE, sortClaimsType.getSortType(),
                                                     this.leftBottom.getLatitude(), this.leftBottom.getLongitude(),
                                                     this.rightTop.getLatitude(), this.rightTop.getLongitude(),
                                                     statuses, groupId, subCategoryIds, false, false,
                                                     getSelectedDistrictString(), getDateFilterString()
                                             )
                                             .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(all -> {
                                                            onClaimsLoad(all);
                                                        },
                                                        throwable -> {
                                                            view.progressLoadDataVisibility(false);
                                                        }));
        }
        
        
        // Statistics are requested only for a selected group; without one the view receives an
        // empty list.
        if (selectedSyntheticGroup != null) {
            addSubscription(subscriptionSubcategoriesStatisticByMapBox =
                                     networkRepository
                                             .getSubcategoriesStatisticOnMap(
                                                     polygonPoints, String.valueOf(selectedSyntheticGroup.getId()))
                                             .map(subcategoriesCategoriesStatistic -> {
                                                 ArrayList<SubCatClaimsStatistics> statisticsList =
                                                         subcategoriesCategoriesStatistic.getSubCatClaimsStatistics();
                                                 // A response without a statistics list becomes an
                                                 // empty list, so the view never receives null here.
                                                 if (statisticsList == null) {
                                                     return new ArrayList<SubCatClaimsStatistics>();
                                                 } else {
                                                     // the selected subcategory is moved to the top of the list
                                                     if (selectedSubcategory != null) {
                                                         // Linear search by category id; when the selected
                                                         // subcategory has no entry, the list is returned in
                                                         // server order.
                                                         int selectedIndex = -1;
                                                         for (int i = 0; i < statisticsList.size(); i++) {
                                                             if (statisticsList.get(i)
                                                                               .getCategoryId() ==
                                                                     selectedSubcategory.getId()) {
                                                                 selectedIndex = i;
                                                                 break;
                                                             }
                                                         }
                                                         if (selectedIndex >= 0) {
                                                             // The entry is removed from the response list, which
                                                             // is then copied with the entry inserted at index 0,
                                                             // so [A, B, C] with C selected becomes [C, A, B].
                                                             SubCatClaimsStatistics selectedStatistics =
                                                                     statisticsList.remove(selectedIndex);
                                                             ArrayList<SubCatClaimsStatistics> tmp = new ArrayList<>(statisticsList);
                                                             tmp.add(0, selectedStatistics);
                                                             return tmp;
                                                         }
                                                     }
                                                     return statisticsList;
                                                 }
                                             })
                                             .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(
                                                     subCatClaimsStatisticsList -> {
                                                         view.onLoadStatistics(subCatClaimsStatisticsList);
                                                     },
                                                     throwable -> {
                                                         // Failures show an empty list rather than leaving
                                                         // stale statistics on screen.
                                                         view.onLoadStatistics(new ArrayList<>());
                                                     }));
        } else {
            view.onLoadStatistics(new ArrayList<>());
        }
    
        
    }
    
    /**
     * Reloads only the first list page after a sort change; cluster points and statistics are left
     * as they are, since sort order does not change which claims lie in the box.
     */
    private void reSortClaimsByMapBox() {
        if (subscriptionClaimsByMapBox != null && !subscriptionClaimsByMapBox.isUnsubscribed())
            subscriptionClaimsByMapBox.unsubscribe();
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed())
            subscriptionNextPageClaims.unsubscribe();
        view.progressLoadDataVisibility(true);
        if (leftBottom == null || rightTop == null)
            initCornersMapBox();
    
        String polygonPoints = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottom.getLatitude(),
                leftBottom.getLongitude(), rightTop.getLatitude(), rightTop.getLongitude());
    
        ArrayList<Long> groupId = selectedSyntheticGroup == null ? null : new ArrayList<>();
        if (selectedSyntheticGroup != null)
            groupId.add(selectedSyntheticGroup.getId());
    
        ArrayList<Long> subCategoryIds = selectedSubcategory == null ? null : new ArrayList<>();
        if (selectedSubcategory != null)
            subCategoryIds.add(selectedSubcategory.getId());
    
        // Same empty-status short-circuit as the full reload, but only the list is cleared because
        // the points are not reloaded here.
        if (statuses != null && statuses.isEmpty()) {
            ClaimLiteList liteList = new ClaimLiteList();
            liteList.setTotalCount(0);
            liteList.setClaims(new ArrayList<>());
            view.onLoadFirstPageLiteClaims(liteList);
            view.progressLoadDataVisibility(false);
        } else {
            // With no cluster request involved, the success handler hides the progress indicator
            // itself.
            addSubscription(subscriptionClaimsByMapBox =
                                     networkRepository
                                             .getFullClaimsByArea(0, PAGE_SIZE, sortClaimsType.getSortType(),
                                                     leftBottom.getLatitude(), leftBottom.getLongitude(),
                                                     rightTop.getLatitude(), rightTop.getLongitude(),
                                                     statuses, groupId, subCategoryIds, false, false,
                                                     getSelectedDistrictString(), getDateFilterString()
                                             )
                                             .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(all -> {
                                                            view.onLoadFirstPageLiteClaims(all);
                                                            view.progressLoadDataVisibility(false);
                                                        },
                                                        throwable -> {
                                                            view.progressLoadDataVisibility(false);
                                                        }));
        }
    }
    
    
    /**
     * Loads the page after the items already shown. It returns early while an earlier next-page
     * request is still running, so repeated scroll events cannot issue duplicates.
     */
    public void getNextPageClaimsList(int currentItemCount) {
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed())
            return;
        if (leftBottom == null || rightTop == null)
            initCornersMapBox();
        String polygonPoints = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottom.getLatitude(),
                leftBottom.getLongitude(), rightTop.getLatitude(), rightTop.getLongitude());
    
        ArrayList<Long> groupId = selectedSyntheticGroup == null ? null : new ArrayList<>();
        if (selectedSyntheticGroup != null)
            groupId.add(selectedSyntheticGroup.getId());
    
        ArrayList<Long> subCategoryIds = selectedSubcategory == null ? null : new ArrayList<>();
        if (selectedSubcategory != null)
            subCategoryIds.add(selectedSubcategory.getId());
        // Integer division: 10 items shown gives page 1 and 20 gives page 2, while a partial count
        // such as 25 also gives 2. Page 0 is always the one loaded by the area requests.
        int page = currentItemCount / PAGE_SIZE;
    
        // Unlike the first-page requests, this chain adds no delay or scheduler switch, and errors
        // are ignored; the stored subscription is what the guard above checks.
        addSubscription(subscriptionNextPageClaims =
                                 networkRepository
                                         .getFullClaimsByArea(page, PAGE_SIZE, sortClaimsType.getSortType(),
                                                 leftBottom.getLatitude(), leftBottom.getLongitude(),
                                                 rightTop.getLatitude(), rightTop.getLongitude(), statuses, groupId,
                                                 subCategoryIds, false, false, getSelectedDistrictString(), getDateFilterString()
                                         )
                                         .subscribe(claimsLoadAll -> {
                                                        onPageClaimsLoad(claimsLoadAll);
                                                    },
                                                    throwable -> {
                                                    }));
    }
    
    /**
     * Both overloads end up as a single-claim PointCluster, so the detail screen opens the same
     * way as from a map marker.
     */
    public void onSelectClaimInList(Claim claim) {
        onSelectClaimInList(new ClaimLite(claim));
    }
    
    public void onSelectClaimInList(ClaimLite claimLite) {
        PointCluster pointCluster = new PointCluster(claimLite);
        view.startClaimDetailActivity(pointCluster);
    }
    
    public void onSelectMarkerOnMap(PointCluster pointCluster) {
        view.startClaimDetailActivity(pointCluster);
    }
    
    public void onCreateNewAppeal() {
        view.startCreateNewAppeal();
    }
    
    public void onClickShowFullImages(Claim claim) {
        onClickShowFullImages(new ClaimLite(claim));
    }
    
    /**
     * A null claim is ignored, so nothing is started.
     */
    public void onClickShowFullImages(ClaimLite claimLite) {
        if (claimLite != null)
            view.startShowFullImages(claimLite.getImages());
    }
    
    /**
     * The dialog closes first, so even a null pick dismisses it; a real pick stores the district
     * and requests its center, but no claim reload happens here.
     */
    public void onSelectDistrict(District district) {
        view.closeDistrictDialog();
        if (district == null)
            return;
        selectedDistrict = district;
        getDistrictGeoLocation(district.getId());
        view.onDistrictSelect(district);
    }
    
    /**
     * Compares enum positions, so only a real change updates the view's sort marker and re-sorts
     * the list; the dialog closes in both cases.
     */
    public void onSortTypeSelected(SortClaimsType type) {
        if (sortClaimsType.compareTo(type) != 0) {
            sortClaimsType = type;
            view.updateSelectedSortType();
            reSortClaimsByMapBox();
        }
        view.closeSortClaimsDialog();
    }
    
    public void onClickShowVideo(Claim claim) {
        if (claim != null)
            view.startShowVideo(claim.getVideoFileName());
    }
    
    private void onMapPointsForClusteringLoad(ArrayList<PointCluster> clusters) {
        view.onLoadClaimPoints(clusters);
        view.progressLoadDataVisibility(false);
    }
    
    /**
     * The indicator is hidden here only when the cluster request has finished or been cancelled;
     * otherwise onMapPointsForClusteringLoad hides it once the points arrive.
     */
    private void onClaimsLoad(ClaimLiteList claimLiteList) {
        view.onLoadFirstPageLiteClaims(claimLiteList);
        
        if (subscriptionMapPointForClustering == null || subscriptionMapPointForClustering.isUnsubscribed()) {
            view.progressLoadDataVisibility(false);
        }
    }
    
    private void onPageClaimsLoad(ClaimLiteList claimLiteList) {
        view.onLoadNextPageLiteClaims(claimLiteList);
    }
    
    /**
     * Overwrites the stored corners with the view's current ones; used when none are stored yet
     * and when leaving id search.
     */
    private void initCornersMapBox() {
        final Pair<Point, Point> cornersMapBox = view.getCornersMapBox();
        leftBottom = cornersMapBox.first;
        rightTop = cornersMapBox.second;
    }
    
    /**
     * Null or empty text leaves search mode; any other text enters it and starts a lookup, delayed
     * when isThrottleCall is true.
     */
    public void searchByClaimId(String searchResult, boolean isThrottleCall) {
        if (TextUtils.isEmpty(searchResult)) {
            setSearchByIdMode(false);
        } else {
            setSearchByIdMode(true);
            getClaimById(searchResult, isThrottleCall);
        }
    }
    
    /**
     * Acts only on a real mode change, so repeated input does not reset filters. Entering clears
     * the group and subcategory and hides the sort and filter sheet; leaving reads fresh corners
     * and reloads the area with -1 to bypass the movement check.
     */
    private void setSearchByIdMode(boolean newIsSearchByIdMode) {
        if (isSearchByIdMode != newIsSearchByIdMode) {
            isSearchByIdMode = newIsSearchByIdMode;
            if (isSearchByIdMode) {
                selectedSyntheticGroup = null;
                selectedSubcategory = null;
                getSelectedSyntheticGroupTitle();
                view.hideBottomSheetSortFilter();
            } else {
                initCornersMapBox();
                updateClaimsByMapBox(-1, leftBottom, rightTop);
                view.showBottomSheetSortFilter();
            }
        }
    }
    
    /**
     * Cancels cluster, list and next-page requests plus any earlier search, so only the latest id
     * reaches the view; the statistics request is not cancelled here.
     */
    private void getClaimById(String claimIdStr, boolean fromBackground) {
        if (subscriptionMapPointForClustering != null && !subscriptionMapPointForClustering.isUnsubscribed())
            subscriptionMapPointForClustering.unsubscribe();
        if (subscriptionClaimsByMapBox != null && !subscriptionClaimsByMapBox.isUnsubscribed())
            subscriptionClaimsByMapBox.unsubscribe();
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed())
            subscriptionNextPageClaims.unsubscribe();
        if (subscriptionSearchClaimById != null && !subscriptionSearchClaimById.isUnsubscribed())
            subscriptionSearchClaimById.unsubscribe();
        
        view.progressLoadDataVisibility(true);
        // A throttled call waits 3 seconds and others start at once, and since earlier searches
        // are cancelled first, fast typing queries only the last id. Parsing runs inside flatMap,
        // so a malformed number reaches the error handler instead of throwing here.
        subscriptionSearchClaimById =
                Observable.timer(fromBackground ? 3 : 0, TimeUnit.SECONDS)
                          .flatMap(l -> {
                              try {
                                  long claimId = Long.parseLong(claimIdStr);
                                  return networkRepository.getClaim(claimId, true);
                              } catch (Exception e) {
                                  return Observable.error(e);
                              }
                          })
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(
                                  claim -> {
                                      ClaimLiteList claimLiteList = new ClaimLiteList();
                                      ArrayList<ClaimLite> temp = new ArrayList<>();
                                      ArrayList<PointCluster> pointClusters = new ArrayList<>();
                                      // For a server error result, the message is compared with
                                      // localized strings to choose the text shown, and nothing is
                                      // shown for throttled calls; the list becomes empty with
                                      // total 0.
                                      if (BaseModel.RESULT_ERROR.equals(claim.getResult())) {
                                          if (!fromBackground) {
                                              if (((Fragment) view).getString(R.string.no_such_claim_exists)
                                                      .equals(claim.getMessage())) {
                                                  view.showError(((Fragment) view).getString(R.string.claim_id_search_fail));
                                              } else if (((Fragment) view).getString(R.string.message_limited_access_for_author_and_administration)
                                                                 .equals(claim.getMessage())) {
                                                  view.showError(((Fragment) view).getString(R.string.message_limited_access_only_for_author));
                                              } else {
                                                  view.showError(claim.getMessage());
                                              }
                                          }
                                          claimLiteList.setTotalCount(0);
                                          claimLiteList.setClaims(temp);
                                      } else {
                                          // A claim with the collective status is not listed or
                                          // shown on the map; the limited-access message appears
                                          // instead.
                                          if (ClaimConstants.STATUS_COLLECTIVE_CLAIM == claim.getClaim().getStatusId()) {
                                              view.showError(((Fragment) view).getString(R.string.message_limited_access_only_for_author));
                                          } else {
                                              // The found claim becomes the only list item and map
                                              // point, and the map is moved to it.
                                              ClaimLite claimLite = new ClaimLite(claim.getClaim());
                                              temp.add(claimLite);
                                              claimLiteList.setTotalCount(1);
                                              claimLiteList.setClaims(temp);
                                              pointClusters.add(new PointCluster(claimLite));
                                              
                                              view.showSearchedClaimOnMap(claimLite);
                                          }
                                      }
                                      
                                      // Points and list are replaced after every result, so the
                                      // earlier area results no longer show while in search mode.
                                      view.progressLoadDataVisibility(false);
                                      view.onLoadClaimPoints(pointClusters);
                                      view.onLoadFirstPageLiteClaims(claimLiteList);
                                  },
                                  throwable -> {
                                      // Number format errors, such as a value too large for a
                                      // long, are reported even for throttled calls, while other
                                      // failures are reported only for direct ones; both cases
                                      // clear the points and the list.
                                      if (throwable instanceof NumberFormatException) {
                                          view.showError(((Fragment) view).getString(R.string.long_type_overflow_error_message));
                                      } else if (!fromBackground) {
                                          view.showError(((Fragment) view).getString(R.string.claim_download_error));
                                      }
                                      
                                      view.progressLoadDataVisibility(false);
                                      view.onLoadClaimPoints(new ArrayList<>());
                                      ClaimLiteList claimLiteList = new ClaimLiteList();
                                      claimLiteList.setTotalCount(0);
                                      claimLiteList.setClaims(new ArrayList<>());
                                      view.onLoadFirstPageLiteClaims(claimLiteList);
                                  });
    }
    
    /**
     * Each checked filter item maps to one or more status codes, and unchecked or unknown ids add
     * nothing, so all-unchecked yields an empty list. A null array sets statuses to null, and the
     * area is then reloaded with -1.
     */
    public void setNewStatusesNames(SparseBooleanArray checkedItems) {
        if (checkedItems != null) {
            statuses = new ArrayList<>();
            for (int i = 0; i < checkedItems.size(); i++) {
                if (checkedItems.valueAt(i)) {
                    switch (checkedItems.keyAt(i)) {
                        case R.id.filter_status_in_work:
                            // This option sends two raw status codes.
                            statuses.add(32);
                            statuses.add(50);
                            break;
                        case R.id.filter_status_answer_received:
                            statuses.add(ClaimConstants.STATUS_INVITE_SOLUTION);
                            statuses.add(ClaimConstants.STATUS_EXPANDED_INVITE_SOLUTION);
                            break;
                        case R.id.filter_status_problem_solved:
                            statuses.add(ClaimConstants.STATUS_RESOLVED);
                            break;
                        case R.id.filter_status_deadline_indicated:
                            statuses.add(ClaimConstants.STATUS_ASSIGNED_DATE);
                            statuses.add(ClaimConstants.STATUS_ASSIGNED_DATE_EXPIRED);
                            break;
                        case R.id.filter_status_problem_closed:
                            statuses.add(ClaimConstants.STATUS_CLOSED);
                            break;
                    }
                }
            }
        } else statuses = null;
        
        // Reads corners from the view when none are stored, so a filter change before the first
        // map update still has a box to query.
        if (leftBottom == null || rightTop == null)
            initCornersMapBox();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
    }
    
    /**
     * A null type keeps the current one, but the area is still reloaded.
     */
    public void setNewDateFilter(DateFilterType nextDateFilterType) {
        if (nextDateFilterType != null)
            dateFilterType = nextDateFilterType;
        
        if (leftBottom == null || rightTop == null)
            initCornersMapBox();
        updateClaimsByMapBox(-1, leftBottom, rightTop);
    }
    
    /**
     * Returns the range start as a yyyy-MM-dd string from the current time, or null when no range
     * applies: DATE_DAY uses today, the others subtract one week, three months, six months or one
     * year, and any other type falls back to one week.
     */
    public String getDateFilterString() {
        if (dateFilterType == null || dateFilterType == DateFilterType.DATE_NOTHING)
            return null;
        DateTime currentTime = DateTime.now();
        String dateFormat = "yyyy-MM-dd";
        long millis;
        switch (dateFilterType) {
            case DATE_DAY:
                millis = currentTime.getMillis();
                break;
    
            case DATE_WEEK:
                millis = currentTime.minusWeeks(1).getMillis();
                break;
    
            case DATE_3_MONTH:
                millis = currentTime.minusMonths(3).getMillis();
                break;
    
            case DATE_HALF_YEAR:
                millis = currentTime.minusMonths(6).getMillis();
                break;
    
            case DATE_YEAR:
                millis = currentTime.minusYears(1).getMillis();
                break;
    
            default:
                millis = currentTime.minusWeeks(1).getMillis();
                break;
        }
    
        return DateTimeFormat.forPattern(dateFormat).print(millis);
    }
    
    /**
     * Only ids greater than 1 are sent; an id of 1 or less, such as the default used when no user
     * is stored, returns null.
     */
    public String getSelectedDistrictString() {
        if (selectedDistrict != null && selectedDistrict.getId() > 1)
            return String.valueOf(selectedDistrict.getId());
        else
            return null;
    }
    
    @Override
    public void onDestroy() {
        // A pending id search is released with the screen, so its callbacks never reach a
        // detached fragment.
        if (subscriptionSearchClaimById != null)
            subscriptionSearchClaimById.unsubscribe();
        super.onDestroy();
    }
}
