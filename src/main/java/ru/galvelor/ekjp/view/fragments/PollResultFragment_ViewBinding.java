/*
 * Wires PollResultFragment's annotated fields to views in its inflated layout and sends
 * participate-button clicks to onPollPassingButton. The constructor does every lookup at once and
 * fails with the quoted field description if a required id is missing or has the wrong type.
 * unbind reverses the wiring exactly once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollResultFragment_ViewBinding implements Unbinder {
  private PollResultFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's button field
   * has been nulled.
   */
  private View view7f0a044c;

  public PollResultFragment_ViewBinding(final PollResultFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pollTitleTextView = Utils.findRequiredViewAsType(source, R.id.pollTitleTextView, "field 'pollTitleTextView'", TextView.class);
    target.daysToCompletionTextView = Utils.findRequiredViewAsType(source, R.id.daysToCompletionTextView, "field 'daysToCompletionTextView'", TextView.class);
    // The button lookup uses the plain view first because the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.participateInPollButton, "field 'participateInPollButton' and method 'onPollPassingButton'");
    target.participateInPollButton = Utils.castView(view, R.id.participateInPollButton, "field 'participateInPollButton'", Button.class);
    view7f0a044c = view;
    // DebouncingOnClickListener guards against rapid repeated clicks running onPollPassingButton
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPollPassingButton();
      }
    });
    target.resultPollRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultPollRecyclerView, "field 'resultPollRecyclerView'", RecyclerView.class);
    target.loadPollsProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPollsProgressBar, "field 'loadPollsProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PollResultFragment target = this.target;
    // A second call throws. The target is cleared before the fields are nulled, so the fields are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pollTitleTextView = null;
    target.daysToCompletionTextView = null;
    target.participateInPollButton = null;
    target.resultPollRecyclerView = null;
    target.loadPollsProgressBar = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
  }
}
