/*
 * Fills the three child-view fields of AttachedMultimediaAdapter.ViewHolder from an inflated row
 * when constructed, and sets them back to null on unbind. Each field is looked up by id in the
 * source view and checked against its expected type. A binding can be unbound only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class AttachedMultimediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachedMultimediaAdapter.ViewHolder target;

  public AttachedMultimediaAdapter$ViewHolder_ViewBinding(
      AttachedMultimediaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, so the
    // row layout must contain all three ids.
    target.multimediaDraweeView = Utils.findRequiredViewAsType(source, R.id.multimediaDraweeView, "field 'multimediaDraweeView'", SimpleDraweeView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachedMultimediaAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multimediaDraweeView = null;
    target.deleteButton = null;
    target.timeTextView = null;
  }
}
