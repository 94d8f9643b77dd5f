/*
 * Binds the views of the buildings-search layout to typed fields so a fragment can use them
 * without repeated lookups. Either inflate overload inflates R.layout.fragment_buildings_search
 * and passes the root to bind. bind looks up each required child by ID in a fixed order and builds
 * an instance through the private constructor only when every lookup succeeds. The first absent
 * child stops binding with a NullPointerException that names its resource, so an existing binding
 * holds non-null references for all of its fields.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingsSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind stores the same object in the public
   * rootConstraintLayout field as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buildingsFiltersIconOff;

  @NonNull
  public final ImageView buildingsFiltersIconOn;

  @NonNull
  public final SearchView buildingsSearchView;

  @NonNull
  public final FrameLayout loadProgressLayout;

  /**
   * Not found by ID: bind casts the root itself into this field, so it and getRoot return one and
   * the same view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout searchAndFiltersConstraintLayout;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  @NonNull
  public final RecyclerView searchedAndFilteredBuildingsRecyclerView;

  @NonNull
  public final Button showBuildingsOnMapButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * succeeded.
   */
  private FragmentBuildingsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buildingsFiltersIconOff, @NonNull ImageView buildingsFiltersIconOn,
      @NonNull SearchView buildingsSearchView, @NonNull FrameLayout loadProgressLayout,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ConstraintLayout searchAndFiltersConstraintLayout,
      @NonNull RecyclerView searchHistoryRecyclerView,
      @NonNull RecyclerView searchedAndFilteredBuildingsRecyclerView,
      @NonNull Button showBuildingsOnMapButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buildingsFiltersIconOff = buildingsFiltersIconOff;
    this.buildingsFiltersIconOn = buildingsFiltersIconOn;
    this.buildingsSearchView = buildingsSearchView;
    this.loadProgressLayout = loadProgressLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.searchAndFiltersConstraintLayout = searchAndFiltersConstraintLayout;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.searchedAndFilteredBuildingsRecyclerView = searchedAndFilteredBuildingsRecyclerView;
    this.showBuildingsOnMapButton = showBuildingsOnMapButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attaching is a
    // separate step below, done after inflation completes.
    View root = inflater.inflate(R.layout.fragment_buildings_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is declared outside the block so it keeps the last ID tried after a break. With this
    // order, if both buildingsSearchView and toolbar are absent, only buildingsSearchView is
    // reported.
    missingId: {
      id = R.id.buildingsFiltersIconOff;
      // findChildViewById returns null when no view under rootView has the ID. Because the result
      // is assigned to the declared type, a view of another class under that ID throws
      // ClassCastException instead.
      ImageView buildingsFiltersIconOff = ViewBindings.findChildViewById(rootView, id);
      if (buildingsFiltersIconOff == null) {
        break missingId;
      }

      id = R.id.buildingsFiltersIconOn;
      ImageView buildingsFiltersIconOn = ViewBindings.findChildViewById(rootView, id);
      if (buildingsFiltersIconOn == null) {
        break missingId;
      }

      id = R.id.buildingsSearchView;
      SearchView buildingsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsSearchView == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when later views are also missing.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchAndFiltersConstraintLayout;
      ConstraintLayout searchAndFiltersConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFiltersConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecyclerView;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchedAndFilteredBuildingsRecyclerView;
      RecyclerView searchedAndFilteredBuildingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchedAndFilteredBuildingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.showBuildingsOnMapButton;
      Button showBuildingsOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showBuildingsOnMapButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBuildingsSearchBinding((ConstraintLayout) rootView, buildingsFiltersIconOff,
          buildingsFiltersIconOn, buildingsSearchView, loadProgressLayout,
          rootConstraintLayout, searchAndFiltersConstraintLayout, searchHistoryRecyclerView,
          searchedAndFilteredBuildingsRecyclerView, showBuildingsOnMapButton, toolbar);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
