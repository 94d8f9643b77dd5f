/*
 * Binds a RestorePasswordFragment to its layout. The toolbar, the email field and the registration
 * text view fill the fragment's fields. Click listeners on that text view and on the reset button
 * forward to onRegistrationButton and onRestorePasswordButton. Both clicked views are kept here so
 * unbind can remove their listeners after clearing the fragment fields; a second unbind throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class RestorePasswordFragment_ViewBinding implements Unbinder {
  private RestorePasswordFragment target;

  /**
   * This field and the next hold the two clicked views only for unbind; the toolbar and email
   * field have no listeners to remove.
   */
  private View view2131362997;

  private View view2131362844;

  public RestorePasswordFragment_ViewBinding(final RestorePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    // notUserTextView is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.notUserTextView, "field 'notUserTextView' and method 'onRegistrationButton'");
    target.notUserTextView = Utils.castView(view, R.id.notUserTextView, "field 'notUserTextView'", TextView.class);
    view2131362844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistrationButton();
      }
    });
    // The reset button has no fragment field, so it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.resetPasswordButton, "method 'onRestorePasswordButton'");
    view2131362997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePasswordButton();
      }
    });
  }

  @Override
  public void unbind() {
    RestorePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailEditText = null;
    target.notUserTextView = null;

    view2131362844.setOnClickListener(null);
    view2131362844 = null;
    view2131362997.setOnClickListener(null);
    view2131362997 = null;
  }
}
