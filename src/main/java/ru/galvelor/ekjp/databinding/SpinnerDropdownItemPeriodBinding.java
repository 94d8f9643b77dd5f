/*
 * Binds the spinner_dropdown_item_period row, a ConstraintLayout root with a TextView for the item
 * text and a View separator. inflate builds the row, optionally attaches it to a parent, and
 * passes the row root to bind. bind resolves both children by id before constructing the holder. A
 * row lacking either child fails with a NullPointerException naming the id, so no holder is
 * returned with a null child field.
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

public final class SpinnerDropdownItemPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final View separatorView;

  private SpinnerDropdownItemPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.separatorView = separatorView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the row root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_item_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemPeriodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Reached only when the itemTextView lookup succeeded.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new SpinnerDropdownItemPeriodBinding((ConstraintLayout) rootView, itemTextView,
          separatorView);
    }
    // The message carries the full resource name, for example ru.galvelor.ekjp:id/separatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
