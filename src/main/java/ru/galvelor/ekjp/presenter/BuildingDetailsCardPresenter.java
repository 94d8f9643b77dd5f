/*
 * Presents a building's detail card through BuildingDetailsCardView. It loads the building by the
 * id the view supplies, fills or hides text rows, sets the favorite buttons, lists inspections and
 * sets up the image gallery. Inspections are sorted with the latest due date first by the nested
 * comparator before the view builds a button for each. The favorite network calls only send the
 * request: neither of their handlers touches the view, so the buttons are set through
 * checkIfBuildingObjectIsFavorite.
 */
package ru.galvelor.ekjp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import lombok.NonNull;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.BuildingDetailsCardView;

import rx.Subscription;

public class BuildingDetailsCardPresenter extends BasePresenter {
    BuildingDetailsCardView view;

    Subscription subscriptionBuildingObject;
    Subscription subscriptionAddBuildingToFavorites;
    Subscription subscriptionDeleteBuildingFromFavorites;

    public BuildingDetailsCardPresenter(@NonNull BuildingDetailsCardView view) {
        this.view = view;
    }

    public void loadBuildingById() {
        long idBuilding = view.getBuildingId();
        // Details are forwarded to the view on success; on error nothing reaches the view.
        subscriptionBuildingObject = networkRepository.getBuildingObjectById(idBuilding)
            .subscribe((buildingObjectDetails) -> {
                view.onLoadBuildObjectDetails(buildingObjectDetails);
            }, (throwable) -> {

            });
    }

    public void addBuildingToFavorites(){
        long idBuilding = view.getBuildingId();
        // The request's result and any error are both ignored, and the same holds for the delete
        // call below.
        subscriptionAddBuildingToFavorites = networkRepository.addBuildingToFavorites(idBuilding)
            .subscribe((result) -> {
            }, (throwable) -> {

            });
    }

    public void deleteBuildingFromFavorites(){
        long idBuilding = view.getBuildingId();
        subscriptionDeleteBuildingFromFavorites = networkRepository.deleteBuildingFromFavorites(idBuilding)
            .subscribe((result) -> {
            }, (throwable) -> {

            });
    }



    public void checkTextViewIfEmptyAndHide(String checkString, TextView textView, TextView categoryLabel, View viewSeparator){
        // TextUtils.isEmpty already treats null as empty, so null and empty strings both hide the
        // label, value and separator together.
        if (checkString != null && !TextUtils.isEmpty(checkString)) {
            view.setTextForTextView(textView, checkString);
        } else {
            view.hideTextViewsWithViewSeparator(categoryLabel, textView, viewSeparator);
        }
    }

    public void checkIfBuildingObjectIsFavorite(boolean isFavorite){
        if (isFavorite) {
            view.showDeleteFromFavoriteButton();
        } else {
            view.showAddToFavoriteButton();
        }
    }

    public void setInspectionData(ArrayList<BuildingInspection> inspectionList){
        if (inspectionList != null && inspectionList.size() > 0) {
            // Sorts the caller's list in place, so the list stays in due-date order afterwards.
            Collections.sort(inspectionList, new SortByInspectionDueDate());
            for (int i = 0; i < inspectionList.size(); i++) {
                // Buttons are created in sorted order, and the sorted list is passed to the view
                // on each pass.
                view.createInspectionListItemButton(inspectionList.get(i));
                view.setInspectionList(inspectionList);
            }
        } else {
            view.hideInspectionList();
        }
    }

    public void onClickShowFullImages(ArrayList<BuildingImages> buildingImages){
        view.startShowFullImages(buildingImages);
    }

    public void checkBuildingImages(ArrayList<BuildingImages> buildingImages){
        if (buildingImages != null && buildingImages.size() > 0) {
            view.createViewPagerWithIndicator(buildingImages);
        } else {
            view.hideViewPagerGallery();
        }
    }

    /**
     * Orders inspections by due date, latest first. Empty or unparseable dates are placed after
     * the valid dates.
     */
    private static class SortByInspectionDueDate implements Comparator<BuildingInspection> {
        /**
         * One formatter per comparator instance, shared by every compare call during a sort.
         */
        String dataPattern = "dd.MM.yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(dataPattern, Locale.getDefault());
        @Override
        public int compare(BuildingInspection o1, BuildingInspection o2) {
            Date dateO1 = parseDueDate(o1.getInspectionDueDate());
            Date dateO2 = parseDueDate(o2.getInspectionDueDate());
            if (dateO1 == null || dateO2 == null) {
                // With o1 empty and o2 valid this returns 1, which places o1 later; two missing or
                // unparseable dates compare as equal.
                return dateO1 == null ? (dateO2 == null ? 0 : 1) : -1;
            }
            // The inverted comparison gives descending order: if o1 falls before o2 the result is
            // 1, so o2 sorts first.
            if (dateO1.getTime() < dateO2.getTime()) {
                return 1;
            } else if (dateO1.getTime() > dateO2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        }

        private Date parseDueDate(String dueDate) {
            // Null and empty strings skip parsing and count as missing.
            if (TextUtils.isEmpty(dueDate)) {
                return null;
            }
            try {
                return dateFormat.parse(dueDate);
            } catch (ParseException e) {
                // A parse failure is printed and then treated like a missing date.
                e.printStackTrace();
                return null;
            }
        }
    }
}
