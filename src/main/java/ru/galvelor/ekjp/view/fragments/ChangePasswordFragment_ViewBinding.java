/*
 * Binds a ChangePasswordFragment's toolbar and three password fields to its layout, and sends
 * clicks on the change-password button to onChangePasswordButtonClick. unbind later nulls those
 * fields and detaches the listener. It implements Unbinder directly with no parent binding, and a
 * second unbind throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View changePasswordButtonView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.confirmNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordEditText, "field 'confirmNewPasswordEditText'", EditText.class);
    // The button is bound for its click only and has no fragment field, so the View is kept here
    // for unbind. The quoted text names the handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "method 'onChangePasswordButtonClick'");
    changePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmNewPasswordEditText = null;

    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
  }
}
