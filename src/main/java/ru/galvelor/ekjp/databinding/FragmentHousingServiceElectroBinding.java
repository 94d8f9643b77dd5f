/*
 * Gives typed, non-null references to the views of the fragment_housing_service_electro layout, so
 * callers avoid repeated id lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind finds each required child by id and throws at the first one absent; otherwise
 * it builds the binding through the private constructor. Each public field is set once there and
 * points into the same tree whose top view getRoot returns, and the root doubles as
 * contentServiceLayout. bind can also be called directly on a view tree inflated elsewhere.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentHousingServiceElectroBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree. It is kept private and exposed only through getRoot, and it
   * is the same object that contentServiceLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor. It is non-null because
   * bind throws before construction if any lookup fails, so callers can read these fields without
   * null checks for the binding's lifetime.
   */
  @NonNull
  public final RadioGroup calculationMethodRadioGroup;

  /**
   * Not a child lookup: bind casts the root view itself into this field. It is therefore identical
   * to getRoot(), and changing visibility or padding through it affects the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentServiceLayout;

  @NonNull
  public final RadioButton counterCalculationMethodRadioButton;

  @NonNull
  public final TextView featuresEmptyTextView;

  @NonNull
  public final TextView featuresHintTextView;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * Typed as AppCompatSpinner, so the view under this id must be that class or a subclass.
   * Otherwise the assignment inside bind fails with ClassCastException rather than reporting a
   * missing view; the same holds for the other spinner fields.
   */
  @NonNull
  public final AppCompatSpinner featuresSpinner;

  @NonNull
  public final ProgressBar loadDataProgressBar;

  @NonNull
  public final TextView providerImprovementsEmptyTextView;

  @NonNull
  public final TextView providerImprovementsHintTextView;

  @NonNull
  public final LinearLayout providerImprovementsLayout;

  @NonNull
  public final AppCompatSpinner providerImprovementsSpinner;

  @NonNull
  public final TextView providersEmptyTextView;

  @NonNull
  public final TextView providersHintTextView;

  @NonNull
  public final AppCompatSpinner providersSpinner;

  @NonNull
  public final LinearLayout providesLayout;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * The single, two and three rate buttons and this group are bound independently. bind only
   * checks that each id exists under the root, not that the buttons sit inside this group; the
   * calculation method group and its two buttons work the same way.
   */
  @NonNull
  public final RadioGroup rateRadioGroup;

  @NonNull
  public final RadioButton singleRateRadioButton;

  /**
   * Declared as plain View, so any widget class under this id satisfies bind's lookup and only its
   * presence is checked; titleServiceSeparator is handled the same way.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RadioButton standardCalculationMethodRadioButton;

  @NonNull
  public final RadioButton threeRateRadioButton;

  @NonNull
  public final TextView titleCalculationMethodTextView;

  @NonNull
  public final View titleServiceSeparator;

  /**
   * The four zone titles, the four zone EditTexts, titleValueCounterTextView and
   * valueCounterEditText are separate fields. The binding enforces no relation between them, so
   * any pairing or switching between them lives in the calling code.
   */
  @NonNull
  public final TextView titleValueCounterDayZoneTextView;

  @NonNull
  public final TextView titleValueCounterHalfPeakZoneTextView;

  @NonNull
  public final TextView titleValueCounterNightZoneTextView;

  @NonNull
  public final TextView titleValueCounterPeakZoneTextView;

  @NonNull
  public final TextView titleValueCounterTextView;

  @NonNull
  public final RadioButton twoRateRadioButton;

  @NonNull
  public final EditText valueCounterDayZoneEditText;

  @NonNull
  public final EditText valueCounterEditText;

  @NonNull
  public final EditText valueCounterHalfPeakZoneEditText;

  @NonNull
  public final LinearLayout valueCounterLayout;

  @NonNull
  public final EditText valueCounterNightZoneEditText;

  @NonNull
  public final EditText valueCounterPeakZoneEditText;

  @NonNull
  public final LinearLayout zonesValueCounterLayout;

  private FragmentHousingServiceElectroBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup calculationMethodRadioGroup,
      @NonNull ConstraintLayout contentServiceLayout,
      @NonNull RadioButton counterCalculationMethodRadioButton,
      @NonNull TextView featuresEmptyTextView, @NonNull TextView featuresHintTextView,
      @NonNull LinearLayout featuresLayout, @NonNull AppCompatSpinner featuresSpinner,
      @NonNull ProgressBar loadDataProgressBar,
      @NonNull TextView providerImprovementsEmptyTextView,
      @NonNull TextView providerImprovementsHintTextView,
      @NonNull LinearLayout providerImprovementsLayout,
      @NonNull AppCompatSpinner providerImprovementsSpinner,
      @NonNull TextView providersEmptyTextView, @NonNull TextView providersHintTextView,
      @NonNull AppCompatSpinner providersSpinner, @NonNull LinearLayout providesLayout,
      @NonNull LinearLayout rateLayout, @NonNull RadioGroup rateRadioGroup,
      @NonNull RadioButton singleRateRadioButton, @NonNull View spaceView,
      @NonNull RadioButton standardCalculationMethodRadioButton,
      @NonNull RadioButton threeRateRadioButton,
      @NonNull TextView titleCalculationMethodTextView, @NonNull View titleServiceSeparator,
      @NonNull TextView titleValueCounterDayZoneTextView,
      @NonNull TextView titleValueCounterHalfPeakZoneTextView,
      @NonNull TextView titleValueCounterNightZoneTextView,
      @NonNull TextView titleValueCounterPeakZoneTextView,
      @NonNull TextView titleValueCounterTextView, @NonNull RadioButton twoRateRadioButton,
      @NonNull EditText valueCounterDayZoneEditText, @NonNull EditText valueCounterEditText,
      @NonNull EditText valueCounterHalfPeakZoneEditText,
      @NonNull LinearLayout valueCounterLayout, @NonNull EditText valueCounterNightZoneEditText,
      @NonNull EditText valueCounterPeakZoneEditText,
      @NonNull LinearLayout zonesValueCounterLayout) {
    this.rootView = rootView;
    this.calculationMethodRadioGroup = calculationMethodRadioGroup;
    this.contentServiceLayout = contentServiceLayout;
    this.counterCalculationMethodRadioButton = counterCalculationMethodRadioButton;
    this.featuresEmptyTextView = featuresEmptyTextView;
    this.featuresHintTextView = featuresHintTextView;
    this.featuresLayout = featuresLayout;
    this.featuresSpinner = featuresSpinner;
    this.loadDataProgressBar = loadDataProgressBar;
    this.providerImprovementsEmptyTextView = providerImprovementsEmptyTextView;
    this.providerImprovementsHintTextView = providerImprovementsHintTextView;
    this.providerImprovementsLayout = providerImprovementsLayout;
    this.providerImprovementsSpinner = providerImprovementsSpinner;
    this.providersEmptyTextView = providersEmptyTextView;
    this.providersHintTextView = providersHintTextView;
    this.providersSpinner = providersSpinner;
    this.providesLayout = providesLayout;
    this.rateLayout = rateLayout;
    this.rateRadioGroup = rateRadioGroup;
    this.singleRateRadioButton = singleRateRadioButton;
    this.spaceView = spaceView;
    this.standardCalculationMethodRadioButton = standardCalculationMethodRadioButton;
    this.threeRateRadioButton = threeRateRadioButton;
    this.titleCalculationMethodTextView = titleCalculationMethodTextView;
    this.titleServiceSeparator = titleServiceSeparator;
    this.titleValueCounterDayZoneTextView = titleValueCounterDayZoneTextView;
    this.titleValueCounterHalfPeakZoneTextView = titleValueCounterHalfPeakZoneTextView;
    this.titleValueCounterNightZoneTextView = titleValueCounterNightZoneTextView;
    this.titleValueCounterPeakZoneTextView = titleValueCounterPeakZoneTextView;
    this.titleValueCounterTextView = titleValueCounterTextView;
    this.twoRateRadioButton = twoRateRadioButton;
    this.valueCounterDayZoneEditText = valueCounterDayZoneEditText;
    this.valueCounterEditText = valueCounterEditText;
    this.valueCounterHalfPeakZoneEditText = valueCounterHalfPeakZoneEditText;
    this.valueCounterLayout = valueCounterLayout;
    this.valueCounterNightZoneEditText = valueCounterNightZoneEditText;
    this.valueCounterPeakZoneEditText = valueCounterPeakZoneEditText;
    this.zonesValueCounterLayout = zonesValueCounterLayout;
  }

  /**
   * Required by ViewBinding. Returns exactly the view that was passed to bind, typed as
   * ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has nothing to resolve the root's XML layout
   * parameters against and drops them. Use the three-argument form when those parameters matter.
   */
  @NonNull
  public static FragmentHousingServiceElectroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServiceElectroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view. The parent is still passed so the root gets LayoutParams
    // that match it.
    View root = inflater.inflate(R.layout.fragment_housing_service_electro, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the layout's own top view. A caller that
      // passes true must also pass a non-null parent.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Works as a chain of lookups inside a labeled block. Each step stores the id it is about to
   * search for before calling findChildViewById, so when a result is null the break leaves id
   * naming exactly that view. For example, if featuresSpinner is missing but every earlier view is
   * present, id is R.id.featuresSpinner at the break, and the thrown message ends with that id's
   * resource name. Only the first missing view is reported; later ones are never checked.
   */
  @NonNull
  public static FragmentHousingServiceElectroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.calculationMethodRadioGroup;
      // The view type is inferred from the local variable. A view of an unrelated class under this
      // id therefore fails here with ClassCastException, not with the missing-view error at the
      // end.
      RadioGroup calculationMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calculationMethodRadioGroup == null) {
        break missingId;
      }

      // Taken from the root with no search and no null check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout contentServiceLayout = (ConstraintLayout) rootView;

      id = R.id.counterCalculationMethodRadioButton;
      RadioButton counterCalculationMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (counterCalculationMethodRadioButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. After a failure, the reported id therefore
      // depends on that order, not on where the view sits in the layout.
      id = R.id.featuresEmptyTextView;
      TextView featuresEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresEmptyTextView == null) {
        break missingId;
      }

      id = R.id.featuresHintTextView;
      TextView featuresHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresHintTextView == null) {
        break missingId;
      }

      id = R.id.featuresLayout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.featuresSpinner;
      AppCompatSpinner featuresSpinner = ViewBindings.findChildViewById(rootView, id);
      if (featuresSpinner == null) {
        break missingId;
      }

      id = R.id.loadDataProgressBar;
      ProgressBar loadDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadDataProgressBar == null) {
        break missingId;
      }

      id = R.id.providerImprovementsEmptyTextView;
      TextView providerImprovementsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.providerImprovementsHintTextView;
      TextView providerImprovementsHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsHintTextView == null) {
        break missingId;
      }

      id = R.id.providerImprovementsLayout;
      LinearLayout providerImprovementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsLayout == null) {
        break missingId;
      }

      id = R.id.providerImprovementsSpinner;
      AppCompatSpinner providerImprovementsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsSpinner == null) {
        break missingId;
      }

      id = R.id.providersEmptyTextView;
      TextView providersEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (providersEmptyTextView == null) {
        break missingId;
      }

      id = R.id.providersHintTextView;
      TextView providersHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (providersHintTextView == null) {
        break missingId;
      }

      id = R.id.providersSpinner;
      AppCompatSpinner providersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (providersSpinner == null) {
        break missingId;
      }

      id = R.id.providesLayout;
      LinearLayout providesLayout = ViewBindings.findChildViewById(rootView, id);
      if (providesLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rateRadioGroup;
      RadioGroup rateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rateRadioGroup == null) {
        break missingId;
      }

      id = R.id.singleRateRadioButton;
      RadioButton singleRateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singleRateRadioButton == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // Here the generic lookup resolves to View, so no class check beyond View applies.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.standardCalculationMethodRadioButton;
      RadioButton standardCalculationMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (standardCalculationMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.threeRateRadioButton;
      RadioButton threeRateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeRateRadioButton == null) {
        break missingId;
      }

      id = R.id.titleCalculationMethodTextView;
      TextView titleCalculationMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCalculationMethodTextView == null) {
        break missingId;
      }

      id = R.id.titleServiceSeparator;
      View titleServiceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceSeparator == null) {
        break missingId;
      }

      id = R.id.titleValueCounterDayZoneTextView;
      TextView titleValueCounterDayZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterDayZoneTextView == null) {
        break missingId;
      }

      id = R.id.titleValueCounterHalfPeakZoneTextView;
      TextView titleValueCounterHalfPeakZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterHalfPeakZoneTextView == null) {
        break missingId;
      }

      id = R.id.titleValueCounterNightZoneTextView;
      TextView titleValueCounterNightZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterNightZoneTextView == null) {
        break missingId;
      }

      id = R.id.titleValueCounterPeakZoneTextView;
      TextView titleValueCounterPeakZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterPeakZoneTextView == null) {
        break missingId;
      }

      id = R.id.titleValueCounterTextView;
      TextView titleValueCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterTextView == null) {
        break missingId;
      }

      id = R.id.twoRateRadioButton;
      RadioButton twoRateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (twoRateRadioButton == null) {
        break missingId;
      }

      id = R.id.valueCounterDayZoneEditText;
      EditText valueCounterDayZoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterDayZoneEditText == null) {
        break missingId;
      }

      id = R.id.valueCounterEditText;
      EditText valueCounterEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterEditText == null) {
        break missingId;
      }

      id = R.id.valueCounterHalfPeakZoneEditText;
      EditText valueCounterHalfPeakZoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterHalfPeakZoneEditText == null) {
        break missingId;
      }

      id = R.id.valueCounterLayout;
      LinearLayout valueCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterLayout == null) {
        break missingId;
      }

      id = R.id.valueCounterNightZoneEditText;
      EditText valueCounterNightZoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterNightZoneEditText == null) {
        break missingId;
      }

      id = R.id.valueCounterPeakZoneEditText;
      EditText valueCounterPeakZoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterPeakZoneEditText == null) {
        break missingId;
      }

      id = R.id.zonesValueCounterLayout;
      LinearLayout zonesValueCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (zonesValueCounterLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and contentServiceLayout end up as the same object.
      return new FragmentHousingServiceElectroBinding((ConstraintLayout) rootView,
          calculationMethodRadioGroup, contentServiceLayout, counterCalculationMethodRadioButton,
          featuresEmptyTextView, featuresHintTextView, featuresLayout, featuresSpinner,
          loadDataProgressBar, providerImprovementsEmptyTextView,
          providerImprovementsHintTextView, providerImprovementsLayout,
          providerImprovementsSpinner, providersEmptyTextView, providersHintTextView,
          providersSpinner, providesLayout, rateLayout, rateRadioGroup, singleRateRadioButton,
          spaceView, standardCalculationMethodRadioButton, threeRateRadioButton,
          titleCalculationMethodTextView, titleServiceSeparator, titleValueCounterDayZoneTextView,
          titleValueCounterHalfPeakZoneTextView, titleValueCounterNightZoneTextView,
          titleValueCounterPeakZoneTextView, titleValueCounterTextView, twoRateRadioButton,
          valueCounterDayZoneEditText, valueCounterEditText, valueCounterHalfPeakZoneEditText,
          valueCounterLayout, valueCounterNightZoneEditText, valueCounterPeakZoneEditText,
          zonesValueCounterLayout);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the package:type/entry form so the message names the view; for example, it ends in
    // :id/valueCounterLayout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
