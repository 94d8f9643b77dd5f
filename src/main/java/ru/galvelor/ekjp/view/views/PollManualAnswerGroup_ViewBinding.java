/*
 * Binds the two child views of PollManualAnswerGroup by id and clears them again on unbind.
 */
package ru.galvelor.ekjp.view.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollManualAnswerGroup_ViewBinding implements Unbinder {
  private PollManualAnswerGroup target;

  @UiThread
  public PollManualAnswerGroup_ViewBinding(PollManualAnswerGroup target) {
    this(target, target);
  }

  @UiThread
  public PollManualAnswerGroup_ViewBinding(PollManualAnswerGroup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.textAnswerEditText = Utils.findRequiredViewAsType(source, R.id.textAnswerEditText, "field 'textAnswerEditText'", TypefaceEditText.class);
    target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollManualAnswerGroup target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are nulled; listeners attached to these views stay in place.
    target.textAnswerEditText = null;
    target.maxLengthTextView = null;
  }
}
