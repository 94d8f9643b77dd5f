/*
 * Holds direct references to a fixed set of views from the fragment_building_deatail layout, so
 * callers can reach them as typed fields instead of looking each one up. Either inflate overload
 * builds the view tree from that layout and hands its root to bind. bind then looks up each
 * required id under that root in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, which copies the views into public final fields. If any id is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id; getRoot exposes the top
 * ConstraintLayout of the bound tree.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

/**
 * Instances can only be created through bind, because the constructor is private and bind is its
 * only caller. As a result, every field of an existing instance was filled from a lookup that
 * returned a non-null view.
 */
public final class FragmentBuildingDeatailBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to ConstraintLayout before storing it
   * here, so a root of any other class fails with a ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The leading capital matches R.id.LiquidationDateConstraintLayout exactly. Because bind looks
   * this id up first, its absence is the one reported even when later ids are missing too.
   */
  @NonNull
  public final ConstraintLayout LiquidationDateConstraintLayout;

  /**
   * Fields are declared in ASCII order of their ids, the same order used by the constructor
   * parameters and by the lookups in bind. Keep all three in step when adding or removing a view:
   * most parameters share the type TextView or ConstraintLayout, so a swapped pair would still
   * compile and silently bind the wrong view.
   */
  @NonNull
  public final ConstraintLayout arbitrageCaseCardConstraintLayout;

  @NonNull
  public final TextView arbitrageCaseCardTextView;

  @NonNull
  public final TextView arbitrageCaseNumber;

  @NonNull
  public final TextView arbitrageCaseNumberHeader;

  @NonNull
  public final ImageView arbitrageFileImageView;

  @NonNull
  public final ConstraintLayout arbitrageInfoConstraintLayout;

  @NonNull
  public final TextView arbitrageManagerContact;

  @NonNull
  public final TextView arbitrageManagerContactHeader;

  @NonNull
  public final ImageView blockedRegistrationImage;

  @NonNull
  public final TextView buildingAddress;

  /**
   * Stored under the indicator's concrete library class rather than View, so its own API is
   * reachable without a cast. The view under this id in the layout must therefore be that class or
   * a subclass.
   */
  @NonNull
  public final CirclePageIndicator buildingCirclePageIndicator;

  @NonNull
  public final TextView buildingCovidRating;

  @NonNull
  public final TextView buildingCovidRatingHeader;

  @NonNull
  public final ConstraintLayout buildingDefaultImageConstraintLayout;

  @NonNull
  public final TextView buildingDelayInSchedule;

  @NonNull
  public final TextView buildingDelayInScheduleHeader;

  /**
   * Holding the scroll container lets callers scroll or read its position directly. The views
   * inside it are still stored as separate fields, found by their own lookups.
   */
  @NonNull
  public final NestedScrollView buildingDetailsScrollView;

  /**
   * This is the androidx.viewpager ViewPager class specifically. A pager of a different class
   * under this id would make the lookup in bind throw a ClassCastException.
   */
  @NonNull
  public final ViewPager buildingGalleryViewPager;

  @NonNull
  public final TextView buildingHousingComplex;

  @NonNull
  public final TextView buildingHousingComplexHeader;

  @NonNull
  public final ConstraintLayout buildingInformationAboutObjectConstraintLayout;

  @NonNull
  public final TextView buildingInspections;

  @NonNull
  public final TextView buildingInvestorName;

  @NonNull
  public final TextView buildingInvestorNameHeader;

  @NonNull
  public final TextView buildingPlannedDate;

  @NonNull
  public final TextView buildingPlannedDateHeader;

  @NonNull
  public final ConstraintLayout buildingProcessInformationConstraintLayout;

  @NonNull
  public final TextView buildingRealEstateName;

  @NonNull
  public final TextView buildingRealEstateNameHeader;

  @NonNull
  public final TextView buildingStatus;

  @NonNull
  public final ConstraintLayout buildingStatusConstraintLayout;

  @NonNull
  public final ConstraintLayout buildingStreamConstraintLayout;

  @NonNull
  public final TextView buildingStreamTextView;

  @NonNull
  public final TextView buildingTitle;

  @NonNull
  public final ConstraintLayout buildingUnderControlParentConstraintLayout;

  @NonNull
  public final ConstraintLayout buildingUnderMapAddressLayout;

  @NonNull
  public final TextView closeMoreArbitrageInfoTextView;

  /**
   * Declared as Button, so any subclass of Button placed under this id also satisfies the lookup.
   */
  @NonNull
  public final Button createIllegalBuildingClaimButton;

  @NonNull
  public final ImageView dduIcon;

  @NonNull
  public final TextView dduTextView;

  @NonNull
  public final TextView decisionAboutInterestHolders;

  @NonNull
  public final TextView decisionAboutInterestHoldersHeader;

  @NonNull
  public final ImageView escrowIcon;

  @NonNull
  public final TextView escrowTextView;

  @NonNull
  public final ImageView houseToolbarImageView;

  /**
   * FlexboxLayout comes from the flexbox library. Only the container is bound here; children added
   * to it at run time are not tracked by this object.
   */
  @NonNull
  public final FlexboxLayout iconsFlexBox;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final TextView imageTimeStamp;

  @NonNull
  public final TextView informationAboutObjectTextView;

  @NonNull
  public final TextView liquidationDate;

  @NonNull
  public final TextView liquidationDateHeader;

  @NonNull
  public final ImageView locationImage;

  /**
   * Only a reference to the map view is kept. Nothing in this class calls any lifecycle method on
   * it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout mapViewConstraintLayoutWrapper;

  @NonNull
  public final ImageView nationalProjectIcon;

  @NonNull
  public final TextView objectLocation;

  @NonNull
  public final ConstraintLayout realEstateBlockedRegistrationConstraintLayout;

  @NonNull
  public final TextView realEstateBlockedRegistrationTextView;

  @NonNull
  public final TextView realEstateInvestor;

  @NonNull
  public final ConstraintLayout realEstateInvestorConstraintLayout;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, but only the base
   * View API is available without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView showMoreArbitrageInfoTextView;

  /**
   * This is androidx.appcompat.widget.Toolbar, which is unrelated to android.widget.Toolbar. The
   * view under R.id.toolbar must be the appcompat class, or bind throws a ClassCastException at
   * that lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topColorConstraintLayout;

  /**
   * Does no lookups or null checks of its own; it relies on bind having already rejected every
   * null. Arguments are taken positionally in field order, and bind passes them in that same
   * order.
   */
  private FragmentBuildingDeatailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LiquidationDateConstraintLayout,
      @NonNull ConstraintLayout arbitrageCaseCardConstraintLayout,
      @NonNull TextView arbitrageCaseCardTextView, @NonNull TextView arbitrageCaseNumber,
      @NonNull TextView arbitrageCaseNumberHeader, @NonNull ImageView arbitrageFileImageView,
      @NonNull ConstraintLayout arbitrageInfoConstraintLayout,
      @NonNull TextView arbitrageManagerContact, @NonNull TextView arbitrageManagerContactHeader,
      @NonNull ImageView blockedRegistrationImage, @NonNull TextView buildingAddress,
      @NonNull CirclePageIndicator buildingCirclePageIndicator,
      @NonNull TextView buildingCovidRating, @NonNull TextView buildingCovidRatingHeader,
      @NonNull ConstraintLayout buildingDefaultImageConstraintLayout,
      @NonNull TextView buildingDelayInSchedule,
      @NonNull TextView buildingDelayInScheduleHeader,
      @NonNull NestedScrollView buildingDetailsScrollView,
      @NonNull ViewPager buildingGalleryViewPager, @NonNull TextView buildingHousingComplex,
      @NonNull TextView buildingHousingComplexHeader,
      @NonNull ConstraintLayout buildingInformationAboutObjectConstraintLayout,
      @NonNull TextView buildingInspections, @NonNull TextView buildingInvestorName,
      @NonNull TextView buildingInvestorNameHeader, @NonNull TextView buildingPlannedDate,
      @NonNull TextView buildingPlannedDateHeader,
      @NonNull ConstraintLayout buildingProcessInformationConstraintLayout,
      @NonNull TextView buildingRealEstateName,
      @NonNull TextView buildingRealEstateNameHeader, @NonNull TextView buildingStatus,
      @NonNull ConstraintLayout buildingStatusConstraintLayout,
      @NonNull ConstraintLayout buildingStreamConstraintLayout,
      @NonNull TextView buildingStreamTextView, @NonNull TextView buildingTitle,
      @NonNull ConstraintLayout buildingUnderControlParentConstraintLayout,
      @NonNull ConstraintLayout buildingUnderMapAddressLayout,
      @NonNull TextView closeMoreArbitrageInfoTextView,
      @NonNull Button createIllegalBuildingClaimButton, @NonNull ImageView dduIcon,
      @NonNull TextView dduTextView, @NonNull TextView decisionAboutInterestHolders,
      @NonNull TextView decisionAboutInterestHoldersHeader, @NonNull ImageView escrowIcon,
      @NonNull TextView escrowTextView, @NonNull ImageView houseToolbarImageView,
      @NonNull FlexboxLayout iconsFlexBox, @NonNull TextView imageCounter,
      @NonNull TextView imageTimeStamp, @NonNull TextView informationAboutObjectTextView,
      @NonNull TextView liquidationDate, @NonNull TextView liquidationDateHeader,
      @NonNull ImageView locationImage, @NonNull MapView mapView,
      @NonNull ConstraintLayout mapViewConstraintLayoutWrapper,
      @NonNull ImageView nationalProjectIcon, @NonNull TextView objectLocation,
      @NonNull ConstraintLayout realEstateBlockedRegistrationConstraintLayout,
      @NonNull TextView realEstateBlockedRegistrationTextView,
      @NonNull TextView realEstateInvestor,
      @NonNull ConstraintLayout realEstateInvestorConstraintLayout, @NonNull View shadowView,
      @NonNull TextView showMoreArbitrageInfoTextView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topColorConstraintLayout) {
    // Each assignment copies a reference, so every field points at the very view instance found in
    // the inflated tree. Changes made through a field show up on screen, and the views stay
    // reachable for as long as this object is.
    this.rootView = rootView;
    this.LiquidationDateConstraintLayout = LiquidationDateConstraintLayout;
    this.arbitrageCaseCardConstraintLayout = arbitrageCaseCardConstraintLayout;
    this.arbitrageCaseCardTextView = arbitrageCaseCardTextView;
    this.arbitrageCaseNumber = arbitrageCaseNumber;
    this.arbitrageCaseNumberHeader = arbitrageCaseNumberHeader;
    this.arbitrageFileImageView = arbitrageFileImageView;
    this.arbitrageInfoConstraintLayout = arbitrageInfoConstraintLayout;
    this.arbitrageManagerContact = arbitrageManagerContact;
    this.arbitrageManagerContactHeader = arbitrageManagerContactHeader;
    this.blockedRegistrationImage = blockedRegistrationImage;
    this.buildingAddress = buildingAddress;
    this.buildingCirclePageIndicator = buildingCirclePageIndicator;
    this.buildingCovidRating = buildingCovidRating;
    this.buildingCovidRatingHeader = buildingCovidRatingHeader;
    this.buildingDefaultImageConstraintLayout = buildingDefaultImageConstraintLayout;
    this.buildingDelayInSchedule = buildingDelayInSchedule;
    this.buildingDelayInScheduleHeader = buildingDelayInScheduleHeader;
    this.buildingDetailsScrollView = buildingDetailsScrollView;
    this.buildingGalleryViewPager = buildingGalleryViewPager;
    this.buildingHousingComplex = buildingHousingComplex;
    this.buildingHousingComplexHeader = buildingHousingComplexHeader;
    this.buildingInformationAboutObjectConstraintLayout = buildingInformationAboutObjectConstraintLayout;
    this.buildingInspections = buildingInspections;
    this.buildingInvestorName = buildingInvestorName;
    this.buildingInvestorNameHeader = buildingInvestorNameHeader;
    this.buildingPlannedDate = buildingPlannedDate;
    this.buildingPlannedDateHeader = buildingPlannedDateHeader;
    this.buildingProcessInformationConstraintLayout = buildingProcessInformationConstraintLayout;
    this.buildingRealEstateName = buildingRealEstateName;
    this.buildingRealEstateNameHeader = buildingRealEstateNameHeader;
    this.buildingStatus = buildingStatus;
    this.buildingStatusConstraintLayout = buildingStatusConstraintLayout;
    this.buildingStreamConstraintLayout = buildingStreamConstraintLayout;
    this.buildingStreamTextView = buildingStreamTextView;
    this.buildingTitle = buildingTitle;
    this.buildingUnderControlParentConstraintLayout = buildingUnderControlParentConstraintLayout;
    this.buildingUnderMapAddressLayout = buildingUnderMapAddressLayout;
    this.closeMoreArbitrageInfoTextView = closeMoreArbitrageInfoTextView;
    this.createIllegalBuildingClaimButton = createIllegalBuildingClaimButton;
    this.dduIcon = dduIcon;
    this.dduTextView = dduTextView;
    this.decisionAboutInterestHolders = decisionAboutInterestHolders;
    this.decisionAboutInterestHoldersHeader = decisionAboutInterestHoldersHeader;
    this.escrowIcon = escrowIcon;
    this.escrowTextView = escrowTextView;
    this.houseToolbarImageView = houseToolbarImageView;
    this.iconsFlexBox = iconsFlexBox;
    this.imageCounter = imageCounter;
    this.imageTimeStamp = imageTimeStamp;
    this.informationAboutObjectTextView = informationAboutObjectTextView;
    this.liquidationDate = liquidationDate;
    this.liquidationDateHeader = liquidationDateHeader;
    this.locationImage = locationImage;
    this.mapView = mapView;
    this.mapViewConstraintLayoutWrapper = mapViewConstraintLayoutWrapper;
    this.nationalProjectIcon = nationalProjectIcon;
    this.objectLocation = objectLocation;
    this.realEstateBlockedRegistrationConstraintLayout = realEstateBlockedRegistrationConstraintLayout;
    this.realEstateBlockedRegistrationTextView = realEstateBlockedRegistrationTextView;
    this.realEstateInvestor = realEstateInvestor;
    this.realEstateInvestorConstraintLayout = realEstateInvestorConstraintLayout;
    this.shadowView = shadowView;
    this.showMoreArbitrageInfoTextView = showMoreArbitrageInfoTextView;
    this.toolbar = toolbar;
    this.topColorConstraintLayout = topColorConstraintLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than View. After
   * inflate(inflater) it has no parent; after the three-argument overload with attachToParent true
   * it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no container to resolve the layout's root
   * layout attributes against. The returned root is detached, and the caller must add it to a
   * container itself if needed.
   */
  @NonNull
  public static FragmentBuildingDeatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingDeatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed as the inflation root but attachToRoot is always false. The inflater can
    // still create LayoutParams suited to parent, while the return value is always the layout's
    // own root rather than parent. That root is what bind needs, because bind casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_building_deatail, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing id, the inflated view
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen inside bind. A layout that lacks any required id surfaces here as a
    // NullPointerException from this call.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one produced by inflate. rootView itself
   * must be a ConstraintLayout, and the required ids must exist beneath it.
   */
  @NonNull
  public static FragmentBuildingDeatailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed. The error message below is built from it.
    int id;
    // The labeled block gives every failure a single exit. Each null check breaks to the error
    // path, while the success path returns from inside the block, so the code after it runs only
    // when a view is missing. The label and the later local variable share the name missingId,
    // which Java allows because labels live in their own namespace.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both buildingTitle
      // and toolbar are absent, the break happens at buildingTitle, and only that id appears in
      // the exception.
      id = R.id.LiquidationDateConstraintLayout;
      // findChildViewById searches the tree beneath rootView and returns null when no view carries
      // the id. The result is cast to the declared local type, so a view of the wrong class throws
      // a ClassCastException here instead of taking the break.
      ConstraintLayout LiquidationDateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (LiquidationDateConstraintLayout == null) {
        break missingId;
      }

      id = R.id.arbitrageCaseCardConstraintLayout;
      ConstraintLayout arbitrageCaseCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageCaseCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.arbitrageCaseCardTextView;
      TextView arbitrageCaseCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageCaseCardTextView == null) {
        break missingId;
      }

      id = R.id.arbitrageCaseNumber;
      TextView arbitrageCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageCaseNumber == null) {
        break missingId;
      }

      id = R.id.arbitrageCaseNumberHeader;
      TextView arbitrageCaseNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageCaseNumberHeader == null) {
        break missingId;
      }

      id = R.id.arbitrageFileImageView;
      ImageView arbitrageFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageFileImageView == null) {
        break missingId;
      }

      id = R.id.arbitrageInfoConstraintLayout;
      ConstraintLayout arbitrageInfoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageInfoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.arbitrageManagerContact;
      TextView arbitrageManagerContact = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageManagerContact == null) {
        break missingId;
      }

      id = R.id.arbitrageManagerContactHeader;
      TextView arbitrageManagerContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (arbitrageManagerContactHeader == null) {
        break missingId;
      }

      id = R.id.blockedRegistrationImage;
      ImageView blockedRegistrationImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedRegistrationImage == null) {
        break missingId;
      }

      id = R.id.buildingAddress;
      TextView buildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddress == null) {
        break missingId;
      }

      // The local type is the indicator's own class, matching the field. An ordinary View under
      // this id would pass the null check but fail the cast.
      id = R.id.buildingCirclePageIndicator;
      CirclePageIndicator buildingCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (buildingCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.buildingCovidRating;
      TextView buildingCovidRating = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRating == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingHeader;
      TextView buildingCovidRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingHeader == null) {
        break missingId;
      }

      id = R.id.buildingDefaultImageConstraintLayout;
      ConstraintLayout buildingDefaultImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingDefaultImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingDelayInSchedule;
      TextView buildingDelayInSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buildingDelayInSchedule == null) {
        break missingId;
      }

      id = R.id.buildingDelayInScheduleHeader;
      TextView buildingDelayInScheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingDelayInScheduleHeader == null) {
        break missingId;
      }

      // The search covers the whole tree below rootView. Views nested inside this scroll view are
      // therefore found directly by later lookups, without going through it.
      id = R.id.buildingDetailsScrollView;
      NestedScrollView buildingDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buildingDetailsScrollView == null) {
        break missingId;
      }

      // Requires the androidx ViewPager class to match the field type declared above.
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

      id = R.id.buildingInformationAboutObjectConstraintLayout;
      ConstraintLayout buildingInformationAboutObjectConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingInformationAboutObjectConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingInspections;
      TextView buildingInspections = ViewBindings.findChildViewById(rootView, id);
      if (buildingInspections == null) {
        break missingId;
      }

      id = R.id.buildingInvestorName;
      TextView buildingInvestorName = ViewBindings.findChildViewById(rootView, id);
      if (buildingInvestorName == null) {
        break missingId;
      }

      id = R.id.buildingInvestorNameHeader;
      TextView buildingInvestorNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingInvestorNameHeader == null) {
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

      id = R.id.buildingProcessInformationConstraintLayout;
      ConstraintLayout buildingProcessInformationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingProcessInformationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingRealEstateName;
      TextView buildingRealEstateName = ViewBindings.findChildViewById(rootView, id);
      if (buildingRealEstateName == null) {
        break missingId;
      }

      id = R.id.buildingRealEstateNameHeader;
      TextView buildingRealEstateNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (buildingRealEstateNameHeader == null) {
        break missingId;
      }

      id = R.id.buildingStatus;
      TextView buildingStatus = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatus == null) {
        break missingId;
      }

      id = R.id.buildingStatusConstraintLayout;
      ConstraintLayout buildingStatusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingStreamConstraintLayout;
      ConstraintLayout buildingStreamConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingStreamConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingStreamTextView;
      TextView buildingStreamTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingStreamTextView == null) {
        break missingId;
      }

      id = R.id.buildingTitle;
      TextView buildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingTitle == null) {
        break missingId;
      }

      id = R.id.buildingUnderControlParentConstraintLayout;
      ConstraintLayout buildingUnderControlParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingUnderControlParentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingUnderMapAddressLayout;
      ConstraintLayout buildingUnderMapAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingUnderMapAddressLayout == null) {
        break missingId;
      }

      id = R.id.closeMoreArbitrageInfoTextView;
      TextView closeMoreArbitrageInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeMoreArbitrageInfoTextView == null) {
        break missingId;
      }

      // A Button subclass under this id passes. A view that is not a Button, even one that looks
      // like a button, fails the cast here.
      id = R.id.createIllegalBuildingClaimButton;
      Button createIllegalBuildingClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (createIllegalBuildingClaimButton == null) {
        break missingId;
      }

      id = R.id.dduIcon;
      ImageView dduIcon = ViewBindings.findChildViewById(rootView, id);
      if (dduIcon == null) {
        break missingId;
      }

      id = R.id.dduTextView;
      TextView dduTextView = ViewBindings.findChildViewById(rootView, id);
      if (dduTextView == null) {
        break missingId;
      }

      id = R.id.decisionAboutInterestHolders;
      TextView decisionAboutInterestHolders = ViewBindings.findChildViewById(rootView, id);
      if (decisionAboutInterestHolders == null) {
        break missingId;
      }

      id = R.id.decisionAboutInterestHoldersHeader;
      TextView decisionAboutInterestHoldersHeader = ViewBindings.findChildViewById(rootView, id);
      if (decisionAboutInterestHoldersHeader == null) {
        break missingId;
      }

      id = R.id.escrowIcon;
      ImageView escrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (escrowIcon == null) {
        break missingId;
      }

      id = R.id.escrowTextView;
      TextView escrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (escrowTextView == null) {
        break missingId;
      }

      id = R.id.houseToolbarImageView;
      ImageView houseToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseToolbarImageView == null) {
        break missingId;
      }

      id = R.id.iconsFlexBox;
      FlexboxLayout iconsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (iconsFlexBox == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.imageTimeStamp;
      TextView imageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeStamp == null) {
        break missingId;
      }

      id = R.id.informationAboutObjectTextView;
      TextView informationAboutObjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationAboutObjectTextView == null) {
        break missingId;
      }

      id = R.id.liquidationDate;
      TextView liquidationDate = ViewBindings.findChildViewById(rootView, id);
      if (liquidationDate == null) {
        break missingId;
      }

      id = R.id.liquidationDateHeader;
      TextView liquidationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (liquidationDateHeader == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // Only located and stored. Binding does not start, stop or configure the map.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewConstraintLayoutWrapper;
      ConstraintLayout mapViewConstraintLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapViewConstraintLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.nationalProjectIcon;
      ImageView nationalProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationalProjectIcon == null) {
        break missingId;
      }

      id = R.id.objectLocation;
      TextView objectLocation = ViewBindings.findChildViewById(rootView, id);
      if (objectLocation == null) {
        break missingId;
      }

      id = R.id.realEstateBlockedRegistrationConstraintLayout;
      ConstraintLayout realEstateBlockedRegistrationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (realEstateBlockedRegistrationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.realEstateBlockedRegistrationTextView;
      TextView realEstateBlockedRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (realEstateBlockedRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.realEstateInvestor;
      TextView realEstateInvestor = ViewBindings.findChildViewById(rootView, id);
      if (realEstateInvestor == null) {
        break missingId;
      }

      id = R.id.realEstateInvestorConstraintLayout;
      ConstraintLayout realEstateInvestorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (realEstateInvestorConstraintLayout == null) {
        break missingId;
      }

      // Because the local type is View, this lookup can fail only through a missing id, never
      // through a class mismatch.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.showMoreArbitrageInfoTextView;
      TextView showMoreArbitrageInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArbitrageInfoTextView == null) {
        break missingId;
      }

      // The appcompat Toolbar type is enforced at this cast. A platform android.widget.Toolbar
      // under the same id would throw here rather than reach the break.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup in the block. Getting past its check means every lookup above returned a
      // non-null view of the expected type.
      id = R.id.topColorConstraintLayout;
      ConstraintLayout topColorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topColorConstraintLayout == null) {
        break missingId;
      }

      // The cast of rootView comes only after all lookups have succeeded, so a wrong root class is
      // reported here rather than as a missing id. Arguments are positional, and reordering fields
      // means reordering them here and in the constructor alike.
      return new FragmentBuildingDeatailBinding((ConstraintLayout) rootView,
          LiquidationDateConstraintLayout, arbitrageCaseCardConstraintLayout,
          arbitrageCaseCardTextView, arbitrageCaseNumber, arbitrageCaseNumberHeader,
          arbitrageFileImageView, arbitrageInfoConstraintLayout, arbitrageManagerContact,
          arbitrageManagerContactHeader, blockedRegistrationImage, buildingAddress,
          buildingCirclePageIndicator, buildingCovidRating, buildingCovidRatingHeader,
          buildingDefaultImageConstraintLayout, buildingDelayInSchedule,
          buildingDelayInScheduleHeader, buildingDetailsScrollView, buildingGalleryViewPager,
          buildingHousingComplex, buildingHousingComplexHeader,
          buildingInformationAboutObjectConstraintLayout, buildingInspections, buildingInvestorName,
          buildingInvestorNameHeader, buildingPlannedDate, buildingPlannedDateHeader,
          buildingProcessInformationConstraintLayout, buildingRealEstateName,
          buildingRealEstateNameHeader, buildingStatus, buildingStatusConstraintLayout,
          buildingStreamConstraintLayout, buildingStreamTextView, buildingTitle,
          buildingUnderControlParentConstraintLayout, buildingUnderMapAddressLayout,
          closeMoreArbitrageInfoTextView, createIllegalBuildingClaimButton, dduIcon, dduTextView,
          decisionAboutInterestHolders, decisionAboutInterestHoldersHeader, escrowIcon,
          escrowTextView, houseToolbarImageView, iconsFlexBox, imageCounter, imageTimeStamp,
          informationAboutObjectTextView, liquidationDate, liquidationDateHeader, locationImage,
          mapView, mapViewConstraintLayoutWrapper, nationalProjectIcon, objectLocation,
          realEstateBlockedRegistrationConstraintLayout, realEstateBlockedRegistrationTextView,
          realEstateInvestor, realEstateInvestorConstraintLayout, shadowView,
          showMoreArbitrageInfoTextView, toolbar, topColorConstraintLayout);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "ru.galvelor.ekjp:id/toolbar" when the toolbar lookup failed. The message therefore points at
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after an instance has been built. The message
    // concatenates a fixed prefix with the resource name: a missing toolbar, for example, yields
    // "Missing required view with ID: " followed by that toolbar's full id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
