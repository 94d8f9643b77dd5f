/*
 * Binds BuildingFilterValuesFragment's toolbar, search view and list from the inflated layout, and
 * wires the choose button to onClickChooseButton. unbind clears all of this and may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingFilterValuesFragment_ViewBinding implements Unbinder {
  private BuildingFilterValuesFragment target;

  /**
   * Keeps the choose button so unbind can remove its click listener.
   */
  private View view2131362170;

  @UiThread
  public BuildingFilterValuesFragment_ViewBinding(final BuildingFilterValuesFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buildingsSearchView = Utils.findRequiredViewAsType(source, R.id.buildingsSearchView, "field 'buildingsSearchView'", SearchView.class);
    target.filterValuesRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterValuesRecyclerView, "field 'filterValuesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chooseFiltersButton, "method 'onClickChooseButton'");
    view2131362170 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one another, so a
    // double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChooseButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingFilterValuesFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buildingsSearchView = null;
    target.filterValuesRecyclerView = null;

    view2131362170.setOnClickListener(null);
    view2131362170 = null;
  }
}
