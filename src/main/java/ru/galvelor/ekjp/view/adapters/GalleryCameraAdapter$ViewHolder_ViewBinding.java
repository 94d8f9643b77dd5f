/*
 * Fills the three view fields of a GalleryCameraAdapter.ViewHolder from an inflated gallery item
 * by id, checking each view's type, and nulls them again on unbind so the holder stops referencing
 * the views.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class GalleryCameraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryCameraAdapter.ViewHolder target;

  @UiThread
  public GalleryCameraAdapter$ViewHolder_ViewBinding(GalleryCameraAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout, so the layout must contain all
    // three views.
    target.clickView = Utils.findRequiredView(source, R.id.clickView, "field 'clickView'");
    target.multimediaDraweeView = Utils.findRequiredViewAsType(source, R.id.multimediaDraweeView, "field 'multimediaDraweeView'", SimpleDraweeView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryCameraAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickView = null;
    target.multimediaDraweeView = null;
    target.timeTextView = null;
  }
}
