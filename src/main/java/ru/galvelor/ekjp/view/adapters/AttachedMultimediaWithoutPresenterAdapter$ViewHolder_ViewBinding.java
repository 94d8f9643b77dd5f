/*
 * Fills the preview, delete-button and time-label fields of
 * AttachedMultimediaWithoutPresenterAdapter.ViewHolder by looking each one up by id in the row
 * view. unbind nulls them so the holder no longer references those views. Unbinding is allowed
 * once per binding object.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class AttachedMultimediaWithoutPresenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachedMultimediaWithoutPresenterAdapter.ViewHolder target;

  public AttachedMultimediaWithoutPresenterAdapter$ViewHolder_ViewBinding(
      AttachedMultimediaWithoutPresenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found is not of the
    // requested class.
    target.multimediaDraweeView = Utils.findRequiredViewAsType(source, R.id.multimediaDraweeView, "field 'multimediaDraweeView'", SimpleDraweeView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachedMultimediaWithoutPresenterAdapter.ViewHolder target = this.target;
    // target doubles as the already-unbound marker: once it is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multimediaDraweeView = null;
    target.deleteButton = null;
    target.timeTextView = null;
  }
}
