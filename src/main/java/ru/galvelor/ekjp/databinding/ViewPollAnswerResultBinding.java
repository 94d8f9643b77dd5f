/*
 * Binds the view_poll_answer_result layout, which holds an image, answer and vote-count texts, a
 * progress bar and two percent texts under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind finds the six children by id in a fixed order and either builds the binding or
 * throws, naming the first absent view. answerImage is typed as SimpleDraweeView, so callers use
 * that class's methods without a cast.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ViewPollAnswerResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView answerImage;

    @NonNull
    public final TextView answerTextView;

    @NonNull
    public final TextView countVotesTextView;

    /**
     * This class sets no values: the bar and the two percent texts are independent views, each of
     * which a caller updates separately.
     */
    @NonNull
    public final ProgressBar percentProgressBar;

    @NonNull
    public final TextView percentSymbolTextView;

    @NonNull
    public final TextView percentValueTextView;

    private ViewPollAnswerResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView answerImage, @NonNull TextView answerTextView,
            @NonNull TextView countVotesTextView, @NonNull ProgressBar percentProgressBar,
            @NonNull TextView percentSymbolTextView, @NonNull TextView percentValueTextView) {
        this.rootView = rootView;
        this.answerImage = answerImage;
        this.answerTextView = answerTextView;
        this.countVotesTextView = countVotesTextView;
        this.percentProgressBar = percentProgressBar;
        this.percentSymbolTextView = percentSymbolTextView;
        this.percentValueTextView = percentValueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPollAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPollAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets LayoutInflater fit the root's layout params to that
        // container while bind still receives the inflated root; attachToParent true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_poll_answer_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPollAnswerResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id just looked up, so on break it names the missing view. For
        // example, with countVotesTextView and percentValueTextView both absent, the message names
        // countVotesTextView because it is checked first.
        missingId: {
            id = R.id.answerImage;
            SimpleDraweeView answerImage = ViewBindings.findChildViewById(rootView, id);
            if (answerImage == null) {
                break missingId;
            }

            id = R.id.answerTextView;
            TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
            if (answerTextView == null) {
                break missingId;
            }

            id = R.id.countVotesTextView;
            TextView countVotesTextView = ViewBindings.findChildViewById(rootView, id);
            if (countVotesTextView == null) {
                break missingId;
            }

            id = R.id.percentProgressBar;
            ProgressBar percentProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (percentProgressBar == null) {
                break missingId;
            }

            id = R.id.percentSymbolTextView;
            TextView percentSymbolTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentSymbolTextView == null) {
                break missingId;
            }

            id = R.id.percentValueTextView;
            TextView percentValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentValueTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new ViewPollAnswerResultBinding((ConstraintLayout) rootView, answerImage,
                    answerTextView, countVotesTextView, percentProgressBar, percentSymbolTextView,
                    percentValueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
