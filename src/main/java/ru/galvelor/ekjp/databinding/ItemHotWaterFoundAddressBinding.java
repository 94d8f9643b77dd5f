/*
 * Binds the item_hot_water_found_address layout: a ConstraintLayout root with an address text and
 * a separator view. The inflate overloads build the tree and call bind, which looks up the text
 * and then the separator by id, throwing with the first missing id.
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

public final class ItemHotWaterFoundAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView houseAddressTextView;

  /**
   * Typed only as View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View separatorView;

  private ItemHotWaterFoundAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView houseAddressTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.houseAddressTextView = houseAddressTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWaterFoundAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWaterFoundAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_hot_water_found_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWaterFoundAddressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.houseAddressTextView;
      TextView houseAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Checked after the address text, so a layout missing both views reports
      // houseAddressTextView, not separatorView.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ItemHotWaterFoundAddressBinding((ConstraintLayout) rootView, houseAddressTextView,
          separatorView);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
