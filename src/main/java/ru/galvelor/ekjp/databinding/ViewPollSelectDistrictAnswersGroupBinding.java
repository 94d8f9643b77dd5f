/*
 * Binds the view_poll_select_district_answers_group layout, exposing its one required child,
 * selectDistrictButton, under a ConstraintLayout root. Inflating goes through bind, which finds
 * the button by id or throws with its resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewPollSelectDistrictAnswersGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null whenever a binding exists, since bind throws rather than build one without it.
     */
    @NonNull
    public final Button selectDistrictButton;

    private ViewPollSelectDistrictAnswersGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button selectDistrictButton) {
        this.rootView = rootView;
        this.selectDistrictButton = selectDistrictButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPollSelectDistrictAnswersGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPollSelectDistrictAnswersGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and attaching is done separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_poll_select_district_answers_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPollSelectDistrictAnswersGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block ends in the return unless the lookup yields null; the break then leaves id set
        // to the button's id for the message.
        missingId: {
            id = R.id.selectDistrictButton;
            Button selectDistrictButton = ViewBindings.findChildViewById(rootView, id);
            if (selectDistrictButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout unchecked, so any other root type fails here.
            return new ViewPollSelectDistrictAnswersGroupBinding((ConstraintLayout) rootView,
                    selectDistrictButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
