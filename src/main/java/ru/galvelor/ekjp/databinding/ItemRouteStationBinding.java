/*
 * Wraps the item_route_station layout, a ConstraintLayout with a station name text and a separator
 * view. inflate builds the tree, and bind looks up both children in order, throwing
 * NullPointerException with the resource name of the first one missing.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemRouteStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameStationTextView;

  @NonNull
  public final View separatorView;

  /**
   * Private, so only bind creates instances, after confirming both children exist.
   */
  private ItemRouteStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameStationTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.nameStationTextView = nameStationTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it. The addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_route_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break leaves id set to the view that was not found. If
    // nameStationTextView is missing, id is R.id.nameStationTextView and separatorView is not
    // searched.
    missingId: {
      id = R.id.nameStationTextView;
      TextView nameStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameStationTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRouteStationBinding((ConstraintLayout) rootView, nameStationTextView,
          separatorView);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
