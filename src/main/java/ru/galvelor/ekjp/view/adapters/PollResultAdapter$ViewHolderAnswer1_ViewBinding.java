/*
 * Adds the first answer slot on top of the question-level binding. The constructor runs the parent
 * first, which fills the question text and image, and then finds answer1View as a
 * PollAnswerResultView. unbind clears this level's field before passing up the chain.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer1_ViewBinding extends PollResultAdapter$ViewHolder_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer1 target;

  public PollResultAdapter$ViewHolderAnswer1_ViewBinding(PollResultAdapter.ViewHolderAnswer1 target,
      View source) {
    super(target, source);

    // Each level keeps its own typed reference, because the parent's target field is private.
    this.target = target;

    target.answer1View = Utils.findRequiredViewAsType(source, R.id.answer1View, "field 'answer1View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer1View = null;

    // The parent checks its own target separately, so each level throws on a second unbind.
    super.unbind();
  }
}
