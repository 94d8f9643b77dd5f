/*
 * Binds the spinner_item_for_buildings_filter layout, a lone TextView root, to a typed holder.
 * Each inflate path creates the view and passes it to bind. bind casts the root once and keeps it
 * both as the private root and as the public itemTextView, so neither of them involves a child
 * lookup.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class SpinnerItemForBuildingsFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  private SpinnerItemForBuildingsFilterBinding(@NonNull TextView rootView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemForBuildingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as the three-argument form with a null parent and false, so the view
    // starts without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemForBuildingsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_for_buildings_filter, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemForBuildingsFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a TextView; no id search
    // is done because the root is the item.
    TextView itemTextView = (TextView) rootView;

    return new SpinnerItemForBuildingsFilterBinding((TextView) rootView, itemTextView);
  }
}
