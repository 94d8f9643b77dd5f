/*
 * Connects FiltersFragment's bound fields to views in the inflated layout and attaches click
 * listeners that call the fragment's handler methods; unbind reverses both steps. The three
 * clickable views are kept in fields only so their listeners can be removed later.
 * DebouncingOnClickListener drops a click that follows another too quickly, so a double tap runs a
 * handler once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind is detected by that null.
   */
  private FiltersFragment target;

  /**
   * The districts label; kept so unbind can remove its listener.
   */
  private View view7f0a0258;

  private View view7f0a0153;

  private View view7f0a01aa;

  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in the message if the id is missing from the
    // layout or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoriesBottomSheet = Utils.findRequiredViewAsType(source, R.id.categoriesBottomSheet, "field 'categoriesBottomSheet'", ConstraintLayout.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.categoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.categoriesProgressBar, "field 'categoriesProgressBar'", ProgressBar.class);
    // The same view is both a bound field and a click target, so the lookup message names both.
    view = Utils.findRequiredView(source, R.id.districtsFilterView, "field 'districtsFilterView' and method 'openDistrictsFilterView'");
    target.districtsFilterView = Utils.castView(view, R.id.districtsFilterView, "field 'districtsFilterView'", TextView.class);
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDistrictsFilterView();
      }
    });
    view = Utils.findRequiredView(source, R.id.categoriesFilterView, "field 'categoriesFilterView' and method 'openCategoriesFilterView'");
    target.categoriesFilterView = Utils.castView(view, R.id.categoriesFilterView, "field 'categoriesFilterView'", TextView.class);
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCategoriesFilterView();
      }
    });
    // The close button is only a click target and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.closeCategoriesBottomSheetButton, "method 'onCloseCategoriesBottomSheetButton'");
    view7f0a01aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCategoriesBottomSheetButton();
      }
    });
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.categoriesBottomSheet = null;
    target.categoriesRecyclerView = null;
    target.categoriesProgressBar = null;
    target.districtsFilterView = null;
    target.categoriesFilterView = null;

    // Removing the listeners breaks the chain from each view back to the fragment that the
    // anonymous classes hold through target.
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
    view7f0a01aa.setOnClickListener(null);
    view7f0a01aa = null;
  }
}
