/*
 * Extends the five-answer binding with a sixth slot, answer6View, looked up as a
 * PollAnswerResultView after the parent constructors have filled slots one to five. unbind clears
 * the sixth slot and then calls up the chain, with every level rejecting a second unbind.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer6_ViewBinding extends PollResultAdapter$ViewHolderAnswer5_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer6 target;

  public PollResultAdapter$ViewHolderAnswer6_ViewBinding(PollResultAdapter.ViewHolderAnswer6 target,
      View source) {
    super(target, source);

    // A per-level typed reference, because the parents' targets are private.
    this.target = target;

    target.answer6View = Utils.findRequiredViewAsType(source, R.id.answer6View, "field 'answer6View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer6View = null;

    // The parents clear the five lower slots and the question views.
    super.unbind();
  }
}
