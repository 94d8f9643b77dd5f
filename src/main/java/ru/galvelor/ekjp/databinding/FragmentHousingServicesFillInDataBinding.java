/*
 * Binds the views of the fragment_housing_services_fill_in_data layout to typed public fields, so
 * callers reach each widget without their own findViewById calls. Callers start with either
 * inflate overload, which inflates the layout and passes its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up every required id under the root in a fixed
 * order and stops at the first absent one, throwing an exception that names it. When all are
 * present, it passes them to the private constructor, which stores them in final fields, and
 * getRoot hands back the ScrollView they sit under.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Implements ViewBinding, so code that holds any binding can fetch the top view through getRoot
 * without knowing this class.
 */
public final class FragmentHousingServicesFillInDataBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and read through getRoot, whose return type is narrowed
   * from View to ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the private constructor; bind never constructs the
   * object while any lookup is null, so no field of a returned binding is null.
   */
  @NonNull
  public final CardView accommodationsCardView;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final Button chooseAnotherButton;

  @NonNull
  public final EditText countCitizensText;

  @NonNull
  public final TextView districtTextView;

  /**
   * The six FrameLayout fields named after services (electro, gaz, heat, hotwater, sewage, water)
   * are bound only as containers; nothing in this class places content in them.
   */
  @NonNull
  public final FrameLayout electroServiceFragment;

  @NonNull
  public final TextView emptyServicesListTextView;

  @NonNull
  public final RadioButton flatHouseRadioButton;

  @NonNull
  public final FrameLayout gazServiceFragment;

  @NonNull
  public final FrameLayout heatServiceFragment;

  @NonNull
  public final FrameLayout hotwaterServiceFragment;

  @NonNull
  public final RadioGroup houseTypeRadioGroup;

  @NonNull
  public final ProgressBar loadDataProgressBar;

  @NonNull
  public final TextView municipalityTextView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final CardView preFillDataCardView;

  @NonNull
  public final RadioButton privateHouseRadioButton;

  @NonNull
  public final FrameLayout sewageServiceFragment;

  /**
   * Bound as a plain View, so a view of any class with this id satisfies the lookup, and only View
   * methods are available on the field.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleAccommodationsTextView;

  @NonNull
  public final TextView titleCountCitizensTextView;

  @NonNull
  public final TextView titleDistrictTextView;

  @NonNull
  public final TextView titleHouseTypeTextView;

  @NonNull
  public final TextView titleHousingServicesTextView;

  @NonNull
  public final TextView titleMunicipalityTextView;

  @NonNull
  public final TextView titlePeriodTextView;

  @NonNull
  public final TextView titleTotalAreaTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText totalAreaEditText;

  @NonNull
  public final FrameLayout waterServiceFragment;

  /**
   * Private, so instances come only from bind; arguments are positional and many share a type
   * (TextView, FrameLayout, EditText), so the order here must match the call in bind exactly, or
   * views land in the wrong fields with no compile error.
   */
  private FragmentHousingServicesFillInDataBinding(@NonNull ScrollView rootView,
      @NonNull CardView accommodationsCardView, @NonNull Button calculateButton,
      @NonNull Button chooseAnotherButton, @NonNull EditText countCitizensText,
      @NonNull TextView districtTextView, @NonNull FrameLayout electroServiceFragment,
      @NonNull TextView emptyServicesListTextView, @NonNull RadioButton flatHouseRadioButton,
      @NonNull FrameLayout gazServiceFragment, @NonNull FrameLayout heatServiceFragment,
      @NonNull FrameLayout hotwaterServiceFragment, @NonNull RadioGroup houseTypeRadioGroup,
      @NonNull ProgressBar loadDataProgressBar, @NonNull TextView municipalityTextView,
      @NonNull TextView periodTextView, @NonNull CardView preFillDataCardView,
      @NonNull RadioButton privateHouseRadioButton, @NonNull FrameLayout sewageServiceFragment,
      @NonNull View spaceView, @NonNull TextView titleAccommodationsTextView,
      @NonNull TextView titleCountCitizensTextView, @NonNull TextView titleDistrictTextView,
      @NonNull TextView titleHouseTypeTextView, @NonNull TextView titleHousingServicesTextView,
      @NonNull TextView titleMunicipalityTextView, @NonNull TextView titlePeriodTextView,
      @NonNull TextView titleTotalAreaTextView, @NonNull Toolbar toolbar,
      @NonNull EditText totalAreaEditText, @NonNull FrameLayout waterServiceFragment) {
    this.rootView = rootView;
    this.accommodationsCardView = accommodationsCardView;
    this.calculateButton = calculateButton;
    this.chooseAnotherButton = chooseAnotherButton;
    this.countCitizensText = countCitizensText;
    this.districtTextView = districtTextView;
    this.electroServiceFragment = electroServiceFragment;
    this.emptyServicesListTextView = emptyServicesListTextView;
    this.flatHouseRadioButton = flatHouseRadioButton;
    this.gazServiceFragment = gazServiceFragment;
    this.heatServiceFragment = heatServiceFragment;
    this.hotwaterServiceFragment = hotwaterServiceFragment;
    this.houseTypeRadioGroup = houseTypeRadioGroup;
    this.loadDataProgressBar = loadDataProgressBar;
    this.municipalityTextView = municipalityTextView;
    this.periodTextView = periodTextView;
    this.preFillDataCardView = preFillDataCardView;
    this.privateHouseRadioButton = privateHouseRadioButton;
    this.sewageServiceFragment = sewageServiceFragment;
    this.spaceView = spaceView;
    this.titleAccommodationsTextView = titleAccommodationsTextView;
    this.titleCountCitizensTextView = titleCountCitizensTextView;
    this.titleDistrictTextView = titleDistrictTextView;
    this.titleHouseTypeTextView = titleHouseTypeTextView;
    this.titleHousingServicesTextView = titleHousingServicesTextView;
    this.titleMunicipalityTextView = titleMunicipalityTextView;
    this.titlePeriodTextView = titlePeriodTextView;
    this.titleTotalAreaTextView = titleTotalAreaTextView;
    this.toolbar = toolbar;
    this.totalAreaEditText = totalAreaEditText;
    this.waterServiceFragment = waterServiceFragment;
  }

  /**
   * Returns the exact view that was passed to bind; every bound field was found beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the returned root has
   * no parent and the caller decides where it goes.
   */
  @NonNull
  public static FragmentHousingServicesFillInDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServicesFillInDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches, and bind needs the layout's
    // own root; a non-null parent still lets layout parameters be generated for it.
    View root = inflater.inflate(R.layout.fragment_housing_services_fill_in_data, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 30 required ids are found below rootView; rootView must itself
   * be a ScrollView, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentHousingServicesFillInDataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in alphabetical order of id name and id is assigned before each one, so with
    // both calculateButton and toolbar absent the error names calculateButton, the earlier of the
    // two.
    missingId: {
      id = R.id.accommodationsCardView;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // result is cast to the local's type, so a view with the right id but a different class
      // throws ClassCastException instead of being reported as missing.
      CardView accommodationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (accommodationsCardView == null) {
        break missingId;
      }

      id = R.id.calculateButton;
      Button calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.chooseAnotherButton;
      Button chooseAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseAnotherButton == null) {
        break missingId;
      }

      id = R.id.countCitizensText;
      EditText countCitizensText = ViewBindings.findChildViewById(rootView, id);
      if (countCitizensText == null) {
        break missingId;
      }

      id = R.id.districtTextView;
      TextView districtTextView = ViewBindings.findChildViewById(rootView, id);
      if (districtTextView == null) {
        break missingId;
      }

      id = R.id.electroServiceFragment;
      FrameLayout electroServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (electroServiceFragment == null) {
        break missingId;
      }

      id = R.id.emptyServicesListTextView;
      TextView emptyServicesListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyServicesListTextView == null) {
        break missingId;
      }

      id = R.id.flatHouseRadioButton;
      RadioButton flatHouseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (flatHouseRadioButton == null) {
        break missingId;
      }

      id = R.id.gazServiceFragment;
      FrameLayout gazServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (gazServiceFragment == null) {
        break missingId;
      }

      id = R.id.heatServiceFragment;
      FrameLayout heatServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (heatServiceFragment == null) {
        break missingId;
      }

      id = R.id.hotwaterServiceFragment;
      FrameLayout hotwaterServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (hotwaterServiceFragment == null) {
        break missingId;
      }

      id = R.id.houseTypeRadioGroup;
      RadioGroup houseTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.loadDataProgressBar;
      ProgressBar loadDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadDataProgressBar == null) {
        break missingId;
      }

      id = R.id.municipalityTextView;
      TextView municipalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityTextView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.preFillDataCardView;
      CardView preFillDataCardView = ViewBindings.findChildViewById(rootView, id);
      if (preFillDataCardView == null) {
        break missingId;
      }

      id = R.id.privateHouseRadioButton;
      RadioButton privateHouseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (privateHouseRadioButton == null) {
        break missingId;
      }

      id = R.id.sewageServiceFragment;
      FrameLayout sewageServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (sewageServiceFragment == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.titleAccommodationsTextView;
      TextView titleAccommodationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAccommodationsTextView == null) {
        break missingId;
      }

      id = R.id.titleCountCitizensTextView;
      TextView titleCountCitizensTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCountCitizensTextView == null) {
        break missingId;
      }

      id = R.id.titleDistrictTextView;
      TextView titleDistrictTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDistrictTextView == null) {
        break missingId;
      }

      id = R.id.titleHouseTypeTextView;
      TextView titleHouseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleHouseTypeTextView == null) {
        break missingId;
      }

      id = R.id.titleHousingServicesTextView;
      TextView titleHousingServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleHousingServicesTextView == null) {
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

      id = R.id.titleTotalAreaTextView;
      TextView titleTotalAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalAreaTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAreaEditText;
      EditText totalAreaEditText = ViewBindings.findChildViewById(rootView, id);
      if (totalAreaEditText == null) {
        break missingId;
      }

      id = R.id.waterServiceFragment;
      FrameLayout waterServiceFragment = ViewBindings.findChildViewById(rootView, id);
      if (waterServiceFragment == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeeded, so a root of the wrong type is rejected here,
      // after the searches, not before them.
      return new FragmentHousingServicesFillInDataBinding((ScrollView) rootView,
          accommodationsCardView, calculateButton, chooseAnotherButton, countCitizensText,
          districtTextView, electroServiceFragment, emptyServicesListTextView, flatHouseRadioButton,
          gazServiceFragment, heatServiceFragment, hotwaterServiceFragment, houseTypeRadioGroup,
          loadDataProgressBar, municipalityTextView, periodTextView, preFillDataCardView,
          privateHouseRadioButton, sewageServiceFragment, spaceView, titleAccommodationsTextView,
          titleCountCitizensTextView, titleDistrictTextView, titleHouseTypeTextView,
          titleHousingServicesTextView, titleMunicipalityTextView, titlePeriodTextView,
          titleTotalAreaTextView, toolbar, totalAreaEditText, waterServiceFragment);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/toolbar, so the message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
