/*
 * Looks up the category picker's views by id, stores five of them in the fragment and hooks the
 * cancel text to the fragment's cancel handler; unbind undoes both. The cancel view is kept only
 * in this binding, not in the fragment, so that unbind can later remove its listener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Binds the search field, the category list, the progress and result texts, and the cancel text
 * that closes the picker.
 */
public class FilterCategoryFragment_ViewBinding implements Unbinder {
  private FilterCategoryFragment target;

  /**
   * Held so unbind can detach the click listener, since the fragment has no field for this view.
   */
  private View cancelClickView;

  @UiThread
  public FilterCategoryFragment_ViewBinding(FilterCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.categoryFilterSearchView = Utils.findRequiredViewAsType(source, R.id.categoryFilterSearchView, "field 'categoryFilterSearchView'", SearchView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorResultTextView = Utils.findRequiredViewAsType(source, R.id.errorResultTextView, "field 'errorResultTextView'", TextView.class);
    target.emptyCategoriesResultTextView = Utils.findRequiredViewAsType(source, R.id.emptyCategoriesResultTextView, "field 'emptyCategoriesResultTextView'", TextView.class);
    // Looked up as a plain View because only its click is bound. A missing id throws, and the
    // message quotes the description given here.
    view = Utils.findRequiredView(source, R.id.cancelCategoryFilterTextView, "method 'onCancelCategoryFilterFragment'");
    cancelClickView = view;
    // The debouncing listener drops further clicks until the main thread has run a queued pass
    // after the first one, so a double tap calls the cancel handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelCategoryFilterFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryFilterSearchView = null;
    target.categoriesRecyclerView = null;
    target.progressBar = null;
    target.errorResultTextView = null;
    target.emptyCategoriesResultTextView = null;

    // Removing the listener ends the view's reference to the anonymous listener, which captures
    // the fragment.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
