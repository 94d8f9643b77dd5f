/*
 * Fills the single progressBar field of the users list's loading-row holder from its row view, and
 * clears it again. The constructor fails at once if the row has no view with that id or the view
 * is not a ProgressBar. unbind may run only once; a second call throws.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class UsersLoadMoreAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private UsersLoadMoreAdapter.ProgressViewHolder target;

  public UsersLoadMoreAdapter$ProgressViewHolder_ViewBinding(
      UsersLoadMoreAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UsersLoadMoreAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
