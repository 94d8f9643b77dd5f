/*
 * Binds the ten required views of the video-camera layout to typed public fields. Both inflate
 * overloads inflate R.layout.fragment_camera_video and pass the root to bind. bind looks up each
 * child by ID in a fixed order and builds the instance only when none is missing. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. Each binding holds only
 * these references and the root, all assigned once.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentCameraVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a ConstraintLayout, since bind casts the given view to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView focusCameraImageView;

  @NonNull
  public final ImageView highlightOffImageButton;

  @NonNull
  public final ImageView highlightOnImageButton;

  @NonNull
  public final TextView lengthVideoInstructionTextView;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final LinearLayout recordInstructionLayout;

  @NonNull
  public final ToggleButton recordVideo;

  @NonNull
  public final Chronometer timerVideoChronometer;

  @NonNull
  public final ImageView videoRecIndicatorImageView;

  /**
   * Private, so instances exist only through bind, which passes in views it has already checked
   * for null.
   */
  private FragmentCameraVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView focusCameraImageView,
      @NonNull ImageView highlightOffImageButton, @NonNull ImageView highlightOnImageButton,
      @NonNull TextView lengthVideoInstructionTextView, @NonNull FrameLayout previewLayout,
      @NonNull LinearLayout recordInstructionLayout, @NonNull ToggleButton recordVideo,
      @NonNull Chronometer timerVideoChronometer,
      @NonNull ImageView videoRecIndicatorImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.focusCameraImageView = focusCameraImageView;
    this.highlightOffImageButton = highlightOffImageButton;
    this.highlightOnImageButton = highlightOnImageButton;
    this.lengthVideoInstructionTextView = lengthVideoInstructionTextView;
    this.previewLayout = previewLayout;
    this.recordInstructionLayout = recordInstructionLayout;
    this.recordVideo = recordVideo;
    this.timerVideoChronometer = timerVideoChronometer;
    this.videoRecIndicatorImageView = videoRecIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root with no container layout parameters, left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done by hand below, so bind
    // always receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_camera_video, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call. id is
    // declared outside it so its value survives the break.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById returns null when no view under rootView has this ID; a view of the
      // wrong class throws ClassCastException at this assignment instead.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.focusCameraImageView;
      ImageView focusCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusCameraImageView == null) {
        break missingId;
      }

      id = R.id.highlightOffImageButton;
      ImageView highlightOffImageButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightOffImageButton == null) {
        break missingId;
      }

      id = R.id.highlightOnImageButton;
      ImageView highlightOnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightOnImageButton == null) {
        break missingId;
      }

      id = R.id.lengthVideoInstructionTextView;
      TextView lengthVideoInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lengthVideoInstructionTextView == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.recordInstructionLayout;
      LinearLayout recordInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordInstructionLayout == null) {
        break missingId;
      }

      id = R.id.recordVideo;
      ToggleButton recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.timerVideoChronometer;
      Chronometer timerVideoChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timerVideoChronometer == null) {
        break missingId;
      }

      id = R.id.videoRecIndicatorImageView;
      ImageView videoRecIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecIndicatorImageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast of rootView throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentCameraVideoBinding((ConstraintLayout) rootView, closeButton,
          focusCameraImageView, highlightOffImageButton, highlightOnImageButton,
          lengthVideoInstructionTextView, previewLayout, recordInstructionLayout, recordVideo,
          timerVideoChronometer, videoRecIndicatorImageView);
    }
    // For example, if previewLayout is the first absent view, id equals R.id.previewLayout and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
