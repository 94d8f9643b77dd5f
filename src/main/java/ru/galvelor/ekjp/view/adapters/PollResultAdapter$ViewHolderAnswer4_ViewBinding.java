/*
 * Extends the three-answer binding with answer4View, giving a ViewHolderAnswer4 four answer slots
 * plus the question text and image. Parent constructors run before this lookup. unbind clears this
 * field first and then delegates to the parents, each of which throws on a repeated call.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer4_ViewBinding extends PollResultAdapter$ViewHolderAnswer3_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer4 target;

  public PollResultAdapter$ViewHolderAnswer4_ViewBinding(PollResultAdapter.ViewHolderAnswer4 target,
      View source) {
    super(target, source);

    // A typed copy of the holder for this level, since the parents keep their targets private.
    this.target = target;

    target.answer4View = Utils.findRequiredViewAsType(source, R.id.answer4View, "field 'answer4View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer4View = null;

    // Lower slots and the question views are cleared by the parent bindings.
    super.unbind();
  }
}
