/*
 * Wires the progress row holder to its layout. The constructor looks up the view with id
 * progressBar in the row and stores it in the holder, and unbind drops that reference again.
 */
package ru.galvelor.ekjp.view.adapters.base;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BaseLoadMoreRecyclerAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private BaseLoadMoreRecyclerAdapter.ProgressViewHolder target;

  public BaseLoadMoreRecyclerAdapter$ProgressViewHolder_ViewBinding(
      BaseLoadMoreRecyclerAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseLoadMoreRecyclerAdapter.ProgressViewHolder target = this.target;
    // Calling unbind a second time throws an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
