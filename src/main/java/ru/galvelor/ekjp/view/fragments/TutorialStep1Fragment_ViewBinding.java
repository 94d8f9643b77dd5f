/*
 * Finds the required text view in the fragment's root and assigns it to
 * TutorialStep1Fragment.contentTextView; unbind sets that field to null and refuses a second call.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class TutorialStep1Fragment_ViewBinding implements Unbinder {
  private TutorialStep1Fragment target;

  @UiThread
  public TutorialStep1Fragment_ViewBinding(TutorialStep1Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialStep1Fragment target = this.target;
    // Because the target was cleared on the first unbind, any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
  }
}
