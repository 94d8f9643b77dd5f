/*
 * Binds the views of the fragment_housing_services_initial layout to typed public fields under a
 * CoordinatorLayout root. Either inflate overload inflates the layout and forwards its root to
 * bind, which can also be used on a root inflated elsewhere. bind resolves each of the 22 required
 * ids in a fixed order, aborting with an exception that names the first missing id, and otherwise
 * hands every view to the private constructor. The fields are then read directly, and getRoot
 * returns the root they were found under.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.DropDownAutoCompleteTextView;

/**
 * As a ViewBinding, it exposes its top view through getRoot, so it can be handled by code that
 * works with any binding.
 */
public final class FragmentHousingServicesInitialBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView collapsedTitleTextView;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as the app's DropDownAutoCompleteTextView, so the layout's view with this id must be
   * that class or a subclass; any other class fails the cast during bind.
   */
  @NonNull
  public final DropDownAutoCompleteTextView districtAutoCompleteTextView;

  /**
   * The three separator fields and spaceView are plain View, so any widget class with these ids
   * passes the lookup.
   */
  @NonNull
  public final View districtSeparatorView;

  @NonNull
  public final CardView districtsHousingServicesCardView;

  @NonNull
  public final TextView expandedDescriptionTextView;

  @NonNull
  public final ConstraintLayout expandedTitleLayout;

  @NonNull
  public final TextView expandedTitleTextView;

  @NonNull
  public final ProgressBar loadDataProgressBar;

  /**
   * The month and year spinners are independent fields; this class sets no adapter or selection on
   * either.
   */
  @NonNull
  public final AppCompatSpinner monthPeriodSpinner;

  @NonNull
  public final CardView municipalitiesHousingServicesCardView;

  @NonNull
  public final DropDownAutoCompleteTextView municipalityAutoCompleteTextView;

  @NonNull
  public final View municipalitySeparatorView;

  @NonNull
  public final CardView periodHousingServicesCardView;

  @NonNull
  public final View periodSeparatorView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleDistrictTextView;

  @NonNull
  public final TextView titleMunicipalityTextView;

  @NonNull
  public final TextView titlePeriodTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner yearPeriodSpinner;

  /**
   * Only bind calls this; parameters are positional and several share a type (View, TextView,
   * CardView, AppCompatSpinner), so reordering either this list or the call in bind silently swaps
   * views between fields.
   */
  private FragmentHousingServicesInitialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView collapsedTitleTextView,
      @NonNull Button continueButton,
      @NonNull DropDownAutoCompleteTextView districtAutoCompleteTextView,
      @NonNull View districtSeparatorView,
      @NonNull CardView districtsHousingServicesCardView,
      @NonNull TextView expandedDescriptionTextView,
      @NonNull ConstraintLayout expandedTitleLayout, @NonNull TextView expandedTitleTextView,
      @NonNull ProgressBar loadDataProgressBar, @NonNull AppCompatSpinner monthPeriodSpinner,
      @NonNull CardView municipalitiesHousingServicesCardView,
      @NonNull DropDownAutoCompleteTextView municipalityAutoCompleteTextView,
      @NonNull View municipalitySeparatorView,
      @NonNull CardView periodHousingServicesCardView,
      @NonNull View periodSeparatorView, @NonNull View spaceView,
      @NonNull TextView titleDistrictTextView,
      @NonNull TextView titleMunicipalityTextView, @NonNull TextView titlePeriodTextView,
      @NonNull Toolbar toolbar, @NonNull AppCompatSpinner yearPeriodSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsedTitleTextView = collapsedTitleTextView;
    this.continueButton = continueButton;
    this.districtAutoCompleteTextView = districtAutoCompleteTextView;
    this.districtSeparatorView = districtSeparatorView;
    this.districtsHousingServicesCardView = districtsHousingServicesCardView;
    this.expandedDescriptionTextView = expandedDescriptionTextView;
    this.expandedTitleLayout = expandedTitleLayout;
    this.expandedTitleTextView = expandedTitleTextView;
    this.loadDataProgressBar = loadDataProgressBar;
    this.monthPeriodSpinner = monthPeriodSpinner;
    this.municipalitiesHousingServicesCardView = municipalitiesHousingServicesCardView;
    this.municipalityAutoCompleteTextView = municipalityAutoCompleteTextView;
    this.municipalitySeparatorView = municipalitySeparatorView;
    this.periodHousingServicesCardView = periodHousingServicesCardView;
    this.periodSeparatorView = periodSeparatorView;
    this.spaceView = spaceView;
    this.titleDistrictTextView = titleDistrictTextView;
    this.titleMunicipalityTextView = titleMunicipalityTextView;
    this.titlePeriodTextView = titlePeriodTextView;
    this.toolbar = toolbar;
    this.yearPeriodSpinner = yearPeriodSpinner;
  }

  /**
   * Gives back the same view bind received; all bound fields are its descendants.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the new root without a parent.
   */
  @NonNull
  public static FragmentHousingServicesInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServicesInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout's root, which bind needs;
    // attaching here would return the parent, and the parent still supplies layout parameters when
    // non-null.
    View root = inflater.inflate(R.layout.fragment_housing_services_initial, parent, false);
    // Attaching is done separately after inflation; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all 22 ids resolve below rootView and rootView is a CoordinatorLayout;
   * otherwise it throws instead of returning.
   */
  @NonNull
  public static FragmentHousingServicesInitialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Ids are tried alphabetically, each stored in id just before its search, so if continueButton
    // and yearPeriodSpinner are both absent the exception reports continueButton.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsedTitleTextView;
      TextView collapsedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.districtAutoCompleteTextView;
      // A view found under this id but of another class fails the implicit cast to the local's
      // type with ClassCastException, not the missing-view exception.
      DropDownAutoCompleteTextView districtAutoCompleteTextView = ViewBindings.findChildViewById(
          rootView, id);
      if (districtAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.districtSeparatorView;
      View districtSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (districtSeparatorView == null) {
        break missingId;
      }

      id = R.id.districtsHousingServicesCardView;
      CardView districtsHousingServicesCardView = ViewBindings.findChildViewById(rootView, id);
      if (districtsHousingServicesCardView == null) {
        break missingId;
      }

      id = R.id.expandedDescriptionTextView;
      TextView expandedDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandedTitleLayout;
      ConstraintLayout expandedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleLayout == null) {
        break missingId;
      }

      id = R.id.expandedTitleTextView;
      TextView expandedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleTextView == null) {
        break missingId;
      }

      id = R.id.loadDataProgressBar;
      ProgressBar loadDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadDataProgressBar == null) {
        break missingId;
      }

      id = R.id.monthPeriodSpinner;
      AppCompatSpinner monthPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthPeriodSpinner == null) {
        break missingId;
      }

      id = R.id.municipalitiesHousingServicesCardView;
      CardView municipalitiesHousingServicesCardView = ViewBindings.findChildViewById(rootView, id);
      if (municipalitiesHousingServicesCardView == null) {
        break missingId;
      }

      id = R.id.municipalityAutoCompleteTextView;
      DropDownAutoCompleteTextView municipalityAutoCompleteTextView = ViewBindings
          .findChildViewById(rootView, id);
      if (municipalityAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.municipalitySeparatorView;
      View municipalitySeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (municipalitySeparatorView == null) {
        break missingId;
      }

      id = R.id.periodHousingServicesCardView;
      CardView periodHousingServicesCardView = ViewBindings.findChildViewById(rootView, id);
      if (periodHousingServicesCardView == null) {
        break missingId;
      }

      id = R.id.periodSeparatorView;
      View periodSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (periodSeparatorView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.titleDistrictTextView;
      TextView titleDistrictTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDistrictTextView == null) {
        break missingId;
      }

      id = R.id.titleMunicipalityTextView;
      TextView titleMunicipalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleMunicipalityTextView == null) {
        break missingId;
      }

      id = R.id.titlePeriodTextView;
      TextView titlePeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePeriodTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yearPeriodSpinner;
      AppCompatSpinner yearPeriodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearPeriodSpinner == null) {
        break missingId;
      }

      // Runs only once every lookup is non-null; the cast of rootView to CoordinatorLayout happens
      // here, after all searches.
      return new FragmentHousingServicesInitialBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsedTitleTextView, continueButton, districtAutoCompleteTextView, districtSeparatorView,
          districtsHousingServicesCardView, expandedDescriptionTextView, expandedTitleLayout,
          expandedTitleTextView, loadDataProgressBar, monthPeriodSpinner,
          municipalitiesHousingServicesCardView, municipalityAutoCompleteTextView,
          municipalitySeparatorView, periodHousingServicesCardView, periodSeparatorView, spaceView,
          titleDistrictTextView, titleMunicipalityTextView, titlePeriodTextView, toolbar,
          yearPeriodSpinner);
    }
    // Resolves the failing numeric id to its full resource name, such as one ending in id/toolbar,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks the missing view, and the caller receives no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
