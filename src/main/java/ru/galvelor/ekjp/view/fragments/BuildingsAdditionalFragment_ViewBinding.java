/*
 * Binds BuildingsAdditionalFragment's toolbar and two ConstraintLayouts, and gives each layout a
 * DebouncingOnClickListener that calls the fragment's matching handler. unbind nulls the three
 * fields and removes both listeners. It can run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingsAdditionalFragment_ViewBinding implements Unbinder {
  private BuildingsAdditionalFragment target;

  /**
   * Kept apart from the target fields so unbind can still remove the listener after those fields
   * are cleared.
   */
  private View questionsAndAnswersClickView;

  private View technicalQuestionsClickView;

  @UiThread
  public BuildingsAdditionalFragment_ViewBinding(final BuildingsAdditionalFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.questionsAndAnswersConstraintLayout, "field 'questionsAndAnswersConstraintLayout' and method 'onClickQuestionAndAnswersButton'");
    target.questionsAndAnswersConstraintLayout = Utils.castView(view, R.id.questionsAndAnswersConstraintLayout, "field 'questionsAndAnswersConstraintLayout'", ConstraintLayout.class);
    questionsAndAnswersClickView = view;
    // The debouncing listener ignores a click that follows another before its reset runs, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickQuestionAndAnswersButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.technicalQuestionsConstraintLayout, "field 'technicalQuestionsConstraintLayout' and method 'onCkickTechnicalQuestionsButton'");
    target.technicalQuestionsConstraintLayout = Utils.castView(view, R.id.technicalQuestionsConstraintLayout, "field 'technicalQuestionsConstraintLayout'", ConstraintLayout.class);
    technicalQuestionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCkickTechnicalQuestionsButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingsAdditionalFragment target = this.target;
    // A second unbind reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.questionsAndAnswersConstraintLayout = null;
    target.technicalQuestionsConstraintLayout = null;

    // Removing the listeners drops their captured reference to target, so the views stop holding
    // the fragment.
    questionsAndAnswersClickView.setOnClickListener(null);
    questionsAndAnswersClickView = null;
    technicalQuestionsClickView.setOnClickListener(null);
    technicalQuestionsClickView = null;
  }
}
