/*
 * Fills the rules screen's toolbar, loading spinner and list fields from the layout and clears
 * them on unbind; nothing else is wired.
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

public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent or
   * the view has another type, so the fragment never sees a partly bound screen.
   */
  @UiThread
  public RulesFragment_ViewBinding(RulesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.rulesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rulesRecyclerView, "field 'rulesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingProgressBar = null;
    target.rulesRecyclerView = null;
  }
}
