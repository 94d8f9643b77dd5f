/*
 * Connects TutorialStep4Fragment's two bound fields and its continue-button click handler to its
 * layout, and undoes all three on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class TutorialStep4Fragment_ViewBinding implements Unbinder {
  private TutorialStep4Fragment target;

  /**
   * The button is kept so unbind can detach its listener.
   */
  private View continueButton;

  @UiThread
  public TutorialStep4Fragment_ViewBinding(final TutorialStep4Fragment target, View source) {
    this.target = target;

    target.headerBackgroundImage = Utils.findRequiredViewAsType(source, R.id.headerBackgroundImage, "field 'headerBackgroundImage'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    // Throws if the layout has no continueButton, and the message names the handler that needs it.
    continueButton = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // posting, so a double tap does not start SplashActivity twice.
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialStep4Fragment target = this.target;
    // Unbinding twice throws; clearing target first makes the rest run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackgroundImage = null;
    target.contentTextView = null;

    // Detaching the listener stops it from holding the fragment after unbinding.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
