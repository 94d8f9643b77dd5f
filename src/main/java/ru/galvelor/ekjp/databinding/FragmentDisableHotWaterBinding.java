/*
 * Wraps the view tree of the fragment_disable_hot_water layout in one object whose public final
 * fields hold its sixteen required child views, each typed as it is looked up, under a
 * CoordinatorLayout root. A caller either passes a LayoutInflater to inflate, which builds the
 * tree and hands its root to bind, or calls bind directly on a tree it already has. bind looks up
 * every child by resource ID in a fixed order and builds the object only when all of them are
 * found. The first missing one ends the search and raises an exception naming that ID. The fields
 * are set once in the private constructor and hold no state beyond these references.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Implements ViewBinding so a caller can reach the root through getRoot without knowing which
 * layout this object wraps.
 */
public final class FragmentDisableHotWaterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchView addressSearchView;

  @NonNull
  public final RecyclerView addressSubscribesRecyclerView;

  @NonNull
  public final TextView addressSubscribesTextView;

  /**
   * Declared as a TextView despite its name, matching the type bind looks it up as, so any click
   * handling goes through the TextView API.
   */
  @NonNull
  public final TextView closeSearchAddressBottomSheetButton;

  @NonNull
  public final TextView emptySearchResultTextView;

  @NonNull
  public final RecyclerView houseAddressesRecyclerView;

  @NonNull
  public final TextView instructionInfoTextView;

  @NonNull
  public final ConstraintLayout searchAddressSectionConstraintLayout;

  @NonNull
  public final LinearLayout searchAddressSectionLinearLayout;

  @NonNull
  public final TextView searchHouseAddressHelpInfoTextView;

  @NonNull
  public final CardView searchHouseCardView;

  @NonNull
  public final ProgressBar searchHouseSectionProgressBar;

  @NonNull
  public final TextView searchedHouseAddressResultTextView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView waterMaintenanceScrollView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references.
   */
  private FragmentDisableHotWaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchView addressSearchView, @NonNull RecyclerView addressSubscribesRecyclerView,
      @NonNull TextView addressSubscribesTextView,
      @NonNull TextView closeSearchAddressBottomSheetButton,
      @NonNull TextView emptySearchResultTextView, @NonNull RecyclerView houseAddressesRecyclerView,
      @NonNull TextView instructionInfoTextView,
      @NonNull ConstraintLayout searchAddressSectionConstraintLayout,
      @NonNull LinearLayout searchAddressSectionLinearLayout,
      @NonNull TextView searchHouseAddressHelpInfoTextView, @NonNull CardView searchHouseCardView,
      @NonNull ProgressBar searchHouseSectionProgressBar,
      @NonNull TextView searchedHouseAddressResultTextView, @NonNull Button subscribeButton,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView waterMaintenanceScrollView) {
    this.rootView = rootView;
    this.addressSearchView = addressSearchView;
    this.addressSubscribesRecyclerView = addressSubscribesRecyclerView;
    this.addressSubscribesTextView = addressSubscribesTextView;
    this.closeSearchAddressBottomSheetButton = closeSearchAddressBottomSheetButton;
    this.emptySearchResultTextView = emptySearchResultTextView;
    this.houseAddressesRecyclerView = houseAddressesRecyclerView;
    this.instructionInfoTextView = instructionInfoTextView;
    this.searchAddressSectionConstraintLayout = searchAddressSectionConstraintLayout;
    this.searchAddressSectionLinearLayout = searchAddressSectionLinearLayout;
    this.searchHouseAddressHelpInfoTextView = searchHouseAddressHelpInfoTextView;
    this.searchHouseCardView = searchHouseCardView;
    this.searchHouseSectionProgressBar = searchHouseSectionProgressBar;
    this.searchedHouseAddressResultTextView = searchedHouseAddressResultTextView;
    this.subscribeButton = subscribeButton;
    this.toolbar = toolbar;
    this.waterMaintenanceScrollView = waterMaintenanceScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentDisableHotWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableHotWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent. Passing the parent still lets the root's layout parameters be built for that
    // container, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_disable_hot_water, parent, false);
    if (attachToParent) {
      // Attaching before bind means the returned binding's root is already inside the parent; a
      // caller asking for attachment must pass a non-null parent.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentDisableHotWaterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup it still holds that ID, which the code
    // after the block turns into a name for the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so all sixteen
    // checks share the one error path below.
    missingId: {
      id = R.id.addressSearchView;
      // ViewBindings.findChildViewById searches below rootView for a view with this ID. Lookups
      // run in this fixed order, so if several views are missing the exception names the first in
      // the sequence.
      SearchView addressSearchView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchView == null) {
        break missingId;
      }

      id = R.id.addressSubscribesRecyclerView;
      RecyclerView addressSubscribesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressSubscribesRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressSubscribesTextView;
      TextView addressSubscribesTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressSubscribesTextView == null) {
        break missingId;
      }

      id = R.id.closeSearchAddressBottomSheetButton;
      TextView closeSearchAddressBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchAddressBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.emptySearchResultTextView;
      TextView emptySearchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultTextView == null) {
        break missingId;
      }

      id = R.id.houseAddressesRecyclerView;
      RecyclerView houseAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.instructionInfoTextView;
      TextView instructionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionInfoTextView == null) {
        break missingId;
      }

      id = R.id.searchAddressSectionConstraintLayout;
      ConstraintLayout searchAddressSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressSectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchAddressSectionLinearLayout;
      LinearLayout searchAddressSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressSectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.searchHouseAddressHelpInfoTextView;
      TextView searchHouseAddressHelpInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHouseAddressHelpInfoTextView == null) {
        break missingId;
      }

      id = R.id.searchHouseCardView;
      CardView searchHouseCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchHouseCardView == null) {
        break missingId;
      }

      id = R.id.searchHouseSectionProgressBar;
      ProgressBar searchHouseSectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchHouseSectionProgressBar == null) {
        break missingId;
      }

      id = R.id.searchedHouseAddressResultTextView;
      TextView searchedHouseAddressResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchedHouseAddressResultTextView == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waterMaintenanceScrollView;
      NestedScrollView waterMaintenanceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (waterMaintenanceScrollView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView must itself be a
      // CoordinatorLayout, or this cast throws ClassCastException even though every child was
      // found.
      return new FragmentDisableHotWaterBinding((CoordinatorLayout) rootView, addressSearchView,
          addressSubscribesRecyclerView, addressSubscribesTextView,
          closeSearchAddressBottomSheetButton, emptySearchResultTextView, houseAddressesRecyclerView,
          instructionInfoTextView, searchAddressSectionConstraintLayout,
          searchAddressSectionLinearLayout, searchHouseAddressHelpInfoTextView, searchHouseCardView,
          searchHouseSectionProgressBar, searchedHouseAddressResultTextView, subscribeButton,
          toolbar, waterMaintenanceScrollView);
    }
    // getResourceName gives the ID's full name in package:type/entry form; if the toolbar lookup
    // failed, for example, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of leaving
    // a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
