/*
 * Binds the container layout and name text view of a RoadSectionAdapter row holder and releases
 * them. The constructor looks each one up by id in the row view, and unbind nulls the fields and
 * its target.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class RoadSectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadSectionAdapter.ViewHolder target;

  public RoadSectionAdapter$ViewHolder_ViewBinding(RoadSectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a
    // ConstraintLayout.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ConstraintLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadSectionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.nameTextView = null;
  }
}
