/*
 * Inflates the fragment_buildings_list_by_municipality layout, or wraps a view that already holds
 * it, and gives typed references to its nine child views plus the ConstraintLayout root. Both
 * inflate variants end in bind. bind looks each id up under the root, stops at the first one not
 * found and throws with that id's resource name. Only when every lookup succeeds does it build an
 * instance through the private constructor. Callers therefore get either a binding whose every
 * field is non-null or an exception, never a partly filled object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingsListByMunicipalityBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and reached through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buildingCovidRatingImageView;

  @NonNull
  public final TextView buildingCovidRatingTextView;

  @NonNull
  public final ConstraintLayout covidRatingConstraintLayout;

  @NonNull
  public final TextView emptySearchResultTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final SearchView municipalitySearchView;

  @NonNull
  public final RecyclerView nearestBuildingRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is checked here;
   * the parameter order must match the argument order used in bind.
   */
  private FragmentBuildingsListByMunicipalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buildingCovidRatingImageView, @NonNull TextView buildingCovidRatingTextView,
      @NonNull ConstraintLayout covidRatingConstraintLayout,
      @NonNull TextView emptySearchResultTextView, @NonNull ProgressBar loadingProgressBar,
      @NonNull SearchView municipalitySearchView, @NonNull RecyclerView nearestBuildingRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buildingCovidRatingImageView = buildingCovidRatingImageView;
    this.buildingCovidRatingTextView = buildingCovidRatingTextView;
    this.covidRatingConstraintLayout = covidRatingConstraintLayout;
    this.emptySearchResultTextView = emptySearchResultTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.municipalitySearchView = municipalitySearchView;
    this.nearestBuildingRecyclerView = nearestBuildingRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower ConstraintLayout type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so during inflation the root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentBuildingsListByMunicipalityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsListByMunicipalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so LayoutInflater returns the layout root rather than parent; a
    // non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_buildings_list_by_municipality, parent, false);
    // parent must be non-null when attachToParent is true, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; rootView must be a ConstraintLayout, or the
   * cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentBuildingsListByMunicipalityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.buildingCovidRatingImageView;
      ImageView buildingCovidRatingImageView = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the break then leaves id holding R.id.buildingCovidRatingImageView.
      if (buildingCovidRatingImageView == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingTextView;
      TextView buildingCovidRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingTextView == null) {
        break missingId;
      }

      id = R.id.covidRatingConstraintLayout;
      ConstraintLayout covidRatingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.emptySearchResultTextView;
      TextView emptySearchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.municipalitySearchView;
      SearchView municipalitySearchView = ViewBindings.findChildViewById(rootView, id);
      if (municipalitySearchView == null) {
        break missingId;
      }

      id = R.id.nearestBuildingRecyclerView;
      RecyclerView nearestBuildingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearestBuildingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned views; the root itself is cast, not looked up.
      return new FragmentBuildingsListByMunicipalityBinding((ConstraintLayout) rootView,
          buildingCovidRatingImageView, buildingCovidRatingTextView, covidRatingConstraintLayout,
          emptySearchResultTextView, loadingProgressBar, municipalitySearchView,
          nearestBuildingRecyclerView, toolbar, toolbarTitle);
    }
    // For example, if toolbar and toolbarTitle were both absent, the toolbar check comes first, so
    // the message names the toolbar id in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
