/*
 * Wraps the view tree of the fragment_districts layout in one object with a CoordinatorLayout root
 * and public final fields for its required children. Most fields are views found by ID.
 * districtStatusView and mostNoticeableChangesView hold the bindings of nested layouts instead,
 * built by passing the found view to that layout's own bind. inflate builds the tree and hands its
 * root to bind; bind checks the IDs in a fixed order and throws, naming the first ID it cannot
 * find, before any object is built.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.galvelor.ekjp.R;

public final class FragmentDistrictsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout areaLayout;

  @NonNull
  public final RecyclerView claimsRatingRecyclerView;

  @NonNull
  public final TextView districtNameTextView;

  /**
   * Holds a binding rather than a view, so the nested layout's children are reached through this
   * object; its root view is not stored separately here.
   */
  @NonNull
  public final ViewDistrictStatusLightBinding districtStatusView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Also a nested binding, resolved the same way as districtStatusView.
   */
  @NonNull
  public final ViewMostNoticeableChangesBinding mostNoticeableChangesView;

  @NonNull
  public final TextView ratingByClaimsCategoryLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatSpinner typeDateSpinner;

  /**
   * Private so that instances come only from bind, which has already checked or built every
   * argument.
   */
  private FragmentDistrictsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout areaLayout,
      @NonNull RecyclerView claimsRatingRecyclerView, @NonNull TextView districtNameTextView,
      @NonNull ViewDistrictStatusLightBinding districtStatusView, @NonNull SimpleDraweeView icon,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull ViewMostNoticeableChangesBinding mostNoticeableChangesView,
      @NonNull TextView ratingByClaimsCategoryLabel, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatSpinner typeDateSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.areaLayout = areaLayout;
    this.claimsRatingRecyclerView = claimsRatingRecyclerView;
    this.districtNameTextView = districtNameTextView;
    this.districtStatusView = districtStatusView;
    this.icon = icon;
    this.loadingProgressBar = loadingProgressBar;
    this.mostNoticeableChangesView = mostNoticeableChangesView;
    this.ratingByClaimsCategoryLabel = ratingByClaimsCategoryLabel;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.typeDateSpinner = typeDateSpinner;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, cast to its concrete type.
   */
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
  public static FragmentDistrictsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the layout's own root; the parent, when
    // given, is used only to build layout parameters until the manual attach below.
    View root = inflater.inflate(R.layout.fragment_districts, parent, false);
    // A caller asking for attachment must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; on failure it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, reaching the shared
    // error path below.
    missingId: {
      // The field name appBarLayout comes from the ID app_bar_layout written in camel case; only
      // the ID has to match the layout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      RelativeLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.claimsRatingRecyclerView;
      RecyclerView claimsRatingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (claimsRatingRecyclerView == null) {
        break missingId;
      }

      id = R.id.districtNameTextView;
      TextView districtNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtNameTextView == null) {
        break missingId;
      }

      id = R.id.districtStatusView;
      // Looked up as a plain View, since only its presence is checked here before it is handed to
      // the nested binding.
      View districtStatusView = ViewBindings.findChildViewById(rootView, id);
      if (districtStatusView == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives and what the field
      // stores.
      ViewDistrictStatusLightBinding binding_districtStatusView = ViewDistrictStatusLightBinding.bind(districtStatusView);

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mostNoticeableChangesView;
      View mostNoticeableChangesView = ViewBindings.findChildViewById(rootView, id);
      if (mostNoticeableChangesView == null) {
        break missingId;
      }
      // Same step as for districtStatusView: the found view becomes the root of a
      // ViewMostNoticeableChangesBinding.
      ViewMostNoticeableChangesBinding binding_mostNoticeableChangesView = ViewMostNoticeableChangesBinding.bind(mostNoticeableChangesView);

      id = R.id.ratingByClaimsCategoryLabel;
      TextView ratingByClaimsCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingByClaimsCategoryLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_layout maps to the field toolbarLayout, the same way as app_bar_layout.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.typeDateSpinner;
      AppCompatSpinner typeDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeDateSpinner == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView must be a CoordinatorLayout, or
      // this cast throws ClassCastException.
      return new FragmentDistrictsBinding((CoordinatorLayout) rootView, appBarLayout, areaLayout,
          claimsRatingRecyclerView, districtNameTextView, binding_districtStatusView, icon,
          loadingProgressBar, binding_mostNoticeableChangesView, ratingByClaimsCategoryLabel,
          toolbar, toolbarLayout, typeDateSpinner);
    }
    // Converts the failing ID to its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
