/*
 * Connects TutorialStep3Fragment's two bound fields to views in its inflated layout, and sets them
 * back to null on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class TutorialStep3Fragment_ViewBinding implements Unbinder {
  private TutorialStep3Fragment target;

  @UiThread
  public TutorialStep3Fragment_ViewBinding(TutorialStep3Fragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or the view is not of the expected type, naming the
    // field.
    target.headerBackgroundImage = Utils.findRequiredViewAsType(source, R.id.headerBackgroundImage, "field 'headerBackgroundImage'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialStep3Fragment target = this.target;
    // Unbinding twice throws; target is cleared before the fields, so the work happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackgroundImage = null;
    target.contentTextView = null;
  }
}
