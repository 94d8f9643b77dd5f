/*
 * Gives typed access to the views of the fragment_tutorial_step2 layout, with the same eight
 * fields, types and lookup order as the step1 binding above. Only the inflated layout differs.
 * Either inflate overload builds the tree and calls bind, which finds each child by id under the
 * root. It constructs the binding only when all eight are present, and otherwise throws, naming
 * the first missing id.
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

public final class FragmentTutorialStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * baseLine, dashView and marginView are plain View, so only their presence is checked, not their
   * widget type.
   */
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
   * Private so that bind, which rejects any null lookup, is the only way to create an instance.
   */
  private FragmentTutorialStep2Binding(@NonNull ConstraintLayout rootView, @NonNull View baseLine,
      @NonNull TextView contentTextView, @NonNull View dashView,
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

  /**
   * Exposes the stored root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FragmentTutorialStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but attachToRoot false, so it returns the layout
   * root; addView is called here only if attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentTutorialStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in a fixed order, reassigning id before each so a break leaves it on the
   * failing entry. Example: if everything up to marginView is found but stepTextView is missing,
   * id equals R.id.stepTextView and the message names it. A view of the wrong type under a typed
   * id fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentTutorialStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // The last lookup; reaching the return means all eight children exist.
      id = R.id.tutorialCardView;
      CardView tutorialCardView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCardView == null) {
        break missingId;
      }

      // rootView is stored by casting it to ConstraintLayout, which throws ClassCastException for
      // any other top-level type.
      return new FragmentTutorialStep2Binding((ConstraintLayout) rootView, baseLine, contentTextView,
          dashView, headerBackgroundImage, marginView, stepTextView, titleTextView,
          tutorialCardView);
    }
    // Resolves the failing id to its full resource name for the message; the exception is left for
    // the caller of bind or inflate to handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
