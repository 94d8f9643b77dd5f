/*
 * Connects a HousingServicesResultItemView to its inflated layout by filling its nine bound view
 * fields, and clears them again on unbind. No click handlers are wired, and the object only keeps
 * the target so unbind can null its fields.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServicesResultItemView_ViewBinding implements Unbinder {
  private HousingServicesResultItemView target;

  public HousingServicesResultItemView_ViewBinding(HousingServicesResultItemView target) {
    this(target, target);
  }

  /**
   * Every lookup is required and type-checked, so a layout that lacks any of these ids, or holds
   * one with another view type, fails here rather than leaving a field null for setData. The
   * single-argument form uses the item view itself as the search root.
   */
  public HousingServicesResultItemView_ViewBinding(HousingServicesResultItemView target, View source) {
    this.target = target;

    target.titleServiceTextView = Utils.findRequiredViewAsType(source, R.id.titleServiceTextView, "field 'titleServiceTextView'", TextView.class);
    target.valueRateTextView = Utils.findRequiredViewAsType(source, R.id.valueRateTextView, "field 'valueRateTextView'", TextView.class);
    target.valueConsumptionVolumeTextView = Utils.findRequiredViewAsType(source, R.id.valueConsumptionVolumeTextView, "field 'valueConsumptionVolumeTextView'", TextView.class);
    target.valueCalculationTextView = Utils.findRequiredViewAsType(source, R.id.valueCalculationTextView, "field 'valueCalculationTextView'", TextView.class);
    target.odnLayout = Utils.findRequiredViewAsType(source, R.id.odnLayout, "field 'odnLayout'", ConstraintLayout.class);
    target.odnValueRateTextView = Utils.findRequiredViewAsType(source, R.id.odnValueRateTextView, "field 'odnValueRateTextView'", TextView.class);
    target.odnValueConsumptionVolumeTextView = Utils.findRequiredViewAsType(source, R.id.odnValueConsumptionVolumeTextView, "field 'odnValueConsumptionVolumeTextView'", TextView.class);
    target.odnValueCalculationTextView = Utils.findRequiredViewAsType(source, R.id.odnValueCalculationTextView, "field 'odnValueCalculationTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
  }

  /**
   * target is cleared first, so a second call throws; afterwards setData would find only null
   * views.
   */
  @Override
  public void unbind() {
    HousingServicesResultItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleServiceTextView = null;
    target.valueRateTextView = null;
    target.valueConsumptionVolumeTextView = null;
    target.valueCalculationTextView = null;
    target.odnLayout = null;
    target.odnValueRateTextView = null;
    target.odnValueConsumptionVolumeTextView = null;
    target.odnValueCalculationTextView = null;
    target.totalTextView = null;
  }
}
