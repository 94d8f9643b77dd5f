/*
 * Wraps the fragment_video_player layout and gives typed access to its twelve views: the video
 * surface, the play and chevron buttons, the time labels, the indicators and a RecyclerView of
 * frames. inflate creates the view tree, and bind resolves each view by id from the root and
 * constructs the binding. A NullPointerException carrying the resource name stops construction if
 * any view is absent, so callers never see a null field. The framesLayout container is a
 * ConstraintLayout distinct from the root, and both are held separately.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot, kept private so the only way to reach it is
   * the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueVideoTextView;

  /**
   * A nested ConstraintLayout, not the root. It is found by id like any other child, while the
   * root is obtained by casting.
   */
  @NonNull
  public final ConstraintLayout framesLayout;

  @NonNull
  public final ImageButton leftChevronButton;

  @NonNull
  public final View leftIndicator;

  @NonNull
  public final RecyclerView recyclerViewFrames;

  @NonNull
  public final TextView reshipVideoTextView;

  @NonNull
  public final ImageButton rightChevronButton;

  @NonNull
  public final View rightIndicator;

  @NonNull
  public final TextView timeVideoEnd;

  @NonNull
  public final TextView timeVideoStart;

  @NonNull
  public final ImageButton videoPlayButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Private constructor: bind is the only way to get a binding, so every field is known to be
   * non-null.
   */
  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueVideoTextView, @NonNull ConstraintLayout framesLayout,
      @NonNull ImageButton leftChevronButton, @NonNull View leftIndicator,
      @NonNull RecyclerView recyclerViewFrames, @NonNull TextView reshipVideoTextView,
      @NonNull ImageButton rightChevronButton, @NonNull View rightIndicator,
      @NonNull TextView timeVideoEnd, @NonNull TextView timeVideoStart,
      @NonNull ImageButton videoPlayButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.continueVideoTextView = continueVideoTextView;
    this.framesLayout = framesLayout;
    this.leftChevronButton = leftChevronButton;
    this.leftIndicator = leftIndicator;
    this.recyclerViewFrames = recyclerViewFrames;
    this.reshipVideoTextView = reshipVideoTextView;
    this.rightChevronButton = rightChevronButton;
    this.rightIndicator = rightIndicator;
    this.timeVideoEnd = timeVideoEnd;
    this.timeVideoStart = timeVideoStart;
    this.videoPlayButton = videoPlayButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. This returns the layout root that bind expects and lets
    // a non-null parent still supply layout params.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // The label marks the exit for every failed lookup. Falling past the return reaches the error
    // path below with id set to the failing view.
    missingId: {
      id = R.id.continueVideoTextView;
      TextView continueVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueVideoTextView == null) {
        break missingId;
      }

      id = R.id.framesLayout;
      // findChildViewById searches all descendants of rootView, so views placed inside
      // framesLayout still resolve directly from the root.
      ConstraintLayout framesLayout = ViewBindings.findChildViewById(rootView, id);
      if (framesLayout == null) {
        break missingId;
      }

      id = R.id.leftChevronButton;
      ImageButton leftChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (leftChevronButton == null) {
        break missingId;
      }

      id = R.id.leftIndicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewFrames;
      // The typed assignment casts the lookup result. A view with this id that is not a
      // RecyclerView throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerViewFrames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFrames == null) {
        break missingId;
      }

      id = R.id.reshipVideoTextView;
      TextView reshipVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (reshipVideoTextView == null) {
        break missingId;
      }

      id = R.id.rightChevronButton;
      ImageButton rightChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (rightChevronButton == null) {
        break missingId;
      }

      id = R.id.rightIndicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.timeVideoEnd;
      TextView timeVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeVideoEnd == null) {
        break missingId;
      }

      id = R.id.timeVideoStart;
      TextView timeVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (timeVideoStart == null) {
        break missingId;
      }

      id = R.id.videoPlayButton;
      ImageButton videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all twelve lookups succeed.
      // Arguments follow field order.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, continueVideoTextView,
          framesLayout, leftChevronButton, leftIndicator, recyclerViewFrames, reshipVideoTextView,
          rightChevronButton, rightIndicator, timeVideoEnd, timeVideoStart, videoPlayButton,
          videoView);
    }
    // id is overwritten before each lookup. If timeVideoEnd and videoView are both missing, for
    // instance, id still holds timeVideoEnd's id and only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
