/*
 * Connects a BenefactorsFragment to its inflated layout. The constructor writes three views into
 * the fragment's fields, and unbind later sets those fields back to null so the fragment keeps no
 * views once its layout is gone. The target field is the state both calls share, and unbind may
 * run only once for each binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Binds the toolbar, the progress bar and the list by id. A missing view or one of the wrong type
 * makes the constructor throw.
 */
public class BenefactorsFragment_ViewBinding implements Unbinder {
  private BenefactorsFragment target;

  @UiThread
  public BenefactorsFragment_ViewBinding(BenefactorsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.benefactorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.benefactorsRecyclerView, "field 'benefactorsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefactorsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingProgressBar = null;
    target.benefactorsRecyclerView = null;
  }
}
