/*
 * Connects the confirm and cancel buttons in the fragment's view to onConfirmClick and
 * onCancelClick. The constructor finds each button, stores it and sets a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind removes both listeners and
 * clears the stored references.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BiometricRequestFragment_ViewBinding implements Unbinder {
  private BiometricRequestFragment target;

  private View view7f0a01d0;

  private View view7f0a0143;

  @UiThread
  public BiometricRequestFragment_ViewBinding(final BiometricRequestFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no confirm button; the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmClick'");
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
