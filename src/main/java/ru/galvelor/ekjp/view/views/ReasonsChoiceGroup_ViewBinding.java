/*
 * Assigns the progress bar and reasons container from the group's inflated layout, throwing if
 * either is absent or of another type, and clears both again in unbind.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ReasonsChoiceGroup_ViewBinding implements Unbinder {
  private ReasonsChoiceGroup target;

  /**
   * Uses the group itself as the view to search, since its children were inflated into it.
   */
  public ReasonsChoiceGroup_ViewBinding(ReasonsChoiceGroup target) {
    this(target, target);
  }

  public ReasonsChoiceGroup_ViewBinding(ReasonsChoiceGroup target, View source) {
    this.target = target;

    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.reasonsContainerLayout = Utils.findRequiredViewAsType(source, R.id.reasonsContainerLayout, "field 'reasonsContainerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReasonsChoiceGroup target = this.target;
    // A repeat unbind call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.reasonsContainerLayout = null;
  }
}
