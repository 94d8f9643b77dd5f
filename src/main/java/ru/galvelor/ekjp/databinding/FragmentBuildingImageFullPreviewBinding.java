/*
 * Wraps the full-preview layout, whose root is itself the zoomable image view. getRoot and
 * imageView therefore return the same object, and bind performs no child lookups.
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

public final class FragmentBuildingImageFullPreviewBinding implements ViewBinding {
  @NonNull
  private final ZoomableDraweeView rootView;

  @NonNull
  public final ZoomableDraweeView imageView;

  private FragmentBuildingImageFullPreviewBinding(@NonNull ZoomableDraweeView rootView,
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
  public static FragmentBuildingImageFullPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingImageFullPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_building_image_full_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingImageFullPreviewBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-view lookups: with no children to find, a
    // null root is the only missing-view case reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so the layout's top element must be a ZoomableDraweeView;
    // otherwise this line throws a ClassCastException.
    ZoomableDraweeView imageView = (ZoomableDraweeView) rootView;

    return new FragmentBuildingImageFullPreviewBinding((ZoomableDraweeView) rootView, imageView);
  }
}
