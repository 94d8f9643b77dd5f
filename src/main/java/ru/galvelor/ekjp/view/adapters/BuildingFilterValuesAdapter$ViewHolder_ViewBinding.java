/*
 * Binds the text view and checkmark image of one filter value row into
 * BuildingFilterValuesAdapter.ViewHolder and nulls both on unbind. Both lookups are required, so
 * construction throws with the quoted field name if the row layout lacks either id or holds a view
 * of another type under it. unbind succeeds once; a later call finds target null and throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingFilterValuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildingFilterValuesAdapter.ViewHolder target;

  @UiThread
  public BuildingFilterValuesAdapter$ViewHolder_ViewBinding(
      BuildingFilterValuesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.buildingFilterValueTextView = Utils.findRequiredViewAsType(source, R.id.buildingFilterValueTextView, "field 'buildingFilterValueTextView'", TextView.class);
    target.buildingFilterValueCheckmark = Utils.findRequiredViewAsType(source, R.id.buildingFilterValueCheckmark, "field 'buildingFilterValueCheckmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingFilterValuesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildingFilterValueTextView = null;
    target.buildingFilterValueCheckmark = null;
  }
}
