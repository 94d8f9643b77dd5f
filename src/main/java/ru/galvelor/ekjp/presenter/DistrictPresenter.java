/*
 * Loads data for a district screen: the district list comes from the local database and is cached
 * once non-empty, and statistics for one district are counted from a start date chosen by period
 * type. Each new statistics request replaces the previous one, so only the newest period's result
 * reaches the view. A selection is stored and echoed back to the view, and backToDistrictMO only
 * asks the view to close.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.DistrictView;

import rx.Subscription;

public class DistrictPresenter extends BaseRealmPresenter {
    private DistrictView view;
    private ArrayList<District> districts;
    /**
     * Handle to the statistics request in flight, kept so that a newer request can cancel it.
     */
    private Subscription subscriptionFullDistrictStatistic;
    private District selectedDistrict;

    public DistrictPresenter(@NonNull DistrictView view) {
        this.view = view;
    }

    /**
     * Type 1, 2 and 3 move the start back one week, one month or one year from now. Any other
     * value keeps now, so the start date is today. The date is sent as yyyy-MM-dd; for example,
     * type 1 sends the date seven days before today.
     */
    public void getFullDistrictStatistic(long districtId, int type) {
        DateTime dateTime = DateTime.now();
        long timeMillis = dateTime.getMillis();
        switch (type) {
            case 1: {
                dateTime = dateTime.minusWeeks(1);
                timeMillis = dateTime.getMillis();
                break;
            }
            case 2: {
                dateTime = dateTime.minusMonths(1);
                timeMillis = dateTime.getMillis();
                break;
            }
            case 3: {
                dateTime = dateTime.minusYears(1);
                timeMillis = dateTime.getMillis();
                break;
            }
        }

        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        String firstViolationDate = formatter.print(timeMillis);

        // Cancelling the earlier request stops an older, slower response from overwriting the view
        // with another period's numbers.
        if (subscriptionFullDistrictStatistic != null) {
            if (!subscriptionFullDistrictStatistic.isUnsubscribed()) {
                subscriptionFullDistrictStatistic.unsubscribe();
            }
        }

        subscriptionFullDistrictStatistic = networkRepository.getDistrict(firstViolationDate, districtId)
                .subscribe(fullDistrictStatistic -> {
                    view.onFullDistrictStatisticLoaded(fullDistrictStatistic);
                }, throwable -> {
                    // error load full district statistic
                });

        // Also registered through addSubscription alongside the presenter's other subscriptions.
        addSubscription(subscriptionFullDistrictStatistic);
    }

    public void getDistricts() {
        // A non-empty cached list is returned without querying the database again.
        if (districts == null || districts.size() == 0) {
            addSubscription(databaseRepository.getDistricts(true)
                    .subscribe(list -> {
                        districts = list;
                        view.onLoadDistricts(districts);
                    }, throwable -> {
                        // error loading districts
                    }));
        } else {
            view.onLoadDistricts(districts);
        }
    }

    public void onSelectDistrict(District district) {
        selectedDistrict = district;
        view.onDistrictSelected(selectedDistrict);
    }

    public void backToDistrictMO() {
        view.onFinishActivity();
    }
}
