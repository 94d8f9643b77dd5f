/*
 * Builds typed references to the views of the fragment_create_claim layout. The inflate overloads
 * create the view tree with a LayoutInflater and pass its root to bind. bind looks up each
 * required child by resource id and, only when every lookup succeeds, calls the private
 * constructor that stores them in public final fields. Callers may also call bind directly on a
 * tree already inflated from the same layout. After construction the object holds no other state
 * and never queries the hierarchy again, so its references reflect the tree as it was at bind
 * time.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.keyboards.CarNumberKeyboardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each instance is tied
 * to one inflated tree, and holding the binding keeps that whole tree reachable for as long as the
 * binding is referenced.
 */
public final class FragmentCreateClaimBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * CoordinatorLayout; bind casts the root to that type before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is NonNull because the only way to reach the constructor is through
   * bind, which returns nothing when any lookup fails. The fields are final, so a binding cannot
   * be pointed at another tree; a new tree needs a new call to bind.
   */
  @NonNull
  public final TextView adviceSelectCategoryTextView;

  @NonNull
  public final EditText autoBusNumberEditText;

  /**
   * This custom view comes from the app's own package, but bind treats it like any other child:
   * the layout must contain it under this exact id, and it must be an instance of
   * CarNumberKeyboardView.
   */
  @NonNull
  public final CarNumberKeyboardView autoBusNumberKeyboardView;

  @NonNull
  public final ConstraintLayout bodyConstraintLayout;

  /**
   * Five fields share the AppCompatAutoCompleteTextView type (builderName, lpuAddress,
   * objectAddress, route, routeStation). The binding only hands them out; adapters and listeners
   * for them must be attached by the caller.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView builderNameAutoCompleteTextView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final EditText cardStrelkaEditText;

  /**
   * SimpleDraweeView is the Fresco image view, so image loading for this field goes through that
   * library rather than plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView categoryIconView;

  @NonNull
  public final ImageView chevronRightImage;

  /**
   * Declared as TextView even though its name ends in Button, so callers get only the TextView API
   * here; a Button in the layout still fits because Button extends TextView.
   */
  @NonNull
  public final TextView closeRoadBottomSheetButton;

  @NonNull
  public final ProgressBar commonProgressBar;

  @NonNull
  public final Button deliveryDeadlineByAgreementButton;

  @NonNull
  public final TextView describeAppealTextView;

  @NonNull
  public final TextView emptyResultRoadSectionTextView;

  @NonNull
  public final LinearLayout filterRoadSectionLinearLayout;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText healthInsuranceNumberEditText;

  @NonNull
  public final ConstraintLayout illegalBuildingsConstraintLayout;

  @NonNull
  public final TextView informativeTextView;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final AppCompatAutoCompleteTextView lpuAddressAutoCompleteTextView;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final TextView maxPhotoCountTextView;

  @NonNull
  public final EditText middleNameEditText;

  /**
   * Three fields are RecyclerView (multimedia, nearestIllegalBuilding, roadSection). None of them
   * gets an adapter or layout manager here; the caller must set both before items appear.
   */
  @NonNull
  public final RecyclerView multimediaRecyclerView;

  @NonNull
  public final RecyclerView nearestIllegalBuildingRecyclerView;

  @NonNull
  public final TextView nearestIllegalBuildingTextView;

  @NonNull
  public final AppCompatAutoCompleteTextView objectAddressAutoCompleteTextView;

  @NonNull
  public final CardView participatoryConstructionCardView;

  @NonNull
  public final EditText participatoryConstructionNumberEditText;

  @NonNull
  public final CardView personalAccountMkdCardView;

  @NonNull
  public final EditText personalAccountMkdEditText;

  @NonNull
  public final CardView phoneAndInsuranceCardView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button publishAppealButton;

  /**
   * The bottom sheet and its related views (filter layout, search view, progress bar, list,
   * empty-result text, close control) are all required ids. Because findViewById also finds views
   * that are hidden or GONE, they are bound even while the sheet is not shown.
   */
  @NonNull
  public final ConstraintLayout roadSectionBottomSheet;

  @NonNull
  public final Button roadSectionButton;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so the layout must
   * declare the appcompat class or the lookup in bind fails its cast.
   */
  @NonNull
  public final SearchView roadSectionFilterSearchView;

  @NonNull
  public final ProgressBar roadSectionProgressBar;

  @NonNull
  public final RecyclerView roadSectionRecyclerView;

  @NonNull
  public final AppCompatAutoCompleteTextView routeAutoCompleteTextView;

  @NonNull
  public final CardView routeCardView;

  @NonNull
  public final Button routeDateButton;

  /**
   * The route and general separator fields are plain View, so only generic View methods such as
   * visibility toggling are available through them.
   */
  @NonNull
  public final View routeSeparatorView1;

  @NonNull
  public final View routeSeparatorView2;

  @NonNull
  public final View routeSeparatorView3;

  @NonNull
  public final AppCompatAutoCompleteTextView routeStationAutoCompleteTextView;

  @NonNull
  public final Button routeTimeButton;

  @NonNull
  public final ConstraintLayout selectCategoryLayout;

  @NonNull
  public final TextView selectCategoryTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final View separatorView4;

  @NonNull
  public final View separatorView5;

  @NonNull
  public final View separatorView6;

  @NonNull
  public final ImageView testImageView;

  @NonNull
  public final EditText textAppealEditText;

  @NonNull
  public final CardView textClaimInfoCardView;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final View topSeparatorForHealthInsuranceView;

  @NonNull
  public final View topSeparatorForLpuView;

  @NonNull
  public final TextView visibleCountFromTotal;

  /**
   * Private, so instances come only from bind. Arguments are positional, and many share a type:
   * swapping two EditText or two View arguments would still compile but silently bind the wrong
   * views. The argument order in bind must therefore match this parameter list exactly.
   */
  private FragmentCreateClaimBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView adviceSelectCategoryTextView, @NonNull EditText autoBusNumberEditText,
      @NonNull CarNumberKeyboardView autoBusNumberKeyboardView,
      @NonNull ConstraintLayout bodyConstraintLayout,
      @NonNull AppCompatAutoCompleteTextView builderNameAutoCompleteTextView,
      @NonNull Button cameraButton, @NonNull EditText cardStrelkaEditText,
      @NonNull SimpleDraweeView categoryIconView, @NonNull ImageView chevronRightImage,
      @NonNull TextView closeRoadBottomSheetButton, @NonNull ProgressBar commonProgressBar,
      @NonNull Button deliveryDeadlineByAgreementButton, @NonNull TextView describeAppealTextView,
      @NonNull TextView emptyResultRoadSectionTextView,
      @NonNull LinearLayout filterRoadSectionLinearLayout, @NonNull EditText firstNameEditText,
      @NonNull EditText healthInsuranceNumberEditText,
      @NonNull ConstraintLayout illegalBuildingsConstraintLayout,
      @NonNull TextView informativeTextView, @NonNull EditText lastNameEditText,
      @NonNull AppCompatAutoCompleteTextView lpuAddressAutoCompleteTextView,
      @NonNull TextView maxLengthTextView, @NonNull TextView maxPhotoCountTextView,
      @NonNull EditText middleNameEditText, @NonNull RecyclerView multimediaRecyclerView,
      @NonNull RecyclerView nearestIllegalBuildingRecyclerView,
      @NonNull TextView nearestIllegalBuildingTextView,
      @NonNull AppCompatAutoCompleteTextView objectAddressAutoCompleteTextView,
      @NonNull CardView participatoryConstructionCardView,
      @NonNull EditText participatoryConstructionNumberEditText,
      @NonNull CardView personalAccountMkdCardView, @NonNull EditText personalAccountMkdEditText,
      @NonNull CardView phoneAndInsuranceCardView, @NonNull EditText phoneEditText,
      @NonNull Button publishAppealButton, @NonNull ConstraintLayout roadSectionBottomSheet,
      @NonNull Button roadSectionButton, @NonNull SearchView roadSectionFilterSearchView,
      @NonNull ProgressBar roadSectionProgressBar, @NonNull RecyclerView roadSectionRecyclerView,
      @NonNull AppCompatAutoCompleteTextView routeAutoCompleteTextView,
      @NonNull CardView routeCardView, @NonNull Button routeDateButton,
      @NonNull View routeSeparatorView1, @NonNull View routeSeparatorView2,
      @NonNull View routeSeparatorView3,
      @NonNull AppCompatAutoCompleteTextView routeStationAutoCompleteTextView,
      @NonNull Button routeTimeButton, @NonNull ConstraintLayout selectCategoryLayout,
      @NonNull TextView selectCategoryTextView, @NonNull View separatorView,
      @NonNull View separatorView1, @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull View separatorView4, @NonNull View separatorView5, @NonNull View separatorView6,
      @NonNull ImageView testImageView, @NonNull EditText textAppealEditText,
      @NonNull CardView textClaimInfoCardView, @NonNull FrameLayout toolbarLayout,
      @NonNull View topSeparatorForHealthInsuranceView, @NonNull View topSeparatorForLpuView,
      @NonNull TextView visibleCountFromTotal) {
    // Plain assignments with no null checks; non-null values are guaranteed by bind having
    // returned early on any missing view.
    this.rootView = rootView;
    this.adviceSelectCategoryTextView = adviceSelectCategoryTextView;
    this.autoBusNumberEditText = autoBusNumberEditText;
    this.autoBusNumberKeyboardView = autoBusNumberKeyboardView;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.builderNameAutoCompleteTextView = builderNameAutoCompleteTextView;
    this.cameraButton = cameraButton;
    this.cardStrelkaEditText = cardStrelkaEditText;
    this.categoryIconView = categoryIconView;
    this.chevronRightImage = chevronRightImage;
    this.closeRoadBottomSheetButton = closeRoadBottomSheetButton;
    this.commonProgressBar = commonProgressBar;
    this.deliveryDeadlineByAgreementButton = deliveryDeadlineByAgreementButton;
    this.describeAppealTextView = describeAppealTextView;
    this.emptyResultRoadSectionTextView = emptyResultRoadSectionTextView;
    this.filterRoadSectionLinearLayout = filterRoadSectionLinearLayout;
    this.firstNameEditText = firstNameEditText;
    this.healthInsuranceNumberEditText = healthInsuranceNumberEditText;
    this.illegalBuildingsConstraintLayout = illegalBuildingsConstraintLayout;
    this.informativeTextView = informativeTextView;
    this.lastNameEditText = lastNameEditText;
    this.lpuAddressAutoCompleteTextView = lpuAddressAutoCompleteTextView;
    this.maxLengthTextView = maxLengthTextView;
    this.maxPhotoCountTextView = maxPhotoCountTextView;
    this.middleNameEditText = middleNameEditText;
    this.multimediaRecyclerView = multimediaRecyclerView;
    this.nearestIllegalBuildingRecyclerView = nearestIllegalBuildingRecyclerView;
    this.nearestIllegalBuildingTextView = nearestIllegalBuildingTextView;
    this.objectAddressAutoCompleteTextView = objectAddressAutoCompleteTextView;
    this.participatoryConstructionCardView = participatoryConstructionCardView;
    this.participatoryConstructionNumberEditText = participatoryConstructionNumberEditText;
    this.personalAccountMkdCardView = personalAccountMkdCardView;
    this.personalAccountMkdEditText = personalAccountMkdEditText;
    this.phoneAndInsuranceCardView = phoneAndInsuranceCardView;
    this.phoneEditText = phoneEditText;
    this.publishAppealButton = publishAppealButton;
    this.roadSectionBottomSheet = roadSectionBottomSheet;
    this.roadSectionButton = roadSectionButton;
    this.roadSectionFilterSearchView = roadSectionFilterSearchView;
    this.roadSectionProgressBar = roadSectionProgressBar;
    this.roadSectionRecyclerView = roadSectionRecyclerView;
    this.routeAutoCompleteTextView = routeAutoCompleteTextView;
    this.routeCardView = routeCardView;
    this.routeDateButton = routeDateButton;
    this.routeSeparatorView1 = routeSeparatorView1;
    this.routeSeparatorView2 = routeSeparatorView2;
    this.routeSeparatorView3 = routeSeparatorView3;
    this.routeStationAutoCompleteTextView = routeStationAutoCompleteTextView;
    this.routeTimeButton = routeTimeButton;
    this.selectCategoryLayout = selectCategoryLayout;
    this.selectCategoryTextView = selectCategoryTextView;
    this.separatorView = separatorView;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.separatorView5 = separatorView5;
    this.separatorView6 = separatorView6;
    this.testImageView = testImageView;
    this.textAppealEditText = textAppealEditText;
    this.textClaimInfoCardView = textClaimInfoCardView;
    this.toolbarLayout = toolbarLayout;
    this.topSeparatorForHealthInsuranceView = topSeparatorForHealthInsuranceView;
    this.topSeparatorForLpuView = topSeparatorForLpuView;
    this.visibleCountFromTotal = visibleCountFromTotal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater.inflate returns the parent
    // instead of the new root, so bind would search and cast the wrong view. Adding the root
    // manually below keeps root equal to the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_create_claim, parent, false);
    // The addView happens before bind, so the root is already attached when child lookups run;
    // lookups search only below root, so attachment does not change their result.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, bind throws after the root may already be attached to the parent; the
    // view stays in the parent in that case.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateClaimBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // Leaving this labeled block by break skips the return statement, so control falls through to
    // the error path with id still holding the last id that was tried.
    missingId: {
      // The id is stored before each lookup rather than after, so when a lookup yields null the
      // error path reports exactly that view's resource name.
      id = R.id.adviceSelectCategoryTextView;
      // findChildViewById is generic, so its result type is inferred from the variable. A view
      // with the right id but the wrong class causes a ClassCastException here rather than the
      // NullPointerException below. The search covers the children of rootView, not rootView
      // itself.
      TextView adviceSelectCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (adviceSelectCategoryTextView == null) {
        break missingId;
      }

      id = R.id.autoBusNumberEditText;
      EditText autoBusNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (autoBusNumberEditText == null) {
        break missingId;
      }

      id = R.id.autoBusNumberKeyboardView;
      // The custom keyboard view is found the same way; a plain View with this id in the layout
      // would fail the implicit cast.
      CarNumberKeyboardView autoBusNumberKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (autoBusNumberKeyboardView == null) {
        break missingId;
      }

      id = R.id.bodyConstraintLayout;
      ConstraintLayout bodyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.builderNameAutoCompleteTextView;
      AppCompatAutoCompleteTextView builderNameAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (builderNameAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cardStrelkaEditText;
      EditText cardStrelkaEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardStrelkaEditText == null) {
        break missingId;
      }

      id = R.id.categoryIconView;
      // Fresco's view must be on the classpath and declared in the layout under this id.
      SimpleDraweeView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.chevronRightImage;
      ImageView chevronRightImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronRightImage == null) {
        break missingId;
      }

      id = R.id.closeRoadBottomSheetButton;
      // Any TextView subclass satisfies this lookup, which is why a Button-like widget can be
      // bound to this TextView-typed field.
      TextView closeRoadBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeRoadBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.commonProgressBar;
      ProgressBar commonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressBar == null) {
        break missingId;
      }

      id = R.id.deliveryDeadlineByAgreementButton;
      Button deliveryDeadlineByAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDeadlineByAgreementButton == null) {
        break missingId;
      }

      id = R.id.describeAppealTextView;
      TextView describeAppealTextView = ViewBindings.findChildViewById(rootView, id);
      if (describeAppealTextView == null) {
        break missingId;
      }

      id = R.id.emptyResultRoadSectionTextView;
      TextView emptyResultRoadSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultRoadSectionTextView == null) {
        break missingId;
      }

      id = R.id.filterRoadSectionLinearLayout;
      LinearLayout filterRoadSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterRoadSectionLinearLayout == null) {
        break missingId;
      }

      // The name fields (first, last, middle) and the later phone field are all plain EditText
      // lookups; text validation is left to callers.
      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.healthInsuranceNumberEditText;
      EditText healthInsuranceNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (healthInsuranceNumberEditText == null) {
        break missingId;
      }

      id = R.id.illegalBuildingsConstraintLayout;
      ConstraintLayout illegalBuildingsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (illegalBuildingsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.informativeTextView;
      TextView informativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (informativeTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lpuAddressAutoCompleteTextView;
      AppCompatAutoCompleteTextView lpuAddressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (lpuAddressAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.maxLengthTextView;
      TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthTextView == null) {
        break missingId;
      }

      id = R.id.maxPhotoCountTextView;
      TextView maxPhotoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxPhotoCountTextView == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      EditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.multimediaRecyclerView;
      RecyclerView multimediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearestIllegalBuildingRecyclerView;
      RecyclerView nearestIllegalBuildingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearestIllegalBuildingRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearestIllegalBuildingTextView;
      TextView nearestIllegalBuildingTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearestIllegalBuildingTextView == null) {
        break missingId;
      }

      id = R.id.objectAddressAutoCompleteTextView;
      AppCompatAutoCompleteTextView objectAddressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (objectAddressAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.participatoryConstructionCardView;
      CardView participatoryConstructionCardView = ViewBindings.findChildViewById(rootView, id);
      if (participatoryConstructionCardView == null) {
        break missingId;
      }

      id = R.id.participatoryConstructionNumberEditText;
      EditText participatoryConstructionNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (participatoryConstructionNumberEditText == null) {
        break missingId;
      }

      id = R.id.personalAccountMkdCardView;
      CardView personalAccountMkdCardView = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountMkdCardView == null) {
        break missingId;
      }

      id = R.id.personalAccountMkdEditText;
      EditText personalAccountMkdEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalAccountMkdEditText == null) {
        break missingId;
      }

      id = R.id.phoneAndInsuranceCardView;
      CardView phoneAndInsuranceCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAndInsuranceCardView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.publishAppealButton;
      Button publishAppealButton = ViewBindings.findChildViewById(rootView, id);
      if (publishAppealButton == null) {
        break missingId;
      }

      id = R.id.roadSectionBottomSheet;
      ConstraintLayout roadSectionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (roadSectionBottomSheet == null) {
        break missingId;
      }

      id = R.id.roadSectionButton;
      Button roadSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (roadSectionButton == null) {
        break missingId;
      }

      id = R.id.roadSectionFilterSearchView;
      // The inferred type is androidx.appcompat.widget.SearchView from the imports, so the
      // framework SearchView would not satisfy this lookup.
      SearchView roadSectionFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (roadSectionFilterSearchView == null) {
        break missingId;
      }

      id = R.id.roadSectionProgressBar;
      ProgressBar roadSectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roadSectionProgressBar == null) {
        break missingId;
      }

      id = R.id.roadSectionRecyclerView;
      RecyclerView roadSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roadSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.routeAutoCompleteTextView;
      AppCompatAutoCompleteTextView routeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.routeCardView;
      CardView routeCardView = ViewBindings.findChildViewById(rootView, id);
      if (routeCardView == null) {
        break missingId;
      }

      // The date and time controls are bound as Button; any pickers they open are set up outside
      // this class.
      id = R.id.routeDateButton;
      Button routeDateButton = ViewBindings.findChildViewById(rootView, id);
      if (routeDateButton == null) {
        break missingId;
      }

      id = R.id.routeSeparatorView1;
      View routeSeparatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (routeSeparatorView1 == null) {
        break missingId;
      }

      id = R.id.routeSeparatorView2;
      View routeSeparatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (routeSeparatorView2 == null) {
        break missingId;
      }

      id = R.id.routeSeparatorView3;
      View routeSeparatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (routeSeparatorView3 == null) {
        break missingId;
      }

      id = R.id.routeStationAutoCompleteTextView;
      AppCompatAutoCompleteTextView routeStationAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeStationAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.routeTimeButton;
      Button routeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeTimeButton == null) {
        break missingId;
      }

      id = R.id.selectCategoryLayout;
      ConstraintLayout selectCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryLayout == null) {
        break missingId;
      }

      id = R.id.selectCategoryTextView;
      TextView selectCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryTextView == null) {
        break missingId;
      }

      // Seven general separators and three route separators are each required ids, so removing one
      // from the layout makes every bind fail until the field and this lookup are removed too.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.separatorView3;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.separatorView4;
      View separatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView4 == null) {
        break missingId;
      }

      id = R.id.separatorView5;
      View separatorView5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView5 == null) {
        break missingId;
      }

      id = R.id.separatorView6;
      View separatorView6 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView6 == null) {
        break missingId;
      }

      // Required exactly like every other child; bind makes no distinction between fields by name.
      id = R.id.testImageView;
      ImageView testImageView = ViewBindings.findChildViewById(rootView, id);
      if (testImageView == null) {
        break missingId;
      }

      id = R.id.textAppealEditText;
      EditText textAppealEditText = ViewBindings.findChildViewById(rootView, id);
      if (textAppealEditText == null) {
        break missingId;
      }

      id = R.id.textClaimInfoCardView;
      CardView textClaimInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (textClaimInfoCardView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.topSeparatorForHealthInsuranceView;
      View topSeparatorForHealthInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorForHealthInsuranceView == null) {
        break missingId;
      }

      id = R.id.topSeparatorForLpuView;
      View topSeparatorForLpuView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorForLpuView == null) {
        break missingId;
      }

      // This is the last lookup, so a binding returned from this method has already passed every
      // one of the null checks above it.
      id = R.id.visibleCountFromTotal;
      TextView visibleCountFromTotal = ViewBindings.findChildViewById(rootView, id);
      if (visibleCountFromTotal == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children were found. A tree with every id
      // present but a different root class therefore fails here with a ClassCastException, not the
      // missing-view error.
      return new FragmentCreateClaimBinding((CoordinatorLayout) rootView,
          adviceSelectCategoryTextView, autoBusNumberEditText, autoBusNumberKeyboardView,
          bodyConstraintLayout, builderNameAutoCompleteTextView, cameraButton, cardStrelkaEditText,
          categoryIconView, chevronRightImage, closeRoadBottomSheetButton, commonProgressBar,
          deliveryDeadlineByAgreementButton, describeAppealTextView, emptyResultRoadSectionTextView,
          filterRoadSectionLinearLayout, firstNameEditText, healthInsuranceNumberEditText,
          illegalBuildingsConstraintLayout, informativeTextView, lastNameEditText,
          lpuAddressAutoCompleteTextView, maxLengthTextView, maxPhotoCountTextView,
          middleNameEditText, multimediaRecyclerView, nearestIllegalBuildingRecyclerView,
          nearestIllegalBuildingTextView, objectAddressAutoCompleteTextView,
          participatoryConstructionCardView, participatoryConstructionNumberEditText,
          personalAccountMkdCardView, personalAccountMkdEditText, phoneAndInsuranceCardView,
          phoneEditText, publishAppealButton, roadSectionBottomSheet, roadSectionButton,
          roadSectionFilterSearchView, roadSectionProgressBar, roadSectionRecyclerView,
          routeAutoCompleteTextView, routeCardView, routeDateButton, routeSeparatorView1,
          routeSeparatorView2, routeSeparatorView3, routeStationAutoCompleteTextView,
          routeTimeButton, selectCategoryLayout, selectCategoryTextView, separatorView,
          separatorView1, separatorView2, separatorView3, separatorView4, separatorView5,
          separatorView6, testImageView, textAppealEditText, textClaimInfoCardView, toolbarLayout,
          topSeparatorForHealthInsuranceView, topSeparatorForLpuView, visibleCountFromTotal);
    }
    // getResourceName returns the package:type/entry form. For example, if the R.id.phoneEditText
    // lookup returned null, the message ends with ":id/phoneEditText", with the app's package
    // before the colon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with a message, not a null result, so callers never receive
    // a partly filled binding and must catch this exception if they want to recover from a layout
    // that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
