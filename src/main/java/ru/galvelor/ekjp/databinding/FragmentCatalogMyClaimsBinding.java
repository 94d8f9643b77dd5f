/*
 * Binds the views of the fragment_catalog_my_claims layout to typed, final fields, so callers need
 * no findViewById calls or casts. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required id in a fixed order under that root and passes the views to
 * the private constructor only when every one is present. A missing id aborts the whole bind with
 * a NullPointerException naming that id, so a returned instance never holds a null field. The root
 * must be a CoordinatorLayout, because bind casts it to that type just before construction.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

/**
 * Instances come only from bind, through the private constructor. Every public field is fixed at
 * construction and points into the same view tree as getRoot, so the fields stay valid only as
 * long as that tree is in use.
 */
public final class FragmentCatalogMyClaimsBinding implements ViewBinding {
  /**
   * Top of the tree: the same object passed to bind, cast to CoordinatorLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up with R.id.app_bar_layout, whose name differs from the field name, so renaming either
   * one means updating this pairing in bind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Like closeBottomSheetButton, this is typed as TextView rather than Button, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView buttonForClaimIdFieldTextView;

  @NonNull
  public final ConstraintLayout categoriesBottomSheet;

  @NonNull
  public final ProgressBar categoriesProgressBar;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * This field, categoryIconView and selectDistrictButton are Fresco SimpleDraweeView fields;
   * selectDistrictButton keeps that type despite its name.
   */
  @NonNull
  public final SimpleDraweeView categoryIconReverse;

  @NonNull
  public final SimpleDraweeView categoryIconView;

  @NonNull
  public final ImageButton clearClaimIdSearchButton;

  @NonNull
  public final ImageButton clearFilterCategoryButton;

  @NonNull
  public final TextView closeBottomSheetButton;

  @NonNull
  public final ConstraintLayout closedCategoryFilterLayout;

  @NonNull
  public final ConstraintLayout closedFilterIdClaimLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView countAppealsFoundTextView;

  /**
   * dashView, indicatorSlides and separatorView are plain View fields. For these, bind checks only
   * that some view carries the id, so any View subclass in the layout satisfies them and none can
   * fail a cast.
   */
  @NonNull
  public final View dashView;

  @NonNull
  public final TextView emptyMyCategoriesResultTextView;

  @NonNull
  public final ConstraintLayout filterCategoryAndClaimIdLayout;

  @NonNull
  public final LinearLayout filterCategoryMyClaimsLinearLayout;

  @NonNull
  public final TextView filterCategoryTextView;

  @NonNull
  public final View indicatorSlides;

  @NonNull
  public final LinearLayout innerLinearLayout;

  @NonNull
  public final FrameLayout loadProgressLayout;

  /**
   * Yandex MapKit map view. The binding only stores the reference and makes no map calls of its
   * own.
   */
  @NonNull
  public final MapView mapView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView. A layout that used
   * the platform class under this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView myClaimsFilterSearchView;

  @NonNull
  public final ConstraintLayout openedCategoryFilterLayout;

  @NonNull
  public final ConstraintLayout openedFilterIdClaimLayout;

  @NonNull
  public final RecyclerView recyclerViewCatalog;

  @NonNull
  public final ImageButton refreshMyClaimsButton;

  @NonNull
  public final SimpleDraweeView selectDistrictButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView sortByImageView;

  @NonNull
  public final ConstraintLayout sortClaimsLayout;

  @NonNull
  public final TextView sortClaimsTextView;

  /**
   * androidx.appcompat Toolbar, so the view in the layout under R.id.toolbar must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner typeClaimSpinner;

  @NonNull
  public final EditText typeIdClaimEditText;

  private FragmentCatalogMyClaimsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView buttonForClaimIdFieldTextView,
      @NonNull ConstraintLayout categoriesBottomSheet, @NonNull ProgressBar categoriesProgressBar,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull SimpleDraweeView categoryIconReverse,
      @NonNull SimpleDraweeView categoryIconView, @NonNull ImageButton clearClaimIdSearchButton,
      @NonNull ImageButton clearFilterCategoryButton, @NonNull TextView closeBottomSheetButton,
      @NonNull ConstraintLayout closedCategoryFilterLayout,
      @NonNull ConstraintLayout closedFilterIdClaimLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView countAppealsFoundTextView, @NonNull View dashView,
      @NonNull TextView emptyMyCategoriesResultTextView,
      @NonNull ConstraintLayout filterCategoryAndClaimIdLayout,
      @NonNull LinearLayout filterCategoryMyClaimsLinearLayout,
      @NonNull TextView filterCategoryTextView, @NonNull View indicatorSlides,
      @NonNull LinearLayout innerLinearLayout, @NonNull FrameLayout loadProgressLayout,
      @NonNull MapView mapView, @NonNull SearchView myClaimsFilterSearchView,
      @NonNull ConstraintLayout openedCategoryFilterLayout,
      @NonNull ConstraintLayout openedFilterIdClaimLayout,
      @NonNull RecyclerView recyclerViewCatalog, @NonNull ImageButton refreshMyClaimsButton,
      @NonNull SimpleDraweeView selectDistrictButton, @NonNull View separatorView,
      @NonNull ImageView sortByImageView, @NonNull ConstraintLayout sortClaimsLayout,
      @NonNull TextView sortClaimsTextView, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner typeClaimSpinner, @NonNull EditText typeIdClaimEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonForClaimIdFieldTextView = buttonForClaimIdFieldTextView;
    this.categoriesBottomSheet = categoriesBottomSheet;
    this.categoriesProgressBar = categoriesProgressBar;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryIconReverse = categoryIconReverse;
    this.categoryIconView = categoryIconView;
    this.clearClaimIdSearchButton = clearClaimIdSearchButton;
    this.clearFilterCategoryButton = clearFilterCategoryButton;
    this.closeBottomSheetButton = closeBottomSheetButton;
    this.closedCategoryFilterLayout = closedCategoryFilterLayout;
    this.closedFilterIdClaimLayout = closedFilterIdClaimLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.countAppealsFoundTextView = countAppealsFoundTextView;
    this.dashView = dashView;
    this.emptyMyCategoriesResultTextView = emptyMyCategoriesResultTextView;
    this.filterCategoryAndClaimIdLayout = filterCategoryAndClaimIdLayout;
    this.filterCategoryMyClaimsLinearLayout = filterCategoryMyClaimsLinearLayout;
    this.filterCategoryTextView = filterCategoryTextView;
    this.indicatorSlides = indicatorSlides;
    this.innerLinearLayout = innerLinearLayout;
    this.loadProgressLayout = loadProgressLayout;
    this.mapView = mapView;
    this.myClaimsFilterSearchView = myClaimsFilterSearchView;
    this.openedCategoryFilterLayout = openedCategoryFilterLayout;
    this.openedFilterIdClaimLayout = openedFilterIdClaimLayout;
    this.recyclerViewCatalog = recyclerViewCatalog;
    this.refreshMyClaimsButton = refreshMyClaimsButton;
    this.selectDistrictButton = selectDistrictButton;
    this.separatorView = separatorView;
    this.sortByImageView = sortByImageView;
    this.sortClaimsLayout = sortClaimsLayout;
    this.sortClaimsTextView = sortClaimsTextView;
    this.toolbar = toolbar;
    this.typeClaimSpinner = typeClaimSpinner;
    this.typeIdClaimEditText = typeIdClaimEditText;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogMyClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes get no parent to turn them
    // into LayoutParams. The root stays detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogMyClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams suited to
    // that parent. Attaching is always false here and done by hand below, so inflate returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_catalog_my_claims, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run under root, not parent, so the result is the same whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogMyClaimsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labelled block lets any of the 36 failed lookups jump straight to the error path with a
    // single break, instead of nesting 36 ifs.
    missingId: {
      // Because the lookups run in this order, only the first missing id is reported. For example,
      // with both app_bar_layout and toolbar absent, the message names app_bar_layout, and toolbar
      // is never searched.
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result is assigned to the declared type with no
      // visible cast. A view of the wrong type under this id fails with ClassCastException at this
      // assignment, not through the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonForClaimIdFieldTextView;
      TextView buttonForClaimIdFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonForClaimIdFieldTextView == null) {
        break missingId;
      }

      id = R.id.categoriesBottomSheet;
      ConstraintLayout categoriesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBottomSheet == null) {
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

      id = R.id.clearClaimIdSearchButton;
      ImageButton clearClaimIdSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearClaimIdSearchButton == null) {
        break missingId;
      }

      id = R.id.clearFilterCategoryButton;
      ImageButton clearFilterCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterCategoryButton == null) {
        break missingId;
      }

      id = R.id.closeBottomSheetButton;
      TextView closeBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetButton == null) {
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

      id = R.id.emptyMyCategoriesResultTextView;
      TextView emptyMyCategoriesResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyCategoriesResultTextView == null) {
        break missingId;
      }

      id = R.id.filterCategoryAndClaimIdLayout;
      ConstraintLayout filterCategoryAndClaimIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryAndClaimIdLayout == null) {
        break missingId;
      }

      id = R.id.filterCategoryMyClaimsLinearLayout;
      LinearLayout filterCategoryMyClaimsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryMyClaimsLinearLayout == null) {
        break missingId;
      }

      id = R.id.filterCategoryTextView;
      TextView filterCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryTextView == null) {
        break missingId;
      }

      // The id is spelled with an underscore, unlike the field indicatorSlides, and this line is
      // the only place the two names are tied together.
      id = R.id.indicator_slides;
      View indicatorSlides = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides == null) {
        break missingId;
      }

      id = R.id.innerLinearLayout;
      LinearLayout innerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLinearLayout == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Only found and null-checked here; the MapView is handed to the constructor untouched.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myClaimsFilterSearchView;
      SearchView myClaimsFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (myClaimsFilterSearchView == null) {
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

      id = R.id.recyclerViewCatalog;
      RecyclerView recyclerViewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCatalog == null) {
        break missingId;
      }

      id = R.id.refreshMyClaimsButton;
      ImageButton refreshMyClaimsButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshMyClaimsButton == null) {
        break missingId;
      }

      id = R.id.selectDistrictButton;
      SimpleDraweeView selectDistrictButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDistrictButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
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

      // The same id name is used by the change-password binding's toolbar. Each bind searches only
      // beneath its own root, so the shared name does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeClaimSpinner;
      AppCompatSpinner typeClaimSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeClaimSpinner == null) {
        break missingId;
      }

      id = R.id.typeIdClaimEditText;
      EditText typeIdClaimEditText = ViewBindings.findChildViewById(rootView, id);
      if (typeIdClaimEditText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all 36 lookups succeed. A root of another type
      // therefore passes every lookup and then fails here with ClassCastException instead of the
      // missing-view message.
      return new FragmentCatalogMyClaimsBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonForClaimIdFieldTextView, categoriesBottomSheet, categoriesProgressBar,
          categoriesRecyclerView, categoryIconReverse, categoryIconView, clearClaimIdSearchButton,
          clearFilterCategoryButton, closeBottomSheetButton, closedCategoryFilterLayout,
          closedFilterIdClaimLayout, collapsingToolbar, countAppealsFoundTextView, dashView,
          emptyMyCategoriesResultTextView, filterCategoryAndClaimIdLayout,
          filterCategoryMyClaimsLinearLayout, filterCategoryTextView, indicatorSlides,
          innerLinearLayout, loadProgressLayout, mapView, myClaimsFilterSearchView,
          openedCategoryFilterLayout, openedFilterIdClaimLayout, recyclerViewCatalog,
          refreshMyClaimsButton, selectDistrictButton, separatorView, sortByImageView,
          sortClaimsLayout, sortClaimsTextView, toolbar, typeClaimSpinner, typeIdClaimEditText);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: ru.galvelor.ekjp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. id is set before every
    // break, so it always names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
