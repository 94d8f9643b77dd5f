/*
 * An Android fragment for entering electricity meter readings, built on a shared housing-service
 * fragment base. In onCreate it creates its presenter, and the rate radio group reports each
 * selection to that presenter as a rate type. The view callbacks below switch between one plain
 * counter field and a set of zone fields. Nearly every loading or deselection callback first runs
 * the base handling and then hides and empties the zone fields, so readings typed under an earlier
 * choice never carry over. The four getters parse the zone fields and return -1 when a reading is
 * missing or not a number.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesElectricityRateType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.presenter.HousingServiceElectroPresenter;
import ru.galvelor.ekjp.utils.PositiveNumberWithSignTextWatcher;

/**
 * Every widget access in this class is null-checked, so a callback that arrives before ButterKnife
 * has bound the views does nothing instead of throwing.
 */
public class HousingServiceElectroFragment extends HousingServiceBaseFragment implements HousingServiceElectroView {

  @BindView(R.id.rateLayout)
  protected LinearLayout rateLayout;

  @BindView(R.id.rateRadioGroup)
  protected RadioGroup rateRadioGroup;

  @BindView(R.id.singleRateRadioButton)
  protected RadioButton singleRateRadioButton;

  @BindView(R.id.twoRateRadioButton)
  protected RadioButton twoRateRadioButton;

  @BindView(R.id.threeRateRadioButton)
  protected RadioButton threeRateRadioButton;

  /**
   * Container for the peak, half-peak, day and night fields. Only showTwoRateValueCounter and
   * showThreeRateValueCounter make it visible; every other callback here that touches it hides it.
   */
  @BindView(R.id.zonesValueCounterLayout)
  protected LinearLayout zonesValueCounterLayout;

  @BindView(R.id.titleValueCounterPeakZoneTextView)
  protected TextView titleValueCounterPeakZoneTextView;

  @BindView(R.id.valueCounterPeakZoneEditText)
  protected EditText valueCounterPeakZoneEditText;

  @BindView(R.id.titleValueCounterHalfPeakZoneTextView)
  protected TextView titleValueCounterHalfPeakZoneTextView;

  @BindView(R.id.valueCounterHalfPeakZoneEditText)
  protected EditText valueCounterHalfPeakZoneEditText;

  @BindView(R.id.titleValueCounterDayZoneTextView)
  protected TextView titleValueCounterDayZoneTextView;

  @BindView(R.id.valueCounterDayZoneEditText)
  protected EditText valueCounterDayZoneEditText;

  /**
   * The night field has no bound title view, and no method in this class changes its visibility.
   * It therefore appears in both the two-rate and the three-rate layout whenever the zone
   * container is shown.
   */
  @BindView(R.id.valueCounterNightZoneEditText)
  protected EditText valueCounterNightZoneEditText;

  /**
   * Root view inflated in onCreateView and returned by getParentView, which the base class uses.
   */
  private View view;

  /**
   * Packing the arguments is left to the base class's setBundleArguments. The return type is the
   * base fragment type, so callers can handle every housing-service fragment the same way.
   */
  public static HousingServiceBaseFragment newInstance(final String title, final long id,
                                                       final int budgetKindType, final int housingType,
                                                       final long householdsId, final String address,
                                                       final boolean featuresSupportFlag) {
    final HousingServiceElectroFragment fragment = new HousingServiceElectroFragment();
    return setBundleArguments(fragment, title, id, budgetKindType, housingType, householdsId, address, featuresSupportFlag);
  }

  @Override
  protected View getParentView() {
    return view;
  }

  @Override
  public String getValueCounterTitle() {
    // Unit caption for the single counter field. It is read from resources, so it needs an
    // attached context.
    return getString(R.string.housing_services_value_counter_kilowatt_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter field is inherited from the base class. It is built here, before any view
    // exists, so the presenter must not touch widgets from its constructor.
    presenter = new HousingServiceElectroPresenter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    view = inflater.inflate(R.layout.fragment_housing_service_electro, container, false);
    // The unbinder is stored in the inherited field so the base class can release the bindings.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(rateRadioGroup != null) {
      // Converts the checked button id into a rate type, so the presenter never deals with view
      // ids.
      rateRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
        HousingServicesElectricityRateType rateType;
        switch (checkedId) {
          case R.id.singleRateRadioButton:
            rateType = HousingServicesElectricityRateType.SINGLE_RATE;
            break;
          case R.id.twoRateRadioButton:
            rateType = HousingServicesElectricityRateType.TWO_RATE;
            break;
          case R.id.threeRateRadioButton:
            rateType = HousingServicesElectricityRateType.THREE_RATE;
            break;
          // RadioGroup reports -1 when no button is checked, for example after the clearCheck
          // calls in this class. Clearing the selection therefore tells the presenter NOTHING.
          case -1:
            rateType = HousingServicesElectricityRateType.NOTHING;
            break;
          default:
            // For an unknown id, clearCheck calls this listener again with -1. The presenter hears
            // NOTHING from that nested call and then again from the line below.
            rateRadioGroup.clearCheck();
            rateType = HousingServicesElectricityRateType.NOTHING;
            break;
        }
        ((HousingServiceElectroPresenter) presenter).rateTypeChanged(rateType);
      });
    }
    if(valueCounterPeakZoneEditText != null) {
      // Each zone field gets its own watcher instance with the same settings, so the four fields
      // share one input rule but keep no shared state.
      valueCounterPeakZoneEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(1000000, 2, true));
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(1000000, 2, true));
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(1000000, 2, true));
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(1000000, 2, true));
    }

  }

  /**
   * After the base reset, this also hides and clears everything specific to electricity.
   * clearCheck fires the rate listener when a button was checked, so the presenter also receives
   * rateTypeChanged(NOTHING).
   */
  @Override
  public void calculationTypeUnselected() {
    super.calculationTypeUnselected();
    if(rateLayout != null) {
      rateLayout.setVisibility(View.GONE);
    }
    if(rateRadioGroup != null) {
      rateRadioGroup.clearCheck();
    }
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  /**
   * The selection is cleared even when the layout is being shown, so the user always has to choose
   * a rate again. Clearing a checked button reports NOTHING to the presenter through the listener.
   */
  @Override
  public void setVisibilityRateLayout(boolean visibility) {
    if(rateLayout != null) {
      if(rateRadioGroup != null) {
        rateRadioGroup.clearCheck();
      }
      if(visibility) {
        rateLayout.setVisibility(View.VISIBLE);
      } else {
        rateLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Unlike the other resets, this one does not call super. It hides every later step itself:
   * providers, provider improvements, features, the single counter and the zones. It then empties
   * both kinds of counter field and stops the progress indicator.
   */
  @Override
  public void rateTypeUnselected() {

    if(providesLayout != null) {
      providesLayout.setVisibility(View.GONE);
    }
    if(providerImprovementsLayout != null) {
      providerImprovementsLayout.setVisibility(View.GONE);
    }
    if(featuresLayout != null) {
      featuresLayout.setVisibility(View.GONE);
    }
    if(valueCounterLayout != null) {
      valueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterEditText != null) {
      valueCounterEditText.setText("");
    }
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }

    setVisibilityProgressBar(false);

  }

  @Override
  public void onProvidersLoad(ArrayList<ItemHousingServices> providers) {
    // The base class fills in the provider list first, then the zone readings are dropped because
    // a new provider list makes earlier entries stale.
    super.onProvidersLoad(providers);
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void startLoadProviders() {
    // While providers load, hiding the zone fields stops readings from being entered against a
    // provider that is about to change.
    super.startLoadProviders();
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void providerNotSelected() {
    // With no provider selected, no counter of any kind applies, so the zone fields are hidden and
    // emptied after the base reset.
    super.providerNotSelected();
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  /**
   * Single-rate display. The plain counter is shown and the zone fields are hidden and emptied.
   * The plain field's own text is left as it was, whereas the two- and three-rate methods clear
   * it.
   */
  @Override
  public void showValueCounter() {
    if(featuresLayout != null) {
      featuresLayout.setVisibility(View.GONE);
    }
    if(valueCounterLayout != null) {
      valueCounterLayout.setVisibility(View.VISIBLE);
    }
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  /**
   * Two-rate display: only the day and night fields are visible. Peak and half-peak are hidden and
   * emptied so their getters return -1. Day and night keep any text they already hold.
   */
  @Override
  public void showTwoRateValueCounter() {
    if(featuresLayout != null) {
      featuresLayout.setVisibility(View.GONE);
    }
    if(valueCounterLayout != null) {
      valueCounterLayout.setVisibility(View.GONE);
    }

    // Clears the single counter so a value from single-rate mode is not read alongside the zone
    // values.
    if(valueCounterEditText != null) {
      valueCounterEditText.setText("");
    }

    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.VISIBLE);
    }

    if(titleValueCounterPeakZoneTextView != null) {
      titleValueCounterPeakZoneTextView.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setVisibility(View.GONE);
      valueCounterPeakZoneEditText.setText("");
    }
    if(titleValueCounterHalfPeakZoneTextView != null) {
      titleValueCounterHalfPeakZoneTextView.setVisibility(View.GONE);
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setVisibility(View.GONE);
      valueCounterHalfPeakZoneEditText.setText("");
    }

    // Day may have been hidden by an earlier three-rate display, so it is made visible again
    // explicitly.
    if(titleValueCounterDayZoneTextView != null) {
      titleValueCounterDayZoneTextView.setVisibility(View.VISIBLE);
    }

    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Three-rate display: peak, half-peak and night are visible. Day is hidden and emptied, so
   * getDayZoneCounterValue returns -1 in this mode. Peak and half-peak are shown without being
   * cleared.
   */
  @Override
  public void showThreeRateValueCounter() {
    if(featuresLayout != null) {
      featuresLayout.setVisibility(View.GONE);
    }
    if(valueCounterLayout != null) {
      valueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterEditText != null) {
      valueCounterEditText.setText("");
    }

    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.VISIBLE);
    }

    if(titleValueCounterPeakZoneTextView != null) {
      titleValueCounterPeakZoneTextView.setVisibility(View.VISIBLE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setVisibility(View.VISIBLE);
    }
    if(titleValueCounterHalfPeakZoneTextView != null) {
      titleValueCounterHalfPeakZoneTextView.setVisibility(View.VISIBLE);
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setVisibility(View.VISIBLE);
    }

    if(titleValueCounterDayZoneTextView != null) {
      titleValueCounterDayZoneTextView.setVisibility(View.GONE);
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setVisibility(View.GONE);
      valueCounterDayZoneEditText.setText("");
    }

  }

  @Override
  public void startLoadProviderImprovements() {
    // A new improvement list can change which counters apply, so the zone readings are reset after
    // the base handling starts the load.
    super.startLoadProviderImprovements();
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void providerImprovementNotSelected() {
    // With no improvement chosen, the zone fields are hidden and emptied after the base reset, the
    // same as when no provider is chosen.
    super.providerImprovementNotSelected();
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void onProviderImprovementsLoad(ArrayList<ItemHousingServices> providerImprovements) {
    // After the base class shows the loaded improvements, the zone fields stay hidden until a
    // rate-specific show method runs again.
    super.onProviderImprovementsLoad(providerImprovements);
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void startLoadFeatures() {
    // Zone readings are cleared while features load, so values entered before the reload cannot be
    // submitted.
    super.startLoadFeatures();
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  @Override
  public void onFeaturesLoad(ArrayList<ItemHousingServices> features) {
    // Zones are hidden once features arrive as well. A show method must be called afterwards for
    // any counter fields to reappear.
    super.onFeaturesLoad(features);
    if(zonesValueCounterLayout != null) {
      zonesValueCounterLayout.setVisibility(View.GONE);
    }
    if(valueCounterPeakZoneEditText != null) {
      valueCounterPeakZoneEditText.setText("");
    }
    if(valueCounterHalfPeakZoneEditText != null) {
      valueCounterHalfPeakZoneEditText.setText("");
    }
    if(valueCounterDayZoneEditText != null) {
      valueCounterDayZoneEditText.setText("");
    }
    if(valueCounterNightZoneEditText != null) {
      valueCounterNightZoneEditText.setText("");
    }
  }

  /**
   * Returns -1 when the field is unbound, empty after trimming, or not parseable. For example, "
   * 12.5 " gives 12.5, "" gives -1, and "abc" throws NumberFormatException, which is caught, so it
   * also gives -1. A typed "-1" cannot be told apart from a missing value.
   */
  @Override
  public double getPeakZoneCounterValue() {
    double counterValue = -1;
    if(valueCounterPeakZoneEditText != null) {
      String value = valueCounterPeakZoneEditText.getText().toString().trim();
      if(!TextUtils.isEmpty(value)) {
        try {
          counterValue = Double.parseDouble(value);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return counterValue;
  }

  @Override
  public double getHalfPeakZoneCounterValue() {
    double counterValue = -1;
    if(valueCounterHalfPeakZoneEditText != null) {
      String value = valueCounterHalfPeakZoneEditText.getText().toString().trim();
      if(!TextUtils.isEmpty(value)) {
        try {
          counterValue = Double.parseDouble(value);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return counterValue;
  }

  @Override
  public double getDayZoneCounterValue() {
    double counterValue = -1;
    if(valueCounterDayZoneEditText != null) {
      String value = valueCounterDayZoneEditText.getText().toString().trim();
      if(!TextUtils.isEmpty(value)) {
        try {
          counterValue = Double.parseDouble(value);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return counterValue;
  }

  @Override
  public double getNightZoneCounterValue() {
    double counterValue = -1;
    if(valueCounterNightZoneEditText != null) {
      String value = valueCounterNightZoneEditText.getText().toString().trim();
      if(!TextUtils.isEmpty(value)) {
        try {
          counterValue = Double.parseDouble(value);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return counterValue;
  }

}
