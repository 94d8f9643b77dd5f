/*
 * Binds the fragment's five annotated views by id into its fields and sets them back to null on
 * unbind. findRequiredViewAsType fails at bind time if a view is missing or has another type. A
 * second unbind throws, because the target is cleared the first time.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.NestedWebView;

public class VotingsFragment_ViewBinding implements Unbinder {
  private VotingsFragment target;

  public VotingsFragment_ViewBinding(VotingsFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadPageProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPageProgressBar, "field 'loadPageProgressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NestedWebView.class);
  }

  @Override
  public void unbind() {
    VotingsFragment target = this.target;
    // Clearing the target first makes unbind one-shot: any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.loadPageProgressBar = null;
    target.swipeRefreshLayout = null;
    target.webView = null;
  }
}
