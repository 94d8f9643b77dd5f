/*
 * Shows the gas utility form and keeps it in step with a HousingServiceGazPresenter, which is
 * created in onCreate and held in the inherited presenter field. A delivery choice in a radio
 * group is mapped to a HousingServicesGazDeliveryType and sent to the presenter. The view methods
 * deliveryTypeChanged and deliveryTypeUnselected then reveal or hide the calculation-method block.
 * Three spinners for the heat, water and food rows report their selected item to the presenter,
 * and the view's start-load and on-load callbacks fill each spinner. The overrides of the base
 * provider steps hide the gas section, while the gas load callbacks show it and hide the provider
 * improvements, counter and features blocks; every view field is null-checked before use.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesGazDeliveryType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.presenter.HousingServiceGazPresenter;
import ru.galvelor.ekjp.view.adapters.BaseHousingServicesAdapter;

/**
 * Фрагмент для коммунальной услуги
 * Газ
 */
public class HousingServiceGazFragment extends HousingServiceBaseFragment implements HousingServiceGazView {
    /**
     * Root view inflated in onCreateView; it is stored here but only read back within that method.
     */
    private View view;

    /**
     * Block holding the calculation-method choice; it is shown once a delivery option is checked
     * and hidden when the delivery type is unselected.
     */
    @BindView(R.id.calculationMethodLayout)
    protected LinearLayout calculationMethodLayout;
    /**
     * Delivery choice; its checked id is also read in showValueCounter to pick the counter unit,
     * so the two radio button ids must stay in step with the checks there.
     */
    @BindView(R.id.deliveryOptionsRadioGroup)
    protected RadioGroup deliveryOptionsRadioGroup;
    /**
     * Section holding the three gas rows; the provider-step overrides hide it, and each gas load
     * callback shows it.
     */
    @BindView(R.id.gazWayUseLayout)
    protected ConstraintLayout gazWayUseLayout;
    @BindView(R.id.mainsGazDeliveryRadioButton)
    protected RadioButton mainsGazDeliveryRadioButton;
    @BindView(R.id.liquefiedGazDeliveryRadioButton)
    protected RadioButton liquefiedGazDeliveryRadioButton;

    /**
     * Each of the three rows (heat, water, food) has a spinner, an empty-list text, a hint text
     * and a progress bar. The start-load and on-load callbacks for a row switch between the
     * progress bar and either the spinner with its hint or the empty text.
     */
    @BindView(R.id.providerImprovementsGazHeatSpinner)
    protected AppCompatSpinner providerImprovementsGazHeatSpinner;
    @BindView(R.id.providerImprovementsGazWaterSpinner)
    protected AppCompatSpinner providerImprovementsGazWaterSpinner;
    @BindView(R.id.providerImprovementsGazFoodSpinner)
    protected AppCompatSpinner providerImprovementsGazFoodSpinner;

    @BindView(R.id.featuresEmptyGazHeatTextView)
    protected TextView featuresEmptyGazHeatTextView;
    @BindView(R.id.featuresGazHeatHintTextView)
    protected TextView featuresGazHeatHintTextView;

    @BindView(R.id.loadGazHeatProgressBar)
    protected ProgressBar loadGazHeatProgressBar;

    @BindView(R.id.featuresEmptyGazWaterTextView)
    protected TextView featuresEmptyGazWaterTextView;
    @BindView(R.id.featuresGazWaterHintTextView)
    protected TextView featuresGazWaterHintTextView;

    @BindView(R.id.loadGazWaterProgressBar)
    protected ProgressBar loadGazWaterProgressBar;

    @BindView(R.id.featuresEmptyGazFoodTextView)
    protected TextView featuresEmptyGazFoodTextView;
    @BindView(R.id.featuresGazFoodHintTextView)
    protected TextView featuresGazFoodHintTextView;

    @BindView(R.id.loadGazFoodProgressBar)
    protected ProgressBar loadGazFoodProgressBar;


    /**
     * Adapters for the three spinners, created in onViewCreated only when the matching spinner is
     * bound and a context exists; otherwise they stay null, so the load callbacks check them
     * before refilling.
     */
    private BaseHousingServicesAdapter adapterGazHeatProviderImprovements;
    private BaseHousingServicesAdapter adapterGazWaterProviderImprovements;
    private BaseHousingServicesAdapter adapterGazFoodProviderImprovements;

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment;
     * its arguments arrive through newInstance instead.
     */
    public HousingServiceGazFragment() {
    }

    /**
     * Builds a gas fragment and stores the service type, both calculation-method values, the city
     * and the isFromMip flag as its arguments via the inherited setBundleArguments helper,
     * returning it typed as the base fragment.
     */
    public static HousingServiceBaseFragment newInstance(final String typeName,
                                                         final long typeServiceId,
                                                         final int serviceCalcMethodClose,
                                                         final int serviceCalcMethodOpened,
                                                         final long cityId,
                                                         final String cityName,
                                                         final boolean isFromMip) {
        return setBundleArguments(new HousingServiceGazFragment(),
                typeName,
                typeServiceId,
                serviceCalcMethodClose,
                serviceCalcMethodOpened,
                cityId,
                cityName,
                isFromMip);
    }

    @Override
    protected View getParentView() {
        return null;
    }

    /**
     * Unit title for mains gas; showValueCounter uses it when the mains option is checked and sets
     * a kilogram title for liquefied gas instead.
     */
    @Override
    public String getValueCounterTitle() {
        return getString(R.string.housing_services_value_counter_cubic_meter_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; the listeners set up in onViewCreated cast presenter to
        // HousingServiceGazPresenter, so it must keep that type.
        presenter = new HousingServiceGazPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_housing_service_gaz, container, false);
        // Fills every @BindView field from the inflated layout; the returned binder is kept in the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached only when the group was bound, so if a layout lacks it the
        // presenter never hears of delivery changes.
        if (deliveryOptionsRadioGroup != null) {
            deliveryOptionsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                final HousingServicesGazDeliveryType housingServicesGazDeliveryType;

                // Maps the checked id to a delivery type. The mains id gives MAINS, the liquefied
                // id gives LIQUEFIED, and -1, which RadioGroup passes once its check is cleared,
                // gives NOTHING.
                switch (checkedId) {
                    case R.id.mainsGazDeliveryRadioButton:
                        housingServicesGazDeliveryType = HousingServicesGazDeliveryType.MAINS;
                        break;
                    case R.id.liquefiedGazDeliveryRadioButton:
                        housingServicesGazDeliveryType = HousingServicesGazDeliveryType.LIQUEFIED;
                        break;
                    case -1:
                        housingServicesGazDeliveryType = HousingServicesGazDeliveryType.NOTHING;
                        break;
                    // Any other id is treated as no selection: clearCheck re-enters this listener
                    // with -1, so the presenter receives NOTHING from that nested call and again
                    // from this one.
                    default:
                        deliveryOptionsRadioGroup.clearCheck();
                        housingServicesGazDeliveryType = HousingServicesGazDeliveryType.NOTHING;
                        break;
                }

                ((HousingServiceGazPresenter) presenter).deliveryTypeChanged(housingServicesGazDeliveryType);
            });
        }

        // Heat row setup: the adapter uses the shared spinner item layout with its text in
        // itemTextView, and a picked item goes to setSelectedGazHeatProviderImprovement. The water
        // and food blocks below repeat this with their own adapter and presenter setter.
        if (providerImprovementsGazHeatSpinner != null && getContext() != null) {
            adapterGazHeatProviderImprovements = new BaseHousingServicesAdapter(getContext(),
                    R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterGazHeatProviderImprovements
                    .setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            providerImprovementsGazHeatSpinner.setAdapter(adapterGazHeatProviderImprovements);
            providerImprovementsGazHeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Reads the item from the spinner's own adapter; a null item is skipped, so
                    // the presenter receives only a real selection.
                    ItemHousingServices item = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (item != null) {
                        ((HousingServiceGazPresenter) presenter)
                                .setSelectedGazHeatProviderImprovement(item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // ничего не делаем
                }
            });
        }
        // Same setup as the heat row, with water items feeding
        // setSelectedGazWaterProviderImprovement.
        if (providerImprovementsGazWaterSpinner != null && getContext() != null) {
            adapterGazWaterProviderImprovements = new BaseHousingServicesAdapter(getContext(),
                    R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterGazWaterProviderImprovements
                    .setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            providerImprovementsGazWaterSpinner.setAdapter(adapterGazWaterProviderImprovements);
            providerImprovementsGazWaterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    ItemHousingServices item = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (item != null) {
                        ((HousingServiceGazPresenter) presenter)
                                .setSelectedGazWaterProviderImprovement(item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // ничего не делаем
                }
            });
        }
        // Same setup again for the food row, with its items feeding
        // setSelectedGazFoodProviderImprovement.
        if (providerImprovementsGazFoodSpinner != null && getContext() != null) {
            adapterGazFoodProviderImprovements = new BaseHousingServicesAdapter(getContext(),
                    R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterGazFoodProviderImprovements
                    .setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            providerImprovementsGazFoodSpinner.setAdapter(adapterGazFoodProviderImprovements);
            providerImprovementsGazFoodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    ItemHousingServices item = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (item != null) {
                        ((HousingServiceGazPresenter) presenter)
                                .setSelectedGazFoodProviderImprovement(item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // ничего не делаем
                }
            });
        }
    }

    /**
     * Hides the calculation-method block and clears its check, so a method picked earlier does not
     * survive once no delivery type is chosen.
     */
    @Override
    public void deliveryTypeUnselected() {
        if (calculationMethodLayout != null) {
            calculationMethodLayout.setVisibility(View.GONE);
        }
        if (calculationMethodRadioGroup != null) {
            calculationMethodRadioGroup.clearCheck();
        }
    }

    /**
     * Acts only when a delivery option is checked (id not -1). It then shows the
     * calculation-method block and clears any earlier method, so one must be chosen again for the
     * new delivery type.
     */
    @Override
    public void deliveryTypeChanged() {
        if (deliveryOptionsRadioGroup != null) {
            if (deliveryOptionsRadioGroup.getCheckedRadioButtonId() != -1) {
                if (calculationMethodLayout != null) {
                    calculationMethodLayout.setVisibility(View.VISIBLE);
                }
                if (calculationMethodRadioGroup != null) {
                    calculationMethodRadioGroup.clearCheck();
                }
            }
        }
    }

    /**
     * Runs the inherited step first and then hides the gas section, so whatever the base step
     * shows, the section ends hidden. The next five overrides follow the same order.
     */
    @Override
    public void startLoadProviders() {
        super.startLoadProviders();
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void providerNotSelected() {
        super.providerNotSelected();
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProvidersLoad(ArrayList<ItemHousingServices> itemArrayList) {
        super.onProvidersLoad(itemArrayList);
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the inherited behaviour without calling super. It shows the counter, shows the
     * provider improvements block only when withParameters is true, and hides the features block
     * and the gas section.
     */
    @Override
    public void showValueCounter(boolean withParameters) {
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.VISIBLE);
        }
        if (providerImprovementsLayout != null) {
            if (withParameters) {
                providerImprovementsLayout.setVisibility(View.VISIBLE);
            } else {
                providerImprovementsLayout.setVisibility(View.GONE);
            }
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
        // The unit title depends on delivery: mains uses getValueCounterTitle and liquefied uses
        // the kilogram title. With no option checked, or without these views, the previous title
        // stays.
        if (titleValueCounterTextView != null && deliveryOptionsRadioGroup != null) {
            if (deliveryOptionsRadioGroup.getCheckedRadioButtonId() == R.id.mainsGazDeliveryRadioButton) {
                titleValueCounterTextView.setText(getValueCounterTitle());
            } else if (deliveryOptionsRadioGroup.getCheckedRadioButtonId() == R.id.liquefiedGazDeliveryRadioButton) {
                titleValueCounterTextView.setText(R.string.housing_services_value_counter_kilogram_title);
            }
        }
    }

    @Override
    public void startLoadProviderImprovements() {
        super.startLoadProviderImprovements();
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProviderImprovementsLoad(ArrayList<ItemHousingServices> itemArrayList) {
        super.onProviderImprovementsLoad(itemArrayList);
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void providerImprovementNotSelected() {
        super.providerImprovementNotSelected();
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Entry into the gas section: hides the other blocks, empties any typed counter value so a
     * stale reading is not kept, shows the gas section and passes false to the inherited
     * setVisibilityProgressBar.
     */
    @Override
    public void startLoadGazWaysUse() {
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        setVisibilityProgressBar(false);
    }

    /**
     * Puts the heat row into its loading state: it hides the same blocks and clears the counter
     * value as startLoadGazWaysUse, then shows the gas section. It hides the heat spinner, hint
     * and empty text and shows only the row's progress bar, without calling
     * setVisibilityProgressBar.
     */
    @Override
    public void startLoadGazHeatProviderImprovements() {
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        // Only the heat row's widgets change here; the water and food rows keep whatever state
        // they had.
        if (providerImprovementsGazHeatSpinner != null) {
            providerImprovementsGazHeatSpinner.setVisibility(View.GONE);
        }
        if (featuresGazHeatHintTextView != null) {
            featuresGazHeatHintTextView.setVisibility(View.GONE);
        }
        if (featuresEmptyGazHeatTextView != null) {
            featuresEmptyGazHeatTextView.setVisibility(View.GONE);
        }
        if (loadGazHeatProgressBar != null) {
            loadGazHeatProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Water counterpart of startLoadGazHeatProviderImprovements; it differs only in the row it
     * switches to loading.
     */
    @Override
    public void startLoadGazWaterProviderImprovements() {
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        // Only the water row's widgets change here; the heat and food rows keep their current
        // state.
        if (providerImprovementsGazWaterSpinner != null) {
            providerImprovementsGazWaterSpinner.setVisibility(View.GONE);
        }
        if (featuresGazWaterHintTextView != null) {
            featuresGazWaterHintTextView.setVisibility(View.GONE);
        }
        if (featuresEmptyGazWaterTextView != null) {
            featuresEmptyGazWaterTextView.setVisibility(View.GONE);
        }
        if (loadGazWaterProgressBar != null) {
            loadGazWaterProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Food counterpart of the same loading step; only the food row's widgets are switched.
     */
    @Override
    public void startLoadGazFoodProviderImprovements() {
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        if (providerImprovementsGazFoodSpinner != null) {
            providerImprovementsGazFoodSpinner.setVisibility(View.GONE);
        }
        if (featuresGazFoodHintTextView != null) {
            featuresGazFoodHintTextView.setVisibility(View.GONE);
        }
        if (featuresEmptyGazFoodTextView != null) {
            featuresEmptyGazFoodTextView.setVisibility(View.GONE);
        }
        if (loadGazFoodProgressBar != null) {
            loadGazFoodProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the heat adapter with the loaded items, hides the other blocks, clears the counter
     * value and shows the gas section. It then shows either the spinner with its hint or the empty
     * text, and finally hides the row's progress bar. The list must not be null, since its size is
     * read even when the adapter is absent.
     */
    @Override
    public void onGazHeatProviderImprovementsLoad(ArrayList<ItemHousingServices> itemArrayList) {
        if (adapterGazHeatProviderImprovements != null) {
            // Clearing before addAll makes each load replace the previous items rather than append
            // to them.
            adapterGazHeatProviderImprovements.clear();
            adapterGazHeatProviderImprovements.addAll(itemArrayList);
            adapterGazHeatProviderImprovements.notifyDataSetChanged();
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        // Three or fewer items count as empty. With 3 items the empty text shows and the spinner
        // and hint are hidden; with 4 the spinner and hint show and the empty text is hidden.
        if (itemArrayList.isEmpty() || itemArrayList.size() <= 3) {
            if (featuresEmptyGazHeatTextView != null) {
                featuresEmptyGazHeatTextView.setVisibility(View.VISIBLE);
            }
            if (providerImprovementsGazHeatSpinner != null) {
                providerImprovementsGazHeatSpinner.setVisibility(View.GONE);
            }
            if (featuresGazHeatHintTextView != null) {
                featuresGazHeatHintTextView.setVisibility(View.GONE);
            }
        } else {
            if (featuresEmptyGazHeatTextView != null) {
                featuresEmptyGazHeatTextView.setVisibility(View.GONE);
            }
            if (providerImprovementsGazHeatSpinner != null) {
                providerImprovementsGazHeatSpinner.setVisibility(View.VISIBLE);
                // Selects the first item, with animation, each time the spinner is shown after a
                // load.
                providerImprovementsGazHeatSpinner.setSelection(0, true);
            }
            if (featuresGazHeatHintTextView != null) {
                featuresGazHeatHintTextView.setVisibility(View.VISIBLE);
            }
        }
        // The progress bar is hidden on both branches, ending the loading state set by
        // startLoadGazHeatProviderImprovements.
        if (loadGazHeatProgressBar != null) {
            loadGazHeatProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Water version of the load callback: it refills its adapter, hides the other blocks, clears
     * the counter and shows the gas section, then picks the spinner or the empty text by item
     * count.
     */
    @Override
    public void onGazWaterProviderImprovementsLoad(ArrayList<ItemHousingServices> itemArrayList) {
        if (adapterGazWaterProviderImprovements != null) {
            adapterGazWaterProviderImprovements.clear();
            adapterGazWaterProviderImprovements.addAll(itemArrayList);
            adapterGazWaterProviderImprovements.notifyDataSetChanged();
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        // Same threshold as the heat row: 0 to 3 items show the empty water text, and 4 or more
        // show the spinner with its first item selected.
        if (itemArrayList.isEmpty() || itemArrayList.size() <= 3) {
            if (featuresEmptyGazWaterTextView != null) {
                featuresEmptyGazWaterTextView.setVisibility(View.VISIBLE);
            }
            if (providerImprovementsGazWaterSpinner != null) {
                providerImprovementsGazWaterSpinner.setVisibility(View.GONE);
            }
            if (featuresGazWaterHintTextView != null) {
                featuresGazWaterHintTextView.setVisibility(View.GONE);
            }
        } else {
            if (featuresEmptyGazWaterTextView != null) {
                featuresEmptyGazWaterTextView.setVisibility(View.GONE);
            }
            if (providerImprovementsGazWaterSpinner != null) {
                providerImprovementsGazWaterSpinner.setVisibility(View.VISIBLE);
                providerImprovementsGazWaterSpinner.setSelection(0, true);
            }
            if (featuresGazWaterHintTextView != null) {
                featuresGazWaterHintTextView.setVisibility(View.VISIBLE);
            }
        }
        if (loadGazWaterProgressBar != null) {
            loadGazWaterProgressBar.setVisibility(View.GONE);
        }
    }
    /**
     * Food version of the same load callback, with the same rule that more than 3 items are needed
     * to show the spinner.
     */
    @Override
    public void onGazFoodProviderImprovementsLoad(ArrayList<ItemHousingServices> itemArrayList) {
        if (adapterGazFoodProviderImprovements != null) {
            adapterGazFoodProviderImprovements.clear();
            adapterGazFoodProviderImprovements.addAll(itemArrayList);
            adapterGazFoodProviderImprovements.notifyDataSetChanged();
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        if (gazWayUseLayout != null) {
            gazWayUseLayout.setVisibility(View.VISIBLE);
        }
        if (itemArrayList.isEmpty() || itemArrayList.size() <= 3) {
            if (featuresEmptyGazFoodTextView != null) {
                featuresEmptyGazFoodTextView.setVisibility(View.VISIBLE);
            }
            if (providerImprovementsGazFoodSpinner != null) {
                providerImprovementsGazFoodSpinner.setVisibility(View.GONE);
            }
            if (featuresGazFoodHintTextView != null) {
                featuresGazFoodHintTextView.setVisibility(View.GONE);
            }
        } else {
            if (featuresEmptyGazFoodTextView != null) {
                featuresEmptyGazFoodTextView.setVisibility(View.GONE);
            }
            if (providerImprovementsGazFoodSpinner != null) {
                providerImprovementsGazFoodSpinner.setVisibility(View.VISIBLE);
                providerImprovementsGazFoodSpinner.setSelection(0, true);
            }
            if (featuresGazFoodHintTextView != null) {
                featuresGazFoodHintTextView.setVisibility(View.VISIBLE);
            }
        }
        // Hidden last on both branches, so the food row leaves its loading state whatever the item
        // count.
        if (loadGazFoodProgressBar != null) {
            loadGazFoodProgressBar.setVisibility(View.GONE);
        }
    }
}
