/*
 * Binds BuildingImageFullPreviewFragment's zoomable imageView from its inflated layout and clears
 * it on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;

public class BuildingImageFullPreviewFragment_ViewBinding implements Unbinder {
  private BuildingImageFullPreviewFragment target;

  @UiThread
  public BuildingImageFullPreviewFragment_ViewBinding(
      BuildingImageFullPreviewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no imageView or it is not a ZoomableDraweeView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ZoomableDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingImageFullPreviewFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
