/*
 * Wires the captcha claim-creation fragment to its layout. The constructor finds the toolbar and
 * repeat button in the given root view and stores them in the fragment's fields. It routes
 * debounced clicks on the button to onClickRepeatButton. unbind reverses all of this and must run
 * only once, after construction.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CaptchaForCreateClaimsFragment_ViewBinding implements Unbinder {
  private CaptchaForCreateClaimsFragment target;

  private View repeatButtonView;

  public CaptchaForCreateClaimsFragment_ViewBinding(
      final CaptchaForCreateClaimsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.repeatButton, "field 'repeatButton' and method 'onClickRepeatButton'");
    target.repeatButton = Utils.castView(view, R.id.repeatButton, "field 'repeatButton'", Button.class);
    // Kept separately so unbind can still detach the listener after the fragment's own field has
    // been nulled.
    repeatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRepeatButton();
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaForCreateClaimsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.repeatButton = null;

    repeatButtonView.setOnClickListener(null);
    repeatButtonView = null;
  }
}
