/*
 * Binds the item_base_housing_services layout, exposing its name label and separator view under a
 * ConstraintLayout root. The inflate overloads pass the new view to bind, which needs both
 * children to exist and throws naming the first one it cannot find.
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

public final class ItemBaseHousingServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final View separatorView;

  private ItemBaseHousingServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNameTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.itemNameTextView = itemNameTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseHousingServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseHousingServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so layout parameters come from parent while
    // adding stays under attachToParent; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_base_housing_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseHousingServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The name label is checked before the separator, so when both are absent, the reported id is
    // R.id.itemNameTextView.
    missingId: {
      id = R.id.itemNameTextView;
      TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemBaseHousingServicesBinding((ConstraintLayout) rootView, itemNameTextView,
          separatorView);
    }
    // Only a break reaches this point, and id then holds the absent view's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
