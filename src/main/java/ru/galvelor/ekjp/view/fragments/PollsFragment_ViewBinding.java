/*
 * Wires a PollsFragment's fields to the views found under a given layout root, and routes clicks
 * on two of those views to the fragment's handler methods. The constructor does all lookups at
 * once and fails on any missing id. It also keeps the two clickable views. unbind later clears
 * every fragment field and detaches those listeners, and it may run only once per binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Привязка view-элементов и обработчиков нажатий для PollsFragment.
 */

public class PollsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private PollsFragment target;

    /**
     * The clickable views are held here, apart from the fragment's fields, so unbind can still
     * reach them to remove their listeners.
     */
    private View pollOfMonthLayoutView;
    private View participateInPollButtonView;

    public PollsFragment_ViewBinding(final PollsFragment target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first because one view serves both the field and the click
        // handler. The description names both and appears in the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.pollOfMonthLayout, "field 'pollOfMonthLayout' and method 'onSelectPollOfMonth'");
        target.pollOfMonthLayout = Utils.castView(view, R.id.pollOfMonthLayout, "field 'pollOfMonthLayout'", ConstraintLayout.class);
        pollOfMonthLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
        // double tap calls onSelectPollOfMonth only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectPollOfMonth();
            }
        });
        // Views with no handler use the combined find-and-cast helper instead.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.typePollSpinner = Utils.findRequiredViewAsType(source, R.id.typePollSpinner, "field 'typePollSpinner'", AppCompatSpinner.class);
        target.pollOfMonthFirstQuestionTextView = Utils.findRequiredViewAsType(source, R.id.pollOfMonthFirstQuestionTextView, "field 'pollOfMonthFirstQuestionTextView'", TextView.class);
        target.daysToCompletionTextView = Utils.findRequiredViewAsType(source, R.id.daysToCompletionTextView, "field 'daysToCompletionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.participateInPollButton, "field 'participateInPollButton' and method 'onParticipateInPollButton'");
        target.participateInPollButton = Utils.castView(view, R.id.participateInPollButton, "field 'participateInPollButton'", Button.class);
        participateInPollButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onParticipateInPollButton();
            }
        });
        target.pollsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pollsRecyclerView, "field 'pollsRecyclerView'", RecyclerView.class);
        target.loadPollsProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPollsProgressBar, "field 'loadPollsProgressBar'", ProgressBar.class);
        target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.emptyListTextView, "field 'emptyListTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the fragment can still be reached
        // below.
        PollsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call throws instead of touching the
        // fragment again.
        this.target = null;

        target.pollOfMonthLayout = null;
        target.toolbar = null;
        target.typePollSpinner = null;
        target.pollOfMonthFirstQuestionTextView = null;
        target.daysToCompletionTextView = null;
        target.participateInPollButton = null;
        target.pollsRecyclerView = null;
        target.loadPollsProgressBar = null;
        target.emptyListTextView = null;

        // Each anonymous listener captures the fragment, so detaching it stops the view from
        // keeping the fragment reachable.
        pollOfMonthLayoutView.setOnClickListener(null);
        pollOfMonthLayoutView = null;
        participateInPollButtonView.setOnClickListener(null);
        participateInPollButtonView = null;
    }
}
