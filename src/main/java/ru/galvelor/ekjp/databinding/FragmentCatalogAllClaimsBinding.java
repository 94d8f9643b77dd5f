/*
 * Holds typed references to the views of the fragment_catalog_all_claims layout, so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which hand the root to bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order. It stops at the first one it cannot
 * find and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The root must be a CoordinatorLayout, and it is exposed both through getRoot and
 * through the public rootView field.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

/**
 * Every field is final and set once in the constructor, so an instance always reflects the single
 * view tree it was bound to. Binding another tree needs a new instance from bind or inflate.
 */
public final class FragmentCatalogAllClaimsBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind passes the same cast root here and to the public rootView
   * field, so the two always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView buttonForClaimIdFieldTextView;

  @NonNull
  public final SimpleDraweeView categoryIconReverse;

  @NonNull
  public final SimpleDraweeView categoryIconView;

  /**
   * Declared as plain View, so the lookup in bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View claimsIndicatorSlides;

  @NonNull
  public final ImageButton clearClaimIdSearchButtonAllClaims;

  @NonNull
  public final ImageButton clearFilterCategoryButton;

  @NonNull
  public final ConstraintLayout closedCategoryFilterLayout;

  @NonNull
  public final ConstraintLayout closedFilterIdClaimLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView countAppealsFoundTextView;

  @NonNull
  public final View dashView;

  @NonNull
  public final ConstraintLayout filterCategoryAndIdLayoutAllClaims;

  @NonNull
  public final TextView filterCategoryTextView;

  @NonNull
  public final FrameLayout loadProgressLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout openedCategoryFilterLayout;

  @NonNull
  public final ConstraintLayout openedFilterIdClaimLayout;

  @NonNull
  public final TextView popularTypesTextView;

  @NonNull
  public final RecyclerView recyclerViewCatalog;

  /**
   * Not a looked-up child: bind fills it with the root view itself, the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final SimpleDraweeView selectDistrictButton;

  @NonNull
  public final ImageView sortByImageView;

  @NonNull
  public final ConstraintLayout sortClaimsLayout;

  @NonNull
  public final TextView sortClaimsTextView;

  @NonNull
  public final ConstraintLayout statisticLayout;

  @NonNull
  public final RecyclerView statisticRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText typeIdClaimEditTextAllClaims;

  /**
   * Only bind calls this. Many parameters share a type (seven ConstraintLayout, five TextView,
   * three SimpleDraweeView), so swapping two arguments at the call site would still compile and
   * quietly wire the wrong views. Keep the call in bind in the same order as this list.
   */
  private FragmentCatalogAllClaimsBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView buttonForClaimIdFieldTextView,
      @NonNull SimpleDraweeView categoryIconReverse, @NonNull SimpleDraweeView categoryIconView,
      @NonNull View claimsIndicatorSlides, @NonNull ImageButton clearClaimIdSearchButtonAllClaims,
      @NonNull ImageButton clearFilterCategoryButton,
      @NonNull ConstraintLayout closedCategoryFilterLayout,
      @NonNull ConstraintLayout closedFilterIdClaimLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView countAppealsFoundTextView, @NonNull View dashView,
      @NonNull ConstraintLayout filterCategoryAndIdLayoutAllClaims,
      @NonNull TextView filterCategoryTextView, @NonNull FrameLayout loadProgressLayout,
      @NonNull MapView mapView, @NonNull ConstraintLayout openedCategoryFilterLayout,
      @NonNull ConstraintLayout openedFilterIdClaimLayout,
      @NonNull TextView popularTypesTextView, @NonNull RecyclerView recyclerViewCatalog,
      @NonNull CoordinatorLayout rootView, @NonNull NestedScrollView scrollContent,
      @NonNull SimpleDraweeView selectDistrictButton, @NonNull ImageView sortByImageView,
      @NonNull ConstraintLayout sortClaimsLayout, @NonNull TextView sortClaimsTextView,
      @NonNull ConstraintLayout statisticLayout, @NonNull RecyclerView statisticRecyclerView,
      @NonNull Toolbar toolbar, @NonNull EditText typeIdClaimEditTextAllClaims) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.buttonForClaimIdFieldTextView = buttonForClaimIdFieldTextView;
    this.categoryIconReverse = categoryIconReverse;
    this.categoryIconView = categoryIconView;
    this.claimsIndicatorSlides = claimsIndicatorSlides;
    this.clearClaimIdSearchButtonAllClaims = clearClaimIdSearchButtonAllClaims;
    this.clearFilterCategoryButton = clearFilterCategoryButton;
    this.closedCategoryFilterLayout = closedCategoryFilterLayout;
    this.closedFilterIdClaimLayout = closedFilterIdClaimLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.countAppealsFoundTextView = countAppealsFoundTextView;
    this.dashView = dashView;
    this.filterCategoryAndIdLayoutAllClaims = filterCategoryAndIdLayoutAllClaims;
    this.filterCategoryTextView = filterCategoryTextView;
    this.loadProgressLayout = loadProgressLayout;
    this.mapView = mapView;
    this.openedCategoryFilterLayout = openedCategoryFilterLayout;
    this.openedFilterIdClaimLayout = openedFilterIdClaimLayout;
    this.popularTypesTextView = popularTypesTextView;
    this.recyclerViewCatalog = recyclerViewCatalog;
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.selectDistrictButton = selectDistrictButton;
    this.sortByImageView = sortByImageView;
    this.sortClaimsLayout = sortClaimsLayout;
    this.sortClaimsTextView = sortClaimsTextView;
    this.statisticLayout = statisticLayout;
    this.statisticRecyclerView = statisticRecyclerView;
    this.toolbar = toolbar;
    this.typeIdClaimEditTextAllClaims = typeIdClaimEditTextAllClaims;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as a CoordinatorLayout rather than ViewBinding's plain View, so callers can
    // use coordinator methods without a cast.
    return rootView_;
  }

  @NonNull
  public static FragmentCatalogAllClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and the inflater has no parent to build
    // layout params from, so layout_ attributes on the root tag are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogAllClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build the root's
    // layout params from the parent's type. Attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_catalog_all_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires a root that is a CoordinatorLayout containing every id below. Lookups run in a fixed
   * order and the first failure ends the method, so with several views missing only the earliest
   * in this order is reported. A root of the wrong type fails with ClassCastException, but only
   * once all lookups before the cast have succeeded.
   */
  @NonNull
  public static FragmentCatalogAllClaimsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block. The code after it is reached only through a break,
    // with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // For example, if the app bar is found but the next lookup returns null, id is
      // R.id.buttonForClaimIdFieldTextView and the exception names that resource.
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared variable type on assignment, so a view of another class with this
      // id fails with ClassCastException rather than a null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonForClaimIdFieldTextView;
      TextView buttonForClaimIdFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonForClaimIdFieldTextView == null) {
        break missingId;
      }

      id = R.id.categoryIconReverse;
      SimpleDraweeView categoryIconReverse = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconReverse == null) {
        break missingId;
      }

      id = R.id.categoryIconView;
      SimpleDraweeView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.claimsIndicatorSlides;
      View claimsIndicatorSlides = ViewBindings.findChildViewById(rootView, id);
      if (claimsIndicatorSlides == null) {
        break missingId;
      }

      id = R.id.clearClaimIdSearchButtonAllClaims;
      ImageButton clearClaimIdSearchButtonAllClaims = ViewBindings.findChildViewById(rootView, id);
      if (clearClaimIdSearchButtonAllClaims == null) {
        break missingId;
      }

      id = R.id.clearFilterCategoryButton;
      ImageButton clearFilterCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterCategoryButton == null) {
        break missingId;
      }

      id = R.id.closedCategoryFilterLayout;
      ConstraintLayout closedCategoryFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedCategoryFilterLayout == null) {
        break missingId;
      }

      id = R.id.closedFilterIdClaimLayout;
      ConstraintLayout closedFilterIdClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedFilterIdClaimLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.countAppealsFoundTextView;
      TextView countAppealsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (countAppealsFoundTextView == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.filterCategoryAndIdLayoutAllClaims;
      ConstraintLayout filterCategoryAndIdLayoutAllClaims = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryAndIdLayoutAllClaims == null) {
        break missingId;
      }

      id = R.id.filterCategoryTextView;
      TextView filterCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryTextView == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      // MapView comes from the Yandex MapKit library. Like every other view here it is required,
      // so a layout without a map under this id cannot be bound.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.openedCategoryFilterLayout;
      ConstraintLayout openedCategoryFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedCategoryFilterLayout == null) {
        break missingId;
      }

      id = R.id.openedFilterIdClaimLayout;
      ConstraintLayout openedFilterIdClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedFilterIdClaimLayout == null) {
        break missingId;
      }

      id = R.id.popularTypesTextView;
      TextView popularTypesTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularTypesTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCatalog;
      RecyclerView recyclerViewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCatalog == null) {
        break missingId;
      }

      // The root is bound by cast, not by lookup, since it is the view passed in. The cast sits
      // between lookups, so only the views checked above it have been verified when a
      // non-coordinator root is rejected.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.selectDistrictButton;
      SimpleDraweeView selectDistrictButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDistrictButton == null) {
        break missingId;
      }

      id = R.id.sortByImageView;
      ImageView sortByImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortByImageView == null) {
        break missingId;
      }

      id = R.id.sortClaimsLayout;
      ConstraintLayout sortClaimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortClaimsLayout == null) {
        break missingId;
      }

      id = R.id.sortClaimsTextView;
      TextView sortClaimsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortClaimsTextView == null) {
        break missingId;
      }

      id = R.id.statisticLayout;
      ConstraintLayout statisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticLayout == null) {
        break missingId;
      }

      id = R.id.statisticRecyclerView;
      RecyclerView statisticRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statisticRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every required view was found.
      id = R.id.typeIdClaimEditTextAllClaims;
      EditText typeIdClaimEditTextAllClaims = ViewBindings.findChildViewById(rootView, id);
      if (typeIdClaimEditTextAllClaims == null) {
        break missingId;
      }

      // The root is cast again for the first argument. Both this value and rootView_ are the same
      // object, which is why getRoot and the rootView field always agree.
      return new FragmentCatalogAllClaimsBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonForClaimIdFieldTextView, categoryIconReverse, categoryIconView,
          claimsIndicatorSlides, clearClaimIdSearchButtonAllClaims, clearFilterCategoryButton,
          closedCategoryFilterLayout, closedFilterIdClaimLayout, collapsingToolbar,
          countAppealsFoundTextView, dashView, filterCategoryAndIdLayoutAllClaims,
          filterCategoryTextView, loadProgressLayout, mapView, openedCategoryFilterLayout,
          openedFilterIdClaimLayout, popularTypesTextView, recyclerViewCatalog, rootView_,
          scrollContent, selectDistrictButton, sortByImageView, sortClaimsLayout, sortClaimsTextView,
          statisticLayout, statisticRecyclerView, toolbar, typeIdClaimEditTextAllClaims);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of every field: a binding
    // either has all its views or is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
