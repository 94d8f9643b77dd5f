/*
 * Wraps the fragment_tutorial_step3 layout and holds typed references to its eight id-bearing
 * views, so callers look each one up only once. Both inflate overloads end in bind. bind resolves
 * every view in a fixed order and builds the binding through the private constructor, or throws a
 * NullPointerException that names the first missing view. All references are final and set once,
 * so an instance has no state that changes.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentTutorialStep3Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView contentTextView;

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
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentTutorialStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLine, @NonNull TextView contentTextView, @NonNull View dashView,
      @NonNull ImageView headerBackgroundImage, @NonNull View marginView,
      @NonNull TextView stepTextView, @NonNull TextView titleTextView,
      @NonNull CardView tutorialCardView) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.contentTextView = contentTextView;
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
  public static FragmentTutorialStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the inflater returns the layout root, not the parent. A
    // given parent still supplies the layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tutorial_step3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialStep3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when several views are missing only the first in
      // this order is reported. For example, if baseLine is found and contentTextView is absent,
      // the message names contentTextView.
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

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException.
      return new FragmentTutorialStep3Binding((ConstraintLayout) rootView, baseLine, contentTextView,
          dashView, headerBackgroundImage, marginView, stepTextView, titleTextView,
          tutorialCardView);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
