/*
 * Binds the fragment_filters layout, whose root is a CoordinatorLayout, to final fields for eight
 * child views. The inflate methods create the tree, attach it to the parent only through an
 * explicit addView, and pass the root to bind. bind resolves the eight child IDs in order and
 * returns an instance only when none of them is null. Otherwise it throws a NullPointerException
 * whose message is the resource name of the first ID not found.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a ConstraintLayout. findChildViewById searches all descendants of the root, so this
   * view and any views inside it can be looked up from the same root.
   */
  @NonNull
  public final ConstraintLayout categoriesBottomSheet;

  @NonNull
  public final LinearLayout categoriesBottomSheetTitleLayout;

  @NonNull
  public final TextView categoriesFilterView;

  @NonNull
  public final ProgressBar categoriesProgressBar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ImageButton closeCategoriesBottomSheetButton;

  @NonNull
  public final TextView districtsFilterView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views that bind has already checked; only bind calls it.
   */
  private FragmentFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout categoriesBottomSheet,
      @NonNull LinearLayout categoriesBottomSheetTitleLayout,
      @NonNull TextView categoriesFilterView, @NonNull ProgressBar categoriesProgressBar,
      @NonNull RecyclerView categoriesRecyclerView,
      @NonNull ImageButton closeCategoriesBottomSheetButton,
      @NonNull TextView districtsFilterView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoriesBottomSheet = categoriesBottomSheet;
    this.categoriesBottomSheetTitleLayout = categoriesBottomSheetTitleLayout;
    this.categoriesFilterView = categoriesFilterView;
    this.categoriesProgressBar = categoriesProgressBar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.closeCategoriesBottomSheetButton = closeCategoriesBottomSheetButton;
    this.districtsFilterView = districtsFilterView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a CoordinatorLayout, and with
   * NullPointerException if any of the eight IDs is absent among its descendants.
   */
  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below can report the exact ID that failed.
    int id;
    // Breaking out of this block is the only path to the throw.
    missingId: {
      id = R.id.categoriesBottomSheet;
      ConstraintLayout categoriesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBottomSheet == null) {
        break missingId;
      }

      id = R.id.categoriesBottomSheetTitleLayout;
      LinearLayout categoriesBottomSheetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBottomSheetTitleLayout == null) {
        break missingId;
      }

      id = R.id.categoriesFilterView;
      TextView categoriesFilterView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilterView == null) {
        break missingId;
      }

      id = R.id.categoriesProgressBar;
      ProgressBar categoriesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoriesProgressBar == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeCategoriesBottomSheetButton;
      ImageButton closeCategoriesBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCategoriesBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.districtsFilterView;
      TextView districtsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (districtsFilterView == null) {
        break missingId;
      }

      // The final check. If only the toolbar were absent, all seven earlier lookups would succeed
      // and the message would name the toolbar ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. categoriesFilterView and
      // districtsFilterView are both TextView, so swapping them would still compile.
      return new FragmentFiltersBinding((CoordinatorLayout) rootView, categoriesBottomSheet,
          categoriesBottomSheetTitleLayout, categoriesFilterView, categoriesProgressBar,
          categoriesRecyclerView, closeCategoriesBottomSheetButton, districtsFilterView, toolbar);
    }
    // getResourceName gives the package-qualified entry name for id, so the error message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
