/*
 * Binds the icon and name views of a district row into a district holder, and clears them on
 * unbind, which may run only once. The holder's districtIcon field is filled from the view with id
 * icon, not from an id matching the field's name.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class DistrictAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistrictAdapter.ViewHolder target;

  public DistrictAdapter$ViewHolder_ViewBinding(DistrictAdapter.ViewHolder target, View source) {
    this.target = target;

    target.districtIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'districtIcon'", SimpleDraweeView.class);
    target.districtNameTextView = Utils.findRequiredViewAsType(source, R.id.districtNameTextView, "field 'districtNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DistrictAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.districtIcon = null;
    target.districtNameTextView = null;
  }
}
