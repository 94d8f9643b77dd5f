/*
 * Binds the camera-video fragment's layout through ButterKnife's runtime helpers. The constructor
 * looks up each required view and casts it into the target's fields, then attaches a
 * checked-change listener to the record toggle and a debouncing click listener to the close
 * button. The two listener views are kept in fields so unbind can detach them; unbind also nulls
 * the target's view fields and throws if it is called twice. The Camera2 binding subclass calls
 * this constructor first and this unbind last.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CameraVideoFragment_ViewBinding implements Unbinder {
  private CameraVideoFragment target;

  private View view7f0a04a9;

  private View view7f0a01a9;

  @UiThread
  public CameraVideoFragment_ViewBinding(final CameraVideoFragment target, View source) {
    this.target = target;

    View view;
    target.previewLayout = Utils.findRequiredViewAsType(source, R.id.previewLayout, "field 'previewLayout'", FrameLayout.class);
    // The record toggle is both a field and a listener source, so it is found once and cast
    // separately. The description strings appear in the exception thrown when a view is missing or
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.recordVideo, "field 'recordVideo' and method 'onCheckedChangedVideo'");
    target.recordVideo = Utils.castView(view, R.id.recordVideo, "field 'recordVideo'", ToggleButton.class);
    view7f0a04a9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedVideo(p1);
      }
    });
    target.focusCameraImageView = Utils.findRequiredViewAsType(source, R.id.focusCameraImageView, "field 'focusCameraImageView'", ImageView.class);
    target.timerVideoChronometer = Utils.findRequiredViewAsType(source, R.id.timerVideoChronometer, "field 'timerVideoChronometer'", Chronometer.class);
    target.highlightOnImageButton = Utils.findRequiredViewAsType(source, R.id.highlightOnImageButton, "field 'highlightOnImageButton'", ImageView.class);
    target.highlightOffImageButton = Utils.findRequiredViewAsType(source, R.id.highlightOffImageButton, "field 'highlightOffImageButton'", ImageView.class);
    target.videoRecIndicatorImageView = Utils.findRequiredViewAsType(source, R.id.videoRecIndicatorImageView, "field 'videoRecIndicatorImageView'", ImageView.class);
    target.recordInstructionLayout = Utils.findRequiredViewAsType(source, R.id.recordInstructionLayout, "field 'recordInstructionLayout'", LinearLayout.class);
    target.lengthVideoInstructionTextView = Utils.findRequiredViewAsType(source, R.id.lengthVideoInstructionTextView, "field 'lengthVideoInstructionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseCamera'");
    view7f0a01a9 = view;
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap on
    // close reaches onCloseCamera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper requires subclasses to call this. The local copy lets the target's fields be
    // cleared after this.target is nulled by the guard.
    CameraVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the destroyed view hierarchy.
    target.previewLayout = null;
    target.recordVideo = null;
    target.focusCameraImageView = null;
    target.timerVideoChronometer = null;
    target.highlightOnImageButton = null;
    target.highlightOffImageButton = null;
    target.videoRecIndicatorImageView = null;
    target.recordInstructionLayout = null;
    target.lengthVideoInstructionTextView = null;

    ((CompoundButton) view7f0a04a9).setOnCheckedChangeListener(null);
    view7f0a04a9 = null;
    view7f0a01a9.setOnClickListener(null);
    view7f0a01a9 = null;
  }
}
