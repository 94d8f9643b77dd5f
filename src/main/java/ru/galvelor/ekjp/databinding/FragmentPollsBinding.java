/*
 * Binds the fragment_polls layout, a CoordinatorLayout screen holding an app bar, toolbar, type
 * spinner, poll list with empty-list text and progress bar, and a poll-of-month block, fourteen
 * children in all. Both inflate overloads create the view tree from the layout resource and give
 * its top view to bind. bind finds each child by id in a fixed order and throws on the first
 * missing one, so an instance is created only when all fourteen exist. Fields are assigned once in
 * the private constructor and are never null afterwards.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;

public final class FragmentPollsBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose declared type is CoordinatorLayout, so callers can use coordinator
   * features without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from the id app_bar_layout; the id's underscores do not match the field's spelling.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView daysToCompletionTextView;

  @NonNull
  public final ImageView deadlineImage;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ProgressBar loadPollsProgressBar;

  @NonNull
  public final ImageView logoPollOfMonth;

  @NonNull
  public final View marginView;

  @NonNull
  public final Button participateInPollButton;

  @NonNull
  public final TextView pollOfMonthFirstQuestionTextView;

  /**
   * A nested ConstraintLayout located by id, distinct from the CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout pollOfMonthLayout;

  @NonNull
  public final TextView pollOfMonthTextView;

  @NonNull
  public final RecyclerView pollsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatSpinner. Because the type check happens when the found view is assigned, a
   * plain Spinner under this id would throw ClassCastException during bind.
   */
  @NonNull
  public final AppCompatSpinner typePollSpinner;

  /**
   * Instances come only from bind, after all fourteen views have been found and checked.
   */
  private FragmentPollsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView daysToCompletionTextView,
      @NonNull ImageView deadlineImage, @NonNull TextView emptyListTextView,
      @NonNull ProgressBar loadPollsProgressBar, @NonNull ImageView logoPollOfMonth,
      @NonNull View marginView, @NonNull Button participateInPollButton,
      @NonNull TextView pollOfMonthFirstQuestionTextView,
      @NonNull ConstraintLayout pollOfMonthLayout, @NonNull TextView pollOfMonthTextView,
      @NonNull RecyclerView pollsRecyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner typePollSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.daysToCompletionTextView = daysToCompletionTextView;
    this.deadlineImage = deadlineImage;
    this.emptyListTextView = emptyListTextView;
    this.loadPollsProgressBar = loadPollsProgressBar;
    this.logoPollOfMonth = logoPollOfMonth;
    this.marginView = marginView;
    this.participateInPollButton = participateInPollButton;
    this.pollOfMonthFirstQuestionTextView = pollOfMonthFirstQuestionTextView;
    this.pollOfMonthLayout = pollOfMonthLayout;
    this.pollOfMonthTextView = pollOfMonthTextView;
    this.pollsRecyclerView = pollsRecyclerView;
    this.toolbar = toolbar;
    this.typePollSpinner = typePollSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment; adding the root to a container
   * is left to the caller.
   */
  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. With true, LayoutInflater would return the parent, and
    // bind would search from it instead of the layout root. A given parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_polls, parent, false);
    // Manual attachment keeps the inflated root as the value handed to bind. Passing true
    // therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and names the failing
    // view.
    int id;
    // Lookups run top to bottom and stop at the first null. If the first nine views exist but
    // pollOfMonthLayout does not, id stays R.id.pollOfMonthLayout, and the last four lookups never
    // run.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.daysToCompletionTextView;
      TextView daysToCompletionTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysToCompletionTextView == null) {
        break missingId;
      }

      id = R.id.deadlineImage;
      ImageView deadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (deadlineImage == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.loadPollsProgressBar;
      ProgressBar loadPollsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPollsProgressBar == null) {
        break missingId;
      }

      id = R.id.logoPollOfMonth;
      ImageView logoPollOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (logoPollOfMonth == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.participateInPollButton;
      Button participateInPollButton = ViewBindings.findChildViewById(rootView, id);
      if (participateInPollButton == null) {
        break missingId;
      }

      id = R.id.pollOfMonthFirstQuestionTextView;
      TextView pollOfMonthFirstQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollOfMonthFirstQuestionTextView == null) {
        break missingId;
      }

      id = R.id.pollOfMonthLayout;
      ConstraintLayout pollOfMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollOfMonthLayout == null) {
        break missingId;
      }

      id = R.id.pollOfMonthTextView;
      TextView pollOfMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollOfMonthTextView == null) {
        break missingId;
      }

      id = R.id.pollsRecyclerView;
      RecyclerView pollsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typePollSpinner;
      AppCompatSpinner typePollSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typePollSpinner == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes bind was given this layout's
      // CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentPollsBinding((CoordinatorLayout) rootView, appBarLayout,
          daysToCompletionTextView, deadlineImage, emptyListTextView, loadPollsProgressBar,
          logoPollOfMonth, marginView, participateInPollButton, pollOfMonthFirstQuestionTextView,
          pollOfMonthLayout, pollOfMonthTextView, pollsRecyclerView, toolbar, typePollSpinner);
    }
    // Turns the integer id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is either complete or not created at all, which keeps the non-null promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
