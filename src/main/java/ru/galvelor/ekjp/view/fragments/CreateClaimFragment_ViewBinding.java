/*
 * Connects a CreateClaimFragment to the views of an already inflated layout, and later disconnects
 * it. The constructor looks up each required view by id under the source view and stores it in a
 * field of the fragment. For clickable or focusable views it also installs listeners that forward
 * events to handler methods on the fragment. Every view that gets a listener is also kept in one
 * of the viewN fields, so that unbind can remove those listeners again. The constructor must run
 * first and unbind at most once; afterwards the fragment's view fields are null and none of the
 * listeners installed here remain.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

/**
 * Implements Unbinder so the fragment can hold this object as a handle and call unbind when its
 * view hierarchy is torn down.
 */
public class CreateClaimFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private CreateClaimFragment target;

  /**
   * Holds each view that received a listener in the constructor, numbered from 2 in binding order.
   * unbind reads every slot to detach its listeners, so each one must be assigned before unbind
   * runs.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;

  /**
   * source must be the root of the inflated layout. Every id looked up below is required, and a
   * missing id or a view of the wrong class makes the lookup throw an IllegalStateException,
   * leaving the fragment only partly bound.
   */
  public CreateClaimFragment_ViewBinding(CreateClaimFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener; it is
    // reassigned before every use.
    View view;
    // The quoted description only feeds the error message when the view is absent or of the wrong
    // type; it does not affect the lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryIconView = Utils.findRequiredViewAsType(source, R.id.categoryIconView, "field 'categoryIconView'", SimpleDraweeView.class);
    target.selectCategoryTextView = Utils.findRequiredViewAsType(source, R.id.selectCategoryTextView, "field 'selectCategoryTextView'", TextView.class);
    target.routeCardView = Utils.findRequiredViewAsType(source, R.id.routeCardView, "field 'routeCardView'", CardView.class);
    // Looked up first as a plain View because the same instance serves three purposes named in the
    // description: the field, a click handler and a focus handler.
    view = Utils.findRequiredView(source, R.id.routeAutoCompleteTextView, "field 'routeAutoCompleteTextView', method 'onRouteClick', and method 'onRouteFocusChange'");
    // Casting after the lookup keeps one instance for both the typed field and the listeners
    // below. For example, if the id resolved to a plain TextView, the cast would fail here, before
    // any listener is set.
    target.routeAutoCompleteTextView = Utils.castView(view, R.id.routeAutoCompleteTextView, "field 'routeAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    // Remembered so unbind can clear both the click listener and the focus listener on this exact
    // view.
    view2 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls onRouteClick once
    // rather than twice. The listeners capture the constructor parameter target, not the field, so
    // they keep the fragment reachable until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClick();
      }
    });
    // Focus changes are forwarded with the flag as given, so onRouteFocusChange is called both
    // when focus is gained (true) and when it is lost (false).
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onRouteFocusChange(hasFocus);
      }
    });
    // Separators are stored as plain View with no cast, so any view class is accepted for these
    // ids.
    target.routeSeparatorView1 = Utils.findRequiredView(source, R.id.routeSeparatorView1, "field 'routeSeparatorView1'");
    // This view has only a click handler, so unbind clears just the click listener on view3.
    view = Utils.findRequiredView(source, R.id.routeStationAutoCompleteTextView, "field 'routeStationAutoCompleteTextView' and method 'onRouteStationClick'");
    target.routeStationAutoCompleteTextView = Utils.castView(view, R.id.routeStationAutoCompleteTextView, "field 'routeStationAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteStationClick();
      }
    });
    // This field gets no listener, so it has no viewN slot and unbind only nulls the field.
    target.cardStrelkaEditText = Utils.findRequiredViewAsType(source, R.id.cardStrelkaEditText, "field 'cardStrelkaEditText'", EditText.class);
    target.routeSeparatorView2 = Utils.findRequiredView(source, R.id.routeSeparatorView2, "field 'routeSeparatorView2'");
    // The date and time buttons each get their own slot, view4 and view5, and forward debounced
    // clicks with no arguments.
    view = Utils.findRequiredView(source, R.id.routeDateButton, "field 'routeDateButton' and method 'onRouteDateButton'");
    target.routeDateButton = Utils.castView(view, R.id.routeDateButton, "field 'routeDateButton'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteDateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.routeTimeButton, "field 'routeTimeButton' and method 'onRouteTimeButton'");
    target.routeTimeButton = Utils.castView(view, R.id.routeTimeButton, "field 'routeTimeButton'", Button.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteTimeButton();
      }
    });
    // The field name and the handler name differ: taps on roadSectionButton call
    // onSelectNewRoadButton.
    view = Utils.findRequiredView(source, R.id.roadSectionButton, "field 'roadSectionButton' and method 'onSelectNewRoadButton'");
    target.roadSectionButton = Utils.castView(view, R.id.roadSectionButton, "field 'roadSectionButton'", Button.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectNewRoadButton();
      }
    });
    // Unlike the route handlers, both handlers for this field receive the view itself, so the
    // fragment can act on the view that raised the event.
    view = Utils.findRequiredView(source, R.id.autoBusNumberEditText, "field 'autoBusNumberEditText', method 'onClickAutoBusNumber', and method 'onFocusChangeAutoBusNumber'");
    target.autoBusNumberEditText = Utils.castView(view, R.id.autoBusNumberEditText, "field 'autoBusNumberEditText'", EditText.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAutoBusNumber(v);
      }
    });
    // Because this view has a focus listener as well as a click listener, unbind clears both on
    // view7.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeAutoBusNumber(v, hasFocus);
      }
    });
    // The following views only populate fields; input and visibility changes on them are left to
    // the fragment.
    target.textClaimInfoCardView = Utils.findRequiredViewAsType(source, R.id.textClaimInfoCardView, "field 'textClaimInfoCardView'", CardView.class);
    target.textAppealEditText = Utils.findRequiredViewAsType(source, R.id.textAppealEditText, "field 'textAppealEditText'", EditText.class);
    target.maxLengthTextView = Utils.findRequiredViewAsType(source, R.id.maxLengthTextView, "field 'maxLengthTextView'", TextView.class);
    target.multimediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.multimediaRecyclerView, "field 'multimediaRecyclerView'", RecyclerView.class);
    target.maxPhotoCountTextView = Utils.findRequiredViewAsType(source, R.id.maxPhotoCountTextView, "field 'maxPhotoCountTextView'", TextView.class);
    // Camera taps reach onCameraButton through the same debounced path as the other buttons.
    view = Utils.findRequiredView(source, R.id.cameraButton, "field 'cameraButton' and method 'onCameraButton'");
    target.cameraButton = Utils.castView(view, R.id.cameraButton, "field 'cameraButton'", Button.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButton();
      }
    });
    target.illegalBuildingsConstraintLayout = Utils.findRequiredViewAsType(source, R.id.illegalBuildingsConstraintLayout, "field 'illegalBuildingsConstraintLayout'", ConstraintLayout.class);
    target.nearestIllegalBuildingTextView = Utils.findRequiredViewAsType(source, R.id.nearestIllegalBuildingTextView, "field 'nearestIllegalBuildingTextView'", TextView.class);
    target.nearestIllegalBuildingRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearestIllegalBuildingRecyclerView, "field 'nearestIllegalBuildingRecyclerView'", RecyclerView.class);
    target.participatoryConstructionCardView = Utils.findRequiredViewAsType(source, R.id.participatoryConstructionCardView, "field 'participatoryConstructionCardView'", CardView.class);
    target.builderNameAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.builderNameAutoCompleteTextView, "field 'builderNameAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    // Taps on the object address field go to onObjectAddressClick; the text typed into it is not
    // observed here.
    view = Utils.findRequiredView(source, R.id.objectAddressAutoCompleteTextView, "field 'objectAddressAutoCompleteTextView' and method 'onObjectAddressClick'");
    target.objectAddressAutoCompleteTextView = Utils.castView(view, R.id.objectAddressAutoCompleteTextView, "field 'objectAddressAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onObjectAddressClick();
      }
    });
    target.participatoryConstructionNumberEditText = Utils.findRequiredViewAsType(source, R.id.participatoryConstructionNumberEditText, "field 'participatoryConstructionNumberEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deliveryDeadlineByAgreementButton, "field 'deliveryDeadlineByAgreementButton' and method 'onDeliveryDeadlineByAgreementButton'");
    target.deliveryDeadlineByAgreementButton = Utils.castView(view, R.id.deliveryDeadlineByAgreementButton, "field 'deliveryDeadlineByAgreementButton'", Button.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryDeadlineByAgreementButton();
      }
    });
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.middleNameEditText, "field 'middleNameEditText'", EditText.class);
    // These fields belong to the road section bottom sheet. They are bound on every construction,
    // so their ids must exist in the inflated layout whether or not the sheet is shown.
    target.roadSectionBottomSheet = Utils.findRequiredViewAsType(source, R.id.roadSectionBottomSheet, "field 'roadSectionBottomSheet'", ConstraintLayout.class);
    target.roadSectionFilterSearchView = Utils.findRequiredViewAsType(source, R.id.roadSectionFilterSearchView, "field 'roadSectionFilterSearchView'", SearchView.class);
    target.visibleCountFromTotal = Utils.findRequiredViewAsType(source, R.id.visibleCountFromTotal, "field 'visibleCountFromTotal'", TextView.class);
    target.roadSectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.roadSectionRecyclerView, "field 'roadSectionRecyclerView'", RecyclerView.class);
    target.emptyResultRoadSectionTextView = Utils.findRequiredViewAsType(source, R.id.emptyResultRoadSectionTextView, "field 'emptyResultRoadSectionTextView'", TextView.class);
    target.roadSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.roadSectionProgressBar, "field 'roadSectionProgressBar'", ProgressBar.class);
    target.phoneAndInsuranceCardView = Utils.findRequiredViewAsType(source, R.id.phoneAndInsuranceCardView, "field 'phoneAndInsuranceCardView'", CardView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.topSeparatorForHealthInsuranceView = Utils.findRequiredView(source, R.id.topSeparatorForHealthInsuranceView, "field 'topSeparatorForHealthInsuranceView'");
    target.healthInsuranceNumberEditText = Utils.findRequiredViewAsType(source, R.id.healthInsuranceNumberEditText, "field 'healthInsuranceNumberEditText'", EditText.class);
    target.personalAccountMkdCardView = Utils.findRequiredViewAsType(source, R.id.personalAccountMkdCardView, "field 'personalAccountMkdCardView'", CardView.class);
    target.personalAccountMkdEditText = Utils.findRequiredViewAsType(source, R.id.personalAccountMkdEditText, "field 'personalAccountMkdEditText'", EditText.class);
    target.topSeparatorForLpuView = Utils.findRequiredView(source, R.id.topSeparatorForLpuView, "field 'topSeparatorForLpuView'");
    target.lpuAddressAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.lpuAddressAutoCompleteTextView, "field 'lpuAddressAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    target.informativeTextView = Utils.findRequiredViewAsType(source, R.id.informativeTextView, "field 'informativeTextView'", TextView.class);
    target.bodyConstraintLayout = Utils.findRequiredViewAsType(source, R.id.bodyConstraintLayout, "field 'bodyConstraintLayout'", ConstraintLayout.class);
    target.commonProgressBar = Utils.findRequiredViewAsType(source, R.id.commonProgressBar, "field 'commonProgressBar'", ProgressBar.class);
    // Publishing is debounced like the other buttons, so a fast double tap reaches
    // onPublishAppealButton once.
    view = Utils.findRequiredView(source, R.id.publishAppealButton, "field 'publishAppealButton' and method 'onPublishAppealButton'");
    target.publishAppealButton = Utils.castView(view, R.id.publishAppealButton, "field 'publishAppealButton'", Button.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishAppealButton();
      }
    });
    // The keyboard view must be a CarNumberKeyboardView or a subclass of it, otherwise the typed
    // lookup throws.
    target.autoBusNumberKeyboardView = Utils.findRequiredViewAsType(source, R.id.autoBusNumberKeyboardView, "field 'autoBusNumberKeyboardView'", CarNumberKeyboardView.class);
    target.testImageView = Utils.findRequiredViewAsType(source, R.id.testImageView, "field 'testImageView'", ImageView.class);
    // The category layout and the close button are bound only for their click handlers. The
    // fragment gets no field for them, so view12 and view13 are the only references to them kept
    // here.
    view = Utils.findRequiredView(source, R.id.selectCategoryLayout, "method 'onCategoryButton'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryButton();
      }
    });
    // Closing the bottom sheet goes through onCloseRoadBottomSheetButton. This is the last
    // listener installed, giving twelve listened views in total, view2 to view13.
    view = Utils.findRequiredView(source, R.id.closeRoadBottomSheetButton, "method 'onCloseRoadBottomSheetButton'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRoadBottomSheetButton();
      }
    });
  }

  @Override
  public void unbind() {
    CreateClaimFragment target = this.target;
    // Calling unbind twice is an error rather than a no-op: the second call finds a null target
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view hierarchy; code that
    // reads these fields after unbind gets null.
    target.toolbar = null;
    target.categoryIconView = null;
    target.selectCategoryTextView = null;
    target.routeCardView = null;
    target.routeAutoCompleteTextView = null;
    target.routeSeparatorView1 = null;
    target.routeStationAutoCompleteTextView = null;
    target.cardStrelkaEditText = null;
    target.routeSeparatorView2 = null;
    target.routeDateButton = null;
    target.routeTimeButton = null;
    target.roadSectionButton = null;
    target.autoBusNumberEditText = null;
    target.textClaimInfoCardView = null;
    target.textAppealEditText = null;
    target.maxLengthTextView = null;
    target.multimediaRecyclerView = null;
    target.maxPhotoCountTextView = null;
    target.cameraButton = null;
    target.illegalBuildingsConstraintLayout = null;
    target.nearestIllegalBuildingTextView = null;
    target.nearestIllegalBuildingRecyclerView = null;
    target.participatoryConstructionCardView = null;
    target.builderNameAutoCompleteTextView = null;
    target.objectAddressAutoCompleteTextView = null;
    target.participatoryConstructionNumberEditText = null;
    target.deliveryDeadlineByAgreementButton = null;
    target.lastNameEditText = null;
    target.firstNameEditText = null;
    target.middleNameEditText = null;
    target.roadSectionBottomSheet = null;
    target.roadSectionFilterSearchView = null;
    target.visibleCountFromTotal = null;
    target.roadSectionRecyclerView = null;
    target.emptyResultRoadSectionTextView = null;
    target.roadSectionProgressBar = null;
    target.phoneAndInsuranceCardView = null;
    target.phoneEditText = null;
    target.topSeparatorForHealthInsuranceView = null;
    target.healthInsuranceNumberEditText = null;
    target.personalAccountMkdCardView = null;
    target.personalAccountMkdEditText = null;
    target.topSeparatorForLpuView = null;
    target.lpuAddressAutoCompleteTextView = null;
    target.informativeTextView = null;
    target.bodyConstraintLayout = null;
    target.commonProgressBar = null;
    target.publishAppealButton = null;
    target.autoBusNumberKeyboardView = null;
    target.testImageView = null;

    // Removing the listeners matters because each one holds the fragment. Left on views that
    // outlive the binding, they would keep the fragment reachable through those views.
    view2.setOnClickListener(null);
    view2.setOnFocusChangeListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    // view7, like view2, also had a focus listener, so both kinds are cleared; the other slots
    // only had click listeners.
    view7.setOnClickListener(null);
    view7.setOnFocusChangeListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    // Each slot is nulled after its listener is removed, so this object holds no views once unbind
    // returns.
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
