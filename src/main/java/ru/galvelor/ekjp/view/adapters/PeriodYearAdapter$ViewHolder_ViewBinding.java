/*
 * Attaches the single text field of a PeriodYearAdapter row holder to a row view, and detaches it
 * again.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PeriodYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeriodYearAdapter.ViewHolder target;

  /**
   * Looks up the itemTextView child of the row and stores it in the holder. Lookup fails if the
   * row has no such child.
   */
  public PeriodYearAdapter$ViewHolder_ViewBinding(PeriodYearAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    PeriodYearAdapter.ViewHolder target = this.target;
    // The first unbind clears the stored target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
