/*
 * Puts the FAQ screen's list, loading spinner and toolbar from the inflated layout into the
 * fragment's fields, and clears them again on unbind. The constructor keeps the fragment so that
 * unbind can null its fields exactly once. A layout that lacks any of the three ids fails at bind
 * time.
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

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  @UiThread
  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    target.faqsRecyclerView = Utils.findRequiredViewAsType(source, R.id.faqsRecyclerView, "field 'faqsRecyclerView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqsRecyclerView = null;
    target.loadingProgressBar = null;
    target.toolbar = null;
  }
}
