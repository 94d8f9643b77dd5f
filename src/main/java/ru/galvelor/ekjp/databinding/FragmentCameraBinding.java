/*
 * Binds the seventeen required views of the camera layout, including the app's FlashToggle, to
 * typed public fields for the screen that uses them. Both inflate overloads inflate
 * R.layout.fragment_camera, optionally add the root to a parent, and pass it to bind. bind
 * resolves each child by ID in declaration order and calls the private constructor only after all
 * lookups succeed. Binding fails with a NullPointerException naming the first missing ID, and the
 * fields never change after construction. The instance keeps no state beyond these view
 * references.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.FlashToggle;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout root must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choosedPhotoImageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton createPhoto;

  /**
   * The app's own view class: the view registered under this ID must be a FlashToggle or a
   * subclass, or bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FlashToggle flashToggle;

  @NonNull
  public final ImageView focusCameraImageView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  /**
   * Held only as a reference; this class registers no surface callbacks and does nothing with the
   * preview surface.
   */
  @NonNull
  public final SurfaceView previewSurfaceView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout recordLayout;

  @NonNull
  public final ToggleButton recordVideo;

  @NonNull
  public final TextView skipTextView;

  @NonNull
  public final RecyclerView suggestedCategoriesRecyclerView;

  @NonNull
  public final ImageButton switchPhotoCamera;

  @NonNull
  public final TextView switchPhotoVideoTextView;

  @NonNull
  public final Chronometer timerVideoChronometer;

  @NonNull
  public final TextView titleCameraTextView;

  @NonNull
  public final ImageView videoRecIndicatorImageView;

  /**
   * Private and only called from bind, after all seventeen references have been resolved as
   * non-null.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choosedPhotoImageView, @NonNull ImageButton closeButton,
      @NonNull ImageButton createPhoto, @NonNull FlashToggle flashToggle,
      @NonNull ImageView focusCameraImageView, @NonNull RecyclerView galleryRecyclerView,
      @NonNull SurfaceView previewSurfaceView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout recordLayout, @NonNull ToggleButton recordVideo,
      @NonNull TextView skipTextView, @NonNull RecyclerView suggestedCategoriesRecyclerView,
      @NonNull ImageButton switchPhotoCamera, @NonNull TextView switchPhotoVideoTextView,
      @NonNull Chronometer timerVideoChronometer, @NonNull TextView titleCameraTextView,
      @NonNull ImageView videoRecIndicatorImageView) {
    this.rootView = rootView;
    this.choosedPhotoImageView = choosedPhotoImageView;
    this.closeButton = closeButton;
    this.createPhoto = createPhoto;
    this.flashToggle = flashToggle;
    this.focusCameraImageView = focusCameraImageView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.previewSurfaceView = previewSurfaceView;
    this.progressBar = progressBar;
    this.recordLayout = recordLayout;
    this.recordVideo = recordVideo;
    this.skipTextView = skipTextView;
    this.suggestedCategoriesRecyclerView = suggestedCategoriesRecyclerView;
    this.switchPhotoCamera = switchPhotoCamera;
    this.switchPhotoVideoTextView = switchPhotoVideoTextView;
    this.timerVideoChronometer = timerVideoChronometer;
    this.titleCameraTextView = titleCameraTextView;
    this.videoRecIndicatorImageView = videoRecIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false gives a detached root without parent layout parameters; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout parameters only. This lets bind
    // receive the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in this order, and the first failure ends them. If only
    // videoRecIndicatorImageView is absent, all sixteen earlier lookups run before the block is
    // left.
    missingId: {
      id = R.id.choosedPhotoImageView;
      // A null result means no view under rootView carries this ID; the assignment to ImageView
      // also requires the found view to be of that type.
      ImageView choosedPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (choosedPhotoImageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.createPhoto;
      ImageButton createPhoto = ViewBindings.findChildViewById(rootView, id);
      if (createPhoto == null) {
        break missingId;
      }

      id = R.id.flashToggle;
      // A view with this ID that is not a FlashToggle throws ClassCastException at this assignment
      // rather than the missing-view exception.
      FlashToggle flashToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashToggle == null) {
        break missingId;
      }

      id = R.id.focusCameraImageView;
      ImageView focusCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusCameraImageView == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.previewSurfaceView;
      SurfaceView previewSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (previewSurfaceView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      FrameLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordVideo;
      ToggleButton recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.suggestedCategoriesRecyclerView;
      RecyclerView suggestedCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.switchPhotoCamera;
      ImageButton switchPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchPhotoCamera == null) {
        break missingId;
      }

      id = R.id.switchPhotoVideoTextView;
      TextView switchPhotoVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchPhotoVideoTextView == null) {
        break missingId;
      }

      id = R.id.timerVideoChronometer;
      Chronometer timerVideoChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timerVideoChronometer == null) {
        break missingId;
      }

      id = R.id.titleCameraTextView;
      TextView titleCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCameraTextView == null) {
        break missingId;
      }

      id = R.id.videoRecIndicatorImageView;
      ImageView videoRecIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecIndicatorImageView == null) {
        break missingId;
      }

      // Only reachable when every lookup has produced a view; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, choosedPhotoImageView,
          closeButton, createPhoto, flashToggle, focusCameraImageView, galleryRecyclerView,
          previewSurfaceView, progressBar, recordLayout, recordVideo, skipTextView,
          suggestedCategoriesRecyclerView, switchPhotoCamera, switchPhotoVideoTextView,
          timerVideoChronometer, titleCameraTextView, videoRecIndicatorImageView);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
