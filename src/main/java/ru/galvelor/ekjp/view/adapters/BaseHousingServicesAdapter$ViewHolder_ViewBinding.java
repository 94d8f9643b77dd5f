/*
 * Connects the single TextView field of BaseHousingServicesAdapter.ViewHolder to the itemTextView
 * view of a row, and clears it on unbind. unbind throws if called a second time.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BaseHousingServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseHousingServicesAdapter.ViewHolder target;

  public BaseHousingServicesAdapter$ViewHolder_ViewBinding(BaseHousingServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no itemTextView or that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHousingServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
