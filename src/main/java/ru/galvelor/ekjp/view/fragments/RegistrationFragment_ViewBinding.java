/*
 * Wires a RegistrationFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's fields, and attaches click or focus listeners that
 * forward to fragment methods. The four views that carry listeners are also kept in this object's
 * own fields, so unbind can detach those listeners later. unbind works once: it clears the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RegistrationFragment target;

  /**
   * This field and the three below hold only the views that received listeners, so unbind can
   * remove them; the other bound views need no such reference.
   */
  private View view2131363176;

  private View view2131362415;

  private View view2131363079;

  private View view2131361916;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error ButterKnife raises when the id is not found in
    // source, so a layout missing a required view fails binding instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // TextView for the field, then reused as the listener target.
    view = Utils.findRequiredView(source, R.id.stateServicesPortalTextView, "field 'stateServicesPortalTextView' and method 'onStateServicesPortalClick'");
    target.stateServicesPortalTextView = Utils.castView(view, R.id.stateServicesPortalTextView, "field 'stateServicesPortalTextView'", TextView.class);
    view2131363176 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a double
    // tap does not open the portal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateServicesPortalClick();
      }
    });
    target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.userNameEditText, "field 'userNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText' and method 'onFocusChangeEmail'");
    target.emailEditText = Utils.castView(view, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    view2131362415 = view;
    // This is a plain focus listener, not debounced. It passes only the hasFocus flag, so
    // onFocusChangeEmail runs both when the field gains focus and when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeEmail(p1);
      }
    });
    // The district button is bound the same way as the portal text: one lookup, a cast for the
    // field, and a debounced click calling onDistrictButton.
    view = Utils.findRequiredView(source, R.id.selectDistrictButton, "field 'selectDistrictButton' and method 'onDistrictButton'");
    target.selectDistrictButton = Utils.castView(view, R.id.selectDistrictButton, "field 'selectDistrictButton'", Button.class);
    view2131363079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictButton();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.passwordConfirmEditText = Utils.findRequiredViewAsType(source, R.id.passwordConfirmEditText, "field 'passwordConfirmEditText'", EditText.class);
    target.agreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreementCheckbox, "field 'agreementCheckbox'", CheckBox.class);
    // Tapping the agreement text, not the checkbox, calls onRulesButton; the checkbox above is
    // bound as a field only.
    view = Utils.findRequiredView(source, R.id.agreementTextView, "field 'agreementTextView' and method 'onRulesButton'");
    target.agreementTextView = Utils.castView(view, R.id.agreementTextView, "field 'agreementTextView'", TextView.class);
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRulesButton();
      }
    });
    target.emailNewsCheckbox = Utils.findRequiredViewAsType(source, R.id.emailNewsCheckbox, "field 'emailNewsCheckbox'", CheckBox.class);
    // registrationButton is bound as a field only, so no click listener for it is set or removed
    // here.
    target.registrationButton = Utils.findRequiredViewAsType(source, R.id.registrationButton, "field 'registrationButton'", Button.class);
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // Guards against a double unbind: after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy; code that
    // reads them after unbind sees null.
    target.toolbar = null;
    target.stateServicesPortalTextView = null;
    target.userNameEditText = null;
    target.emailEditText = null;
    target.selectDistrictButton = null;
    target.passwordEditText = null;
    target.passwordConfirmEditText = null;
    target.agreementCheckbox = null;
    target.agreementTextView = null;
    target.emailNewsCheckbox = null;
    target.registrationButton = null;

    // Each listener is detached before its view reference is dropped. The anonymous listeners
    // capture target, so the views stop referencing the fragment.
    view2131363176.setOnClickListener(null);
    view2131363176 = null;
    view2131362415.setOnFocusChangeListener(null);
    view2131362415 = null;
    view2131363079.setOnClickListener(null);
    view2131363079 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
