/*
 * Connects TutorialStep2Fragment's two bound fields to views in its inflated layout, and sets them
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

public class TutorialStep2Fragment_ViewBinding implements Unbinder {
  private TutorialStep2Fragment target;

  @UiThread
  public TutorialStep2Fragment_ViewBinding(TutorialStep2Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.headerBackgroundImage = Utils.findRequiredViewAsType(source, R.id.headerBackgroundImage, "field 'headerBackgroundImage'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialStep2Fragment target = this.target;
    // A second unbind throws; target is cleared first, so the fragment's fields are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackgroundImage = null;
    target.contentTextView = null;
  }
}
