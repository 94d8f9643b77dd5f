/*
 * Binds BuildingsSearchFragment's annotated fields and click methods to views in its inflated
 * layout. The constructor finds each view by id, failing when a view is missing or has the wrong
 * type, assigns it to the fragment, and attaches debouncing click listeners for the two filter
 * icons and the map button. unbind reverses all of this and may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingsSearchFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call then throws.
   */
  private BuildingsSearchFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View buildingsFiltersIconOffView;

  private View buildingsFiltersIconOnView;

  private View showBuildingsOnMapButtonView;

  @UiThread
  public BuildingsSearchFragment_ViewBinding(final BuildingsSearchFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buildingsSearchView = Utils.findRequiredViewAsType(source, R.id.buildingsSearchView, "field 'buildingsSearchView'", SearchView.class);
    // The description string is used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.buildingsFiltersIconOff, "field 'buildingsFiltersIconOff' and method 'onClickBuildingFiltersIcon'");
    target.buildingsFiltersIconOff = Utils.castView(view, R.id.buildingsFiltersIconOff, "field 'buildingsFiltersIconOff'", ImageView.class);
    buildingsFiltersIconOffView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingFiltersIcon();
      }
    });
    // The on icon is wired to the same handler as the off icon.
    view = Utils.findRequiredView(source, R.id.buildingsFiltersIconOn, "field 'buildingsFiltersIconOn' and method 'onClickBuildingFiltersIcon'");
    target.buildingsFiltersIconOn = Utils.castView(view, R.id.buildingsFiltersIconOn, "field 'buildingsFiltersIconOn'", ImageView.class);
    buildingsFiltersIconOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingFiltersIcon();
      }
    });
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchHistoryRecyclerView, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.searchedAndFilteredBuildingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchedAndFilteredBuildingsRecyclerView, "field 'searchedAndFilteredBuildingsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showBuildingsOnMapButton, "field 'showBuildingsOnMapButton' and method 'onClickShowBuildingsOnMapButton'");
    target.showBuildingsOnMapButton = Utils.castView(view, R.id.showBuildingsOnMapButton, "field 'showBuildingsOnMapButton'", Button.class);
    showBuildingsOnMapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowBuildingsOnMapButton();
      }
    });
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingsSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a concurrent or repeated call hits the guard
    // above.
    this.target = null;

    target.toolbar = null;
    target.buildingsSearchView = null;
    target.buildingsFiltersIconOff = null;
    target.buildingsFiltersIconOn = null;
    target.searchHistoryRecyclerView = null;
    target.searchedAndFilteredBuildingsRecyclerView = null;
    target.showBuildingsOnMapButton = null;
    target.loadProgressLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // anonymous handlers.
    buildingsFiltersIconOffView.setOnClickListener(null);
    buildingsFiltersIconOffView = null;
    buildingsFiltersIconOnView.setOnClickListener(null);
    buildingsFiltersIconOnView = null;
    showBuildingsOnMapButtonView.setOnClickListener(null);
    showBuildingsOnMapButtonView = null;
  }
}
