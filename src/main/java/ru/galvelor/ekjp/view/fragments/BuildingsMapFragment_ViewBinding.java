/*
 * Binds BuildingsMapFragment to its layout, on top of the base map binding. The constructor first
 * lets MapBaseFragment_ViewBinding bind its own views. It then looks up each view of this screen
 * by resource id, stores most of them in fragment fields, and attaches debounced click listeners
 * that call the fragment's handler methods. Every view that gets a listener is also kept in a
 * private field of this binding, so that unbind can detach the listener later. unbind nulls the
 * fragment fields, removes and forgets each listener, and only then hands over to the base class's
 * unbind, so it must be called at most once per binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class BuildingsMapFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * This class's own handle to the fragment, kept apart from whatever the base binding stores. It
   * is null after unbind, which makes a second unbind throw.
   */
  private BuildingsMapFragment target;

  /**
   * These are the twelve views that received a click listener, held here so unbind can call
   * setOnClickListener(null) on each. Four of them have no fragment field: zoom in, zoom out,
   * geolocation and the emergency item. For those four, this binding holds the only reference.
   */
  private View covidRatingsBannerView;
  private View covidInfoCardView;
  private View allBuildingsItemView;
  private View nonLegalBuildingsItemView;
  private View createIllegalBuildingClaimButtonView;
  private View nonLegalBuildingsLayerButtonView;
  private View frameLayoutBottomSheetView;
  private View buildingCardView;
  private View zoomInImageButtonView;
  private View zoomOutImageButtonView;
  private View myGeoLocationImageButtonView;
  private View emergencyBuildingsItemView;

  /**
   * target is final because the anonymous listeners below capture it and call its handler methods
   * on each click.
   */
  public BuildingsMapFragment_ViewBinding(final BuildingsMapFragment target, View source) {
    // The base binding runs first, so its views are already bound before this screen's own lookups
    // start.
    super(target, source);

    this.target = target;

    // A scratch holder reused for each view that needs both a field and a listener.
    // findRequiredView fetches the view untyped, castView then checks its class, and the same
    // instance is saved for unbind.
    View view;
    // Views without a handler use findRequiredViewAsType, which fetches and type-checks in one
    // step. In both styles, a missing or wrongly typed view throws while binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buildingTabLayout = Utils.findRequiredViewAsType(source, R.id.buildingTabLayout, "field 'buildingTabLayout'", TabLayout.class);
    // The description names both the field and the handler, so the exception for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.covidRatingsBannerConstraintLayout, "field 'covidRatingsBannerConstraintLayout' and method 'onClickCovidRatingsTab'");
    target.covidRatingsBannerConstraintLayout = Utils.castView(view, R.id.covidRatingsBannerConstraintLayout, "field 'covidRatingsBannerConstraintLayout'", ConstraintLayout.class);
    covidRatingsBannerView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one it has
    // accepted. A fast double tap on the banner therefore reaches onClickCovidRatingsTab only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCovidRatingsTab();
      }
    });
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.covidInfoCardConstraintLayout, "field 'covidInfoCardConstraintLayout' and method 'onClickCovidInfoCard'");
    target.covidInfoCardConstraintLayout = Utils.castView(view, R.id.covidInfoCardConstraintLayout, "field 'covidInfoCardConstraintLayout'", ConstraintLayout.class);
    covidInfoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCovidInfoCard();
      }
    });
    target.municipalityAddressTextView = Utils.findRequiredViewAsType(source, R.id.municipalityAddressTextView, "field 'municipalityAddressTextView'", TextView.class);
    target.municipalityCovidRatingImageView = Utils.findRequiredViewAsType(source, R.id.municipalityCovidRatingImageView, "field 'municipalityCovidRatingImageView'", ImageView.class);
    target.covidRatingsListConstraintLayout = Utils.findRequiredViewAsType(source, R.id.covidRatingsListConstraintLayout, "field 'covidRatingsListConstraintLayout'", ConstraintLayout.class);
    target.municipalityCovidSearchView = Utils.findRequiredViewAsType(source, R.id.municipalityCovidSearchView, "field 'municipalityCovidSearchView'", SearchView.class);
    target.municipalityCovidRatingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.municipalityCovidRatingsRecyclerView, "field 'municipalityCovidRatingsRecyclerView'", RecyclerView.class);
    target.chooseBuildingsTypesConstraintLayout = Utils.findRequiredViewAsType(source, R.id.chooseBuildingsTypesConstraintLayout, "field 'chooseBuildingsTypesConstraintLayout'", ConstraintLayout.class);
    target.buildingsQuantityTextView = Utils.findRequiredViewAsType(source, R.id.buildingsQuantityTextView, "field 'buildingsQuantityTextView'", TextView.class);
    // Each of the three category rows (all, non-legal, emergency) gets a listener. Only the first
    // two are also stored in fragment fields; the emergency row is bound further down with a
    // listener only.
    view = Utils.findRequiredView(source, R.id.allBuildingsItem, "field 'allBuildingsItem' and method 'onClickAllBuildingsItem'");
    target.allBuildingsItem = Utils.castView(view, R.id.allBuildingsItem, "field 'allBuildingsItem'", ConstraintLayout.class);
    allBuildingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllBuildingsItem();
      }
    });
    target.choosedAllBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.choosedAllBuildingsCategoryIcon, "field 'choosedAllBuildingsCategoryIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nonLegalBuildingsItem, "field 'nonLegalBuildingsItem' and method 'onClickNonLegalBuildingsItem'");
    target.nonLegalBuildingsItem = Utils.castView(view, R.id.nonLegalBuildingsItem, "field 'nonLegalBuildingsItem'", ConstraintLayout.class);
    nonLegalBuildingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNonLegalBuildingsItem();
      }
    });
    // This button is cast to ImageView, so in the layout it must be an ImageView or a subclass;
    // any other widget type makes castView throw.
    view = Utils.findRequiredView(source, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton' and method 'onClickCreateIllegalBuildingClaim'");
    target.createIllegalBuildingClaimButton = Utils.castView(view, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton'", ImageView.class);
    createIllegalBuildingClaimButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateIllegalBuildingClaim();
      }
    });
    target.choosedNonLegalBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.choosedNonLegalBuildingsCategoryIcon, "field 'choosedNonLegalBuildingsCategoryIcon'", ImageView.class);
    // Unlike the claim button, this view must be an ImageButton.
    view = Utils.findRequiredView(source, R.id.nonLegalBuildingsLayerButton, "field 'nonLegalBuildingsLayerButton' and method 'onClickNonLegalBuildingsLayerButton'");
    target.nonLegalBuildingsLayerButton = Utils.castView(view, R.id.nonLegalBuildingsLayerButton, "field 'nonLegalBuildingsLayerButton'", ImageButton.class);
    nonLegalBuildingsLayerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNonLegalBuildingsLayerButton();
      }
    });
    target.emergencyBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.emergencyBuildingsCategoryIcon, "field 'emergencyBuildingsCategoryIcon'", ImageView.class);
    // Registering a click listener makes the sheet clickable, so taps on it are absorbed by the
    // sheet instead of passing to views beneath it. What ignoreClick itself does is up to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.frameLayoutBottomSheet, "field 'frameLayoutBottomSheet' and method 'ignoreClick'");
    target.frameLayoutBottomSheet = Utils.castView(view, R.id.frameLayoutBottomSheet, "field 'frameLayoutBottomSheet'", FrameLayout.class);
    frameLayoutBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ignoreClick();
      }
    });
    // Tapping the card calls onClickBuildingDetailsConstraintLayout. The views bound next (title,
    // status, dates, gallery) are plain fields and get no listener of their own.
    view = Utils.findRequiredView(source, R.id.buildingCardConstraintLayout, "field 'buildingCardConstraintLayout' and method 'onClickBuildingDetailsConstraintLayout'");
    target.buildingCardConstraintLayout = Utils.castView(view, R.id.buildingCardConstraintLayout, "field 'buildingCardConstraintLayout'", ConstraintLayout.class);
    buildingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingDetailsConstraintLayout();
      }
    });
    target.buildingTitle = Utils.findRequiredViewAsType(source, R.id.buildingTitle, "field 'buildingTitle'", TextView.class);
    target.buildingWarningStatusImage = Utils.findRequiredViewAsType(source, R.id.buildingWarningStatusImage, "field 'buildingWarningStatusImage'", ImageView.class);
    target.dduLinearLayout = Utils.findRequiredViewAsType(source, R.id.dduLinearLayout, "field 'dduLinearLayout'", LinearLayout.class);
    target.escrowLinearLayout = Utils.findRequiredViewAsType(source, R.id.escrowLinearLayout, "field 'escrowLinearLayout'", LinearLayout.class);
    target.nationalProjectIcon = Utils.findRequiredViewAsType(source, R.id.nationalProjectIcon, "field 'nationalProjectIcon'", ImageView.class);
    target.buildingStatus = Utils.findRequiredViewAsType(source, R.id.buildingStatus, "field 'buildingStatus'", TextView.class);
    target.buildingAddress = Utils.findRequiredViewAsType(source, R.id.buildingAddress, "field 'buildingAddress'", TextView.class);
    target.illegalBuildingStatus = Utils.findRequiredViewAsType(source, R.id.illegalBuildingStatus, "field 'illegalBuildingStatus'", TextView.class);
    target.covidRatingLinearLayout = Utils.findRequiredViewAsType(source, R.id.covidRatingLinearLayout, "field 'covidRatingLinearLayout'", LinearLayout.class);
    target.buildingCovidRatingImageView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingImageView, "field 'buildingCovidRatingImageView'", ImageView.class);
    target.buildingCovidRatingTextView = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingTextView, "field 'buildingCovidRatingTextView'", TextView.class);
    target.buildingDefaultImageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.buildingDefaultImageConstraintLayout, "field 'buildingDefaultImageConstraintLayout'", ConstraintLayout.class);
    target.buildingGalleryViewPager = Utils.findRequiredViewAsType(source, R.id.buildingGalleryViewPager, "field 'buildingGalleryViewPager'", ViewPager.class);
    // The indicator is checked against CirclePageIndicator from the view pager indicator library,
    // so the layout must use that class or a subclass.
    target.buildingCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.buildingCirclePageIndicator, "field 'buildingCirclePageIndicator'", CirclePageIndicator.class);
    target.buildingHousingComplexHeader = Utils.findRequiredViewAsType(source, R.id.buildingHousingComplexHeader, "field 'buildingHousingComplexHeader'", TextView.class);
    target.buildingHousingComplex = Utils.findRequiredViewAsType(source, R.id.buildingHousingComplex, "field 'buildingHousingComplex'", TextView.class);
    target.buildingPlannedDateHeader = Utils.findRequiredViewAsType(source, R.id.buildingPlannedDateHeader, "field 'buildingPlannedDateHeader'", TextView.class);
    target.buildingPlannedDate = Utils.findRequiredViewAsType(source, R.id.buildingPlannedDate, "field 'buildingPlannedDate'", TextView.class);
    target.illegalBuildingLiquidationDateHeader = Utils.findRequiredViewAsType(source, R.id.illegalBuildingLiquidationDateHeader, "field 'illegalBuildingLiquidationDateHeader'", TextView.class);
    target.illegalBuildingLiquidationDate = Utils.findRequiredViewAsType(source, R.id.illegalBuildingLiquidationDate, "field 'illegalBuildingLiquidationDate'", TextView.class);
    target.imageCounter = Utils.findRequiredViewAsType(source, R.id.imageCounter, "field 'imageCounter'", TextView.class);
    // The remaining four views are looked up only to receive listeners. Their descriptions name
    // just the method, nothing is written to the fragment, and the binding's private field is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.zoomInImageButton, "method 'onClickZoomInButton'");
    zoomInImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoomOutImageButton, "method 'onClickZoomOutButton'");
    zoomOutImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZoomOutButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.myGeoLocationImageButton, "method 'onClickMyGeoLocationImageButton'");
    myGeoLocationImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyGeoLocationImageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.emergencyBuildingsItem, "method 'onClickEmergencyBuildingsItem'");
    // The emergency row has no fragment field. Its check icon is the separately bound
    // emergencyBuildingsCategoryIcon.
    emergencyBuildingsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmergencyBuildingsItem();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingsMapFragment target = this.target;
    // A second call throws IllegalStateException because the first call nulled target. Clearing
    // target before any other work means that even if unbind fails partway through, the binding
    // still counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 42 fragment fields set in the constructor, including those whose views also carry
    // listeners.
    target.toolbar = null;
    target.buildingTabLayout = null;
    target.covidRatingsBannerConstraintLayout = null;
    target.loadProgressLayout = null;
    target.covidInfoCardConstraintLayout = null;
    target.municipalityAddressTextView = null;
    target.municipalityCovidRatingImageView = null;
    target.covidRatingsListConstraintLayout = null;
    target.municipalityCovidSearchView = null;
    target.municipalityCovidRatingsRecyclerView = null;
    target.chooseBuildingsTypesConstraintLayout = null;
    target.buildingsQuantityTextView = null;
    target.allBuildingsItem = null;
    target.choosedAllBuildingsCategoryIcon = null;
    target.nonLegalBuildingsItem = null;
    target.createIllegalBuildingClaimButton = null;
    target.choosedNonLegalBuildingsCategoryIcon = null;
    target.nonLegalBuildingsLayerButton = null;
    target.emergencyBuildingsCategoryIcon = null;
    target.frameLayoutBottomSheet = null;
    target.buildingCardConstraintLayout = null;
    target.buildingTitle = null;
    target.buildingWarningStatusImage = null;
    target.dduLinearLayout = null;
    target.escrowLinearLayout = null;
    target.nationalProjectIcon = null;
    target.buildingStatus = null;
    target.buildingAddress = null;
    target.illegalBuildingStatus = null;
    target.covidRatingLinearLayout = null;
    target.buildingCovidRatingImageView = null;
    target.buildingCovidRatingTextView = null;
    target.buildingDefaultImageConstraintLayout = null;
    target.buildingGalleryViewPager = null;
    target.buildingCirclePageIndicator = null;
    target.buildingHousingComplexHeader = null;
    target.buildingHousingComplex = null;
    target.buildingPlannedDateHeader = null;
    target.buildingPlannedDate = null;
    target.illegalBuildingLiquidationDateHeader = null;
    target.illegalBuildingLiquidationDate = null;
    target.imageCounter = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener holds the
    // fragment, so a listener left on a view that outlives this call would keep the fragment
    // reachable and keep sending clicks to it.
    covidRatingsBannerView.setOnClickListener(null);
    covidRatingsBannerView = null;
    covidInfoCardView.setOnClickListener(null);
    covidInfoCardView = null;
    allBuildingsItemView.setOnClickListener(null);
    allBuildingsItemView = null;
    nonLegalBuildingsItemView.setOnClickListener(null);
    nonLegalBuildingsItemView = null;
    createIllegalBuildingClaimButtonView.setOnClickListener(null);
    createIllegalBuildingClaimButtonView = null;
    nonLegalBuildingsLayerButtonView.setOnClickListener(null);
    nonLegalBuildingsLayerButtonView = null;
    frameLayoutBottomSheetView.setOnClickListener(null);
    frameLayoutBottomSheetView = null;
    buildingCardView.setOnClickListener(null);
    buildingCardView = null;
    zoomInImageButtonView.setOnClickListener(null);
    zoomInImageButtonView = null;
    zoomOutImageButtonView.setOnClickListener(null);
    zoomOutImageButtonView = null;
    myGeoLocationImageButtonView.setOnClickListener(null);
    myGeoLocationImageButtonView = null;
    emergencyBuildingsItemView.setOnClickListener(null);
    emergencyBuildingsItemView = null;

    // The base unbind runs last, after this subclass has released its own fields and listeners.
    // This is the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
