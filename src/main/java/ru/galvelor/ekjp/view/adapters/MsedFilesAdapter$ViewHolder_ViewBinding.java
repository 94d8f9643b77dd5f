/*
 * Links the single image field of a file row holder to its view by id and clears it again on
 * unbind, which works only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class MsedFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsedFilesAdapter.ViewHolder target;

  public MsedFilesAdapter$ViewHolder_ViewBinding(MsedFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a SimpleDraweeView.
    target.msedFileDraweeView = Utils.findRequiredViewAsType(source, R.id.msedFileDraweeView, "field 'msedFileDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MsedFilesAdapter.ViewHolder target = this.target;
    // The target is cleared below, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msedFileDraweeView = null;
  }
}
