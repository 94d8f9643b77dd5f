/*
 * Connects the title, separator and description views of a RulePageDetailsAdapter row to its
 * holder, and later releases them. The constructor assigns each view by id from the row view.
 * unbind nulls those fields and its own target, so it can run only once.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * ButterKnife finds this binder by its name, so the name must match the nested ViewHolder class.
 */
public class RulePageDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RulePageDetailsAdapter.ViewHolder target;

  public RulePageDetailsAdapter$ViewHolder_ViewBinding(RulePageDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // No type check is done here, because the holder's dashView field is a plain View.
    target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
    target.descriptionFirstPart = Utils.findRequiredViewAsType(source, R.id.descriptionFirstPart, "field 'descriptionFirstPart'", TextView.class);
  }

  @Override
  public void unbind() {
    RulePageDetailsAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dashView = null;
    target.descriptionFirstPart = null;
  }
}
