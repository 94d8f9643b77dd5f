/*
 * Binds the notifications screen's toolbar, filter spinner, refresh container, list, and loading
 * and empty indicators into the fragment, then nulls the same fields on unbind. No click listeners
 * are attached, so unbind only clears fields.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * Must run on the UI thread, and source must be the inflated root that holds every required id.
   * A missing id, or a view of another type, throws IllegalStateException naming the field.
   */
  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeNotificationsSpinner = Utils.findRequiredViewAsType(source, R.id.typeNotificationsSpinner, "field 'typeNotificationsSpinner'", AppCompatSpinner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsRecyclerView, "field 'notificationsRecyclerView'", RecyclerView.class);
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.emptyListTextView, "field 'emptyListTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeNotificationsSpinner = null;
    target.swipeRefreshLayout = null;
    target.loadProgressBar = null;
    target.notificationsRecyclerView = null;
    target.emptyListTextView = null;
  }
}
