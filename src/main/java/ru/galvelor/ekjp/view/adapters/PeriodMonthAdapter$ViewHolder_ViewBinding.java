/*
 * Binds the row holder's text field to the view with id itemTextView, and clears it on unbind,
 * which may run only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PeriodMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeriodMonthAdapter.ViewHolder target;

  public PeriodMonthAdapter$ViewHolder_ViewBinding(PeriodMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at binding time if the row has no such view or it is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    PeriodMonthAdapter.ViewHolder target = this.target;
    // Repeated unbind throws because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
