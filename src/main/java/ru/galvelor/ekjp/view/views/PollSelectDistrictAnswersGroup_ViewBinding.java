/*
 * Connects the district group's button field to its view and routes the button's clicks to
 * onDistrictButton, then undoes both in unbind. The one-argument constructor uses the group as its
 * own source view, since the button is among its inflated children.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollSelectDistrictAnswersGroup_ViewBinding implements Unbinder {
  private PollSelectDistrictAnswersGroup target;

  /**
   * Keeps the button so unbind can remove its click listener after the target's field is cleared.
   */
  private View view2131363079;

  public PollSelectDistrictAnswersGroup_ViewBinding(PollSelectDistrictAnswersGroup target) {
    this(target, target);
  }

  public PollSelectDistrictAnswersGroup_ViewBinding(final PollSelectDistrictAnswersGroup target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, so inflation must come before binding.
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "field 'selectDistrictButton' and method 'onDistrictButton'");
    target.selectDistrictButton = Utils.castView(view, R.id.selectDistrictButton, "field 'selectDistrictButton'", Button.class);
    view2131363079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictButton();
      }
    });
  }

  @Override
  public void unbind() {
    PollSelectDistrictAnswersGroup target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDistrictButton = null;

    view2131363079.setOnClickListener(null);
    view2131363079 = null;
  }
}
