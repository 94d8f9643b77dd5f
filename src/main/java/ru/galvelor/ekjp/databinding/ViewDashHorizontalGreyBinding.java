/*
 * Wraps the horizontal dash layout, whose root is itself an ImageView, so bind does no child
 * lookups and the one public field is the root view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class ViewDashHorizontalGreyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView dashView1;

  private ViewDashHorizontalGreyBinding(@NonNull ImageView rootView,
      @NonNull ImageView dashView1) {
    this.rootView = rootView;
    this.dashView1 = dashView1;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashHorizontalGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashHorizontalGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dash_horizontal_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashHorizontalGreyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dashView1 and the root are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView dashView1 = (ImageView) rootView;

    return new ViewDashHorizontalGreyBinding((ImageView) rootView, dashView1);
  }
}
