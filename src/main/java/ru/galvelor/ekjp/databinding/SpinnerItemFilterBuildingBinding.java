/*
 * Wraps the spinner_item_filter_building layout, whose root is a single TextView, so callers get
 * typed access without findViewById. Both inflate overloads end in bind, which casts the root and
 * stores that one view twice: once as the private root and once as itemTextView.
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

public final class SpinnerItemFilterBuildingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  private SpinnerItemFilterBuildingBinding(@NonNull TextView rootView,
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
  public static SpinnerItemFilterBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemFilterBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_filter_building, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemFilterBuildingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. itemTextView and getRoot() return
    // the same object.
    TextView itemTextView = (TextView) rootView;

    return new SpinnerItemFilterBuildingBinding((TextView) rootView, itemTextView);
  }
}
