/*
 * Binds the layout fragment_create_violation_finish to typed, non-null references for ten child
 * views. inflate loads the layout and passes its root to bind. bind looks up each id in a fixed
 * order and throws as soon as one is missing. Otherwise it casts the root to ConstraintLayout and
 * calls the private constructor. The fields are final and set once, so a binding stays tied to the
 * tree it was built from.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

@SuppressWarnings("ALL")
public final class FragmentCreateViolationFinishBinding implements ViewBinding {
    /**
     * Holds the view bind received after the cast to ConstraintLayout. A layout with another root
     * class fails in bind with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aboutSolveProblemTextView;

    @NonNull
    public final TextView appealCreatedTitleTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView percentTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View separatorView;

    @NonNull
    public final Button toClaimCatalogButton;

    /**
     * This field is filled from the id toolbar_layout, not toolbarLayout, so the lookup in bind
     * must change if either name changes.
     */
    @NonNull
    public final FrameLayout toolbarLayout;

    @NonNull
    public final TextView videoProcessingTitleTextView;

    /**
     * Only bind calls this private constructor, after all ten lookups returned non-null. So every
     * field of an instance holds a view.
     */
    private FragmentCreateViolationFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aboutSolveProblemTextView, @NonNull TextView appealCreatedTitleTextView,
            @NonNull ImageView logoImageView, @NonNull TextView messageTextView,
            @NonNull TextView percentTextView, @NonNull ProgressBar progressBar, @NonNull View separatorView,
            @NonNull Button toClaimCatalogButton, @NonNull FrameLayout toolbarLayout,
            @NonNull TextView videoProcessingTitleTextView) {
        this.rootView = rootView;
        this.aboutSolveProblemTextView = aboutSolveProblemTextView;
        this.appealCreatedTitleTextView = appealCreatedTitleTextView;
        this.logoImageView = logoImageView;
        this.messageTextView = messageTextView;
        this.percentTextView = percentTextView;
        this.progressBar = progressBar;
        this.separatorView = separatorView;
        this.toClaimCatalogButton = toClaimCatalogButton;
        this.toolbarLayout = toolbarLayout;
        this.videoProcessingTitleTextView = videoProcessingTitleTextView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with no parent and no attaching, so the root gets no layout
     * params built from a parent.
     */
    @NonNull
    public static FragmentCreateViolationFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateViolationFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because an attaching inflate returns the parent
        // and bind needs the layout root. parent is still passed so the root gets fitting layout
        // params.
        View root = inflater.inflate(R.layout.fragment_create_violation_finish, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateViolationFinishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its search, so a break leaves id naming the first missing view,
        // and the rest are not searched. Example: if progressBar is absent, id is
        // R.id.progressBar, and separatorView onward is never looked up.
        missingId: {
            id = R.id.aboutSolveProblemTextView;
            TextView aboutSolveProblemTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutSolveProblemTextView == null) {
                break missingId;
            }

            id = R.id.appealCreatedTitleTextView;
            TextView appealCreatedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (appealCreatedTitleTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.percentTextView;
            TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.toClaimCatalogButton;
            Button toClaimCatalogButton = ViewBindings.findChildViewById(rootView, id);
            if (toClaimCatalogButton == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.videoProcessingTitleTextView;
            TextView videoProcessingTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (videoProcessingTitleTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast here is the only type
            // check on the root.
            return new FragmentCreateViolationFinishBinding((ConstraintLayout) rootView, aboutSolveProblemTextView,
                    appealCreatedTitleTextView, logoImageView, messageTextView, percentTextView, progressBar,
                    separatorView, toClaimCatalogButton, toolbarLayout, videoProcessingTitleTextView);
        }
        // The failing id becomes its full package:type/entry resource name, so the exception
        // message names the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
