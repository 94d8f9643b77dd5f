/*
 * Binds the view_poll_manual_answers_group layout, keeping typed references to a max-length text
 * and an editable answer field under a LinearLayout root. The inflate overloads end in bind, which
 * looks both up by id and throws naming the first one it cannot find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewPollManualAnswersGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the reference is kept; nothing here ties its text to any length limit on
     * textAnswerEditText.
     */
    @NonNull
    public final TextView maxLengthTextView;

    @NonNull
    public final EditText textAnswerEditText;

    private ViewPollManualAnswersGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView maxLengthTextView, @NonNull EditText textAnswerEditText) {
        this.rootView = rootView;
        this.maxLengthTextView = maxLengthTextView;
        this.textAnswerEditText = textAnswerEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPollManualAnswersGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPollManualAnswersGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_poll_manual_answers_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPollManualAnswersGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // maxLengthTextView is checked before textAnswerEditText, so if both are absent the
        // message names maxLengthTextView.
        missingId: {
            id = R.id.maxLengthTextView;
            TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxLengthTextView == null) {
                break missingId;
            }

            id = R.id.textAnswerEditText;
            EditText textAnswerEditText = ViewBindings.findChildViewById(rootView, id);
            if (textAnswerEditText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ViewPollManualAnswersGroupBinding((LinearLayout) rootView, maxLengthTextView,
                    textAnswerEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
