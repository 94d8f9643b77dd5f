/*
 * Binds the eight child views of the fragment_filter_category layout and its ConstraintLayout root
 * to final fields. inflate creates the view tree without attaching it during inflation, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each ID in order and either
 * returns a complete instance or throws a NullPointerException naming the first ID it could not
 * find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentFilterCategoryBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to that class, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelCategoryFilterTextView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * This is the androidx.appcompat SearchView, not the framework one. The view found under this ID
   * must be an instance of it, or the assignment in bind fails.
   */
  @NonNull
  public final SearchView categoryFilterSearchView;

  @NonNull
  public final TextView emptyCategoriesResultTextView;

  @NonNull
  public final TextView errorResultTextView;

  @NonNull
  public final LinearLayout filterCategoryTopLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separatorView;

  /**
   * Private and assignment-only. bind is its sole caller and performs every null check first.
   */
  private FragmentFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelCategoryFilterTextView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull SearchView categoryFilterSearchView,
      @NonNull TextView emptyCategoriesResultTextView, @NonNull TextView errorResultTextView,
      @NonNull LinearLayout filterCategoryTopLayout, @NonNull ProgressBar progressBar,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.cancelCategoryFilterTextView = cancelCategoryFilterTextView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryFilterSearchView = categoryFilterSearchView;
    this.emptyCategoriesResultTextView = emptyCategoriesResultTextView;
    this.errorResultTextView = errorResultTextView;
    this.filterCategoryTopLayout = filterCategoryTopLayout;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_filter_category, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // A break from any check below skips the return and reaches the throw. Otherwise the block
    // ends in return and never falls through.
    missingId: {
      id = R.id.cancelCategoryFilterTextView;
      TextView cancelCategoryFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCategoryFilterTextView == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryFilterSearchView;
      SearchView categoryFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterSearchView == null) {
        break missingId;
      }

      id = R.id.emptyCategoriesResultTextView;
      TextView emptyCategoriesResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategoriesResultTextView == null) {
        break missingId;
      }

      id = R.id.errorResultTextView;
      TextView errorResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorResultTextView == null) {
        break missingId;
      }

      id = R.id.filterCategoryTopLayout;
      LinearLayout filterCategoryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryTopLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The arguments follow the constructor's order
      // exactly, and several share the TextView type, so a swap would still compile.
      return new FragmentFilterCategoryBinding((ConstraintLayout) rootView,
          cancelCategoryFilterTextView, categoriesRecyclerView, categoryFilterSearchView,
          emptyCategoriesResultTextView, errorResultTextView, filterCategoryTopLayout, progressBar,
          separatorView);
    }
    // Turns the last attempted ID into its resource name. For example, a failed lookup at
    // errorResultTextView leaves id equal to R.id.errorResultTextView, and that entry name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
