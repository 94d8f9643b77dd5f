/*
 * Holds typed references to the views of the fragment_housing_service_gaz layout so that callers
 * can reach them without repeated id lookups. A caller gets an instance either through inflate,
 * which inflates the layout and may add it to a parent, or through bind on a view that is already
 * inflated. Both paths end in bind. bind finds each required child by id in a fixed order. It then
 * either passes all of them to the private constructor or throws a NullPointerException that names
 * the first id it could not find. All references are final, so an instance reflects the view tree
 * as it was at bind time.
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

/**
 * Implements ViewBinding so that any holder of a binding can ask for its root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentHousingServiceGazBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calculationMethodLayout;

  @NonNull
  public final RadioGroup calculationMethodRadioGroup;

  /**
   * Refers to the same object as rootView. bind assigns the root here instead of searching for it,
   * so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentServiceLayout;

  @NonNull
  public final RadioButton counterCalculationMethodRadioButton;

  @NonNull
  public final RadioGroup deliveryOptionsRadioGroup;

  /**
   * The Food, Heat and Water names form parallel sets. Each has a LinearLayout, an empty TextView,
   * a hint TextView, a ProgressBar and an AppCompatSpinner of the same types for each of the three
   * kinds.
   */
  @NonNull
  public final LinearLayout featureGazFoodLayout;

  @NonNull
  public final LinearLayout featureGazHeatLayout;

  @NonNull
  public final LinearLayout featureGazWaterLayout;

  @NonNull
  public final TextView featuresEmptyGazFoodTextView;

  @NonNull
  public final TextView featuresEmptyGazHeatTextView;

  @NonNull
  public final TextView featuresEmptyGazWaterTextView;

  @NonNull
  public final TextView featuresGazFoodHintTextView;

  @NonNull
  public final TextView featuresGazHeatHintTextView;

  @NonNull
  public final TextView featuresGazWaterHintTextView;

  @NonNull
  public final ConstraintLayout gazWayUseLayout;

  @NonNull
  public final RadioButton liquefiedGazDeliveryRadioButton;

  @NonNull
  public final ProgressBar loadDataProgressBar;

  @NonNull
  public final ProgressBar loadGazFoodProgressBar;

  @NonNull
  public final ProgressBar loadGazHeatProgressBar;

  @NonNull
  public final ProgressBar loadGazWaterProgressBar;

  @NonNull
  public final RadioButton mainsGazDeliveryRadioButton;

  @NonNull
  public final TextView providerImprovementsEmptyTextView;

  /**
   * Stored as AppCompatSpinner rather than a plain Spinner. The layout must declare views of this
   * class, or a subclass, under these ids, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatSpinner providerImprovementsGazFoodSpinner;

  @NonNull
  public final AppCompatSpinner providerImprovementsGazHeatSpinner;

  @NonNull
  public final AppCompatSpinner providerImprovementsGazWaterSpinner;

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
   * Typed only as View, so callers get just the base View API for it and for
   * titleServiceSeparator.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RadioButton standardCalculationMethodRadioButton;

  @NonNull
  public final TextView titleCalculationMethodTextView;

  @NonNull
  public final TextView titleDeliveryOptionsTextView;

  @NonNull
  public final View titleServiceSeparator;

  @NonNull
  public final TextView titleValueCounterTextView;

  /**
   * Entered text reaches other code only through this reference. The binding does no parsing or
   * checking of its contents.
   */
  @NonNull
  public final EditText valueCounterEditText;

  @NonNull
  public final LinearLayout valueCounterLayout;

  /**
   * Private so that every instance passes through bind, which has already checked each argument
   * for null. Many parameters share a type, so a swapped pair in the single call in bind would
   * still compile. Parameter order and argument order must be kept in step by hand.
   */
  private FragmentHousingServiceGazBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calculationMethodLayout,
      @NonNull RadioGroup calculationMethodRadioGroup,
      @NonNull ConstraintLayout contentServiceLayout,
      @NonNull RadioButton counterCalculationMethodRadioButton,
      @NonNull RadioGroup deliveryOptionsRadioGroup, @NonNull LinearLayout featureGazFoodLayout,
      @NonNull LinearLayout featureGazHeatLayout, @NonNull LinearLayout featureGazWaterLayout,
      @NonNull TextView featuresEmptyGazFoodTextView,
      @NonNull TextView featuresEmptyGazHeatTextView,
      @NonNull TextView featuresEmptyGazWaterTextView,
      @NonNull TextView featuresGazFoodHintTextView, @NonNull TextView featuresGazHeatHintTextView,
      @NonNull TextView featuresGazWaterHintTextView, @NonNull ConstraintLayout gazWayUseLayout,
      @NonNull RadioButton liquefiedGazDeliveryRadioButton,
      @NonNull ProgressBar loadDataProgressBar, @NonNull ProgressBar loadGazFoodProgressBar,
      @NonNull ProgressBar loadGazHeatProgressBar, @NonNull ProgressBar loadGazWaterProgressBar,
      @NonNull RadioButton mainsGazDeliveryRadioButton,
      @NonNull TextView providerImprovementsEmptyTextView,
      @NonNull AppCompatSpinner providerImprovementsGazFoodSpinner,
      @NonNull AppCompatSpinner providerImprovementsGazHeatSpinner,
      @NonNull AppCompatSpinner providerImprovementsGazWaterSpinner,
      @NonNull TextView providerImprovementsHintTextView,
      @NonNull LinearLayout providerImprovementsLayout,
      @NonNull AppCompatSpinner providerImprovementsSpinner,
      @NonNull TextView providersEmptyTextView, @NonNull TextView providersHintTextView,
      @NonNull AppCompatSpinner providersSpinner, @NonNull LinearLayout providesLayout,
      @NonNull View spaceView, @NonNull RadioButton standardCalculationMethodRadioButton,
      @NonNull TextView titleCalculationMethodTextView,
      @NonNull TextView titleDeliveryOptionsTextView, @NonNull View titleServiceSeparator,
      @NonNull TextView titleValueCounterTextView, @NonNull EditText valueCounterEditText,
      @NonNull LinearLayout valueCounterLayout) {
    // Plain assignments with no view access, so construction cannot fail once bind reaches it.
    this.rootView = rootView;
    this.calculationMethodLayout = calculationMethodLayout;
    this.calculationMethodRadioGroup = calculationMethodRadioGroup;
    this.contentServiceLayout = contentServiceLayout;
    this.counterCalculationMethodRadioButton = counterCalculationMethodRadioButton;
    this.deliveryOptionsRadioGroup = deliveryOptionsRadioGroup;
    this.featureGazFoodLayout = featureGazFoodLayout;
    this.featureGazHeatLayout = featureGazHeatLayout;
    this.featureGazWaterLayout = featureGazWaterLayout;
    this.featuresEmptyGazFoodTextView = featuresEmptyGazFoodTextView;
    this.featuresEmptyGazHeatTextView = featuresEmptyGazHeatTextView;
    this.featuresEmptyGazWaterTextView = featuresEmptyGazWaterTextView;
    this.featuresGazFoodHintTextView = featuresGazFoodHintTextView;
    this.featuresGazHeatHintTextView = featuresGazHeatHintTextView;
    this.featuresGazWaterHintTextView = featuresGazWaterHintTextView;
    this.gazWayUseLayout = gazWayUseLayout;
    this.liquefiedGazDeliveryRadioButton = liquefiedGazDeliveryRadioButton;
    this.loadDataProgressBar = loadDataProgressBar;
    this.loadGazFoodProgressBar = loadGazFoodProgressBar;
    this.loadGazHeatProgressBar = loadGazHeatProgressBar;
    this.loadGazWaterProgressBar = loadGazWaterProgressBar;
    this.mainsGazDeliveryRadioButton = mainsGazDeliveryRadioButton;
    this.providerImprovementsEmptyTextView = providerImprovementsEmptyTextView;
    this.providerImprovementsGazFoodSpinner = providerImprovementsGazFoodSpinner;
    this.providerImprovementsGazHeatSpinner = providerImprovementsGazHeatSpinner;
    this.providerImprovementsGazWaterSpinner = providerImprovementsGazWaterSpinner;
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
    this.titleDeliveryOptionsTextView = titleDeliveryOptionsTextView;
    this.titleServiceSeparator = titleServiceSeparator;
    this.titleValueCounterTextView = titleValueCounterTextView;
    this.valueCounterEditText = valueCounterEditText;
    this.valueCounterLayout = valueCounterLayout;
  }

  /**
   * Returns the view passed to bind. After inflate, this is the inflated layout root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousingServiceGazBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The returned root has no parent and no layout params
    // taken from one, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousingServiceGazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so this call returns the layout's own
    // root rather than the parent. A parent, when given, still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_housing_service_gaz, parent, false);
    // Attaching is done here by hand instead. So parent must be non-null whenever attachToParent
    // is true, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a child id is missing, the exception comes only after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of this layout. The root must be a ConstraintLayout and
   * must hold every listed id among its descendants. The view need not come from inflate above.
   */
  @NonNull
  public static FragmentHousingServiceGazBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump. A failed lookup breaks out to the throw after the
    // block, while full success returns from inside it. Code after the block therefore runs only
    // on failure.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if calculationMethodRadioGroup is absent, id equals
      // R.id.calculationMethodRadioGroup at the throw.
      id = R.id.calculationMethodLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The type comes from the assignment target, so a view of another
      // class under this id fails with ClassCastException rather than null.
      LinearLayout calculationMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculationMethodLayout == null) {
        break missingId;
      }

      id = R.id.calculationMethodRadioGroup;
      RadioGroup calculationMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (calculationMethodRadioGroup == null) {
        break missingId;
      }

      // The root fills this slot with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only once the two lookups
      // above have succeeded.
      ConstraintLayout contentServiceLayout = (ConstraintLayout) rootView;

      // Lookups run one at a time in this fixed order. When several ids are missing, only the
      // first in this sequence is named in the exception.
      id = R.id.counterCalculationMethodRadioButton;
      RadioButton counterCalculationMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (counterCalculationMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.deliveryOptionsRadioGroup;
      RadioGroup deliveryOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.featureGazFoodLayout;
      LinearLayout featureGazFoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureGazFoodLayout == null) {
        break missingId;
      }

      id = R.id.featureGazHeatLayout;
      LinearLayout featureGazHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureGazHeatLayout == null) {
        break missingId;
      }

      id = R.id.featureGazWaterLayout;
      LinearLayout featureGazWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureGazWaterLayout == null) {
        break missingId;
      }

      id = R.id.featuresEmptyGazFoodTextView;
      TextView featuresEmptyGazFoodTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresEmptyGazFoodTextView == null) {
        break missingId;
      }

      id = R.id.featuresEmptyGazHeatTextView;
      TextView featuresEmptyGazHeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresEmptyGazHeatTextView == null) {
        break missingId;
      }

      id = R.id.featuresEmptyGazWaterTextView;
      TextView featuresEmptyGazWaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresEmptyGazWaterTextView == null) {
        break missingId;
      }

      id = R.id.featuresGazFoodHintTextView;
      TextView featuresGazFoodHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresGazFoodHintTextView == null) {
        break missingId;
      }

      id = R.id.featuresGazHeatHintTextView;
      TextView featuresGazHeatHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresGazHeatHintTextView == null) {
        break missingId;
      }

      id = R.id.featuresGazWaterHintTextView;
      TextView featuresGazWaterHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresGazWaterHintTextView == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout, unlike the LinearLayout sections around it. Changing its
      // type means changing this local, the field and the constructor parameter together.
      id = R.id.gazWayUseLayout;
      ConstraintLayout gazWayUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (gazWayUseLayout == null) {
        break missingId;
      }

      id = R.id.liquefiedGazDeliveryRadioButton;
      RadioButton liquefiedGazDeliveryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (liquefiedGazDeliveryRadioButton == null) {
        break missingId;
      }

      // The loader bars are found here along with everything else. The binding sets no visibility
      // on them; they stay as the layout declares until a caller changes them.
      id = R.id.loadDataProgressBar;
      ProgressBar loadDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadDataProgressBar == null) {
        break missingId;
      }

      id = R.id.loadGazFoodProgressBar;
      ProgressBar loadGazFoodProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadGazFoodProgressBar == null) {
        break missingId;
      }

      id = R.id.loadGazHeatProgressBar;
      ProgressBar loadGazHeatProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadGazHeatProgressBar == null) {
        break missingId;
      }

      id = R.id.loadGazWaterProgressBar;
      ProgressBar loadGazWaterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadGazWaterProgressBar == null) {
        break missingId;
      }

      id = R.id.mainsGazDeliveryRadioButton;
      RadioButton mainsGazDeliveryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mainsGazDeliveryRadioButton == null) {
        break missingId;
      }

      id = R.id.providerImprovementsEmptyTextView;
      TextView providerImprovementsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.providerImprovementsGazFoodSpinner;
      AppCompatSpinner providerImprovementsGazFoodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsGazFoodSpinner == null) {
        break missingId;
      }

      id = R.id.providerImprovementsGazHeatSpinner;
      AppCompatSpinner providerImprovementsGazHeatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsGazHeatSpinner == null) {
        break missingId;
      }

      id = R.id.providerImprovementsGazWaterSpinner;
      AppCompatSpinner providerImprovementsGazWaterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (providerImprovementsGazWaterSpinner == null) {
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

      // A lookup typed as plain View accepts any view class, so this one and titleServiceSeparator
      // can fail only when the id is absent, never by cast.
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

      id = R.id.titleDeliveryOptionsTextView;
      TextView titleDeliveryOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleDeliveryOptionsTextView == null) {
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
      EditText valueCounterEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterEditText == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null, so the constructor below never
      // receives a null.
      id = R.id.valueCounterLayout;
      LinearLayout valueCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueCounterLayout == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held in contentServiceLayout,
      // so the rootView and contentServiceLayout fields end up pointing to one view.
      return new FragmentHousingServiceGazBinding((ConstraintLayout) rootView,
          calculationMethodLayout, calculationMethodRadioGroup, contentServiceLayout,
          counterCalculationMethodRadioButton, deliveryOptionsRadioGroup, featureGazFoodLayout,
          featureGazHeatLayout, featureGazWaterLayout, featuresEmptyGazFoodTextView,
          featuresEmptyGazHeatTextView, featuresEmptyGazWaterTextView, featuresGazFoodHintTextView,
          featuresGazHeatHintTextView, featuresGazWaterHintTextView, gazWayUseLayout,
          liquefiedGazDeliveryRadioButton, loadDataProgressBar, loadGazFoodProgressBar,
          loadGazHeatProgressBar, loadGazWaterProgressBar, mainsGazDeliveryRadioButton,
          providerImprovementsEmptyTextView, providerImprovementsGazFoodSpinner,
          providerImprovementsGazHeatSpinner, providerImprovementsGazWaterSpinner,
          providerImprovementsHintTextView, providerImprovementsLayout, providerImprovementsSpinner,
          providersEmptyTextView, providersHintTextView, providersSpinner, providesLayout,
          spaceView, standardCalculationMethodRadioButton, titleCalculationMethodTextView,
          titleDeliveryOptionsTextView, titleServiceSeparator, titleValueCounterTextView,
          valueCounterEditText, valueCounterLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null. Every caller either gets a fully populated binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
