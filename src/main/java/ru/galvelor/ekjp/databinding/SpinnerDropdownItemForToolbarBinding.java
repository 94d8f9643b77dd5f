/*
 * Wraps the spinner_dropdown_item_for_toolbar layout, whose whole content is one TextView. bind
 * casts that view and stores it both as the root and as text1, so both fields refer to the same
 * TextView, and setting text through text1 changes the root.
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

public final class SpinnerDropdownItemForToolbarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, as assigned in bind.
   */
  @NonNull
  public final TextView text1;

  private SpinnerDropdownItemForToolbarBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemForToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemForToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_item_for_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemForToolbarBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView2 = (TextView) rootView;

    return new SpinnerDropdownItemForToolbarBinding((TextView) rootView, rootView2);
  }
}
