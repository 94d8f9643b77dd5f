/*
 * Holds typed references to the four child views of the item_subs_to_claims layout: two TextViews,
 * a plain View and a SwitchCompat under a ConstraintLayout root. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each child by id and builds the holder only
 * when all four are present; otherwise it throws, naming the first id that was not found. bind can
 * also be called directly on a view inflated elsewhere, and the same checks apply.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemSubsToClaimsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView claimView;

  @NonNull
  public final View dashView;

  @NonNull
  public final SwitchCompat subscribeSwitch;

  private ItemSubsToClaimsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull TextView claimView, @NonNull View dashView,
      @NonNull SwitchCompat subscribeSwitch) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.claimView = claimView;
    this.dashView = dashView;
    this.subscribeSwitch = subscribeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsToClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsToClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it, and the next step does the adding.
    View root = inflater.inflate(R.layout.item_subs_to_claims, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsToClaimsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.claimView;
      TextView claimView = ViewBindings.findChildViewById(rootView, id);
      if (claimView == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.subscribeSwitch;
      SwitchCompat subscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child id was found.
      return new ItemSubsToClaimsBinding((ConstraintLayout) rootView, addressView, claimView,
          dashView, subscribeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
