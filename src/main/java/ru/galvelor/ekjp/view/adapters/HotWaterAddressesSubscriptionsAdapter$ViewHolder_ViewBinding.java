/*
 * Binds the switch and address label of a HotWaterAddressesSubscriptionsAdapter.ViewHolder from an
 * inflated item by id with type checks; unbind nulls both fields and the stored target, so any
 * later unbind call throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HotWaterAddressesSubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotWaterAddressesSubscriptionsAdapter.ViewHolder target;

  @UiThread
  public HotWaterAddressesSubscriptionsAdapter$ViewHolder_ViewBinding(
      HotWaterAddressesSubscriptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw if either id is missing or the view has another class, e.g. a plain Switch
    // where SwitchCompat is expected.
    target.subscriptionSwitcher = Utils.findRequiredViewAsType(source, R.id.subscriptionSwitcher, "field 'subscriptionSwitcher'", SwitchCompat.class);
    target.subscriptionAddressTextView = Utils.findRequiredViewAsType(source, R.id.subscriptionAddressTextView, "field 'subscriptionAddressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HotWaterAddressesSubscriptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionSwitcher = null;
    target.subscriptionAddressTextView = null;
  }
}
