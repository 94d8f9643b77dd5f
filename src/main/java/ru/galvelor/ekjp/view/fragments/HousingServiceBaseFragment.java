/*
 * Base screen for choosing how a housing service is calculated: a radio group picks standard or
 * counter mode, then cascading stages (providers, provider improvements, features) and a counter
 * value field are shown or hidden as the presenter drives them. Setup values are read back from
 * the arguments Bundle filled by setBundleArguments; the presenter is created in onCreate, views
 * are bound in onCreateView and listeners are wired in onViewCreated, in that order. User choices
 * flow from the listeners into the presenter, which answers through the view callbacks below; each
 * callback hides the stages after the one it names and clears the counter text.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesCalculationType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.presenter.HousingServiceBasePresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.PositiveNumberWithSignTextWatcher;
import ru.galvelor.ekjp.view.adapters.BaseHousingServicesAdapter;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Abstract because getValueCounterTitle must come from a subclass; implementing both interfaces
 * lets the presenter drive this UI and lets callers ask for the chosen options.
 */
public abstract class HousingServiceBaseFragment extends BaseFragment
        implements HousingServiceBaseView, HousingServicesSelectedOptions {
    /**
     * Argument keys shared by setBundleArguments and the getters below, so a value written under
     * one key is read back under the same key.
     */
    protected static final String BUNDLE_SERVICE_TAG = "BUNDLE_SERVICE_TAG";
    protected static final String BUNDLE_MUNICIPALITY_ID = "BUNDLE_MUNICIPALITY_ID";
    protected static final String BUNDLE_YEAR = "BUNDLE_YEAR";
    protected static final String BUNDLE_MONTH = "BUNDLE_MONTH";
    protected static final String BUNDLE_SERVICE_ID = "BUNDLE_SERVICE_ID";
    protected static final String BUNDLE_SERVICE_NAME = "BUNDLE_SERVICE_NAME";
    protected static final String BUNDLE_IS_ODN = "BUNDLE_IS_ODN";

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.loadDataProgressBar)
    protected ProgressBar loadDataProgressBar;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.calculationMethodRadioGroup)
    protected RadioGroup calculationMethodRadioGroup;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.standardCalculationMethodRadioButton)
    protected RadioButton standardCalculationMethodRadioButton;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.counterCalculationMethodRadioButton)
    protected RadioButton counterCalculationMethodRadioButton;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providesLayout)
    protected LinearLayout providesLayout;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providersEmptyTextView)
    protected TextView providersEmptyTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providersSpinner)
    protected AppCompatSpinner providersSpinner;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providersHintTextView)
    protected TextView providersHintTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.valueCounterLayout)
    protected LinearLayout valueCounterLayout;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.titleValueCounterTextView)
    protected TextView titleValueCounterTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.valueCounterEditText)
    protected EditText valueCounterEditText;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providerImprovementsLayout)
    protected LinearLayout providerImprovementsLayout;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providerImprovementsEmptyTextView)
    protected TextView providerImprovementsEmptyTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providerImprovementsSpinner)
    protected AppCompatSpinner providerImprovementsSpinner;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.providerImprovementsHintTextView)
    protected TextView providerImprovementsHintTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.featuresLayout)
    protected LinearLayout featuresLayout;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.featuresEmptyTextView)
    protected TextView featuresEmptyTextView;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.featuresSpinner)
    protected AppCompatSpinner featuresSpinner;

    @SuppressWarnings("CanBeFinal")
    @BindView(R.id.featuresHintTextView)
    protected TextView featuresHintTextView;

    /**
     * These adapters exist only if onViewCreated found both the spinner and a Context, so the load
     * callbacks check them for null before refilling.
     */
    private BaseHousingServicesAdapter adapterProviders;
    private BaseHousingServicesAdapter adapterProviderImprovements;
    private BaseHousingServicesAdapter adapterFeatures;

    /**
     * Created in onCreate and used by every listener, so it must exist before onViewCreated runs.
     */
    protected HousingServiceBasePresenter presenter;

    /**
     * Label for the counter field's title, applied once in onViewCreated to the shared layout.
     */
    public abstract String getValueCounterTitle();

    /**
     * Puts the setup values into a new arguments Bundle on the given fragment and returns that
     * same fragment, so a subclass factory can build and configure its instance in one expression;
     * fragment arguments are kept by the framework when the fragment is recreated.
     */
    protected static HousingServiceBaseFragment setBundleArguments(HousingServiceBaseFragment fragment, String serviceTag,
                                                                     long municipalityId, int year, int month,
                                                                     long serviceId, String serviceName, boolean isOdn) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_SERVICE_TAG, serviceTag);
        args.putLong(BUNDLE_MUNICIPALITY_ID, municipalityId);
        args.putInt(BUNDLE_YEAR, year);
        args.putInt(BUNDLE_MONTH, month);
        args.putLong(BUNDLE_SERVICE_ID, serviceId);
        args.putString(BUNDLE_SERVICE_NAME, serviceName);
        args.putBoolean(BUNDLE_IS_ODN, isOdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter takes this fragment as its view, so the callbacks below are how it reports
        // back.
        presenter = new HousingServiceBasePresenter(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Null until onCreate has run.
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_housing_service_base, container, false);
        // The returned unbinder goes into the inherited field so the bindings can be released
        // later; binding here fills every @BindView field before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (calculationMethodRadioGroup != null) {
            // Maps the checked button id to a calculation type and reports it; RadioGroup passes
            // -1 when no button is checked.
            calculationMethodRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                HousingServicesCalculationType selectedCalcType;
                switch (checkedId) {
                    case R.id.standardCalculationMethodRadioButton:
                        selectedCalcType = HousingServicesCalculationType.STANDARD;
                        break;
                    case R.id.counterCalculationMethodRadioButton:
                        selectedCalcType = HousingServicesCalculationType.COUNTER;
                        break;
                    case -1:
                        selectedCalcType = HousingServicesCalculationType.NOTHING;
                        break;
                    default:
                        selectedCalcType = HousingServicesCalculationType.NOTHING;
                        // An unexpected id is treated as no choice and the group is unchecked,
                        // which calls this listener again with -1.
                        calculationMethodRadioGroup.clearCheck();
                        break;
                }
                presenter.calculationTypeChanged(selectedCalcType);
            });
        }
        if (providersSpinner != null && getContext() != null) {
            // The item layout and text view id are the same for all three spinners' adapters.
            adapterProviders = new BaseHousingServicesAdapter(getContext(), R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterProviders.setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            providersSpinner.setAdapter(adapterProviders);
            providersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The item is read from the parent's adapter at the given position; a null
                    // item sends nothing to the presenter.
                    final ItemHousingServices selItem = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (selItem != null) {
                        presenter.setSelectedProvider(selItem);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (titleValueCounterTextView != null) {
            // The subclass supplies the title, so one shared layout can label the counter
            // differently per service.
            titleValueCounterTextView.setText(getValueCounterTitle());
        }
        if (providerImprovementsSpinner != null && getContext() != null) {
            adapterProviderImprovements = new BaseHousingServicesAdapter(getContext(), R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterProviderImprovements.setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            providerImprovementsSpinner.setAdapter(adapterProviderImprovements);
            providerImprovementsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same pattern as the providers spinner, reporting to the improvement setter
                    // instead.
                    final ItemHousingServices selItem = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (selItem != null) {
                        presenter.setSelectedProviderImprovement(selItem);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (featuresSpinner != null && getContext() != null) {
            adapterFeatures = new BaseHousingServicesAdapter(getContext(), R.layout.spinner_item_housing_services, R.id.itemTextView);
            adapterFeatures.setDropDownViewResource(R.layout.spinner_dropdown_item_housing_services);
            featuresSpinner.setAdapter(adapterFeatures);
            featuresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same pattern again for features, the last spinner in the cascade.
                    final ItemHousingServices selItem = (ItemHousingServices) parent.getAdapter().getItem(position);
                    if (selItem != null) {
                        presenter.setSelectedFeatures(selItem);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (valueCounterEditText != null) {
            // A TextWatcher is notified of every change to the field, including the setText("")
            // resets made by the callbacks below.
            valueCounterEditText.addTextChangedListener(new PositiveNumberWithSignTextWatcher(1000000, 2, true));
        }
    }

    @Override
    public Map<String, String> getSelectedOptions() {
        // Before onCreate the presenter is null and callers get an empty map rather than null.
        if (presenter != null) {
            return presenter.generateSelectedOptions();
        } else {
            return new HashMap<>();
        }
    }

    @Override
    public void showError(String message) {
        // Errors from the presenter are shown as a short toast and do not change any visibility.
        makeToastShort(message);
    }

    @Override
    public String getServiceTag() {
        // Without an arguments Bundle these getters fall back to "" or -1; with a Bundle that
        // lacks the key, Bundle's own defaults apply instead, null for strings and 0 for numbers.
        return getArguments() != null ? getArguments().getString(BUNDLE_SERVICE_TAG) : "";
    }

    @Override
    public long getMunicipalityId() {
        return getArguments() != null ? getArguments().getLong(BUNDLE_MUNICIPALITY_ID) : -1;
    }

    @Override
    public int getYear() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_YEAR) : -1;
    }

    @Override
    public int getMonth() {
        return getArguments() != null ? getArguments().getInt(BUNDLE_MONTH) : -1;
    }

    @Override
    public long getServiceId() {
        return getArguments() != null ? getArguments().getLong(BUNDLE_SERVICE_ID) : -1;
    }

    @Override
    public String getServiceName() {
        return getArguments() != null ? getArguments().getString(BUNDLE_SERVICE_NAME) : "";
    }

    @Override
    public boolean isOdn() {
        // The && short-circuits, so no Bundle gives false and a Bundle without the key gives the
        // explicit default false.
        return getArguments() != null && getArguments().getBoolean(BUNDLE_IS_ODN, false);
    }

    @Override
    public double getCounterValue() {
        // The trimmed text is parsed as a double: "12.5" gives 12.5, while an unbound field, an
        // empty field or text such as "12,5" that Double.parseDouble rejects all end in -1.
        if (valueCounterEditText != null) {
            final String value = valueCounterEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                try {
                    return Double.parseDouble(value);
                } catch (Exception e) {
                    // A parse failure is only logged and falls through to the -1 result.
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    @Override
    public void setVisibilityProgressBar(boolean show) {
        if (loadDataProgressBar != null) {
            // GONE rather than INVISIBLE, so the bar also gives up its space in the layout when
            // hidden.
            if (show) {
                loadDataProgressBar.setVisibility(View.VISIBLE);
            } else {
                loadDataProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void calculationTypeUnselected() {
        // Resets everything below the radio group: all stages hidden, counter text cleared and,
        // unlike the start callbacks, the progress bar hidden too.
        if (providesLayout != null) {
            providesLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
        setVisibilityProgressBar(false);
    }

    //Загрузка поставщиков услуг
    @Override
    public void startLoadProviders() {
        // Hides every stage, the providers stage included, while providers load; the progress bar
        // is left to setVisibilityProgressBar.
        if (providesLayout != null) {
            providesLayout.setVisibility(View.GONE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void providerNotSelected() {
        // The providers stage stays on screen so the user can choose again; only later stages and
        // the counter are reset.
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void providerImprovementNotSelected() {
        // Providers and improvements stay visible; only the counter and the features stage are
        // reset.
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showValueCounter() {
        // Counter mode ends the cascade here: the counter field takes the place of the
        // improvements and features stages, and the providers stage is left as it is.
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.VISIBLE);
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProvidersLoad(ArrayList<ItemHousingServices> values) {
        if (adapterProviders != null) {
            // clear followed by addAll replaces the whole list, and notifyDataSetChanged makes the
            // spinner redraw with the new items.
            adapterProviders.clear();
            adapterProviders.addAll(values);
            adapterProviders.notifyDataSetChanged();
        }
        // The providers stage is shown whatever the list size, while the later stages and the
        // counter text are reset.
        if (providesLayout != null) {
            providesLayout.setVisibility(View.VISIBLE);
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }

        // The spinner and hint appear only with more than three items; with three items or an
        // empty list the else branch shows the empty-text view and hides the spinner and hint,
        // while the adapter still holds whatever was passed in.
        if (!values.isEmpty() && values.size() > 3) {
            if (providersEmptyTextView != null) {
                providersEmptyTextView.setVisibility(View.GONE);
            }
            if (providersSpinner != null) {
                providersSpinner.setVisibility(View.VISIBLE);
                // Moves the selection to the first item, with animation, each time a list arrives.
                providersSpinner.setSelection(0, true);
            }
            if (providersHintTextView != null) {
                providersHintTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (providersEmptyTextView != null) {
                providersEmptyTextView.setVisibility(View.VISIBLE);
            }
            if (providersSpinner != null) {
                providersSpinner.setVisibility(View.GONE);
            }
            if (providersHintTextView != null) {
                providersHintTextView.setVisibility(View.GONE);
            }
        }
    }

    //Загрузка улучшений поставщика
    @Override
    public void startLoadProviderImprovements() {
        // Same reset as providerNotSelected: the providers stage stays visible while improvements
        // load.
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.GONE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProviderImprovementsLoad(ArrayList<ItemHousingServices> values) {
        // Same refresh as onProvidersLoad one stage down: improvements become visible, features
        // and the counter are reset, and the providers stage is not touched.
        if (adapterProviderImprovements != null) {
            adapterProviderImprovements.clear();
            adapterProviderImprovements.addAll(values);
            adapterProviderImprovements.notifyDataSetChanged();
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (providerImprovementsLayout != null) {
            providerImprovementsLayout.setVisibility(View.VISIBLE);
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }

        // Same more-than-three rule as for providers; for example four items show the spinner with
        // the first one selected.
        if (!values.isEmpty() && values.size() > 3) {
            if (providerImprovementsEmptyTextView != null) {
                providerImprovementsEmptyTextView.setVisibility(View.GONE);
            }
            if (providerImprovementsSpinner != null) {
                providerImprovementsSpinner.setVisibility(View.VISIBLE);
                providerImprovementsSpinner.setSelection(0, true);
            }
            if (providerImprovementsHintTextView != null) {
                providerImprovementsHintTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (providerImprovementsEmptyTextView != null) {
                providerImprovementsEmptyTextView.setVisibility(View.VISIBLE);
            }
            if (providerImprovementsSpinner != null) {
                providerImprovementsSpinner.setVisibility(View.GONE);
            }
            if (providerImprovementsHintTextView != null) {
                providerImprovementsHintTextView.setVisibility(View.GONE);
            }
        }
    }

    //Загрузка особенностей поставщика
    @Override
    public void startLoadFeatures() {
        // Keeps the providers and improvements stages and resets only the counter and the features
        // stage.
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFeaturesLoad(ArrayList<ItemHousingServices> values) {
        // Last stage of the cascade, so apart from the counter field there is no later stage to
        // hide.
        if (adapterFeatures != null) {
            adapterFeatures.clear();
            adapterFeatures.addAll(values);
            adapterFeatures.notifyDataSetChanged();
        }
        if (valueCounterLayout != null) {
            valueCounterLayout.setVisibility(View.GONE);
        }
        if (valueCounterEditText != null) {
            valueCounterEditText.setText("");
        }
        if (featuresLayout != null) {
            featuresLayout.setVisibility(View.VISIBLE);
        }

        // Same more-than-three rule; for example five features show the spinner and hint, two
        // features show the empty-text view.
        if (!values.isEmpty() && values.size() > 3) {
            if (featuresEmptyTextView != null) {
                featuresEmptyTextView.setVisibility(View.GONE);
            }
            if (featuresSpinner != null) {
                featuresSpinner.setVisibility(View.VISIBLE);
                featuresSpinner.setSelection(0, true);
            }
            if (featuresHintTextView != null) {
                featuresHintTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (featuresEmptyTextView != null) {
                featuresEmptyTextView.setVisibility(View.VISIBLE);
            }
            if (featuresSpinner != null) {
                featuresSpinner.setVisibility(View.GONE);
            }
            if (featuresHintTextView != null) {
                featuresHintTextView.setVisibility(View.GONE);
            }
        }
    }
}
