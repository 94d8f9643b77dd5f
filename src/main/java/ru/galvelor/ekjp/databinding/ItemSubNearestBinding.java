/*
 * Wraps the item_sub_nearest layout, a ConstraintLayout holding seven named children. These
 * include an editable place text, two text buttons, an image button, a label, a plain dash view
 * and a constraint Barrier. inflate builds the tree and hands it to bind. bind looks up every
 * child in a fixed order and throws NullPointerException naming the first one that is absent. A
 * binding therefore always carries all seven references.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemSubNearestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is found by ID like any other child, so the layout must give it the id barrier or
   * bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView changePlaceNameButton;

  @NonNull
  public final View dashView;

  @NonNull
  public final ImageView delSubButton;

  /**
   * Typed as EditText rather than TextView, so callers can use its editable text directly.
   */
  @NonNull
  public final EditText placeView;

  @NonNull
  public final TextView savePlaceNameButton;

  @NonNull
  public final TextView unsubscribeNearbyClaimLabel;

  /**
   * Private, so only bind creates instances, after every child has passed its null check; the
   * argument order must match the call in bind.
   */
  private ItemSubNearestBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView changePlaceNameButton, @NonNull View dashView,
      @NonNull ImageView delSubButton, @NonNull EditText placeView,
      @NonNull TextView savePlaceNameButton, @NonNull TextView unsubscribeNearbyClaimLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.changePlaceNameButton = changePlaceNameButton;
    this.dashView = dashView;
    this.delSubButton = delSubButton;
    this.placeView = placeView;
    this.savePlaceNameButton = savePlaceNameButton;
    this.unsubscribeNearbyClaimLabel = unsubscribeNearbyClaimLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubNearestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubNearestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent. Attaching
    // is left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_nearest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubNearestBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID first, so after a break, id names the first missing view in this
    // order. For example, if barrier, changePlaceNameButton and dashView are found but
    // delSubButton is not, id is R.id.delSubButton and the last three lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.changePlaceNameButton;
      TextView changePlaceNameButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlaceNameButton == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.delSubButton;
      ImageView delSubButton = ViewBindings.findChildViewById(rootView, id);
      if (delSubButton == null) {
        break missingId;
      }

      id = R.id.placeView;
      EditText placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.savePlaceNameButton;
      TextView savePlaceNameButton = ViewBindings.findChildViewById(rootView, id);
      if (savePlaceNameButton == null) {
        break missingId;
      }

      id = R.id.unsubscribeNearbyClaimLabel;
      TextView unsubscribeNearbyClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeNearbyClaimLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSubNearestBinding((ConstraintLayout) rootView, barrier, changePlaceNameButton,
          dashView, delSubButton, placeView, savePlaceNameButton, unsubscribeNearbyClaimLabel);
    }
    // Turns the int ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
