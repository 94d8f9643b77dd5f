/*
 * Connects VideoPlayerFragment's @BindView fields and @OnClick methods to the views of an inflated
 * layout, and later undoes that. The constructor looks up every id in source, failing if one is
 * missing or has the wrong type. It then assigns the fragment fields and attaches click listeners
 * to the three clickable views. unbind clears those fields and listeners, and the object is single
 * use: a second unbind throws.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Keeps the target and the three clickable views so unbind can reach them after binding.
 */
public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View videoPlayButtonView;
  private View reshipVideoView;
  private View continueVideoView;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view is of another type;
    // the quoted text is used only in that message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    View view;
    // Clickable views are looked up once, cast for the field, remembered and given a listener.
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.videoPlayButton, "field 'videoPlayButton' and method 'onVideoPlayButtonClick'");
    target.videoPlayButton = Utils.castView(view, R.id.videoPlayButton, "field 'videoPlayButton'", ImageButton.class);
    videoPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoPlayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reshipVideoTextView, "field 'reshipVideoTextView' and method 'onReshipVideoClick'");
    target.reshipVideoTextView = Utils.castView(view, R.id.reshipVideoTextView, "field 'reshipVideoTextView'", TextView.class);
    reshipVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReshipVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueVideoTextView, "field 'continueVideoTextView' and method 'onContinueVideoClick'");
    target.continueVideoTextView = Utils.castView(view, R.id.continueVideoTextView, "field 'continueVideoTextView'", TextView.class);
    continueVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueVideoClick();
      }
    });
    target.framesLayout = Utils.findRequiredViewAsType(source, R.id.framesLayout, "field 'framesLayout'", ConstraintLayout.class);
    target.timeVideoEnd = Utils.findRequiredViewAsType(source, R.id.timeVideoEnd, "field 'timeVideoEnd'", TextView.class);
    target.leftChevronButton = Utils.findRequiredViewAsType(source, R.id.leftChevronButton, "field 'leftChevronButton'", ImageButton.class);
    target.rightChevronButton = Utils.findRequiredViewAsType(source, R.id.rightChevronButton, "field 'rightChevronButton'", ImageButton.class);
    // The indicators are plain View fields, so no cast is needed.
    target.leftIndicator = Utils.findRequiredView(source, R.id.leftIndicator, "field 'leftIndicator'");
    target.rightIndicator = Utils.findRequiredView(source, R.id.rightIndicator, "field 'rightIndicator'");
    target.recyclerViewFrames = Utils.findRequiredViewAsType(source, R.id.recyclerViewFrames, "field 'recyclerViewFrames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // Clearing target here makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields sees null.
    target.videoView = null;
    target.videoPlayButton = null;
    target.reshipVideoTextView = null;
    target.continueVideoTextView = null;
    target.framesLayout = null;
    target.timeVideoEnd = null;
    target.leftChevronButton = null;
    target.rightChevronButton = null;
    target.leftIndicator = null;
    target.rightIndicator = null;
    target.recyclerViewFrames = null;

    // Removing the listeners stops the views from calling back into the fragment.
    videoPlayButtonView.setOnClickListener(null);
    videoPlayButtonView = null;
    reshipVideoView.setOnClickListener(null);
    reshipVideoView = null;
    continueVideoView.setOnClickListener(null);
    continueVideoView = null;
  }
}
