/*
 * Connects CreateClaimFinishFragment's view fields to the views of an inflated layout and
 * disconnects them again. The constructor looks each field up by id in the source view and assigns
 * it to the target. unbind nulls the same fields and can run only once per binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CreateClaimFinishFragment_ViewBinding implements Unbinder {
  private CreateClaimFinishFragment target;

  @UiThread
  public CreateClaimFinishFragment_ViewBinding(CreateClaimFinishFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aboutSolveProblemTextView = Utils.findRequiredViewAsType(source, R.id.aboutSolveProblemTextView, "field 'aboutSolveProblemTextView'", TextView.class);
    target.enableCheckedViaEsiaSwitch = Utils.findRequiredViewAsType(source, R.id.enableCheckedViaEsiaSwitch, "field 'enableCheckedViaEsiaSwitch'", SwitchCompat.class);
    // separatorView1 is a plain View field, so no type check is needed.
    target.separatorView1 = Utils.findRequiredView(source, R.id.separatorView1, "field 'separatorView1'");
    target.hideAppealSwitch = Utils.findRequiredViewAsType(source, R.id.hideAppealSwitch, "field 'hideAppealSwitch'", SwitchCompat.class);
    target.subscribeToDeliverySwitch = Utils.findRequiredViewAsType(source, R.id.subscribeToDeliverySwitch, "field 'subscribeToDeliverySwitch'", SwitchCompat.class);
    target.agreeRulesCheckbox = Utils.findRequiredViewAsType(source, R.id.agreeRulesCheckbox, "field 'agreeRulesCheckbox'", CheckBox.class);
    target.agreeRulesTextView = Utils.findRequiredViewAsType(source, R.id.agreeRulesTextView, "field 'agreeRulesTextView'", TextView.class);
    target.toAppealCatalogButton = Utils.findRequiredViewAsType(source, R.id.toAppealCatalogButton, "field 'toAppealCatalogButton'", Button.class);
  }

  @Override
  public void unbind() {
    CreateClaimFinishFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aboutSolveProblemTextView = null;
    target.enableCheckedViaEsiaSwitch = null;
    target.separatorView1 = null;
    target.hideAppealSwitch = null;
    target.subscribeToDeliverySwitch = null;
    target.agreeRulesCheckbox = null;
    target.agreeRulesTextView = null;
    target.toAppealCatalogButton = null;
  }
}
