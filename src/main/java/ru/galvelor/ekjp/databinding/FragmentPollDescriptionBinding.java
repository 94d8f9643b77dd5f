/*
 * Holds the twelve child views of the poll description layout under a LinearLayout root: a title
 * card, text views for title, description heading, description, deadline and vote count, two
 * images, two buttons and two plain View elements. inflate creates the layout detached, adds it to
 * a parent when asked, and then calls bind. bind resolves each child in field order and builds the
 * binding only when all twelve are present; otherwise it throws with the resource name of the
 * first absent ID. The fields are public and final, assigned once in the private constructor.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Every instance comes from bind, so each field points at a view that existed when bind ran.
 */
public final class FragmentPollDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deadlineImage;

  @NonNull
  public final TextView deadlineTextView;

  @NonNull
  public final TextView descriptionPollTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final Button pollPassingButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CardView titleCardView;

  @NonNull
  public final TextView titlePollTextView;

  @NonNull
  public final Button viewResultButton;

  @NonNull
  public final ImageView votesCountImage;

  @NonNull
  public final TextView votesCountTextView;

  /**
   * The parameter order matches the call in bind. Swapping two arguments of the same type, such as
   * the two Buttons or any of the TextViews, would still compile but would bind the wrong views.
   */
  private FragmentPollDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deadlineImage, @NonNull TextView deadlineTextView,
      @NonNull TextView descriptionPollTextView, @NonNull TextView descriptionTitleTextView,
      @NonNull View marginView, @NonNull Button pollPassingButton, @NonNull View separatorView,
      @NonNull CardView titleCardView, @NonNull TextView titlePollTextView,
      @NonNull Button viewResultButton, @NonNull ImageView votesCountImage,
      @NonNull TextView votesCountTextView) {
    this.rootView = rootView;
    this.deadlineImage = deadlineImage;
    this.deadlineTextView = deadlineTextView;
    this.descriptionPollTextView = descriptionPollTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.marginView = marginView;
    this.pollPassingButton = pollPassingButton;
    this.separatorView = separatorView;
    this.titleCardView = titleCardView;
    this.titlePollTextView = titlePollTextView;
    this.viewResultButton = viewResultButton;
    this.votesCountImage = votesCountImage;
    this.votesCountTextView = votesCountTextView;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for inflating with no parent container and no attaching.
   */
  @NonNull
  public static FragmentPollDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; bind needs that view, not parent.
    View root = inflater.inflate(R.layout.fragment_poll_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // With several views missing, only the earliest in this order is reported; for example,
    // deadlineImage is reported before votesCountTextView.
    missingId: {
      id = R.id.deadlineImage;
      ImageView deadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (deadlineImage == null) {
        break missingId;
      }

      id = R.id.deadlineTextView;
      TextView deadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTextView == null) {
        break missingId;
      }

      id = R.id.descriptionPollTextView;
      TextView descriptionPollTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPollTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      TextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.marginView;
      // Any view class satisfies this lookup, so it fails only when the ID is absent.
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.pollPassingButton;
      Button pollPassingButton = ViewBindings.findChildViewById(rootView, id);
      if (pollPassingButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleCardView;
      CardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.titlePollTextView;
      TextView titlePollTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePollTextView == null) {
        break missingId;
      }

      id = R.id.viewResultButton;
      Button viewResultButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResultButton == null) {
        break missingId;
      }

      id = R.id.votesCountImage;
      ImageView votesCountImage = ViewBindings.findChildViewById(rootView, id);
      if (votesCountImage == null) {
        break missingId;
      }

      id = R.id.votesCountTextView;
      TextView votesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (votesCountTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // twelve lookups have succeeded.
      return new FragmentPollDescriptionBinding((LinearLayout) rootView, deadlineImage,
          deadlineTextView, descriptionPollTextView, descriptionTitleTextView, marginView,
          pollPassingButton, separatorView, titleCardView, titlePollTextView, viewResultButton,
          votesCountImage, votesCountTextView);
    }
    // Example: if only viewResultButton is absent, the first nine lookups succeed, the tenth
    // breaks with id set to R.id.viewResultButton, and the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
