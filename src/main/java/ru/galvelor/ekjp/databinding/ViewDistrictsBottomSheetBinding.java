/*
 * Binds the view_districts_bottom_sheet layout to final fields. It is a LinearLayout holding a
 * title row, a cancel text, a search field, a separator, a progress bar, a list and an
 * empty-result text. Either inflate overload passes the new root to bind, which looks up the seven
 * children by ID and calls the private constructor only when all are found. The root is exposed
 * twice, through getRoot and through districtsBottomSheet, which are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewDistrictsBottomSheetBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetTitleLayout;

  @NonNull
  public final TextView cancelTextView;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout districtsBottomSheet;

  @NonNull
  public final ProgressBar districtsProgressBar;

  @NonNull
  public final RecyclerView districtsRecyclerView;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final View separatorView;

  /**
   * Private, so the only source of instances is bind with its null checks done.
   */
  private ViewDistrictsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTitleLayout, @NonNull TextView cancelTextView,
      @NonNull LinearLayout districtsBottomSheet, @NonNull ProgressBar districtsProgressBar,
      @NonNull RecyclerView districtsRecyclerView, @NonNull TextView emptyResultTextView,
      @NonNull SearchView filterSearchView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.bottomSheetTitleLayout = bottomSheetTitleLayout;
    this.cancelTextView = cancelTextView;
    this.districtsBottomSheet = districtsBottomSheet;
    this.districtsProgressBar = districtsProgressBar;
    this.districtsRecyclerView = districtsRecyclerView;
    this.emptyResultTextView = emptyResultTextView;
    this.filterSearchView = filterSearchView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDistrictsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the root's layout_* attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistrictsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_districts_bottom_sheet, parent, false);
    // Needs a non-null parent when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistrictsBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // Each break lands after this block, skipping the return, so seven checks share one throw.
    missingId: {
      id = R.id.bottomSheetTitleLayout;
      LinearLayout bottomSheetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // There is no lookup or null check here, and id is not reassigned, so it still holds
      // R.id.cancelTextView until the next lookup sets it.
      LinearLayout districtsBottomSheet = (LinearLayout) rootView;

      id = R.id.districtsProgressBar;
      ProgressBar districtsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (districtsProgressBar == null) {
        break missingId;
      }

      id = R.id.districtsRecyclerView;
      RecyclerView districtsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (districtsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.filterSearchView;
      // The declared type is the androidx.appcompat SearchView; a view with this ID of another
      // SearchView class fails the cast with ClassCastException.
      SearchView filterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new ViewDistrictsBottomSheetBinding((LinearLayout) rootView,
          bottomSheetTitleLayout, cancelTextView, districtsBottomSheet, districtsProgressBar,
          districtsRecyclerView, emptyResultTextView, filterSearchView, separatorView);
    }
    // For example, a missing districtsRecyclerView ends the search at the fourth lookup and skips
    // the last three. The message then carries a name ending in id/districtsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
