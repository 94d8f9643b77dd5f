/*
 * Writes the zoomable image view from the page layout into the fragment and nulls it on unbind. A
 * missing id or a view of another type throws at bind time.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;

/**
 * Binds imageView for the full-screen preview page. Subclass bindings call this constructor first.
 */
public class ImageFullPreviewFragment_ViewBinding implements Unbinder {
  private ImageFullPreviewFragment target;

  @UiThread
  public ImageFullPreviewFragment_ViewBinding(ImageFullPreviewFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ZoomableDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFullPreviewFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
