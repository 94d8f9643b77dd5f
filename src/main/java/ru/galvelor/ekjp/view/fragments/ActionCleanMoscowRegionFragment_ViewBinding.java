/*
 * Binds the views of ActionCleanMoscowRegionFragment and the click on its report button when
 * constructed, and undoes both on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ActionCleanMoscowRegionFragment_ViewBinding implements Unbinder {
  private ActionCleanMoscowRegionFragment target;

  private View view7f0a04b4;

  @UiThread
  public ActionCleanMoscowRegionFragment_ViewBinding(final ActionCleanMoscowRegionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, so the layout must contain all
    // four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.agreeConditionCheckbox = Utils.findRequiredViewAsType(source, R.id.agreeConditionCheckbox, "field 'agreeConditionCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.reportViolationButton, "method 'onReportViolationButton'");
    view7f0a04b4 = view;
    // The debouncing listener ignores rapid repeat clicks before it calls onReportViolationButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportViolationButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionCleanMoscowRegionFragment target = this.target;
    // unbind may run only once, because a second call throws when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEditText = null;
    target.agreeConditionCheckbox = null;

    // Removing the click listener drops the listener's reference to the fragment.
    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
  }
}
