/*
 * Fills the address label of a HotWaterFoundAddressAdapter.ViewHolder from an inflated item by id,
 * checking it is a TextView; unbind drops the label and the stored target, and a second unbind
 * throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HotWaterFoundAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotWaterFoundAddressAdapter.ViewHolder target;

  @UiThread
  public HotWaterFoundAddressAdapter$ViewHolder_ViewBinding(
      HotWaterFoundAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks houseAddressTextView.
    target.houseAddressTextView = Utils.findRequiredViewAsType(source, R.id.houseAddressTextView, "field 'houseAddressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HotWaterFoundAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseAddressTextView = null;
  }
}
