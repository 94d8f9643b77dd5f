/*
 * Fills the proposed-solution view's eight widget fields from views found by id in a source view,
 * after the parent binding has filled the inherited fields. It also clears those fields on unbind.
 * The target is kept only so unbind can reach it, and clearing it makes a second unbind fail.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClaimMessageProposedSolutionView_ViewBinding extends ClaimMessageWithAnswerView_ViewBinding {
	private ClaimMessageProposedSolutionView target;

	/**
	 * Uses the target view itself as the source in which widgets are searched.
	 */
	public ClaimMessageProposedSolutionView_ViewBinding(ClaimMessageProposedSolutionView target) {
		this(target, target);
	}

	public ClaimMessageProposedSolutionView_ViewBinding(ClaimMessageProposedSolutionView target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType fails when the id is absent or the view has another type, and the
		// quoted field name is used in that error.
		target.proposedSolutionLayout = Utils.findRequiredViewAsType(source, R.id.proposedSolutionLayout, "field 'proposedSolutionLayout'", ConstraintLayout.class);
		target.reasonsContainerLayout = Utils.findRequiredViewAsType(source, R.id.reasonsContainerLayout, "field 'reasonsContainerLayout'", ConstraintLayout.class);
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
		target.reasonClosingChoiceGroup = Utils.findRequiredViewAsType(source, R.id.reasonClosingChoiceGroup, "field 'reasonClosingChoiceGroup'", ReasonsChoiceGroup.class);
		target.acceptSolutionButton = Utils.findRequiredViewAsType(source, R.id.acceptSolutionButton, "field 'acceptSolutionButton'", Button.class);
		target.rejectSolutionButton = Utils.findRequiredViewAsType(source, R.id.rejectSolutionButton, "field 'rejectSolutionButton'", Button.class);
		target.textAnswerEditText = Utils.findRequiredViewAsType(source, R.id.textAnswerEditText, "field 'textAnswerEditText'", EditText.class);
		target.rejectSolutionAndSendAnswerButton = Utils.findRequiredViewAsType(source, R.id.rejectSolutionAndSendAnswerButton, "field 'rejectSolutionAndSendAnswerButton'", Button.class);
	}

	@Override
	public void unbind() {
		ClaimMessageProposedSolutionView target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.proposedSolutionLayout = null;
		target.reasonsContainerLayout = null;
		target.ratingBar = null;
		target.reasonClosingChoiceGroup = null;
		target.acceptSolutionButton = null;
		target.rejectSolutionButton = null;
		target.textAnswerEditText = null;
		target.rejectSolutionAndSendAnswerButton = null;

		// Own fields are cleared first, then the parent clears the inherited ones.
		super.unbind();
	}
}
