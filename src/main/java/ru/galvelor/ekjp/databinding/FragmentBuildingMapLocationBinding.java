/*
 * Gives typed, final access to the views of one inflated layout: a MapView, a Toolbar, three
 * FrameLayouts, three ImageButtons, an ImageView, a TextView and a nested ConstraintLayout. Both
 * inflate overloads build the view tree from R.layout.fragment_building_map_location and hand its
 * root to bind. bind looks up each required view by id, and only when all are found does it call
 * the private constructor. A missing view ends bind with a NullPointerException naming its id, so
 * a half-filled binding is never returned.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingMapLocationBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind stores the same object here and in
     * rootConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buildingMyGeoLocation;

    @NonNull
    public final TextView buildingProcessInformationTitle;

    @NonNull
    public final FrameLayout buildingsMapZoomIn;

    @NonNull
    public final FrameLayout buildingsMapZoomOut;

    @NonNull
    public final ImageView houseToolbarImageView;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageButton myGeoLocationImageButton;

    /**
     * Filled in bind by casting the root, not by an id lookup, so it is the same instance getRoot
     * returns and can never be reported as missing.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout topColorConstraintLayout;

    @NonNull
    public final ImageButton zoomInImageButton;

    @NonNull
    public final ImageButton zoomOutImageButton;

    private FragmentBuildingMapLocationBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout buildingMyGeoLocation,
        @NonNull TextView buildingProcessInformationTitle,
        @NonNull FrameLayout buildingsMapZoomIn, @NonNull FrameLayout buildingsMapZoomOut,
        @NonNull ImageView houseToolbarImageView, @NonNull MapView mapView,
        @NonNull ImageButton myGeoLocationImageButton,
        @NonNull ConstraintLayout rootConstraintLayout, @NonNull Toolbar toolbar,
        @NonNull ConstraintLayout topColorConstraintLayout,
        @NonNull ImageButton zoomInImageButton, @NonNull ImageButton zoomOutImageButton) {
        this.rootView = rootView;
        this.buildingMyGeoLocation = buildingMyGeoLocation;
        this.buildingProcessInformationTitle = buildingProcessInformationTitle;
        this.buildingsMapZoomIn = buildingsMapZoomIn;
        this.buildingsMapZoomOut = buildingsMapZoomOut;
        this.houseToolbarImageView = houseToolbarImageView;
        this.mapView = mapView;
        this.myGeoLocationImageButton = myGeoLocationImageButton;
        this.rootConstraintLayout = rootConstraintLayout;
        this.toolbar = toolbar;
        this.topColorConstraintLayout = topColorConstraintLayout;
        this.zoomInImageButton = zoomInImageButton;
        this.zoomOutImageButton = zoomOutImageButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentBuildingMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuildingMapLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent. bind needs that root, and attaching, when wanted, happens just below.
        View root = inflater.inflate(R.layout.fragment_building_map_location, parent, false);
        // With attachToParent true, parent is used for addView and so has to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuildingMapLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order, so when several views are absent only the first is named. If
        // mapView and toolbar were both missing, the break after the mapView lookup leaves id at
        // R.id.mapView, and toolbar is never searched.
        missingId: {
            id = R.id.buildingMyGeoLocation;
            // findChildViewById infers its return type from the variable, so a view with this id
            // but another class fails with a ClassCastException here rather than returning null.
            FrameLayout buildingMyGeoLocation = ViewBindings.findChildViewById(rootView, id);
            if (buildingMyGeoLocation == null) {
                break missingId;
            }

            id = R.id.buildingProcessInformationTitle;
            TextView buildingProcessInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (buildingProcessInformationTitle == null) {
                break missingId;
            }

            id = R.id.buildingsMapZoomIn;
            FrameLayout buildingsMapZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (buildingsMapZoomIn == null) {
                break missingId;
            }

            id = R.id.buildingsMapZoomOut;
            FrameLayout buildingsMapZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (buildingsMapZoomOut == null) {
                break missingId;
            }

            id = R.id.houseToolbarImageView;
            ImageView houseToolbarImageView = ViewBindings.findChildViewById(rootView, id);
            if (houseToolbarImageView == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.myGeoLocationImageButton;
            ImageButton myGeoLocationImageButton = ViewBindings.findChildViewById(rootView, id);
            if (myGeoLocationImageButton == null) {
                break missingId;
            }

            // The root needs no lookup and no null check; this cast assumes the layout's top
            // element is a ConstraintLayout.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topColorConstraintLayout;
            ConstraintLayout topColorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (topColorConstraintLayout == null) {
                break missingId;
            }

            id = R.id.zoomInImageButton;
            ImageButton zoomInImageButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInImageButton == null) {
                break missingId;
            }

            id = R.id.zoomOutImageButton;
            ImageButton zoomOutImageButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutImageButton == null) {
                break missingId;
            }

            return new FragmentBuildingMapLocationBinding((ConstraintLayout) rootView,
                buildingMyGeoLocation, buildingProcessInformationTitle, buildingsMapZoomIn,
                buildingsMapZoomOut, houseToolbarImageView, mapView, myGeoLocationImageButton,
                rootConstraintLayout, toolbar, topColorConstraintLayout, zoomInImageButton,
                zoomOutImageButton);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
