/*
 * Binds the TextView with id itemTextView into BuildingFilterAdapter.ViewHolder.text and nulls it
 * again on unbind. The lookup throws if the row lacks such a TextView, and a second unbind throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingFilterAdapter.ViewHolder target;

  @UiThread
  public BuildingFilterAdapter$ViewHolder_ViewBinding(BuildingFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
