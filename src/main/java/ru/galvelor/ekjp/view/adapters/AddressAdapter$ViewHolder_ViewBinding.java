/*
 * Binds the three text views of an AddressAdapter row holder for ButterKnife and releases them.
 * The constructor looks each one up by id in the row view and stores it on the holder, and unbind
 * clears those fields.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row view or the view is not a TextView.
    target.addressObjectTextView = Utils.findRequiredViewAsType(source, R.id.addressObjectTextView, "field 'addressObjectTextView'", TextView.class);
    target.fullAddressTextView = Utils.findRequiredViewAsType(source, R.id.fullAddressTextView, "field 'fullAddressTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressObjectTextView = null;
    target.fullAddressTextView = null;
    target.distanceTextView = null;
  }
}
