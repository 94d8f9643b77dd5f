/*
 * Binds the fragment_poll_result layout: a CoordinatorLayout root with an app bar, toolbar,
 * progress bar, result list and poll header views, eleven children in all. The inflate overloads
 * turn the layout resource into a view tree and pass its top view to bind. bind fetches each child
 * by id in a fixed order, throws with the first missing id's name, and otherwise builds the
 * instance. Every public field is final and non-null once construction finishes.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;

public final class FragmentPollResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the resource id app_bar_layout, so the field name and the id differ in
   * spelling.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView daysToCompletionTextView;

  @NonNull
  public final ImageView deadlineImage;

  @NonNull
  public final ProgressBar loadPollsProgressBar;

  @NonNull
  public final ImageView logoPoll;

  @NonNull
  public final Button participateInPollButton;

  @NonNull
  public final TextView pollTitleTextView;

  @NonNull
  public final RecyclerView resultPollRecyclerView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found, so no argument can be null here.
   */
  private FragmentPollResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView daysToCompletionTextView,
      @NonNull ImageView deadlineImage, @NonNull ProgressBar loadPollsProgressBar,
      @NonNull ImageView logoPoll, @NonNull Button participateInPollButton,
      @NonNull TextView pollTitleTextView, @NonNull RecyclerView resultPollRecyclerView,
      @NonNull View spaceView, @NonNull View spaceView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.daysToCompletionTextView = daysToCompletionTextView;
    this.deadlineImage = deadlineImage;
    this.loadPollsProgressBar = loadPollsProgressBar;
    this.logoPoll = logoPoll;
    this.participateInPollButton = participateInPollButton;
    this.pollTitleTextView = pollTitleTextView;
    this.resultPollRecyclerView = resultPollRecyclerView;
    this.spaceView = spaceView;
    this.spaceView2 = spaceView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout parameters and returned
   * unattached.
   */
  @NonNull
  public static FragmentPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees the returned view is the layout root; with true,
    // LayoutInflater would return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_poll_result, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent cannot work, so
    // callers that attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it holds the id of the first view
    // that could not be found.
    int id;
    // A labeled block replaces nested ifs: each missing view jumps straight to the error path. For
    // example, with app_bar_layout present but daysToCompletionTextView absent, the exception
    // names daysToCompletionTextView.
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

      id = R.id.loadPollsProgressBar;
      ProgressBar loadPollsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPollsProgressBar == null) {
        break missingId;
      }

      id = R.id.logoPoll;
      ImageView logoPoll = ViewBindings.findChildViewById(rootView, id);
      if (logoPoll == null) {
        break missingId;
      }

      id = R.id.participateInPollButton;
      Button participateInPollButton = ViewBindings.findChildViewById(rootView, id);
      if (participateInPollButton == null) {
        break missingId;
      }

      id = R.id.pollTitleTextView;
      TextView pollTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTitleTextView == null) {
        break missingId;
      }

      id = R.id.resultPollRecyclerView;
      RecyclerView resultPollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultPollRecyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spaceView2;
      View spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the type check happens on assignment. A view with this id
      // that is not an appcompat Toolbar throws ClassCastException here, not the missing-view
      // exception.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be the CoordinatorLayout from this layout; passing any other view type to
      // bind fails at this cast.
      return new FragmentPollResultBinding((CoordinatorLayout) rootView, appBarLayout,
          daysToCompletionTextView, deadlineImage, loadPollsProgressBar, logoPoll,
          participateInPollButton, pollTitleTextView, resultPollRecyclerView, spaceView, spaceView2,
          toolbar);
    }
    // The full resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view aborts binding entirely, so a partly bound screen is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
