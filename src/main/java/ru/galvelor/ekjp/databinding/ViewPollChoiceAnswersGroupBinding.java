/*
 * Binds the view_poll_choice_answers_group layout, which has no child views looked up by id, so
 * the binding holds only its LinearLayout root.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class ViewPollChoiceAnswersGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewPollChoiceAnswersGroupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPollChoiceAnswersGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPollChoiceAnswersGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.view_poll_choice_answers_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPollChoiceAnswersGroupBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only ways bind can
        // fail; a root that is not a LinearLayout throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewPollChoiceAnswersGroupBinding((LinearLayout) rootView);
    }
}
