/*
 * Binds the progress bar and web view of GovernmentServicesAuthorizationFragment by id, throwing
 * if either is absent from the layout, and sets both fields back to null on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class GovernmentServicesAuthorizationFragment_ViewBinding implements Unbinder {
  private GovernmentServicesAuthorizationFragment target;

  public GovernmentServicesAuthorizationFragment_ViewBinding(
      GovernmentServicesAuthorizationFragment target, View source) {
    this.target = target;

    target.governmentServicesAuthProgressBar = Utils.findRequiredViewAsType(source, R.id.governmentServicesAuthProgressBar, "field 'governmentServicesAuthProgressBar'", ProgressBar.class);
    target.governmentServicesAuthWebView = Utils.findRequiredViewAsType(source, R.id.governmentServicesAuthWebView, "field 'governmentServicesAuthWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GovernmentServicesAuthorizationFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on both fields fail, so its late WebView callbacks
    // skip work on these views.
    target.governmentServicesAuthProgressBar = null;
    target.governmentServicesAuthWebView = null;
  }
}
