/*
 * Loads a benefactor's claims page by page, their statistics for a date range and their district
 * from the local database, and passes each result to the view while keeping the statistics and
 * district for the getters. Each of the three network loads keeps its own Subscription and cancels
 * the one still running before starting again, so only the latest request of each kind reaches the
 * view. Errors in every load are dropped without telling the view.
 */
package ru.galvelor.ekjp.presenter;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.Claim;
import ru.galvelor.ekjp.model.data.ClaimLite;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.BenefactorDetailsView;

import rx.Subscription;

public class BenefactorDetailsPresenter extends BaseRealmPresenter {

    /**
     * Number of claims asked for per page; the first page is requested as page 0.
     */
    private static final int PAGE_SIZE = 10;

    private BenefactorDetailsView view;

    /**
     * Kept apart so a new request cancels only its own kind of load; each one is also registered
     * through addSubscription.
     */
    private Subscription subscriptionFirstPageClaims;
    private Subscription subscriptionNextPageClaims;
    private Subscription subscriptionUserStatistic;

    private UserStatistic userStatistic;
    private District district;

    public BenefactorDetailsPresenter(@NonNull BenefactorDetailsView view) {
        this.view = view;
    }

    public District getDistrict() {
        return district;
    }

    public UserStatistic getUserStatistic() {
        return userStatistic;
    }

    public void getUserDistrict(long districtId) {

        addSubscription(databaseRepository.getDistrictById(districtId)
                .subscribe(districtFromDatabase -> {

                            this.district = districtFromDatabase;

                            view.onLoadDistrict(districtFromDatabase);
                        },
                        throwable -> {

                        }));
    }

    public void loadFirstPageUsers(String status, String dateStart, String dateEnd) {

        if (subscriptionFirstPageClaims != null && !subscriptionFirstPageClaims.isUnsubscribed()) {
            subscriptionFirstPageClaims.unsubscribe();
        }

        // Claims are filtered by status and date range; page 0 results go to
        // onLoadFirstPageClaims, later pages to onLoadNextPageClaims.
        subscriptionFirstPageClaims = networkRepository.getAllClaimsWithUserId(0, PAGE_SIZE, status, dateStart, dateEnd)
                .subscribe(allClaims -> {

                            view.onLoadFirstPageClaims(allClaims);
                        },
                        throwable -> {
                        });

        addSubscription(subscriptionFirstPageClaims);
    }

    public void loadNextPageUsers(int page, String status, String dateStart, String dateEnd) {

        if (subscriptionNextPageClaims != null && !subscriptionNextPageClaims.isUnsubscribed()) {
            subscriptionNextPageClaims.unsubscribe();
        }

        subscriptionNextPageClaims = networkRepository.getAllClaimsWithUserId(page, PAGE_SIZE, status, dateStart, dateEnd)
                .subscribe(allClaims -> {

                            view.onLoadNextPageClaims(allClaims);
                        },
                        throwable -> {
                        });

        addSubscription(subscriptionNextPageClaims);
    }

    public void getUserStatistic(String userId, String dateStart, String dateEnd) {

        if (subscriptionUserStatistic != null && !subscriptionUserStatistic.isUnsubscribed()) {
            subscriptionUserStatistic.unsubscribe();
        }

        // userId is parsed with Long.valueOf, so a null or non-numeric string throws
        // NumberFormatException before any request is made.
        subscriptionUserStatistic = networkRepository.getUserStatisticWithFilters(Long.valueOf(userId), dateStart, dateEnd)
                .subscribe(userStatistic -> {

                            this.userStatistic = userStatistic;

                            view.onLoadUserStatistic(userStatistic);
                        },
                        throwable -> {

                        });

        addSubscription(subscriptionUserStatistic);
    }

    public void onSelectClaimInList(Claim claim) {

        // The detail screen gets a PointCluster built from a ClaimLite made from the full claim.
        view.startClaimDetailActivity(new PointCluster(new ClaimLite(claim)));
    }

    public void onClickShowFullImages(Claim claim) {

        // A null claim is ignored and nothing is opened; the video handler below does the same.
        if (claim != null) {
            view.startShowFullImages(claim.getImages());
        }
    }

    public void onClickShowVideo(Claim claim) {

        if (claim != null) {
            view.startShowVideo(claim.getVideoFileName());
        }
    }

}
