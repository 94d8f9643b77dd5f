/*
 * Wraps the inflated view_housing_services_result_item layout and holds a typed reference to each
 * of its seventeen child views, so callers need no repeated id lookups. Both inflate overloads
 * lead into bind. bind finds every child by id below the root and stops at the first one that is
 * absent, throwing an exception that names it. When all are found, bind passes them to the private
 * constructor. Each field is set once, getRoot returns the top-level ConstraintLayout to place in
 * a hierarchy, and the public final fields give direct access to the children.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Instances come only from bind, so every field is non-null once an object is returned, and
 * nothing checks them again later.
 */
public final class ViewHousingServicesResultItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Checked first in bind, so it is the id reported whenever it and any later view are both
     * absent.
     */
    @NonNull
    public final ConstraintLayout odnLayout;

    /**
     * The odn-prefixed views form the same title/value set as the unprefixed ones below, minus
     * titleServiceTextView and totalTextView; neither set has a value view for individual
     * consumption.
     */
    @NonNull
    public final TextView odnTitleCalculationTextView;

    @NonNull
    public final TextView odnTitleConsumptionVolumeTextView;

    @NonNull
    public final TextView odnTitleIndividualConsumptionTextView;

    @NonNull
    public final TextView odnTitleRateTextView;

    @NonNull
    public final TextView odnValueCalculationTextView;

    @NonNull
    public final TextView odnValueConsumptionVolumeTextView;

    @NonNull
    public final TextView odnValueRateTextView;

    @NonNull
    public final TextView titleCalculationTextView;

    @NonNull
    public final TextView titleConsumptionVolumeTextView;

    @NonNull
    public final TextView titleIndividualConsumptionTextView;

    @NonNull
    public final TextView titleRateTextView;

    @NonNull
    public final TextView titleServiceTextView;

    @NonNull
    public final TextView totalTextView;

    @NonNull
    public final TextView valueCalculationTextView;

    @NonNull
    public final TextView valueConsumptionVolumeTextView;

    @NonNull
    public final TextView valueRateTextView;

    private ViewHousingServicesResultItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout odnLayout, @NonNull TextView odnTitleCalculationTextView,
            @NonNull TextView odnTitleConsumptionVolumeTextView,
            @NonNull TextView odnTitleIndividualConsumptionTextView,
            @NonNull TextView odnTitleRateTextView, @NonNull TextView odnValueCalculationTextView,
            @NonNull TextView odnValueConsumptionVolumeTextView,
            @NonNull TextView odnValueRateTextView, @NonNull TextView titleCalculationTextView,
            @NonNull TextView titleConsumptionVolumeTextView,
            @NonNull TextView titleIndividualConsumptionTextView,
            @NonNull TextView titleRateTextView, @NonNull TextView titleServiceTextView,
            @NonNull TextView totalTextView, @NonNull TextView valueCalculationTextView,
            @NonNull TextView valueConsumptionVolumeTextView,
            @NonNull TextView valueRateTextView) {
        this.rootView = rootView;
        this.odnLayout = odnLayout;
        this.odnTitleCalculationTextView = odnTitleCalculationTextView;
        this.odnTitleConsumptionVolumeTextView = odnTitleConsumptionVolumeTextView;
        this.odnTitleIndividualConsumptionTextView = odnTitleIndividualConsumptionTextView;
        this.odnTitleRateTextView = odnTitleRateTextView;
        this.odnValueCalculationTextView = odnValueCalculationTextView;
        this.odnValueConsumptionVolumeTextView = odnValueConsumptionVolumeTextView;
        this.odnValueRateTextView = odnValueRateTextView;
        this.titleCalculationTextView = titleCalculationTextView;
        this.titleConsumptionVolumeTextView = titleConsumptionVolumeTextView;
        this.titleIndividualConsumptionTextView = titleIndividualConsumptionTextView;
        this.titleRateTextView = titleRateTextView;
        this.titleServiceTextView = titleServiceTextView;
        this.totalTextView = totalTextView;
        this.valueCalculationTextView = valueCalculationTextView;
        this.valueConsumptionVolumeTextView = valueConsumptionVolumeTextView;
        this.valueRateTextView = valueRateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add getRoot() to a parent itself.
     */
    @NonNull
    public static ViewHousingServicesResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is then
     * called on it directly.
     */
    @NonNull
    public static ViewHousingServicesResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params that suit it;
        // attaching is done separately so that bind receives the layout's own root rather than the
        // parent that attachToRoot true would return.
        View root = inflater.inflate(R.layout.view_housing_services_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first null, and no binding is built after a
     * null. For example, if titleRateTextView and totalTextView are both absent, the exception
     * names titleRateTextView.
     */
    @NonNull
    public static ViewHousingServicesResultItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The only normal exit is the return at the end of the block; control falls out of it
        // solely through break, with id still holding the id that was not found.
        missingId: {
            id = R.id.odnLayout;
            // ViewBindings.findChildViewById searches below rootView and returns null, rather than
            // throwing, when nothing carries the id.
            ConstraintLayout odnLayout = ViewBindings.findChildViewById(rootView, id);
            if (odnLayout == null) {
                break missingId;
            }

            id = R.id.odnTitleCalculationTextView;
            TextView odnTitleCalculationTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnTitleCalculationTextView == null) {
                break missingId;
            }

            id = R.id.odnTitleConsumptionVolumeTextView;
            TextView odnTitleConsumptionVolumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnTitleConsumptionVolumeTextView == null) {
                break missingId;
            }

            id = R.id.odnTitleIndividualConsumptionTextView;
            TextView odnTitleIndividualConsumptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnTitleIndividualConsumptionTextView == null) {
                break missingId;
            }

            id = R.id.odnTitleRateTextView;
            TextView odnTitleRateTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnTitleRateTextView == null) {
                break missingId;
            }

            id = R.id.odnValueCalculationTextView;
            TextView odnValueCalculationTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnValueCalculationTextView == null) {
                break missingId;
            }

            id = R.id.odnValueConsumptionVolumeTextView;
            TextView odnValueConsumptionVolumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnValueConsumptionVolumeTextView == null) {
                break missingId;
            }

            id = R.id.odnValueRateTextView;
            TextView odnValueRateTextView = ViewBindings.findChildViewById(rootView, id);
            if (odnValueRateTextView == null) {
                break missingId;
            }

            id = R.id.titleCalculationTextView;
            TextView titleCalculationTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleCalculationTextView == null) {
                break missingId;
            }

            id = R.id.titleConsumptionVolumeTextView;
            TextView titleConsumptionVolumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleConsumptionVolumeTextView == null) {
                break missingId;
            }

            id = R.id.titleIndividualConsumptionTextView;
            TextView titleIndividualConsumptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleIndividualConsumptionTextView == null) {
                break missingId;
            }

            id = R.id.titleRateTextView;
            TextView titleRateTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleRateTextView == null) {
                break missingId;
            }

            id = R.id.titleServiceTextView;
            TextView titleServiceTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleServiceTextView == null) {
                break missingId;
            }

            id = R.id.totalTextView;
            TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalTextView == null) {
                break missingId;
            }

            id = R.id.valueCalculationTextView;
            TextView valueCalculationTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueCalculationTextView == null) {
                break missingId;
            }

            id = R.id.valueConsumptionVolumeTextView;
            TextView valueConsumptionVolumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueConsumptionVolumeTextView == null) {
                break missingId;
            }

            id = R.id.valueRateTextView;
            TextView valueRateTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueRateTextView == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a ConstraintLayout ends in a
            // ClassCastException even when every child was found.
            return new ViewHousingServicesResultItemBinding((ConstraintLayout) rootView, odnLayout,
                    odnTitleCalculationTextView, odnTitleConsumptionVolumeTextView,
                    odnTitleIndividualConsumptionTextView, odnTitleRateTextView,
                    odnValueCalculationTextView, odnValueConsumptionVolumeTextView,
                    odnValueRateTextView, titleCalculationTextView, titleConsumptionVolumeTextView,
                    titleIndividualConsumptionTextView, titleRateTextView, titleServiceTextView,
                    totalTextView, valueCalculationTextView, valueConsumptionVolumeTextView,
                    valueRateTextView);
        }
        // Turns the numeric id into its full resource name for the message, so the failure shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching that type also catches a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
