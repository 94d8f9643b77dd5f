/*
 * Connects a building detail layout to a BuildingDetailFragment and undoes that link later. The
 * constructor first lets MapBaseFragment_ViewBinding bind its own views. It then looks up each
 * view by id inside source, casts it to the type of the matching fragment field, and attaches
 * click listeners that forward to the fragment's handler methods. Views that carry a listener are
 * also kept in private fields, so that unbind can detach those listeners after nulling every
 * fragment field. unbind works once per instance and releases the base binding last.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

/**
 * Holds the fragment and the clickable views between construction and unbind, and a non-null
 * target marks the binding as live.
 */
public class BuildingDetailFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value here is what makes a
   * second unbind call throw.
   */
  private BuildingDetailFragment target;

  /**
   * Kept only so unbind can remove the listener on buildingProcessInformationConstraintLayout.
   */
  private View view7f0a0116;

  /**
   * Same role for buildingStreamConstraintLayout.
   */
  private View view7f0a0125;

  /**
   * Same role for mapViewConstraintLayoutWrapper.
   */
  private View view7f0a0380;

  /**
   * Same role for createIllegalBuildingClaimButton.
   */
  private View view7f0a01fe;

  /**
   * Same role for the arbitrageCaseCardTextView view, which has no fragment field, so this is the
   * only reference the binding keeps to it.
   */
  private View view7f0a009f;

  /**
   * Same role for realEstateBlockedRegistrationTextView, which also has no fragment field.
   */
  private View view7f0a049f;

  /**
   * source is the root searched for every id. Each Utils lookup fails with an error naming the
   * field or method when the id is absent or the view has the wrong type, so a layout missing any
   * of these views breaks here and not at first use.
   */
  public BuildingDetailFragment_ViewBinding(final BuildingDetailFragment target, View source) {
    // The base class binds its views before any field in this class is set.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, then cast for the field and stored for unbind.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topColorConstraintLayout = Utils.findRequiredViewAsType(source, R.id.topColorConstraintLayout, "field 'topColorConstraintLayout'", ConstraintLayout.class);
    target.buildingTitle = Utils.findRequiredViewAsType(source, R.id.buildingTitle, "field 'buildingTitle'", TextView.class);
    target.houseToolbarImageView = Utils.findRequiredViewAsType(source, R.id.houseToolbarImageView, "field 'houseToolbarImageView'", ImageView.class);
    target.buildingGalleryViewPager = Utils.findRequiredViewAsType(source, R.id.buildingGalleryViewPager, "field 'buildingGalleryViewPager'", ViewPager.class);
    target.buildingDefaultImageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.buildingDefaultImageConstraintLayout, "field 'buildingDefaultImageConstraintLayout'", ConstraintLayout.class);
    target.buildingCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.buildingCirclePageIndicator, "field 'buildingCirclePageIndicator'", CirclePageIndicator.class);
    target.escrowTextView = Utils.findRequiredViewAsType(source, R.id.escrowTextView, "field 'escrowTextView'", TextView.class);
    target.escrowIcon = Utils.findRequiredViewAsType(source, R.id.escrowIcon, "field 'escrowIcon'", ImageView.class);
    target.dduTextView = Utils.findRequiredViewAsType(source, R.id.dduTextView, "field 'dduTextView'", TextView.class);
    target.dduIcon = Utils.findRequiredViewAsType(source, R.id.dduIcon, "field 'dduIcon'", ImageView.class);
    target.nationalProjectIcon = Utils.findRequiredViewAsType(source, R.id.nationalProjectIcon, "field 'nationalProjectIcon'", ImageView.class);
    target.buildingStatus = Utils.findRequiredViewAsType(source, R.id.buildingStatus, "field 'buildingStatus'", TextView.class);
    target.buildingInformationAboutObjectConstraintLayout = Utils.findRequiredViewAsType(source, R.id.buildingInformationAboutObjectConstraintLayout, "field 'buildingInformationAboutObjectConstraintLayout'", ConstraintLayout.class);
    target.liquidationDateHeader = Utils.findRequiredViewAsType(source, R.id.liquidationDateHeader, "field 'liquidationDateHeader'", TextView.class);
    target.liquidationDate = Utils.findRequiredViewAsType(source, R.id.liquidationDate, "field 'liquidationDate'", TextView.class);
    target.buildingHousingComplexHeader = Utils.findRequiredViewAsType(source, R.id.buildingHousingComplexHeader, "field 'buildingHousingComplexHeader'", TextView.class);
    target.buildingHousingComplex = Utils.findRequiredViewAsType(source, R.id.buildingHousingComplex, "field 'buildingHousingComplex'", TextView.class);
    target.buildingRealEstateNameHeader = Utils.findRequiredViewAsType(source, R.id.buildingRealEstateNameHeader, "field 'buildingRealEstateNameHeader'", TextView.class);
    target.buildingRealEstateName = Utils.findRequiredViewAsType(source, R.id.buildingRealEstateName, "field 'buildingRealEstateName'", TextView.class);
    target.buildingInvestorNameHeader = Utils.findRequiredViewAsType(source, R.id.buildingInvestorNameHeader, "field 'buildingInvestorNameHeader'", TextView.class);
    target.buildingInvestorName = Utils.findRequiredViewAsType(source, R.id.buildingInvestorName, "field 'buildingInvestorName'", TextView.class);
    target.buildingPlannedDateHeader = Utils.findRequiredViewAsType(source, R.id.buildingPlannedDateHeader, "field 'buildingPlannedDateHeader'", TextView.class);
    target.buildingPlannedDate = Utils.findRequiredViewAsType(source, R.id.buildingPlannedDate, "field 'buildingPlannedDate'", TextView.class);
    target.buildingCovidRatingHeader = Utils.findRequiredViewAsType(source, R.id.buildingCovidRatingHeader, "field 'buildingCovidRatingHeader'", TextView.class);
    target.buildingCovidRating = Utils.findRequiredViewAsType(source, R.id.buildingCovidRating, "field 'buildingCovidRating'", TextView.class);
    target.buildingDelayInScheduleHeader = Utils.findRequiredViewAsType(source, R.id.buildingDelayInScheduleHeader, "field 'buildingDelayInScheduleHeader'", TextView.class);
    target.buildingDelayInSchedule = Utils.findRequiredViewAsType(source, R.id.buildingDelayInSchedule, "field 'buildingDelayInSchedule'", TextView.class);
    // The view is looked up as a plain View first so the same object can be both cast into the
    // field and given the listener. The description names both the field and the method because
    // both depend on this view.
    view = Utils.findRequiredView(source, R.id.buildingProcessInformationConstraintLayout, "field 'buildingProcessInformationConstraintLayout' and method 'onClickBuildingProcessInformationConstraintLayout'");
    target.buildingProcessInformationConstraintLayout = Utils.castView(view, R.id.buildingProcessInformationConstraintLayout, "field 'buildingProcessInformationConstraintLayout'", ConstraintLayout.class);
    view7f0a0116 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view v is not passed on.
        target.onClickBuildingProcessInformationConstraintLayout();
      }
    });
    // The stream block is bound the same way, and a click on it runs onClickBuildingStreamVideo.
    view = Utils.findRequiredView(source, R.id.buildingStreamConstraintLayout, "field 'buildingStreamConstraintLayout' and method 'onClickBuildingStreamVideo'");
    target.buildingStreamConstraintLayout = Utils.castView(view, R.id.buildingStreamConstraintLayout, "field 'buildingStreamConstraintLayout'", ConstraintLayout.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuildingStreamVideo();
      }
    });
    target.buildingUnderControlParentConstraintLayout = Utils.findRequiredViewAsType(source, R.id.buildingUnderControlParentConstraintLayout, "field 'buildingUnderControlParentConstraintLayout'", ConstraintLayout.class);
    target.decisionAboutInterestHoldersHeader = Utils.findRequiredViewAsType(source, R.id.decisionAboutInterestHoldersHeader, "field 'decisionAboutInterestHoldersHeader'", TextView.class);
    target.decisionAboutInterestHolders = Utils.findRequiredViewAsType(source, R.id.decisionAboutInterestHolders, "field 'decisionAboutInterestHolders'", TextView.class);
    target.arbitrageManagerContactHeader = Utils.findRequiredViewAsType(source, R.id.arbitrageManagerContactHeader, "field 'arbitrageManagerContactHeader'", TextView.class);
    target.arbitrageManagerContact = Utils.findRequiredViewAsType(source, R.id.arbitrageManagerContact, "field 'arbitrageManagerContact'", TextView.class);
    // shadowView is bound as a plain View with no cast, so the layout may use any View type for
    // it.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.showMoreArbitrageInfoTextView = Utils.findRequiredViewAsType(source, R.id.showMoreArbitrageInfoTextView, "field 'showMoreArbitrageInfoTextView'", TextView.class);
    target.closeMoreArbitrageInfoTextView = Utils.findRequiredViewAsType(source, R.id.closeMoreArbitrageInfoTextView, "field 'closeMoreArbitrageInfoTextView'", TextView.class);
    target.arbitrageCaseNumberHeader = Utils.findRequiredViewAsType(source, R.id.arbitrageCaseNumberHeader, "field 'arbitrageCaseNumberHeader'", TextView.class);
    target.arbitrageCaseNumber = Utils.findRequiredViewAsType(source, R.id.arbitrageCaseNumber, "field 'arbitrageCaseNumber'", TextView.class);
    target.arbitrageCaseCardConstraintLayout = Utils.findRequiredViewAsType(source, R.id.arbitrageCaseCardConstraintLayout, "field 'arbitrageCaseCardConstraintLayout'", ConstraintLayout.class);
    target.realEstateBlockedRegistrationConstraintLayout = Utils.findRequiredViewAsType(source, R.id.realEstateBlockedRegistrationConstraintLayout, "field 'realEstateBlockedRegistrationConstraintLayout'", ConstraintLayout.class);
    // The field and the id share the capitalised spelling LiquidationDateConstraintLayout, so a
    // rename must change both.
    target.LiquidationDateConstraintLayout = Utils.findRequiredViewAsType(source, R.id.LiquidationDateConstraintLayout, "field 'LiquidationDateConstraintLayout'", ConstraintLayout.class);
    // The map wrapper is both a field and a click target, and a tap on it runs onClickMapView.
    view = Utils.findRequiredView(source, R.id.mapViewConstraintLayoutWrapper, "field 'mapViewConstraintLayoutWrapper' and method 'onClickMapView'");
    target.mapViewConstraintLayoutWrapper = Utils.castView(view, R.id.mapViewConstraintLayoutWrapper, "field 'mapViewConstraintLayoutWrapper'", ConstraintLayout.class);
    view7f0a0380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapView();
      }
    });
    target.buildingAddress = Utils.findRequiredViewAsType(source, R.id.buildingAddress, "field 'buildingAddress'", TextView.class);
    // The claim button is cast to Button, so the layout must use a Button or a subclass of it for
    // this id.
    view = Utils.findRequiredView(source, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton' and method 'onClickCreateIllegalBuildingClaim'");
    target.createIllegalBuildingClaimButton = Utils.castView(view, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton'", Button.class);
    view7f0a01fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreateIllegalBuildingClaim();
      }
    });
    target.imageTimeStamp = Utils.findRequiredViewAsType(source, R.id.imageTimeStamp, "field 'imageTimeStamp'", TextView.class);
    target.imageCounter = Utils.findRequiredViewAsType(source, R.id.imageCounter, "field 'imageCounter'", TextView.class);
    // This view only gets a click handler and no fragment field, so the lookup names only the
    // method and no cast is needed.
    view = Utils.findRequiredView(source, R.id.arbitrageCaseCardTextView, "method 'onClickArbitrageCaseCardTextView'");
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArbitrageCaseCardTextView();
      }
    });
    // Bound the same way as arbitrageCaseCardTextView: a click target with no field.
    view = Utils.findRequiredView(source, R.id.realEstateBlockedRegistrationTextView, "method 'onClickRealEstateBlockedRegistrationTextView'");
    view7f0a049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRealEstateBlockedRegistrationTextView();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping the
    // old views reachable.
    target.toolbar = null;
    target.topColorConstraintLayout = null;
    target.buildingTitle = null;
    target.houseToolbarImageView = null;
    target.buildingGalleryViewPager = null;
    target.buildingDefaultImageConstraintLayout = null;
    target.buildingCirclePageIndicator = null;
    target.escrowTextView = null;
    target.escrowIcon = null;
    target.dduTextView = null;
    target.dduIcon = null;
    target.nationalProjectIcon = null;
    target.buildingStatus = null;
    target.buildingInformationAboutObjectConstraintLayout = null;
    target.liquidationDateHeader = null;
    target.liquidationDate = null;
    target.buildingHousingComplexHeader = null;
    target.buildingHousingComplex = null;
    target.buildingRealEstateNameHeader = null;
    target.buildingRealEstateName = null;
    target.buildingInvestorNameHeader = null;
    target.buildingInvestorName = null;
    target.buildingPlannedDateHeader = null;
    target.buildingPlannedDate = null;
    target.buildingCovidRatingHeader = null;
    target.buildingCovidRating = null;
    target.buildingDelayInScheduleHeader = null;
    target.buildingDelayInSchedule = null;
    target.buildingProcessInformationConstraintLayout = null;
    target.buildingStreamConstraintLayout = null;
    target.buildingUnderControlParentConstraintLayout = null;
    target.decisionAboutInterestHoldersHeader = null;
    target.decisionAboutInterestHolders = null;
    target.arbitrageManagerContactHeader = null;
    target.arbitrageManagerContact = null;
    target.shadowView = null;
    target.showMoreArbitrageInfoTextView = null;
    target.closeMoreArbitrageInfoTextView = null;
    target.arbitrageCaseNumberHeader = null;
    target.arbitrageCaseNumber = null;
    target.arbitrageCaseCardConstraintLayout = null;
    target.realEstateBlockedRegistrationConstraintLayout = null;
    target.LiquidationDateConstraintLayout = null;
    target.mapViewConstraintLayoutWrapper = null;
    target.buildingAddress = null;
    target.createIllegalBuildingClaimButton = null;
    target.imageTimeStamp = null;
    target.imageCounter = null;

    // The listeners are detached because each anonymous listener captures target, and the kept
    // views would otherwise still reach the fragment through them.
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0380.setOnClickListener(null);
    view7f0a0380 = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
    view7f0a049f.setOnClickListener(null);
    view7f0a049f = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
