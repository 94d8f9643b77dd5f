/*
 * Holds the spinner_item_for_toolbar_black layout, whose root is a TextView exposed as text1. The
 * inflate overloads create the view and hand it to bind, and bind only casts the root. As a
 * result, text1 and getRoot() always refer to the same TextView instance.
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

public final class SpinnerItemForToolbarBlackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemForToolbarBlackBinding(@NonNull TextView rootView,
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
  public static SpinnerItemForToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view is detached and built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemForToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so it can supply layout params. Attachment happens
    // separately and only when requested.
    View root = inflater.inflate(R.layout.spinner_item_for_toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemForToolbarBlackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root throws ClassCastException if the layout root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemForToolbarBlackBinding((TextView) rootView, text1);
  }
}
