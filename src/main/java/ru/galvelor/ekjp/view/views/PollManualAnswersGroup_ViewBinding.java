/*
 * Connects PollManualAnswersGroup's text field and length label to the views with those ids under
 * source, casting each one to its field type. findRequiredViewAsType throws if a view is missing
 * or of another type. unbind nulls both fields and throws if it is called a second time.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollManualAnswersGroup_ViewBinding implements Unbinder {
  private PollManualAnswersGroup target;

  public PollManualAnswersGroup_ViewBinding(PollManualAnswersGroup target) {
    // The group itself serves as the root searched for its children.
    this(target, target);
  }

  public PollManualAnswersGroup_ViewBinding(PollManualAnswersGroup target, View source) {
    this.target = target;

    target.textAnswerEditText = Utils.findRequiredViewAsType(source, R.id.textAnswerEditText, "field 'textAnswerEditText'", EditText.class);
    target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PollManualAnswersGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAnswerEditText = null;
    target.maxLengthTextView = null;
  }
}
