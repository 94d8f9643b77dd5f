/*
 * Adds click handling for the two flash buttons to the base camera-video binding. The base
 * constructor binds the shared fields and listeners first. Then the highlight-on and highlight-off
 * views are found and each gets a debouncing listener that calls the target's light-on or
 * light-off method. unbind reverses this by detaching both listeners and then handing over to the
 * base unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CameraVideoApi2Fragment_ViewBinding extends CameraVideoFragment_ViewBinding {
  private CameraVideoApi2Fragment target;

  private View view7f0a0302;

  private View view7f0a0301;

  @UiThread
  public CameraVideoApi2Fragment_ViewBinding(final CameraVideoApi2Fragment target, View source) {
    // Must run first so the base views and listeners exist before the subclass adds its own. If a
    // highlight view is missing, findRequiredView throws, and the description string names the
    // method that needed it.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.highlightOnImageButton, "method 'onClickLightOnImageButton'");
    view7f0a0302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightOnImageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.highlightOffImageButton, "method 'onClickLightOffImageButton'");
    view7f0a0301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightOffImageButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target makes a second unbind throw here, so each binding may be unbound only once.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0301.setOnClickListener(null);
    view7f0a0301 = null;

    // Called last because the base binding keeps its own target and guard; it clears the shared
    // fields and the record and close listeners.
    super.unbind();
  }
}
