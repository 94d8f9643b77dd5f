/*
 * Wires a PollPassingFragment to its inflated layout: the constructor fills nine view fields from
 * the source view, and unbind clears them. The question image and the next button also get click
 * listeners that call onShowQuestionFullImage and onNextQuestionButton on the fragment. Their
 * views are stored only so unbind can detach those listeners. The constructor must run first, and
 * unbind may run only once; a second call finds target null and throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public class PollPassingFragment_ViewBinding implements Unbinder {
  private PollPassingFragment target;

  private View view2131362961;

  private View view2131362832;

  /**
   * Each lookup is required, so a layout missing any of these ids fails during binding instead of
   * leaving a null field.
   */
  public PollPassingFragment_ViewBinding(final PollPassingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pollTitleTextView = Utils.findRequiredViewAsType(source, R.id.pollTitleTextView, "field 'pollTitleTextView'", TextView.class);
    target.daysToCompletionTextView = Utils.findRequiredViewAsType(source, R.id.daysToCompletionTextView, "field 'daysToCompletionTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.questionImage, "field 'questionImage' and method 'onShowQuestionFullImage'");
    target.questionImage = Utils.castView(view, R.id.questionImage, "field 'questionImage'", SimpleDraweeView.class);
    view2131362961 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens the full image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQuestionFullImage();
      }
    });
    target.answersCardView = Utils.findRequiredViewAsType(source, R.id.answersCardView, "field 'answersCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.nextQuestionButton, "field 'nextQuestionButton' and method 'onNextQuestionButton'");
    target.nextQuestionButton = Utils.castView(view, R.id.nextQuestionButton, "field 'nextQuestionButton'", Button.class);
    view2131362832 = view;
    // A single call per tap here keeps a double tap from skipping a question, since
    // onNextQuestionButton asks the presenter for the next one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextQuestionButton();
      }
    });
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PollPassingFragment target = this.target;
    // Rejects a repeated unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pollTitleTextView = null;
    target.daysToCompletionTextView = null;
    target.questionTextView = null;
    target.questionImage = null;
    target.answersCardView = null;
    target.nextQuestionButton = null;
    target.contentScrollView = null;
    target.loadProgressLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view2131362961.setOnClickListener(null);
    view2131362961 = null;
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
  }
}
