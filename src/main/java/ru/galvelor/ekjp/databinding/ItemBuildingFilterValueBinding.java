/*
 * Binds one row of the item_building_filter_value layout: a checkmark image, a value label and a
 * separator inside a ConstraintLayout root. Both inflate overloads delegate to bind, which fetches
 * the three views in the order checkmark, label, separator. bind aborts with a
 * NullPointerException naming the first absent view, so a returned binding always has all three.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemBuildingFilterValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buildingFilterValueCheckmark;

  @NonNull
  public final TextView buildingFilterValueTextView;

  @NonNull
  public final View separatorView;

  private ItemBuildingFilterValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buildingFilterValueCheckmark,
      @NonNull TextView buildingFilterValueTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.buildingFilterValueCheckmark = buildingFilterValueCheckmark;
    this.buildingFilterValueTextView = buildingFilterValueTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout parameters. The separate
    // addView runs when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_building_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingFilterValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of assignments matters: id must be set before each search so that a break reports
    // the right view. For example, a missing separator leaves id at R.id.separatorView after the
    // first two lookups succeed.
    missingId: {
      id = R.id.buildingFilterValueCheckmark;
      ImageView buildingFilterValueCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (buildingFilterValueCheckmark == null) {
        break missingId;
      }

      id = R.id.buildingFilterValueTextView;
      TextView buildingFilterValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingFilterValueTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is anything other than a
      // ConstraintLayout.
      return new ItemBuildingFilterValueBinding((ConstraintLayout) rootView,
          buildingFilterValueCheckmark, buildingFilterValueTextView, separatorView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
