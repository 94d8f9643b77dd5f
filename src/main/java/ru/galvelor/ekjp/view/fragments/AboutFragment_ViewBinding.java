/*
 * Looks up the toolbar, spinner and progress bar of an AboutFragment by id in its root view and
 * stores them on the fragment's fields. unbind clears those fields so the fragment no longer holds
 * the views, and it can run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Marked for the UI thread because it reads the view hierarchy.
   */
  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws an exception naming the field if the id is absent or the view is not an
    // AppCompatSpinner.
    target.typeAboutSpinner = Utils.findRequiredViewAsType(source, R.id.typeAboutSpinner, "field 'typeAboutSpinner'", AppCompatSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeAboutSpinner = null;
    target.progressBar = null;
  }
}
