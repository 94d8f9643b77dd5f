/*
 * Binds the holder used for questions with more than seven answers. On top of the question text
 * and image from the parent, it finds a single LinearLayout container. unbind clears the container
 * and then the question fields, and throws if it is called twice.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollResultAdapter$ViewHolderAnswerOther_ViewBinding extends PollResultAdapter$ViewHolder_ViewBinding {
  private PollResultAdapter.ViewHolderAnswerOther target;

  public PollResultAdapter$ViewHolderAnswerOther_ViewBinding(
      PollResultAdapter.ViewHolderAnswerOther target, View source) {
    super(target, source);

    // A typed reference for this level, kept apart from the parent's private target.
    this.target = target;

    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswerOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerLayout = null;

    // The parent then clears questionTextView and questionImage.
    super.unbind();
  }
}
