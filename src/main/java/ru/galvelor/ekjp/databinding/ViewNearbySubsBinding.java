/*
 * Binds the view_nearby_subs layout, whose CardView root holds one required LinearLayout child,
 * nearestSubsLayout. Inflating goes through bind, which looks that child up by id and throws with
 * its resource name if it is absent.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewNearbySubsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The only child this binding requires, and never null once bind has returned.
     */
    @NonNull
    public final LinearLayout nearestSubsLayout;

    private ViewNearbySubsBinding(@NonNull CardView rootView,
            @NonNull LinearLayout nearestSubsLayout) {
        this.rootView = rootView;
        this.nearestSubsLayout = nearestSubsLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNearbySubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNearbySubsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; with attachToParent true it must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.view_nearby_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNearbySubsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.nearestSubsLayout;
            LinearLayout nearestSubsLayout = ViewBindings.findChildViewById(rootView, id);
            if (nearestSubsLayout == null) {
                break missingId;
            }

            // The root is cast to CardView unchecked, so another root type fails here even when
            // nearestSubsLayout exists.
            return new ViewNearbySubsBinding((CardView) rootView, nearestSubsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
