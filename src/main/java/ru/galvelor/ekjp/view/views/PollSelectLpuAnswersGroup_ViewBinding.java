/*
 * Looks up the autocomplete field by id in the group's inflated layout and assigns it to the
 * group, throwing if it is absent or of another type. unbind clears the field and fails if called
 * twice.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollSelectLpuAnswersGroup_ViewBinding implements Unbinder {
  private PollSelectLpuAnswersGroup target;

  public PollSelectLpuAnswersGroup_ViewBinding(PollSelectLpuAnswersGroup target) {
    this(target, target);
  }

  public PollSelectLpuAnswersGroup_ViewBinding(PollSelectLpuAnswersGroup target, View source) {
    this.target = target;

    target.lpuNameAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.lpuNameAutoCompleteTextView, "field 'lpuNameAutoCompleteTextView'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    PollSelectLpuAnswersGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field is what makes a repeat unbind throw above.
    this.target = null;

    target.lpuNameAutoCompleteTextView = null;
  }
}
