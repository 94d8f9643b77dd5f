/*
 * Serves a screen that lists districts and shows statistics for an area. The district list comes
 * from the local database and is cached once non-empty. Area statistics are requested from the
 * network from a start date picked by period type. A new statistics request cancels the previous
 * one, so only the latest period reaches the view.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.presenter.base.BaseRealmPresenter;
import ru.galvelor.ekjp.view.fragments.DistrictsView;

import rx.Subscription;

public class DistrictsPresenter extends BaseRealmPresenter {
    private DistrictsView view;
    private ArrayList<District> districts;
    /**
     * Handle to the area statistics request in flight, kept so that a newer request can cancel it.
     */
    private Subscription subscriptionFullAreaStatistic;
    private District selectedDistrict;

    public DistrictsPresenter(@NonNull DistrictsView view) {
        this.view = view;
    }

    /**
     * Type 1, 2 and 3 set the start one week, one month or one year before now. Any other type
     * leaves the start at today. The start is formatted as yyyy-MM-dd; for example, type 3 sends
     * the same calendar day one year earlier.
     */
    public void getFullAreaStatistic(long areaId, int type) {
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

        // Dropping the older request keeps a late response for a previous period from replacing
        // the current one.
        if (subscriptionFullAreaStatistic != null) {
            if (!subscriptionFullAreaStatistic.isUnsubscribed()) {
                subscriptionFullAreaStatistic.unsubscribe();
            }
        }

        subscriptionFullAreaStatistic = networkRepository.getDistricts(areaId, firstViolationDate)
                .subscribe(fullAreaStatistic -> {
                    view.onFullAreaStatisticLoaded(fullAreaStatistic);
                }, throwable -> {
                    // error load full area statistic
                });

        // Also registered through addSubscription alongside the presenter's other subscriptions.
        addSubscription(subscriptionFullAreaStatistic);
    }

    public void getDistricts() {
        // Only an absent or empty cache triggers a database read; otherwise the cached list is
        // reused.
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
}
