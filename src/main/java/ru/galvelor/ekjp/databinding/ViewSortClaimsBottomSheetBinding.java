/*
 * Binds view_sort_claims_bottom_sheet, whose root is a LinearLayout holding three TextViews for
 * the sort options. bind takes the root itself as sortByDateBottomSheet. It then looks up the
 * three text views in order and throws an exception naming the first absent ID. getRoot and
 * sortByDateBottomSheet therefore refer to the same object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewSortClaimsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortByDateBottomSheet;

  @NonNull
  public final TextView sortByLastAddedTextView;

  @NonNull
  public final TextView sortByLastUpdatedTextView;

  @NonNull
  public final TextView sortByMostPopularTextView;

  private ViewSortClaimsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortByDateBottomSheet, @NonNull TextView sortByLastAddedTextView,
      @NonNull TextView sortByLastUpdatedTextView, @NonNull TextView sortByMostPopularTextView) {
    this.rootView = rootView;
    this.sortByDateBottomSheet = sortByDateBottomSheet;
    this.sortByLastAddedTextView = sortByLastAddedTextView;
    this.sortByLastUpdatedTextView = sortByLastUpdatedTextView;
    this.sortByMostPopularTextView = sortByMostPopularTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortClaimsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSortClaimsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout rather than the parent, because attaching is left to the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sort_claims_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSortClaimsBottomSheetBinding bind(@NonNull View rootView) {
    // The root view itself is the sortByDateBottomSheet layout
    LinearLayout sortByDateBottomSheet = (LinearLayout) rootView;

    // The root is not searched by ID, because findChildViewById looks only among the descendants
    // of rootView; the cast above throws ClassCastException before any lookup if the root is not a
    // LinearLayout.
    int id;
    missingId: {
      id = R.id.sortByLastAddedTextView;
      TextView sortByLastAddedTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByLastAddedTextView == null) {
        break missingId;
      }

      id = R.id.sortByLastUpdatedTextView;
      TextView sortByLastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByLastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.sortByMostPopularTextView;
      TextView sortByMostPopularTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByMostPopularTextView == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as sortByDateBottomSheet.
      return new ViewSortClaimsBottomSheetBinding((LinearLayout) rootView, sortByDateBottomSheet,
          sortByLastAddedTextView, sortByLastUpdatedTextView, sortByMostPopularTextView);
    }
    // Only the three text views can reach this point; a wrong root type has already failed on the
    // cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
