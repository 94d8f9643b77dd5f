/*
 * Gives typed, final references to the views of the fragment_housing_service_base layout. The
 * inflate overloads produce the view tree and pass its root to bind. Bind looks up twenty-two
 * children by id, takes the root itself as contentServiceLayout, and hands everything to the
 * private constructor. A binding is returned only when every lookup succeeded; otherwise bind
 * throws, naming the first absent id. The same root object is exposed twice, through getRoot and
 * through contentServiceLayout, so changes made through either affect one view.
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

public final class FragmentHousingServiceBaseBinding implements ViewBinding {
  /**
   * Root of the tree, also held in contentServiceLayout. Bind casts the incoming view to
   * ConstraintLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup calculationMethodRadioGroup;

  /**
   * The same object as rootView, since bind assigns the cast root here without searching for a
   * child. Changing its visibility, padding or children changes the whole view that getRoot
   * returns.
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

  /**
   * Declared as plain View, as is titleServiceSeparator, so the layout may use any widget class
   * under these ids; only absence makes bind fail for them.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RadioButton standardCalculationMethodRadioButton;

  @NonNull
  public final TextView titleCalculationMethodTextView;

  @NonNull
  public final View titleServiceSeparator;

  @NonNull
  public final TextView titleValueCounterTextView;

  @NonNull
  public final EditText valueCounterEditText;

  @NonNull
  public final LinearLayout valueCounterLayout;

  /**
   * Private, so instances come only from bind with every argument already checked non-null. Many
   * arguments share a type (nine TextViews, three spinners, four LinearLayouts), so a swapped
   * position in the call at the end of bind would compile and bind fields to the wrong views.
   */
  private FragmentHousingServiceBaseBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull View spaceView, @NonNull RadioButton standardCalculationMethodRadioButton,
      @NonNull TextView titleCalculationMethodTextView, @NonNull View titleServiceSeparator,
      @NonNull TextView titleValueCounterTextView, @NonNull EditText valueCounterEditText,
      @NonNull LinearLayout valueCounterLayout) {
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
    this.spaceView = spaceView;
    this.standardCalculationMethodRadioButton = standardCalculationMethodRadioButton;
    this.titleCalculationMethodTextView = titleCalculationMethodTextView;
    this.titleServiceSeparator = titleServiceSeparator;
    this.titleValueCounterTextView = titleValueCounterTextView;
    this.valueCounterEditText = valueCounterEditText;
    this.valueCounterLayout = valueCounterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousingServiceBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards when asked, so bind always receives the
    // layout's own root rather than the parent. The parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_housing_service_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousingServiceBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was null. Lookups run in the order written and stop at the first gap; for example, if
    // featuresLayout is missing, featuresSpinner and every later id are never checked, and only
    // featuresLayout is reported.
    missingId: {
      id = R.id.calculationMethodRadioGroup;
      RadioGroup calculationMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calculationMethodRadioGroup == null) {
        break missingId;
      }

      // No lookup and no null check here: the root serves as the content layout. The cast runs
      // after the radio group lookup and before the remaining ones, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      ConstraintLayout contentServiceLayout = (ConstraintLayout) rootView;

      id = R.id.counterCalculationMethodRadioButton;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      RadioButton counterCalculationMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (counterCalculationMethodRadioButton == null) {
        break missingId;
      }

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

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.standardCalculationMethodRadioButton;
      RadioButton standardCalculationMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (standardCalculationMethodRadioButton == null) {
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

      id = R.id.titleValueCounterTextView;
      TextView titleValueCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleValueCounterTextView == null) {
        break missingId;
      }

      id = R.id.valueCounterEditText;
      // The cast accepts EditText or any subclass of it under this id; a view of another class
      // fails the cast instead of breaking out.
      EditText valueCounterEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterEditText == null) {
        break missingId;
      }

      id = R.id.valueCounterLayout;
      LinearLayout valueCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views. The root is cast again for the
      // rootView field, giving the same reference already passed as contentServiceLayout.
      return new FragmentHousingServiceBaseBinding((ConstraintLayout) rootView,
          calculationMethodRadioGroup, contentServiceLayout, counterCalculationMethodRadioButton,
          featuresEmptyTextView, featuresHintTextView, featuresLayout, featuresSpinner,
          loadDataProgressBar, providerImprovementsEmptyTextView, providerImprovementsHintTextView,
          providerImprovementsLayout, providerImprovementsSpinner, providersEmptyTextView,
          providersHintTextView, providersSpinner, providesLayout, spaceView,
          standardCalculationMethodRadioButton, titleCalculationMethodTextView, titleServiceSeparator,
          titleValueCounterTextView, valueCounterEditText, valueCounterLayout);
    }
    // getResourceName expands the numeric id to its package:type/entry form. For example, a layout
    // lacking the spinner gives a message ending in <package>:id/providersSpinner, which names the
    // entry to look for in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
