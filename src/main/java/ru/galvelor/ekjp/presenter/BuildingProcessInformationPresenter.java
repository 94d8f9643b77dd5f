/*
 * Backs the building process-information screen. It loads a building's details by id, sends
 * add/remove favorite requests and reports the outcome as a message, colors the toolbar from a
 * status value, and sorts the building's inspection list by due date. The inspection list is set
 * from outside, sorted in place, and handed back to the view whenever the sort order changes. The
 * sort order lives in a static field, so every instance and the comparator share it, and the last
 * value set by updateSortType applies to all later sorts. Request subscriptions are kept in fields
 * with getters and setters rather than passed to addSubscription.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingProcessInformationView;

import rx.Subscription;

public class BuildingProcessInformationPresenter extends BasePresenter {

    /**
     * Replaced wholesale by setInspectionsList; sorting reorders whatever list object the caller
     * passed in.
     */
    public ArrayList<BuildingInspection> inspectionsList = new ArrayList<>();

    BuildingProcessInformationView view;
    Subscription subscriptionBuildingObject;
    Subscription subscriptionAddBuildingToFavorites;
    Subscription subscriptionDeleteBuildingFromFavorites;

    /**
     * The only named sort order; every other value means decreasing date.
     */
    private static final int SORT_BY_INCREASING_DATE = 1;


    /**
     * Static and mutable, so a change made through one presenter affects sorts done by any other.
     */
    public static int sortType = SORT_BY_INCREASING_DATE;

    public ArrayList<BuildingInspection> getInspectionsList() {
        return inspectionsList;
    }

    public BuildingProcessInformationView getView() {
        return view;
    }

    public void setInspectionsList(ArrayList<BuildingInspection> inspectionsList) {
        this.inspectionsList = inspectionsList;
    }

    public Subscription getSubscriptionBuildingObject() {
        return subscriptionBuildingObject;
    }

    public Subscription getSubscriptionAddBuildingToFavorites() {
        return subscriptionAddBuildingToFavorites;
    }

    public void setSubscriptionAddBuildingToFavorites(Subscription subscriptionAddBuildingToFavorites) {
        this.subscriptionAddBuildingToFavorites = subscriptionAddBuildingToFavorites;
    }

    public Subscription getSubscriptionDeleteBuildingFromFavorites() {
        return subscriptionDeleteBuildingFromFavorites;
    }

    public void setSubscriptionBuildingObject(Subscription subscriptionBuildingObject) {
        this.subscriptionBuildingObject = subscriptionBuildingObject;
    }

    public void setSubscriptionDeleteBuildingFromFavorites(Subscription subscriptionDeleteBuildingFromFavorites) {
        this.subscriptionDeleteBuildingFromFavorites = subscriptionDeleteBuildingFromFavorites;
    }

    public void setView(@NonNull BuildingProcessInformationView view) {
        this.view = view;
    }

    public BuildingProcessInformationPresenter(@NonNull BuildingProcessInformationView view) {
        this.view = view;
    }

    /**
     * Errors are swallowed, so on failure the view simply gets no details.
     */
    public void loadBuildingById() {
        long buildingId = view.getBuildingId();
        subscriptionBuildingObject = networkRepository.getBuildingObjectById(buildingId)
                .subscribe(buildingObjectDetails -> view.onLoadBuildObjectDetails(buildingObjectDetails), throwable -> {
                });
    }

    /**
     * Only a message is shown here; the button state is set separately through
     * checkIfBuildingObjectIsFavorite.
     */
    public void addBuildingToFavorites() {
        long buildingId = view.getBuildingId();
        subscriptionAddBuildingToFavorites = networkRepository.addBuildingToFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showMessage(((Fragment) view).getString(R.string.building_details_object_added_to_favorites_text));
                        },
                        throwable -> view.showMessage(((Fragment) view).getString(R.string.building_details_add_to_favourites_error)));
    }

    public void deleteBuildingFromFavorites() {
        long buildingId = view.getBuildingId();
        subscriptionDeleteBuildingFromFavorites = networkRepository.deleteBuildingFromFavorites(buildingId)
                .subscribe(
                        aBoolean -> {
                            view.showMessage(((Fragment) view).getString(R.string.building_details_object_removed_from_favorites_text));
                        },
                        throwable -> view.showMessage(((Fragment) view).getString(R.string.building_details_delete_from_favourites_error)));
    }


    public void checkIfBuildingObjectIsFavorite(boolean isFavorite) {
        if (isFavorite) {
            view.showDeleteFromFavoriteButton();
        } else {
            view.showAddToFavoriteButton();
        }

    }

    /**
     * Four status values pick a toolbar color; any other value leaves the toolbar unchanged.
     */
    public void setColorForStatus(int status) {

        switch (status) {
            case 1222:
                view.setToolBarColorToGreen();
                break;
            case 1223:
                view.setToolBarColorToYellow();
                break;
            case 1224:
                view.setToolBarColorToRed();
                break;
            case 1225:
                view.setToolBarColorToBlue();
                break;
        }
    }

    /**
     * Sets the shared order before sorting, so the comparator reads the new value.
     */
    public void updateSortType(int newSortType) {
        sortType = newSortType;
        sortNewInspectionsList();
    }

    public void sortNewInspectionsList() {

        // A null or empty list is left alone and the view is not updated.
        if (inspectionsList == null || inspectionsList.size() < 1) {
            return;
        }
        // Sorts in place; Collections.sort is stable, so inspections with equal dates keep their
        // relative order.
        Collections.sort(inspectionsList, new SortByInspectionDueDate());
        view.setSortedInspectionList(inspectionsList);
    }


    /**
     * Orders inspections by their due date text, parsed as dd.MM.yyyy with the default locale, in
     * the direction of the shared sort type. Empty or null dates always sort last, whatever the
     * direction.
     */
    private static class SortByInspectionDueDate implements Comparator<BuildingInspection> {

        String dataPattern = "dd.MM.yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(dataPattern, Locale.getDefault());


        @Override
        public int compare(BuildingInspection o1, BuildingInspection o2) {

            // Empty dates are handled before parsing: two empty dates compare as equal, and an
            // empty date goes after a filled one, so comparing "" with "01.02.2020" returns 1.
            if (TextUtils.isEmpty(o1.getInspectionDueDate())) {
                return TextUtils.isEmpty(o2.getInspectionDueDate()) ? 0 : 1;
            } else if (TextUtils.isEmpty(o2.getInspectionDueDate())) {
                return -1;
            }

            try {
                Date d1;
                Date d2;
                // any sort type other than increasing sorts by decreasing date
                if (SORT_BY_INCREASING_DATE != sortType) {
                    d1 = dateFormat.parse(o1.getInspectionDueDate());
                    d2 = dateFormat.parse(o2.getInspectionDueDate());

                    // Decreasing order: 05.03.2020 against 01.03.2020 gives -1, so the later date
                    // comes first.
                    if (d1.getTime() < d2.getTime()) {
                        return 1;
                    } else if (d1.getTime() > d2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } else {
                    d1 = dateFormat.parse(o1.getInspectionDueDate());
                    d2 = dateFormat.parse(o2.getInspectionDueDate());

                    // Increasing order: 01.03.2020 against 05.03.2020 gives -1, so the earlier
                    // date comes first.
                    if (d1.getTime() > d2.getTime()) {
                        return 1;
                    } else if (d1.getTime() < d2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }

            } catch (ParseException e) {
                // Logs the parse failure and falls through to the fallback comparison below.
                e.printStackTrace();
            }
            // Reached only after a ParseException. An unparseable date is placed after a parseable
            // one, and two unparseable dates compare as equal.
            Date p1 = parseOrNull(o1.getInspectionDueDate());
            Date p2 = parseOrNull(o2.getInspectionDueDate());
            if (p1 == null) {
                return p2 == null ? 0 : 1;
            }
            return p2 == null ? -1 : 0;
        }

        /**
         * Returns null instead of throwing, so the fallback can tell which of the two dates
         * failed.
         */
        private Date parseOrNull(String value) {
            try {
                return dateFormat.parse(value);
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
