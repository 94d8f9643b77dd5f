/*
 * Binds the filter values screen layout, exposing its search view, choose-filters button, list,
 * toolbar and root as typed fields. inflate builds the layout and passes the root to bind, which
 * looks up each child by id and throws a NullPointerException naming the first one that is absent.
 * The root must be a ConstraintLayout and serves as both rootView and rootConstraintLayout.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingFilterValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView buildingsSearchView;

  @NonNull
  public final Button chooseFiltersButton;

  @NonNull
  public final RecyclerView filterValuesRecyclerView;

  /**
   * This field is not found by id: bind stores the root itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBuildingFilterValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView buildingsSearchView, @NonNull Button chooseFiltersButton,
      @NonNull RecyclerView filterValuesRecyclerView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buildingsSearchView = buildingsSearchView;
    this.chooseFiltersButton = chooseFiltersButton;
    this.filterValuesRecyclerView = filterValuesRecyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingFilterValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingFilterValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attaching is requested, it
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_building_filter_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingFilterValuesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: search view, button, recycler view, toolbar. For example, if both
    // the button and the toolbar are absent, id is R.id.chooseFiltersButton at the break and only
    // that view is reported.
    missingId: {
      id = R.id.buildingsSearchView;
      SearchView buildingsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsSearchView == null) {
        break missingId;
      }

      id = R.id.chooseFiltersButton;
      Button chooseFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFiltersButton == null) {
        break missingId;
      }

      id = R.id.filterValuesRecyclerView;
      RecyclerView filterValuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterValuesRecyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root of another type fails here
      // with a ClassCastException once the first three lookups have succeeded.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBuildingFilterValuesBinding((ConstraintLayout) rootView,
          buildingsSearchView, chooseFiltersButton, filterValuesRecyclerView, rootConstraintLayout,
          toolbar);
    }
    // The id is turned into its resource name so that the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
