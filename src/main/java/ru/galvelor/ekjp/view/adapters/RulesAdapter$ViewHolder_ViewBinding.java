/*
 * Connects a RulesAdapter.ViewHolder to the views of its item layout. The constructor finds the
 * title text view and the subrules layout in the source view by id and type and stores them in the
 * holder's fields, and unbind later clears them.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class RulesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RulesAdapter.ViewHolder target;

  public RulesAdapter$ViewHolder_ViewBinding(RulesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ruleTitleTextView = Utils.findRequiredViewAsType(source, R.id.paragraphTitleTextView, "field 'ruleTitleTextView'", TextView.class);
    target.subrulesLayout = Utils.findRequiredViewAsType(source, R.id.subparagraphLayout, "field 'subrulesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RulesAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleTitleTextView = null;
    target.subrulesLayout = null;
  }
}
