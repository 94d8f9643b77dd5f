/*
 * Contract a building details screen offers its presenter. It covers filling and hiding text
 * fields, showing an image gallery or opening the images full-size, switching between
 * add-to-favorite and delete-from-favorite buttons, listing inspections, and reporting the
 * building's id.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.model.data.BuildingInspection;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;

public interface BuildingDetailsCardView {
    void createViewPagerWithIndicator(ArrayList<BuildingImages> imagesList);
    void setTextForTextView(TextView textView, String text);
    void hideTextViewsWithViewSeparator(TextView textView1, TextView textView2, View separatorView);
    void startShowFullImages(ArrayList<BuildingImages> imagesList);
    void hideViewPagerGallery();
    void onLoadBuildObjectDetails(BuildingObjectDetails buildObjectDetails);
    void showAddToFavoriteButton();
    void showDeleteFromFavoriteButton();
    long getBuildingId();
    void setInspectionList(ArrayList<BuildingInspection> inspectionArrayList);
    void createInspectionListItemButton(BuildingInspection buildingInspection);
    void hideInspectionList();
}
