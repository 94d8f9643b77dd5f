/*
 * Holds direct references to every named child of the buildings map fragment layout, so callers
 * reach those views without searching the tree again. Control enters through one of the two
 * inflate methods, which build the view tree from the layout resource and may attach it to a
 * parent. It then passes to bind, which looks up each child by id in a fixed order and hands all
 * of them to the private constructor. If any lookup returns null, bind stops at that view and
 * throws with the resource name of its id. The root is a CoordinatorLayout returned by getRoot,
 * and an instance keeps no other state and never reassigns a reference after construction.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot. The class is final and its constructor private, so bind is the only path that creates
 * an instance and every instance has passed bind's checks.
 */
public final class FragmentBuildingsMapBinding implements ViewBinding {
  /**
   * The tree root, kept under its concrete CoordinatorLayout type. It is the very object passed to
   * bind after a cast, not a copy, so layout changes made through it show up in the displayed
   * tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, this is final and assigned once from bind's lookups. It stays
   * valid for the life of the binding and always points into the same tree as rootView. Fields,
   * constructor parameters and lookups all follow one order, sorted by name.
   */
  @NonNull
  public final ImageView allBuildingsIcon;

  @NonNull
  public final ConstraintLayout allBuildingsItem;

  @NonNull
  public final TextView allBuildingsTextView;

  @NonNull
  public final TextView allObjectsTextView;

  @NonNull
  public final TextView buildingAddress;

  @NonNull
  public final ConstraintLayout buildingCardConstraintLayout;

  /**
   * Typed as the indicator class from the viewpagerindicator library rather than as a framework
   * view, so callers get its paging API directly. If the view with this id were of another class,
   * bind would throw ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final CirclePageIndicator buildingCirclePageIndicator;

  @NonNull
  public final ImageView buildingCovidRatingImageView;

  @NonNull
  public final TextView buildingCovidRatingTextView;

  @NonNull
  public final ConstraintLayout buildingDefaultImageConstraintLayout;

  /**
   * This is the ViewPager from the androidx.viewpager package, not ViewPager2, so whatever feeds
   * it pages must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager buildingGalleryViewPager;

  @NonNull
  public final TextView buildingHousingComplex;

  @NonNull
  public final TextView buildingHousingComplexHeader;

  @NonNull
  public final TextView buildingPlannedDate;

  @NonNull
  public final TextView buildingPlannedDateHeader;

  @NonNull
  public final TextView buildingStatus;

  @NonNull
  public final TabLayout buildingTabLayout;

  @NonNull
  public final TextView buildingTitle;

  @NonNull
  public final ImageView buildingWarningStatusImage;

  @NonNull
  public final TextView buildingsQuantityTextView;

  @NonNull
  public final ConstraintLayout chooseBuildingsTypesConstraintLayout;

  @NonNull
  public final ImageView choosedAllBuildingsCategoryIcon;

  @NonNull
  public final ImageView choosedNonLegalBuildingsCategoryIcon;

  @NonNull
  public final ConstraintLayout covidInfoCardConstraintLayout;

  @NonNull
  public final LinearLayout covidRatingLinearLayout;

  @NonNull
  public final ConstraintLayout covidRatingsBannerConstraintLayout;

  @NonNull
  public final ConstraintLayout covidRatingsListConstraintLayout;

  @NonNull
  public final ImageButton createIllegalBuildingClaimButton;

  @NonNull
  public final ImageView dduIcon;

  @NonNull
  public final LinearLayout dduLinearLayout;

  @NonNull
  public final TextView dduTextView;

  @NonNull
  public final ImageView emergencyBuildingsCategoryIcon;

  @NonNull
  public final ImageView emergencyBuildingsIcon;

  @NonNull
  public final ConstraintLayout emergencyBuildingsItem;

  @NonNull
  public final TextView emergencyBuildingsTextView;

  @NonNull
  public final ImageView escrowIcon;

  @NonNull
  public final LinearLayout escrowLinearLayout;

  @NonNull
  public final TextView escrowTextView;

  @NonNull
  public final FrameLayout frameLayoutBottomSheet;

  @NonNull
  public final FlexboxLayout iconsFlexBox;

  @NonNull
  public final TextView illegalBuildingLiquidationDate;

  @NonNull
  public final TextView illegalBuildingLiquidationDateHeader;

  @NonNull
  public final TextView illegalBuildingStatus;

  @NonNull
  public final TextView imageCounter;

  /**
   * Typed only as View, so callers get just View methods and must cast for anything narrower. The
   * four indicatorSlides fields all work this way and are bound from ids spelled with underscores,
   * indicator_slides through indicator_slides4.
   */
  @NonNull
  public final View indicatorSlides;

  @NonNull
  public final View indicatorSlides2;

  @NonNull
  public final View indicatorSlides3;

  @NonNull
  public final View indicatorSlides4;

  @NonNull
  public final FrameLayout loadProgressLayout;

  @NonNull
  public final ImageView locationImage;

  /**
   * The map view is held like any other child. Nothing in this binding forwards start or stop
   * calls to it, so its lifecycle handling stays with the owner of the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView municipalityAddressTextView;

  @NonNull
  public final ImageView municipalityCovidRatingImageView;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it. The binding
   * sets neither, so the owner must do so after bind returns.
   */
  @NonNull
  public final RecyclerView municipalityCovidRatingsRecyclerView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so code written
   * against the framework class will not compile against this field.
   */
  @NonNull
  public final SearchView municipalityCovidSearchView;

  @NonNull
  public final ImageButton myGeoLocationImageButton;

  @NonNull
  public final ImageView nationalProjectIcon;

  @NonNull
  public final ImageView nonLegalBuildingsIcon;

  @NonNull
  public final ConstraintLayout nonLegalBuildingsItem;

  @NonNull
  public final ImageButton nonLegalBuildingsLayerButton;

  @NonNull
  public final TextView nonLegalBuildingsTextView;

  /**
   * This is the androidx.appcompat Toolbar rather than android.widget.Toolbar. Passing it to an
   * activity's support action bar setter fits, while framework-only APIs do not.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton zoomInImageButton;

  @NonNull
  public final ImageButton zoomOutImageButton;

  /**
   * The constructor only copies its arguments into fields and checks nothing, relying on bind to
   * have rejected every null. Many parameters share a type, for example the long run of TextViews.
   * Two swapped arguments would therefore still compile, yet would bind the wrong view to each
   * field.
   */
  private FragmentBuildingsMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView allBuildingsIcon, @NonNull ConstraintLayout allBuildingsItem,
      @NonNull TextView allBuildingsTextView, @NonNull TextView allObjectsTextView,
      @NonNull TextView buildingAddress, @NonNull ConstraintLayout buildingCardConstraintLayout,
      @NonNull CirclePageIndicator buildingCirclePageIndicator,
      @NonNull ImageView buildingCovidRatingImageView,
      @NonNull TextView buildingCovidRatingTextView,
      @NonNull ConstraintLayout buildingDefaultImageConstraintLayout,
      @NonNull ViewPager buildingGalleryViewPager, @NonNull TextView buildingHousingComplex,
      @NonNull TextView buildingHousingComplexHeader, @NonNull TextView buildingPlannedDate,
      @NonNull TextView buildingPlannedDateHeader, @NonNull TextView buildingStatus,
      @NonNull TabLayout buildingTabLayout, @NonNull TextView buildingTitle,
      @NonNull ImageView buildingWarningStatusImage, @NonNull TextView buildingsQuantityTextView,
      @NonNull ConstraintLayout chooseBuildingsTypesConstraintLayout,
      @NonNull ImageView choosedAllBuildingsCategoryIcon,
      @NonNull ImageView choosedNonLegalBuildingsCategoryIcon,
      @NonNull ConstraintLayout covidInfoCardConstraintLayout,
      @NonNull LinearLayout covidRatingLinearLayout,
      @NonNull ConstraintLayout covidRatingsBannerConstraintLayout,
      @NonNull ConstraintLayout covidRatingsListConstraintLayout,
      @NonNull ImageButton createIllegalBuildingClaimButton, @NonNull ImageView dduIcon,
      @NonNull LinearLayout dduLinearLayout, @NonNull TextView dduTextView,
      @NonNull ImageView emergencyBuildingsCategoryIcon,
      @NonNull ImageView emergencyBuildingsIcon,
      @NonNull ConstraintLayout emergencyBuildingsItem,
      @NonNull TextView emergencyBuildingsTextView, @NonNull ImageView escrowIcon,
      @NonNull LinearLayout escrowLinearLayout, @NonNull TextView escrowTextView,
      @NonNull FrameLayout frameLayoutBottomSheet, @NonNull FlexboxLayout iconsFlexBox,
      @NonNull TextView illegalBuildingLiquidationDate,
      @NonNull TextView illegalBuildingLiquidationDateHeader,
      @NonNull TextView illegalBuildingStatus, @NonNull TextView imageCounter,
      @NonNull View indicatorSlides, @NonNull View indicatorSlides2, @NonNull View indicatorSlides3,
      @NonNull View indicatorSlides4, @NonNull FrameLayout loadProgressLayout,
      @NonNull ImageView locationImage, @NonNull MapView mapView,
      @NonNull TextView municipalityAddressTextView,
      @NonNull ImageView municipalityCovidRatingImageView,
      @NonNull RecyclerView municipalityCovidRatingsRecyclerView,
      @NonNull SearchView municipalityCovidSearchView,
      @NonNull ImageButton myGeoLocationImageButton, @NonNull ImageView nationalProjectIcon,
      @NonNull ImageView nonLegalBuildingsIcon, @NonNull ConstraintLayout nonLegalBuildingsItem,
      @NonNull ImageButton nonLegalBuildingsLayerButton,
      @NonNull TextView nonLegalBuildingsTextView, @NonNull Toolbar toolbar,
      @NonNull ImageButton zoomInImageButton, @NonNull ImageButton zoomOutImageButton) {
    this.rootView = rootView;
    this.allBuildingsIcon = allBuildingsIcon;
    this.allBuildingsItem = allBuildingsItem;
    this.allBuildingsTextView = allBuildingsTextView;
    this.allObjectsTextView = allObjectsTextView;
    this.buildingAddress = buildingAddress;
    this.buildingCardConstraintLayout = buildingCardConstraintLayout;
    this.buildingCirclePageIndicator = buildingCirclePageIndicator;
    this.buildingCovidRatingImageView = buildingCovidRatingImageView;
    this.buildingCovidRatingTextView = buildingCovidRatingTextView;
    this.buildingDefaultImageConstraintLayout = buildingDefaultImageConstraintLayout;
    this.buildingGalleryViewPager = buildingGalleryViewPager;
    this.buildingHousingComplex = buildingHousingComplex;
    this.buildingHousingComplexHeader = buildingHousingComplexHeader;
    this.buildingPlannedDate = buildingPlannedDate;
    this.buildingPlannedDateHeader = buildingPlannedDateHeader;
    this.buildingStatus = buildingStatus;
    this.buildingTabLayout = buildingTabLayout;
    this.buildingTitle = buildingTitle;
    this.buildingWarningStatusImage = buildingWarningStatusImage;
    this.buildingsQuantityTextView = buildingsQuantityTextView;
    this.chooseBuildingsTypesConstraintLayout = chooseBuildingsTypesConstraintLayout;
    this.choosedAllBuildingsCategoryIcon = choosedAllBuildingsCategoryIcon;
    this.choosedNonLegalBuildingsCategoryIcon = choosedNonLegalBuildingsCategoryIcon;
    this.covidInfoCardConstraintLayout = covidInfoCardConstraintLayout;
    this.covidRatingLinearLayout = covidRatingLinearLayout;
    this.covidRatingsBannerConstraintLayout = covidRatingsBannerConstraintLayout;
    this.covidRatingsListConstraintLayout = covidRatingsListConstraintLayout;
    this.createIllegalBuildingClaimButton = createIllegalBuildingClaimButton;
    this.dduIcon = dduIcon;
    this.dduLinearLayout = dduLinearLayout;
    this.dduTextView = dduTextView;
    this.emergencyBuildingsCategoryIcon = emergencyBuildingsCategoryIcon;
    this.emergencyBuildingsIcon = emergencyBuildingsIcon;
    this.emergencyBuildingsItem = emergencyBuildingsItem;
    this.emergencyBuildingsTextView = emergencyBuildingsTextView;
    this.escrowIcon = escrowIcon;
    this.escrowLinearLayout = escrowLinearLayout;
    this.escrowTextView = escrowTextView;
    this.frameLayoutBottomSheet = frameLayoutBottomSheet;
    this.iconsFlexBox = iconsFlexBox;
    this.illegalBuildingLiquidationDate = illegalBuildingLiquidationDate;
    this.illegalBuildingLiquidationDateHeader = illegalBuildingLiquidationDateHeader;
    this.illegalBuildingStatus = illegalBuildingStatus;
    this.imageCounter = imageCounter;
    this.indicatorSlides = indicatorSlides;
    this.indicatorSlides2 = indicatorSlides2;
    this.indicatorSlides3 = indicatorSlides3;
    this.indicatorSlides4 = indicatorSlides4;
    this.loadProgressLayout = loadProgressLayout;
    this.locationImage = locationImage;
    this.mapView = mapView;
    this.municipalityAddressTextView = municipalityAddressTextView;
    this.municipalityCovidRatingImageView = municipalityCovidRatingImageView;
    this.municipalityCovidRatingsRecyclerView = municipalityCovidRatingsRecyclerView;
    this.municipalityCovidSearchView = municipalityCovidSearchView;
    this.myGeoLocationImageButton = myGeoLocationImageButton;
    this.nationalProjectIcon = nationalProjectIcon;
    this.nonLegalBuildingsIcon = nonLegalBuildingsIcon;
    this.nonLegalBuildingsItem = nonLegalBuildingsItem;
    this.nonLegalBuildingsLayerButton = nonLegalBuildingsLayerButton;
    this.nonLegalBuildingsTextView = nonLegalBuildingsTextView;
    this.toolbar = toolbar;
    this.zoomInImageButton = zoomInImageButton;
    this.zoomOutImageButton = zoomOutImageButton;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific calls without a cast. The same object comes back on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and no attachment. With no parent, the inflater
   * drops the layout attributes on the layout's root, and the caller must add the returned root to
   * a container itself.
   */
  @NonNull
  public static FragmentBuildingsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, the addView call below
   * dereferences parent and throws NullPointerException for a null parent.
   */
  @NonNull
  public static FragmentBuildingsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that match the parent's
    // type. Passing false keeps the root unattached, so the decision to attach stays with this
    // method.
    View root = inflater.inflate(R.layout.fragment_buildings_map, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root was inflated from this binding's own layout, so the cast to CoordinatorLayout
    // inside bind holds as long as that layout's root keeps that type.
    return bind(root);
  }

  /**
   * Expects the root of this layout. Each child is found through ViewBindings.findChildViewById,
   * which returns null when no view with that id exists in the tree, and only after all lookups
   * succeed is the root cast to CoordinatorLayout. Passing any other kind of root therefore ends
   * in ClassCastException at the constructor call. If a view's id matches but its class differs
   * from the declared type of the local variable, ClassCastException is thrown at that assignment
   * instead.
   */
  @NonNull
  public static FragmentBuildingsMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error below.
    int id;
    // The successful path returns from inside this block, so the code after it runs only after a
    // break. When several views are missing, only the first in this order is reported. For
    // example, if both mapView and toolbar are absent, the message names mapView because it is
    // checked earlier.
    missingId: {
      id = R.id.allBuildingsIcon;
      ImageView allBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      // A null here stops all further lookups at once. Missing views are never collected, so
      // fixing one and running again may surface the next.
      if (allBuildingsIcon == null) {
        break missingId;
      }

      // id must be written before the lookup. If it were written after, a failure would report the
      // previous view's id, so a missing allBuildingsItem would be reported under the name of
      // allBuildingsIcon.
      id = R.id.allBuildingsItem;
      ConstraintLayout allBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (allBuildingsItem == null) {
        break missingId;
      }

      id = R.id.allBuildingsTextView;
      TextView allBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.allObjectsTextView;
      TextView allObjectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allObjectsTextView == null) {
        break missingId;
      }

      id = R.id.buildingAddress;
      TextView buildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddress == null) {
        break missingId;
      }

      id = R.id.buildingCardConstraintLayout;
      ConstraintLayout buildingCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingCirclePageIndicator;
      CirclePageIndicator buildingCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (buildingCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingImageView;
      ImageView buildingCovidRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingImageView == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingTextView;
      TextView buildingCovidRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingTextView == null) {
        break missingId;
      }

      id = R.id.buildingDefaultImageConstraintLayout;
      ConstraintLayout buildingDefaultImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingDefaultImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingGalleryViewPager;
      ViewPager buildingGalleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (buildingGalleryViewPager == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplex;
      TextView buildingHousingComplex = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplex == null) {
        break missingId;
      }

      id = R.id.buildingHousingComplexHeader;
      TextView buildingHousingComplexHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingHousingComplexHeader == null) {
        break missingId;
      }

      id = R.id.buildingPlannedDate;
      TextView buildingPlannedDate = ViewBindings.findChildViewById(rootView, id);
      if (buildingPlannedDate == null) {
        break missingId;
      }

      id = R.id.buildingPlannedDateHeader;
      TextView buildingPlannedDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingPlannedDateHeader == null) {
        break missingId;
      }

      id = R.id.buildingStatus;
      TextView buildingStatus = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatus == null) {
        break missingId;
      }

      id = R.id.buildingTabLayout;
      TabLayout buildingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTabLayout == null) {
        break missingId;
      }

      id = R.id.buildingTitle;
      TextView buildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitle == null) {
        break missingId;
      }

      id = R.id.buildingWarningStatusImage;
      ImageView buildingWarningStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingWarningStatusImage == null) {
        break missingId;
      }

      id = R.id.buildingsQuantityTextView;
      TextView buildingsQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsQuantityTextView == null) {
        break missingId;
      }

      id = R.id.chooseBuildingsTypesConstraintLayout;
      ConstraintLayout chooseBuildingsTypesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseBuildingsTypesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choosedAllBuildingsCategoryIcon;
      ImageView choosedAllBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (choosedAllBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.choosedNonLegalBuildingsCategoryIcon;
      ImageView choosedNonLegalBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (choosedNonLegalBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.covidInfoCardConstraintLayout;
      ConstraintLayout covidInfoCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidInfoCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.covidRatingLinearLayout;
      LinearLayout covidRatingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingLinearLayout == null) {
        break missingId;
      }

      id = R.id.covidRatingsBannerConstraintLayout;
      ConstraintLayout covidRatingsBannerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingsBannerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.covidRatingsListConstraintLayout;
      ConstraintLayout covidRatingsListConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingsListConstraintLayout == null) {
        break missingId;
      }

      id = R.id.createIllegalBuildingClaimButton;
      ImageButton createIllegalBuildingClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (createIllegalBuildingClaimButton == null) {
        break missingId;
      }

      id = R.id.dduIcon;
      ImageView dduIcon = ViewBindings.findChildViewById(rootView, id);
      if (dduIcon == null) {
        break missingId;
      }

      id = R.id.dduLinearLayout;
      LinearLayout dduLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dduLinearLayout == null) {
        break missingId;
      }

      id = R.id.dduTextView;
      TextView dduTextView = ViewBindings.findChildViewById(rootView, id);
      if (dduTextView == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsCategoryIcon;
      ImageView emergencyBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsIcon;
      ImageView emergencyBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsIcon == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsItem;
      ConstraintLayout emergencyBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsItem == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsTextView;
      TextView emergencyBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.escrowIcon;
      ImageView escrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (escrowIcon == null) {
        break missingId;
      }

      id = R.id.escrowLinearLayout;
      LinearLayout escrowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (escrowLinearLayout == null) {
        break missingId;
      }

      id = R.id.escrowTextView;
      TextView escrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (escrowTextView == null) {
        break missingId;
      }

      id = R.id.frameLayoutBottomSheet;
      FrameLayout frameLayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.iconsFlexBox;
      FlexboxLayout iconsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (iconsFlexBox == null) {
        break missingId;
      }

      id = R.id.illegalBuildingLiquidationDate;
      TextView illegalBuildingLiquidationDate = ViewBindings.findChildViewById(rootView, id);
      if (illegalBuildingLiquidationDate == null) {
        break missingId;
      }

      id = R.id.illegalBuildingLiquidationDateHeader;
      TextView illegalBuildingLiquidationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (illegalBuildingLiquidationDateHeader == null) {
        break missingId;
      }

      id = R.id.illegalBuildingStatus;
      TextView illegalBuildingStatus = ViewBindings.findChildViewById(rootView, id);
      if (illegalBuildingStatus == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      // The id is spelled indicator_slides while the field is indicatorSlides, so an error for
      // this view names indicator_slides, not the Java field.
      id = R.id.indicator_slides;
      View indicatorSlides = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides == null) {
        break missingId;
      }

      id = R.id.indicator_slides2;
      View indicatorSlides2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides2 == null) {
        break missingId;
      }

      id = R.id.indicator_slides3;
      View indicatorSlides3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides3 == null) {
        break missingId;
      }

      id = R.id.indicator_slides4;
      View indicatorSlides4 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides4 == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // Finding the map is a plain id lookup like the others, and no map library call happens
      // during bind.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.municipalityAddressTextView;
      TextView municipalityAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityAddressTextView == null) {
        break missingId;
      }

      id = R.id.municipalityCovidRatingImageView;
      ImageView municipalityCovidRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityCovidRatingImageView == null) {
        break missingId;
      }

      id = R.id.municipalityCovidRatingsRecyclerView;
      RecyclerView municipalityCovidRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityCovidRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.municipalityCovidSearchView;
      SearchView municipalityCovidSearchView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityCovidSearchView == null) {
        break missingId;
      }

      id = R.id.myGeoLocationImageButton;
      ImageButton myGeoLocationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (myGeoLocationImageButton == null) {
        break missingId;
      }

      id = R.id.nationalProjectIcon;
      ImageView nationalProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationalProjectIcon == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsIcon;
      ImageView nonLegalBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsIcon == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsItem;
      ConstraintLayout nonLegalBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsItem == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsLayerButton;
      ImageButton nonLegalBuildingsLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsLayerButton == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsTextView;
      TextView nonLegalBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomInImageButton;
      ImageButton zoomInImageButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInImageButton == null) {
        break missingId;
      }

      // This is the last of 64 lookups, one for each public field. Reaching the return below means
      // every child was found and none of the locals is null.
      id = R.id.zoomOutImageButton;
      ImageButton zoomOutImageButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutImageButton == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter list one for one, and adding a view means
      // extending the fields, the constructor and this call in the same position. The cast of
      // rootView runs only here, after all lookups have passed.
      return new FragmentBuildingsMapBinding((CoordinatorLayout) rootView, allBuildingsIcon,
          allBuildingsItem, allBuildingsTextView, allObjectsTextView, buildingAddress,
          buildingCardConstraintLayout, buildingCirclePageIndicator, buildingCovidRatingImageView,
          buildingCovidRatingTextView, buildingDefaultImageConstraintLayout,
          buildingGalleryViewPager, buildingHousingComplex, buildingHousingComplexHeader,
          buildingPlannedDate, buildingPlannedDateHeader, buildingStatus, buildingTabLayout,
          buildingTitle, buildingWarningStatusImage, buildingsQuantityTextView,
          chooseBuildingsTypesConstraintLayout, choosedAllBuildingsCategoryIcon,
          choosedNonLegalBuildingsCategoryIcon, covidInfoCardConstraintLayout,
          covidRatingLinearLayout, covidRatingsBannerConstraintLayout,
          covidRatingsListConstraintLayout, createIllegalBuildingClaimButton, dduIcon,
          dduLinearLayout, dduTextView, emergencyBuildingsCategoryIcon, emergencyBuildingsIcon,
          emergencyBuildingsItem, emergencyBuildingsTextView, escrowIcon, escrowLinearLayout,
          escrowTextView, frameLayoutBottomSheet, iconsFlexBox, illegalBuildingLiquidationDate,
          illegalBuildingLiquidationDateHeader, illegalBuildingStatus, imageCounter,
          indicatorSlides, indicatorSlides2, indicatorSlides3, indicatorSlides4,
          loadProgressLayout, locationImage, mapView, municipalityAddressTextView,
          municipalityCovidRatingImageView, municipalityCovidRatingsRecyclerView,
          municipalityCovidSearchView, myGeoLocationImageButton, nationalProjectIcon,
          nonLegalBuildingsIcon, nonLegalBuildingsItem, nonLegalBuildingsLayerButton,
          nonLegalBuildingsTextView, toolbar, zoomInImageButton, zoomOutImageButton);
    }
    // getResourceName turns the int id into a readable name in the form package:type/entry, so a
    // missing map view yields a name ending in id/mapView. If the id is not known to these
    // resources, it throws Resources.NotFoundException instead and that name is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // the resource name. This lets a crash log show which child the inflated tree lacked, rather
    // than leaving a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
