/*
 * Adds a third answer slot to the two-answer binding, so a ViewHolderAnswer3 gets answer1View
 * through answer3View filled in. The parent constructors run first, base first. unbind nulls
 * answer3View and then lets each ancestor clear its own fields.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer3_ViewBinding extends PollResultAdapter$ViewHolderAnswer2_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer3 target;

  public PollResultAdapter$ViewHolderAnswer3_ViewBinding(PollResultAdapter.ViewHolderAnswer3 target,
      View source) {
    super(target, source);

    // This level's private reference, kept separately from the parents' private targets.
    this.target = target;

    target.answer3View = Utils.findRequiredViewAsType(source, R.id.answer3View, "field 'answer3View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer3View = null;

    // Passes on to clear answer2View, answer1View and the question views in turn.
    super.unbind();
  }
}
