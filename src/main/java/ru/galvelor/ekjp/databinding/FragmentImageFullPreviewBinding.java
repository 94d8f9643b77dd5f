/*
 * Wraps a layout whose root is itself the zoomable drawee view, so no child lookups are needed.
 * bind only checks for null and casts the root, and both fields end up referring to that one view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;

public final class FragmentImageFullPreviewBinding implements ViewBinding {
  @NonNull
  private final ZoomableDraweeView rootView;

  @NonNull
  public final ZoomableDraweeView imageView;

  private FragmentImageFullPreviewBinding(@NonNull ZoomableDraweeView rootView,
      @NonNull ZoomableDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ZoomableDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageFullPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFullPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_full_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageFullPreviewBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-ID lookups that the other bindings use; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object becomes both imageView and the root, so getRoot() and imageView are
    // interchangeable. A root of any other type throws ClassCastException.
    ZoomableDraweeView imageView = (ZoomableDraweeView) rootView;

    return new FragmentImageFullPreviewBinding((ZoomableDraweeView) rootView, imageView);
  }
}
