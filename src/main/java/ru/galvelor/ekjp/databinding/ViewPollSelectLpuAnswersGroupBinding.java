/*
 * Binds the view_poll_select_lpu_answers_group layout, exposing its single required child, an
 * AppCompatAutoCompleteTextView, under a ConstraintLayout root. Both inflate overloads end in
 * bind, which finds that child by id or throws with its resource name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewPollSelectLpuAnswersGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatAutoCompleteTextView, so callers can use its adapter and suggestion
     * methods without a cast.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView lpuNameAutoCompleteTextView;

    private ViewPollSelectLpuAnswersGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatAutoCompleteTextView lpuNameAutoCompleteTextView) {
        this.rootView = rootView;
        this.lpuNameAutoCompleteTextView = lpuNameAutoCompleteTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPollSelectLpuAnswersGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPollSelectLpuAnswersGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true requires it to be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.view_poll_select_lpu_answers_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPollSelectLpuAnswersGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Falling out of the block means the lookup returned null; id then names
        // lpuNameAutoCompleteTextView in the exception.
        missingId: {
            id = R.id.lpuNameAutoCompleteTextView;
            AppCompatAutoCompleteTextView lpuNameAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (lpuNameAutoCompleteTextView == null) {
                break missingId;
            }

            return new ViewPollSelectLpuAnswersGroupBinding((ConstraintLayout) rootView,
                    lpuNameAutoCompleteTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so a missing view is reported
        // by name at bind time rather than as a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
