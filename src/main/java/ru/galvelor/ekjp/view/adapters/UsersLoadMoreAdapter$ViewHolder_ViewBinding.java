/*
 * Fills the avatar, name and statistic fields of a user row holder, and clears them again. Each
 * lookup goes by id under the row and is checked against its expected class. A layout that drops
 * or retypes one of these views therefore fails when the holder is built.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class UsersLoadMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsersLoadMoreAdapter.ViewHolder target;

  public UsersLoadMoreAdapter$ViewHolder_ViewBinding(UsersLoadMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.statistic = Utils.findRequiredViewAsType(source, R.id.statistic, "field 'statistic'", TextView.class);
  }

  @Override
  public void unbind() {
    UsersLoadMoreAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.statistic = null;
  }
}
