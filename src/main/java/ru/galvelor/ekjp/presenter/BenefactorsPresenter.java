/*
 * Drives a paged list of users filtered by district, and a district picker, for BenefactorsView.
 * Users come from networkRepository in pages of PAGE_SIZE: the first page starts the list again
 * and later pages extend it. Districts come from databaseRepository and are cached in the
 * districts field. selectedDistrict, set by onSelectDistrict, decides the district id of every
 * page request, so a district change followed by loadFirstPageUsers reloads the list for that
 * district.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.BenefactorsView;

import rx.Subscription;

public class BenefactorsPresenter extends BaseRealmPresenter {
    /**
     * Page length for both requests; the next page starts at the count of items already loaded,
     * e.g. at offset 20 after two full pages.
     */
    private static final int PAGE_SIZE = 10;

    private ArrayList<District> districts;
    private District selectedDistrict;
    /**
     * Holds the district chosen before the latest onSelectDistrict call; it is still null after
     * the first selection, because selectedDistrict starts out null.
     */
    private District previouslySelectedDistrict;
    private BenefactorsView view;

    private Subscription subscriptionFirstPageUsers;
    private Subscription subscriptionNextPageUsers;

    public BenefactorsPresenter(@NonNull BenefactorsView view) {
        this.view = view;
    }

    public void loadFirstPageUsers() {
        // Cancels both pending requests so that a page from an earlier district or an earlier
        // reset cannot reach the view after the new first page.
        if (subscriptionFirstPageUsers != null && !subscriptionFirstPageUsers.isUnsubscribed()) {
            subscriptionFirstPageUsers.unsubscribe();
        }
        if (subscriptionNextPageUsers != null && !subscriptionNextPageUsers.isUnsubscribed()) {
            subscriptionNextPageUsers.unsubscribe();
        }
        long districtId;
        if (selectedDistrict != null) {
            districtId = selectedDistrict.getId();
        } else {
            // With no district chosen, the request falls back to district id 1.
            districtId = 1L;
        }
        // Offset 0 asks for the first PAGE_SIZE users.
        subscriptionFirstPageUsers = networkRepository.getUsers(0, PAGE_SIZE, districtId)
            .subscribe(users -> {
                view.onLoadFirstPageUsers(users);
            }, throwable -> {
                // TODO: handle error
            });
        addSubscription(subscriptionFirstPageUsers);
    }

    public void loadNextPageUsers(int totalItemCount) {
        // Only a pending next-page request is cancelled, so a repeated call replaces an unfinished
        // one while a first-page load keeps running.
        if (subscriptionNextPageUsers != null && !subscriptionNextPageUsers.isUnsubscribed()) {
            subscriptionNextPageUsers.unsubscribe();
        }
        long districtId;
        if (selectedDistrict != null) {
            districtId = selectedDistrict.getId();
        } else {
            districtId = 1L;
        }
        // totalItemCount is the offset: with 10 users already shown, the request asks for users 10
        // to 19.
        subscriptionNextPageUsers = networkRepository.getUsers(totalItemCount, PAGE_SIZE, districtId)
            .subscribe(users -> {
                view.onLoadNextPageUsers(users);
            }, throwable -> {
                // TODO: handle error
            });
        addSubscription(subscriptionNextPageUsers);
    }

    public void onSelectUserInList(User user) {
        view.startUserDetailActivity(user);
    }

    public void getDistricts() {
        // Districts are read once and then reused; a null or empty cache triggers a new database
        // read, so an empty result is read again on the next call.
        if (districts == null || districts.size() == 0) {
            addSubscription(databaseRepository.getDistricts(true)
                .subscribe(districts -> {
                    this.districts = districts;
                    view.onLoadDistricts(districts);
                }, throwable ->  {
                    // TODO: handle error
                }));
        } else {
            view.onLoadDistricts(districts);
        }
    }

    public void onSelectDistrict(District district) {
        // The old choice is kept before it is overwritten and stays readable through
        // getPreviouslySelectedDistrict.
        previouslySelectedDistrict = selectedDistrict;
        selectedDistrict = district;
        view.onDistrictSelected(district);
    }

    public District getSelectedDistrict() {
        return selectedDistrict;
    }

    public District getPreviouslySelectedDistrict() {
        return previouslySelectedDistrict;
    }

    public void getSelectedDistrictName() {
        // Without a selected district the view is not called and keeps whatever name it already
        // shows.
        if (selectedDistrict!=null) {
            view.setSelectedDistrictName(selectedDistrict.getAltName());
        }
    }
}
