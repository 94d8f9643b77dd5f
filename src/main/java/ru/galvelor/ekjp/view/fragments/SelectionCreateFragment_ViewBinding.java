/*
 * Sets the fragment's toolbar field and attaches a debounced click listener to each of three
 * layout areas, each one calling its own handler on the fragment. The three clickable views are
 * kept only in this binding, so unbind can remove their listeners after it nulls the toolbar field
 * and clears target.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Binds the toolbar and the three choices (claim, violation, buildings map) to their handlers.
 */
public class SelectionCreateFragment_ViewBinding implements Unbinder {
  private SelectionCreateFragment target;

  /**
   * The fragment has no fields for these areas. These references exist so that unbind can reach
   * the views.
   */
  private View createClaimClickView;
  private View createViolationClickView;
  private View openMapWithBuildingsClickView;

  @UiThread
  public SelectionCreateFragment_ViewBinding(SelectionCreateFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The local view is reused for each area, so each one is saved to its field before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.createClaimLayout, "method 'onCreateClaimButton'");
    createClaimClickView = view;
    // Debounced: a second tap before the main thread's next queued pass is dropped, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClaimButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.createViolationLayout, "method 'onCreateViolationButton'");
    createViolationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateViolationButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.openMapWithBuildingsLayout, "method 'onOpenMapWithBuildingsButton'");
    openMapWithBuildingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMapWithBuildingsButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaching each listener drops the view's hold on a listener that references the fragment.
    createClaimClickView.setOnClickListener(null);
    createClaimClickView = null;
    createViolationClickView.setOnClickListener(null);
    createViolationClickView = null;
    openMapWithBuildingsClickView.setOnClickListener(null);
    openMapWithBuildingsClickView = null;
  }
}
