/*
 * Inflates or wraps the fragment_tutorial_step4 layout and keeps typed, final references to its
 * nine id-bearing views, including continueButton. Each inflate path hands the new root to bind.
 * bind checks the views one after another and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first view it could not find. A
 * maintainer who adds a view must give it a field, a constructor parameter and a lookup step.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentTutorialStep4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView contentTextView;

  /**
   * Non-null like the other fields, since bind never reaches the constructor without it.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final View dashView;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView stepTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CardView tutorialCardView;

  /**
   * Only bind calls this, and bind passes arguments in the same order as the fields.
   */
  private FragmentTutorialStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLine, @NonNull TextView contentTextView, @NonNull Button continueButton,
      @NonNull View dashView, @NonNull ImageView headerBackgroundImage, @NonNull View marginView,
      @NonNull TextView stepTextView, @NonNull TextView titleTextView,
      @NonNull CardView tutorialCardView) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.contentTextView = contentTextView;
    this.continueButton = continueButton;
    this.dashView = dashView;
    this.headerBackgroundImage = headerBackgroundImage;
    this.marginView = marginView;
    this.stepTextView = stepTextView;
    this.titleTextView = titleTextView;
    this.tutorialCardView = tutorialCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed whatever attachToParent says. This keeps the returned view as the
    // layout root so bind can search inside it, while parent, if non-null, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_tutorial_step4, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialStep4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.baseLine;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Assigning the generic lookup result to a Button casts it. A view with this id of another
      // type would throw ClassCastException here instead of being reported as missing.
      id = R.id.continueButton;
      // Each lookup searches the descendants of rootView, not rootView itself.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.headerBackgroundImage;
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.stepTextView;
      TextView stepTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tutorialCardView;
      CardView tutorialCardView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is checked only once every lookup has
      // succeeded.
      return new FragmentTutorialStep4Binding((ConstraintLayout) rootView, baseLine, contentTextView,
          continueButton, dashView, headerBackgroundImage, marginView, stepTextView, titleTextView,
          tutorialCardView);
    }
    // Names only the lookup that broke out. Later views are not checked, so several missing views
    // are found one run at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
