/*
 * Adds answer5View to the four-answer binding, so a ViewHolderAnswer5 ends up with five answer
 * slots and the question views. Construction fills the base fields first and this slot last.
 * unbind reverses that order, clearing answer5View before handing on to the parent.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer5_ViewBinding extends PollResultAdapter$ViewHolderAnswer4_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer5 target;

  public PollResultAdapter$ViewHolderAnswer5_ViewBinding(PollResultAdapter.ViewHolderAnswer5 target,
      View source) {
    super(target, source);

    // Kept separately, because each binding level reads only its own private target.
    this.target = target;

    target.answer5View = Utils.findRequiredViewAsType(source, R.id.answer5View, "field 'answer5View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer5View = null;

    // The parent chain clears answer4View down to the question views.
    super.unbind();
  }
}
