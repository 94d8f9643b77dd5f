/*
 * Loads claims inside a rectangular map area for a cluster-detail dialog, in pages of PAGE_SIZE.
 * Each call reads the map corners and filters fresh from the view. getClaimsByMapBox loads page 0,
 * replacing any earlier first-page request. getNextPageClaimsList derives the page number from how
 * many items are already shown and refuses to start while one is still running. The selection
 * methods pass a ClaimLite to the view, wrapping a full Claim first where needed.
 */
package ru.galvelor.ekjp.presenter;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.EcurSubCategory;
import ru.galvelor.ekjp.model.data.SortClaimsType;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.presenter.mappers.ClaimLiteListFromAllClaimsMapper;
import ru.galvelor.ekjp.view.dialogs.ClusterMapDetailDialogView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClusterMapDetailDialogPresenter extends BasePresenter {

    /**
     * Shared by both requests and used to turn an item count into a page number.
     */
    private static final int PAGE_SIZE = 10;

    private ClusterMapDetailDialogView view;
    /**
     * Kept so a newer first-page request can cancel an older one.
     */
    private Subscription subscriptionClaimsByMapBox;
    /**
     * Kept so only one next-page request runs at a time.
     */
    private Subscription subscriptionNextPageClaims;
    private ClaimLiteListFromAllClaimsMapper claimLiteListFromAllClaimsMapper = new ClaimLiteListFromAllClaimsMapper();

    public ClusterMapDetailDialogPresenter(@NonNull ClusterMapDetailDialogView view) {
        this.view = view;
    }

    public void getClaimsByMapBox() {
        view.progressLoadDataVisibility(true);

        int typeClaim = view.getTypeClaims();
        // Точки для запроса
        Point leftBottomPoint = view.getLeftBottom();
        Point rightTopPoint = view.getRightTop();

        //Фильтры
        ArrayList<Integer> statuses = view.getStatuses();
        EcurSyntheticGroup category = view.getCategory();
        EcurSubCategory subcategory = view.getSubcategory();
        SortClaimsType sortClaimsType = view.getSortClaimsType();

        String districtId = view.getDistrictIdString();
        String filterDateType = view.getDateFilterTypeString();

        // Without both corners there is no area to query, so nothing is requested.
        if (leftBottomPoint == null || rightTopPoint == null)
            return;

        String borderString;
        borderString = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottomPoint.getLatitude(), leftBottomPoint.getLongitude(),
                rightTopPoint.getLatitude(), rightTopPoint.getLongitude());

        // A null list means no category filter; otherwise the list holds the one selected id.
        ArrayList<Long> categoryIds = null;
        if (category != null) {
            categoryIds = new ArrayList<>();
            categoryIds.add(category.getId());
        }

        ArrayList<Long> subCategoryIds = null;
        if (subcategory != null) {
            subCategoryIds = new ArrayList<>();
            subCategoryIds.add(subcategory.getId());
        }

        // Cancels an earlier first-page request, so results for outdated bounds or filters never
        // reach the view.
        if (subscriptionClaimsByMapBox != null && !subscriptionClaimsByMapBox.isUnsubscribed())
            subscriptionClaimsByMapBox.unsubscribe();
        // Asks for page 0. typeClaim 1 and 2 each turn on one of the two flags, and any other
        // value sends both as false. The result is delayed one second on the io scheduler and
        // delivered on the main thread.
        subscriptionClaimsByMapBox = networkRepository.getFullClaimsByArea(0, PAGE_SIZE, sortClaimsType.getSortType(),
                leftBottomPoint.getLatitude(), leftBottomPoint.getLongitude(), rightTopPoint.getLatitude(), rightTopPoint.getLongitude(),
                statuses, categoryIds, subCategoryIds, typeClaim == 1, typeClaim == 2, districtId, filterDateType)
                .delay(1, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allClaims -> {
                    view.onLoadFirstPageClaims(allClaims);
                    view.progressLoadDataVisibility(false);
                }, throwable -> {
                    // A failure only hides the progress indicator and leaves the list as it was.
                    view.progressLoadDataVisibility(false);
                });
        // Also registered with the base presenter alongside the field reference.
        addSubscription(subscriptionClaimsByMapBox);
    }

    public void getNextPageClaimsList(int totalItemsCount) {
        // While the previous next-page request is still active, repeated scroll callbacks return
        // here instead of requesting the same page twice.
        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed())
            return;
        int typeClaim = view.getTypeClaims();
        // Точки для запроса
        Point leftBottomPoint = view.getLeftBottom();
        Point rightTopPoint = view.getRightTop();

        //Фильтры
        ArrayList<Integer> statuses = view.getStatuses();
        EcurSyntheticGroup category = view.getCategory();
        EcurSubCategory subcategory = view.getSubcategory();
        SortClaimsType sortClaimsType = view.getSortClaimsType();

        String districtId = view.getDistrictIdString();
        String filterDateType = view.getDateFilterTypeString();

        if (leftBottomPoint == null || rightTopPoint == null)
            return;

        String borderString;
        borderString = String.format(Locale.ENGLISH, "%f,%f,%f,%f", leftBottomPoint.getLatitude(), leftBottomPoint.getLongitude(),
                rightTopPoint.getLatitude(), rightTopPoint.getLongitude());

        ArrayList<Long> categoryIds = null;
        if (category != null) {
            categoryIds = new ArrayList<>();
            categoryIds.add(category.getId());
        }

        ArrayList<Long> subCategoryIds = null;
        if (subcategory != null) {
            subCategoryIds = new ArrayList<>();
            subCategoryIds.add(subcategory.getId());
        }

        // Integer division gives the next page index. For example, 10 loaded items request page 1,
        // 20 request page 2, and 15 also request page 1.
        int numberPage = totalItemsCount / PAGE_SIZE;

        // Unlike the first page, no delay or schedulers are set here, and a failure leaves the
        // list unchanged.
        subscriptionNextPageClaims = networkRepository.getFullClaimsByArea(numberPage, PAGE_SIZE, sortClaimsType.getSortType(),
                leftBottomPoint.getLatitude(), leftBottomPoint.getLongitude(), rightTopPoint.getLatitude(), rightTopPoint.getLongitude(),
                statuses, categoryIds, subCategoryIds, typeClaim == 1, typeClaim == 2, districtId, filterDateType)
                .subscribe(allClaims -> {
                    view.onLoadNextPageClaims(allClaims);
                }, throwable -> {
                });
        addSubscription(subscriptionNextPageClaims);
    }

    /**
     * A full Claim is reduced to a ClaimLite so the view receives the same type as from the
     * overload below.
     */
    public void onSelectClaimInList(Claim claim) {
        ClaimLite claimLite = new ClaimLite(claim);
        view.onSelectClusterItem(claimLite);
    }

    /**
     * Showing full images goes through the same selection path as tapping the claim.
     */
    public void onClickShowFullImages(Claim claim) {
        onSelectClaimInList(claim);
    }

    public void onSelectClaimInList(ClaimLite claimLite) {
        view.onSelectClusterItem(claimLite);
    }

    public void onClickShowFullImages(ClaimLite claimLite) {
        onSelectClaimInList(claimLite);
    }
}
