/*
 * Adds the seventh answer slot, the deepest level of the chain. A ViewHolderAnswer7 receives
 * answer1View through answer7View plus the question text and image, with the base fields filled
 * first. unbind clears answer7View and then lets each parent clear its own fields.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public class PollResultAdapter$ViewHolderAnswer7_ViewBinding extends PollResultAdapter$ViewHolderAnswer6_ViewBinding {
  private PollResultAdapter.ViewHolderAnswer7 target;

  public PollResultAdapter$ViewHolderAnswer7_ViewBinding(PollResultAdapter.ViewHolderAnswer7 target,
      View source) {
    super(target, source);

    // Stored separately, because each level reads only its own private target.
    this.target = target;

    target.answer7View = Utils.findRequiredViewAsType(source, R.id.answer7View, "field 'answer7View'", PollAnswerResultView.class);
  }

  @Override
  public void unbind() {
    PollResultAdapter.ViewHolderAnswer7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answer7View = null;

    // The six lower slots and the question views are cleared by the parent bindings.
    super.unbind();
  }
}
