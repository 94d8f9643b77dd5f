/*
 * Binds the search history row layout, whose root is a ConstraintLayout, to an icon, a text view
 * for the request and a separator view. inflate creates the tree and hands it to bind, which looks
 * up the three children in order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemBuildingSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchHistoryIcon;

  @NonNull
  public final TextView searchHistoryRequest;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View searchResultSeparator;

  private ItemBuildingSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHistoryIcon, @NonNull TextView searchHistoryRequest,
      @NonNull View searchResultSeparator) {
    this.rootView = rootView;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchHistoryRequest = searchHistoryRequest;
    this.searchResultSeparator = searchResultSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_building_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchHistoryIcon;
      ImageView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryIcon == null) {
        break missingId;
      }

      id = R.id.searchHistoryRequest;
      TextView searchHistoryRequest = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRequest == null) {
        break missingId;
      }

      id = R.id.searchResultSeparator;
      View searchResultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSeparator == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemBuildingSearchHistoryBinding((ConstraintLayout) rootView, searchHistoryIcon,
          searchHistoryRequest, searchResultSeparator);
    }
    // If searchHistoryRequest is absent, id holds R.id.searchHistoryRequest here and the
    // searchResultSeparator lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
