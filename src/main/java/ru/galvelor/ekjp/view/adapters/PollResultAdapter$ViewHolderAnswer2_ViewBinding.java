/*
 * Extends the one-answer binding with a second slot, so a ViewHolderAnswer2 ends up with
 * answer1View and answer2View both looked up. Construction runs from the base outward. Unbinding
 * clears answer2View first and then walks back down to the question fields.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer2_ViewBinding extends PollResultAdapter$ViewHolderAnswer1_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer2 target;

  public PollResultAdapter$ViewHolderAnswer2_ViewBinding(PollResultAdapter.ViewHolderAnswer2 target,
      View source) {
    super(target, source);

    // Stored after super, because each level of the chain holds its own typed target.
    this.target = target;

    target.answer2View = Utils.findRequiredViewAsType(source, R.id.answer2View, "field 'answer2View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer2View = null;

    // Continues clearing answer1View and then the question fields.
    super.unbind();
  }
}
