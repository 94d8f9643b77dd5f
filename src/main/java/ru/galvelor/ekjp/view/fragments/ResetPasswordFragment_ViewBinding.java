/*
 * Binds a ResetPasswordFragment to its layout. The toolbar and both password fields are looked up
 * into the fragment's fields. The continue button has no field and only gets a click listener that
 * calls onChangePasswordContinueClick. unbind clears those fields and the listener, and throws if
 * it runs twice.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Only the continue button is kept, because it is the one view whose listener unbind must
   * remove.
   */
  private View view2131362275;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.confirmNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordEditText, "field 'confirmNewPasswordEditText'", EditText.class);
    // Found but not cast, since the fragment has no field for this button, only the click method.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onChangePasswordContinueClick'");
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newPasswordEditText = null;
    target.confirmNewPasswordEditText = null;

    view2131362275.setOnClickListener(null);
    view2131362275 = null;
  }
}
