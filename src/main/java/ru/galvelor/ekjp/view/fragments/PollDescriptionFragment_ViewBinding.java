/*
 * Connects PollDescriptionFragment's @BindView fields and @OnClick methods to views found under a
 * given root view, and undoes that in unbind. The constructor looks up each required view by id,
 * casts it to the field's type, and keeps the two button views so their click listeners can be
 * removed later. Clicks on those buttons pass through a debouncing listener before reaching the
 * fragment's handlers. unbind can succeed once; a second call throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private PollDescriptionFragment target;

  /**
   * Kept only so unbind can remove the listener from the view-result button.
   */
  private View resultButtonView;

  /**
   * Kept only so unbind can remove the listener from the poll-passing button.
   */
  private View passingButtonView;

  public PollDescriptionFragment_ViewBinding(final PollDescriptionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titlePollTextView = Utils.findRequiredViewAsType(source, R.id.titlePollTextView, "field 'titlePollTextView'", TextView.class);
    target.deadlineTextView = Utils.findRequiredViewAsType(source, R.id.deadlineTextView, "field 'deadlineTextView'", TextView.class);
    target.votesCountTextView = Utils.findRequiredViewAsType(source, R.id.votesCountTextView, "field 'votesCountTextView'", TextView.class);
    target.descriptionPollTextView = Utils.findRequiredViewAsType(source, R.id.descriptionPollTextView, "field 'descriptionPollTextView'", TextView.class);
    // Found and cast in separate steps because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.viewResultButton, "field 'viewResultButton' and method 'onViewResultButton'");
    target.viewResultButton = Utils.castView(view, R.id.viewResultButton, "field 'viewResultButton'", Button.class);
    resultButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before it calls the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewResultButton();
      }
    });
    // The pollPassingButton id feeds the field takeParticipateButton, so the field name and the id
    // differ on purpose.
    view = Utils.findRequiredView(source, R.id.pollPassingButton, "field 'takeParticipateButton' and method 'onPollPassingButton'");
    target.takeParticipateButton = Utils.castView(view, R.id.pollPassingButton, "field 'takeParticipateButton'", Button.class);
    passingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPollPassingButton();
      }
    });
  }

  @Override
  public void unbind() {
    PollDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound if a later step throws.
    this.target = null;

    target.toolbar = null;
    target.titlePollTextView = null;
    target.deadlineTextView = null;
    target.votesCountTextView = null;
    target.descriptionPollTextView = null;
    target.viewResultButton = null;
    target.takeParticipateButton = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through the
    // anonymous listener classes.
    resultButtonView.setOnClickListener(null);
    resultButtonView = null;
    passingButtonView.setOnClickListener(null);
    passingButtonView = null;
  }
}
