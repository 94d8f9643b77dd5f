/*
 * Connects a VideoFramesAdapter.ViewHolder to its item layout by finding the image view
 * frameDraweeView in the source view and storing it in the holder. unbind clears that field and
 * fails if it is called twice.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class VideoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoFramesAdapter.ViewHolder target;

  public VideoFramesAdapter$ViewHolder_ViewBinding(VideoFramesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.frameDraweeView = Utils.findRequiredViewAsType(source, R.id.frameDraweeView, "field 'frameDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    VideoFramesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameDraweeView = null;
  }
}
