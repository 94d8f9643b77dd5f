/*
 * Connects the views of the camera screen's layout to fields of a CameraFragment and routes taps
 * and the record toggle to its handler methods, using ButterKnife helpers. The constructor does
 * all lookups and listener wiring at once, and unbind later clears every field it set and detaches
 * every listener it added. The six views that receive listeners are also held here, because unbind
 * nulls the fragment's fields before it detaches the listeners and needs its own references to
 * reach them. A binding can be cleared only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.FlashToggle;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CameraFragment target;

  /**
   * This field and the five after it hold the views that were given a listener, one per handler
   * method, so unbind can still reach each one to remove its listener.
   */
  private View view7f0a0200;

  private View view7f0a04a9;

  private View view7f0a01a9;

  private View view7f0a058d;

  private View view7f0a058c;

  private View view7f0a053b;

  /**
   * source is the root of the inflated layout. Each required lookup fails with an exception that
   * quotes the description string when the id is missing from source or the view has another type,
   * so the layout must contain every id named here.
   */
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    target.previewSurfaceView = Utils.findRequiredViewAsType(source, R.id.previewSurfaceView, "field 'previewSurfaceView'", SurfaceView.class);
    target.flashToggle = Utils.findRequiredViewAsType(source, R.id.flashToggle, "field 'flashToggle'", FlashToggle.class);
    target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.galleryRecyclerView, "field 'galleryRecyclerView'", RecyclerView.class);
    // Looked up and cast in two steps, unlike the plain fields, because the same view is also
    // stored in this class and receives a listener.
    view = Utils.findRequiredView(source, R.id.createPhoto, "field 'createPhoto' and method 'onCreatePhoto'");
    target.createPhoto = Utils.castView(view, R.id.createPhoto, "field 'createPhoto'", ImageButton.class);
    view7f0a0200 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreatePhoto();
      }
    });
    // The record toggle gets a checked-change listener instead of a click listener and passes only
    // the new state; Android also calls it when code calls setChecked with a changed value, not
    // just on taps.
    view = Utils.findRequiredView(source, R.id.recordVideo, "field 'recordVideo' and method 'onCheckedChangedVideo'");
    target.recordVideo = Utils.castView(view, R.id.recordVideo, "field 'recordVideo'", ToggleButton.class);
    view7f0a04a9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChangedVideo(isChecked);
      }
    });
    target.focusCameraImageView = Utils.findRequiredViewAsType(source, R.id.focusCameraImageView, "field 'focusCameraImageView'", ImageView.class);
    target.titleCameraTextView = Utils.findRequiredViewAsType(source, R.id.titleCameraTextView, "field 'titleCameraTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseCamera'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    view7f0a01a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseCamera();
      }
    });
    target.timerVideoChronometer = Utils.findRequiredViewAsType(source, R.id.timerVideoChronometer, "field 'timerVideoChronometer'", Chronometer.class);
    target.videoRecIndicatorImageView = Utils.findRequiredViewAsType(source, R.id.videoRecIndicatorImageView, "field 'videoRecIndicatorImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switchPhotoVideoTextView, "field 'switchPhotoVideoTextView' and method 'onToggleCameraMode'");
    target.switchPhotoVideoTextView = Utils.castView(view, R.id.switchPhotoVideoTextView, "field 'switchPhotoVideoTextView'", TextView.class);
    view7f0a058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onToggleCameraMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchPhotoCamera, "field 'switchPhotoCamera' and method 'onTogglePhotoCamera'");
    target.switchPhotoCamera = Utils.castView(view, R.id.switchPhotoCamera, "field 'switchPhotoCamera'", ImageButton.class);
    view7f0a058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTogglePhotoCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipTextView, "field 'skipTextView' and method 'onSkipCamera'");
    target.skipTextView = Utils.castView(view, R.id.skipTextView, "field 'skipTextView'", TextView.class);
    view7f0a053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipCamera();
      }
    });
    target.suggestedCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestedCategoriesRecyclerView, "field 'suggestedCategoriesRecyclerView'", RecyclerView.class);
    target.choosedPhotoImageView = Utils.findRequiredViewAsType(source, R.id.choosedPhotoImageView, "field 'choosedPhotoImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears this binding first so that a repeated call throws, then nulls each view field of the
   * fragment so it keeps no views once its view is gone, and finally detaches the listeners, which
   * still reference the fragment through target.
   */
  @Override
  public void unbind() {
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewSurfaceView = null;
    target.flashToggle = null;
    target.galleryRecyclerView = null;
    target.createPhoto = null;
    target.recordVideo = null;
    target.focusCameraImageView = null;
    target.titleCameraTextView = null;
    target.closeButton = null;
    target.timerVideoChronometer = null;
    target.videoRecIndicatorImageView = null;
    target.switchPhotoVideoTextView = null;
    target.switchPhotoCamera = null;
    target.skipTextView = null;
    target.suggestedCategoriesRecyclerView = null;
    target.choosedPhotoImageView = null;
    target.progressBar = null;

    // Listeners are removed through the stored views because the fragment's fields were already
    // nulled above; the toggle's listener is cleared through the same CompoundButton cast that was
    // used to set it.
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    ((CompoundButton) view7f0a04a9).setOnCheckedChangeListener(null);
    view7f0a04a9 = null;
    view7f0a01a9.setOnClickListener(null);
    view7f0a01a9 = null;
    view7f0a058d.setOnClickListener(null);
    view7f0a058d = null;
    view7f0a058c.setOnClickListener(null);
    view7f0a058c = null;
    view7f0a053b.setOnClickListener(null);
    view7f0a053b = null;
  }
}
