/*
 * Binds the subcategory screen's spinner, error text, list and search field into the fragment, and
 * both stores the cancel text and sends its clicks to the fragment's cancel handler; unbind clears
 * all of it. The cancel view is also a fragment field here, so it is cast to TextView after the
 * lookup.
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
 * Binds the subcategory list screen (the category picker's layout) and its cancel text, which
 * goes back to the categories.
 */
public class FilterSubcategoryFragment_ViewBinding implements Unbinder {
  private FilterSubcategoryFragment target;

  private View cancelClickView;

  @UiThread
  public FilterSubcategoryFragment_ViewBinding(FilterSubcategoryFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorResultTextView = Utils.findRequiredViewAsType(source, R.id.errorResultTextView, "field 'errorResultTextView'", TextView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoryFilterSearchView = Utils.findRequiredViewAsType(source, R.id.categoryFilterSearchView, "field 'categoryFilterSearchView'", SearchView.class);
    // One lookup serves both the field and the click. The description names both, so a missing id
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.cancelCategoryFilterTextView, "field 'cancelCategoryFilterTextView' and method 'onCancelCategoryFilterClick'");
    // castView throws if the view under this id is not a TextView, and the field description
    // appears in the message.
    target.cancelCategoryFilterTextView = Utils.castView(view, R.id.cancelCategoryFilterTextView, "field 'cancelCategoryFilterTextView'", TextView.class);
    // Kept apart from the fragment field, because unbind nulls that field before it removes the
    // listener.
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelCategoryFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSubcategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.errorResultTextView = null;
    target.categoriesRecyclerView = null;
    target.categoryFilterSearchView = null;
    target.cancelCategoryFilterTextView = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
