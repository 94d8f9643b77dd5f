/*
 * Holds typed references to the twelve required views of
 * R.layout.fragment_building_process_information, among them a RecyclerView, a Spinner, a
 * ProgressBar, several TextViews, a Toolbar and two nested ConstraintLayouts. The inflate
 * overloads create the tree and pass its root to bind. bind searches for each view by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find; otherwise it
 * builds the object through the private constructor. Callers read the public final fields directly
 * and use getRoot for the top ConstraintLayout.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingProcessInformationBinding implements ViewBinding {
    /**
     * The top of the bound tree, kept private and handed out only by getRoot. It is typed as
     * ConstraintLayout because bind casts the root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView buildingProcessInformationRecyclerView;

    @NonNull
    public final TextView buildingProcessInformationTextView;

    @NonNull
    public final TextView buildingProcessInformationTitle;

    @NonNull
    public final ConstraintLayout completeLevelConstraintLayout;

    @NonNull
    public final TextView completeLevelPercentage;

    @NonNull
    public final ProgressBar completeLevelProgressBar;

    @NonNull
    public final TextView completeLevelTextView;

    @NonNull
    public final ImageView houseToolbarImageView;

    @NonNull
    public final LinearLayout sortInspectionsLayout;

    @NonNull
    public final Spinner sortInspectionsSpinner;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout topColorConstraintLayout;

    /**
     * Private, so bind is the only way to get an instance. bind calls it only once all twelve
     * lookups have returned non-null views, and the fields are final, so none of them changes or
     * becomes null afterwards.
     */
    private FragmentBuildingProcessInformationBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView buildingProcessInformationRecyclerView,
        @NonNull TextView buildingProcessInformationTextView,
        @NonNull TextView buildingProcessInformationTitle,
        @NonNull ConstraintLayout completeLevelConstraintLayout,
        @NonNull TextView completeLevelPercentage, @NonNull ProgressBar completeLevelProgressBar,
        @NonNull TextView completeLevelTextView, @NonNull ImageView houseToolbarImageView,
        @NonNull LinearLayout sortInspectionsLayout, @NonNull Spinner sortInspectionsSpinner,
        @NonNull Toolbar toolbar, @NonNull ConstraintLayout topColorConstraintLayout) {
        this.rootView = rootView;
        this.buildingProcessInformationRecyclerView = buildingProcessInformationRecyclerView;
        this.buildingProcessInformationTextView = buildingProcessInformationTextView;
        this.buildingProcessInformationTitle = buildingProcessInformationTitle;
        this.completeLevelConstraintLayout = completeLevelConstraintLayout;
        this.completeLevelPercentage = completeLevelPercentage;
        this.completeLevelProgressBar = completeLevelProgressBar;
        this.completeLevelTextView = completeLevelTextView;
        this.houseToolbarImageView = houseToolbarImageView;
        this.sortInspectionsLayout = sortInspectionsLayout;
        this.sortInspectionsSpinner = sortInspectionsSpinner;
        this.toolbar = toolbar;
        this.topColorConstraintLayout = topColorConstraintLayout;
    }

    /**
     * Returns the ConstraintLayout type rather than View, narrowing the ViewBinding contract so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment; the root then gets no layout params from
     * a container.
     */
    @NonNull
    public static FragmentBuildingProcessInformationBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuildingProcessInformationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use parent for the
        // root's layout params yet still return the root itself, which bind requires.
        View root = inflater.inflate(R.layout.fragment_building_process_information, parent, false);
        // Attaching is done here, after inflation, and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuildingProcessInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Order matters for error reporting, because every step assigns id first. If both
        // sortInspectionsSpinner and toolbar were absent, the block would exit at the spinner, and
        // the message would name only that id.
        missingId: {
            id = R.id.buildingProcessInformationRecyclerView;
            // The generic lookup casts to the declared type, so an id bound to a different widget
            // class throws ClassCastException instead of breaking out.
            RecyclerView buildingProcessInformationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (buildingProcessInformationRecyclerView == null) {
                break missingId;
            }

            id = R.id.buildingProcessInformationTextView;
            TextView buildingProcessInformationTextView = ViewBindings.findChildViewById(rootView, id);
            if (buildingProcessInformationTextView == null) {
                break missingId;
            }

            id = R.id.buildingProcessInformationTitle;
            TextView buildingProcessInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (buildingProcessInformationTitle == null) {
                break missingId;
            }

            // Unlike the root, this nested ConstraintLayout is a child and is found by id like any
            // other view.
            id = R.id.completeLevelConstraintLayout;
            ConstraintLayout completeLevelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (completeLevelConstraintLayout == null) {
                break missingId;
            }

            id = R.id.completeLevelPercentage;
            TextView completeLevelPercentage = ViewBindings.findChildViewById(rootView, id);
            if (completeLevelPercentage == null) {
                break missingId;
            }

            id = R.id.completeLevelProgressBar;
            ProgressBar completeLevelProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (completeLevelProgressBar == null) {
                break missingId;
            }

            id = R.id.completeLevelTextView;
            TextView completeLevelTextView = ViewBindings.findChildViewById(rootView, id);
            if (completeLevelTextView == null) {
                break missingId;
            }

            id = R.id.houseToolbarImageView;
            ImageView houseToolbarImageView = ViewBindings.findChildViewById(rootView, id);
            if (houseToolbarImageView == null) {
                break missingId;
            }

            id = R.id.sortInspectionsLayout;
            LinearLayout sortInspectionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortInspectionsLayout == null) {
                break missingId;
            }

            id = R.id.sortInspectionsSpinner;
            Spinner sortInspectionsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sortInspectionsSpinner == null) {
                break missingId;
            }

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

            // Casting rootView here assumes the layout's top element is a ConstraintLayout; any
            // other root class throws ClassCastException before construction.
            return new FragmentBuildingProcessInformationBinding((ConstraintLayout) rootView,
                buildingProcessInformationRecyclerView, buildingProcessInformationTextView,
                buildingProcessInformationTitle, completeLevelConstraintLayout,
                completeLevelPercentage, completeLevelProgressBar, completeLevelTextView,
                houseToolbarImageView, sortInspectionsLayout, sortInspectionsSpinner, toolbar,
                topColorConstraintLayout);
        }
        // Reached only through a break. id still holds the failed lookup's value, and
        // getResourceName converts it to the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
