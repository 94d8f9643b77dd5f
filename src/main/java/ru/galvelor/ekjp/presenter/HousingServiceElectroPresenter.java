/*
 * Drives the electricity service form. It tracks the calculation type, the meter rate type, the
 * provider, the provider improvement and the feature, tells the view which inputs to show, and
 * turns the choices into a flat map of form keys. Choices come in order: calculation type, then a
 * rate type for metered billing, then provider, improvement and, for standard billing, feature.
 * Each earlier change resets or refetches what follows it. Provider lists are kept in separate
 * slots per calculation and rate combination, and the two provider overrides read and write the
 * slot that matches the current selection.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.model.data.HousingServicesCalculationType;
import ru.galvelor.ekjp.model.data.HousingServicesElectricityRateType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.view.fragments.HousingServiceElectroView;

/**
 * Adds an electricity rate type on top of the base calculation type, and keeps a typed view so it
 * can call electricity-only view methods such as the per-zone counter getters.
 */
public class HousingServiceElectroPresenter extends HousingServiceBasePresenter {

    /**
     * Meter rate choice, consulted only when the calculation type is COUNTER; in this class only
     * rateTypeChanged assigns it.
     */
    protected HousingServicesElectricityRateType selectedRateType;
    /**
     * One provider list cache per meter rate, so switching rates never mixes lists; these are
     * written by setProvidersByCalculationType and read by getProvidersByCalculationType.
     */
    private ArrayList<ItemHousingServices> providersCounterSingleRate;
    private ArrayList<ItemHousingServices> providersCounterTwoRate;
    private ArrayList<ItemHousingServices> providersCounterThreeRate;
    /**
     * The same object handed to super, kept with its concrete type.
     */
    private HousingServiceElectroView view;

    public HousingServiceElectroPresenter(final HousingServiceElectroView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void calculationTypeChanged(HousingServicesCalculationType calculationType) {
        onStop();
        selectedCalculationType = calculationType;
        switch (selectedCalculationType) {
            case NOTHING:
                view.calculationTypeUnselected();
                break;
            // Metered billing only reveals the rate selector; providers are not fetched here,
            // because the list depends on the rate that rateTypeChanged supplies later.
            case COUNTER:
                view.setVisibilityRateLayout(true);
                break;
            case STANDARD:
                view.setVisibilityRateLayout(false);
                getServiceProviders();
                break;

        }
    }

    /**
     * NOTHING tells the view the rate was withdrawn; any real rate fetches the providers for that
     * rate, which land in that rate's own cache slot.
     */
    public void rateTypeChanged(HousingServicesElectricityRateType rateType) {
        onStop();
        selectedRateType = rateType;
        if (rateType == HousingServicesElectricityRateType.NOTHING)
            view.rateTypeUnselected();
        else
            getServiceProviders();
    }

    @Override
    protected int getMethodId() {
        // Returns -1 whenever the selection is incomplete. For COUNTER the id is the rate's own
        // index; for STANDARD it is the calculation type's index. generateSelectedOptions uses
        // this value directly and as the base of the per-zone ids.
        switch (selectedCalculationType) {
            default:
            case NOTHING:
                return -1;
            case COUNTER:
                if (selectedRateType != HousingServicesElectricityRateType.NOTHING)
                    return selectedRateType.getIndex();
                else
                    return -1;
            case STANDARD:
                return selectedCalculationType.getIndex();
        }
    }

    @Override
    protected ArrayList<ItemHousingServices> getProvidersByCalculationType() {
        // Picks the cache slot for the current selection; null means either nothing is chosen or
        // no list has been stored for that slot yet.
        switch (selectedCalculationType) {
            default:
            case NOTHING:
                return null;
            case STANDARD:
                return providersForStandard;
            case COUNTER:
                switch (selectedRateType) {
                    default:
                    case NOTHING:
                        return null;
                    case SINGLE_RATE:
                        return providersCounterSingleRate;
                    case TWO_RATE:
                        return providersCounterTwoRate;
                    case THREE_RATE:
                        return providersCounterThreeRate;
                }
        }
    }

    @Override
    protected void setProvidersByCalculationType(ArrayList<ItemHousingServices> providers) {
        // Writes the same slot that getProvidersByCalculationType reads; with no calculation type
        // or no rate, the list is dropped.
        switch (selectedCalculationType) {
            case STANDARD:
                providersForStandard = providers;
                break;
            case COUNTER:
                switch (selectedRateType) {
                    default:
                    case NOTHING:
                        break;
                    case SINGLE_RATE:
                        providersCounterSingleRate = providers;
                        break;
                    case TWO_RATE:
                        providersCounterTwoRate = providers;
                        break;
                    case THREE_RATE:
                        providersCounterThreeRate = providers;
                        break;
                }
        }
    }

    @Override
    public void setSelectedProvider(ItemHousingServices selectedProvider) {
        this.selectedProvider = selectedProvider;
        // NEED_SELECT_ID marks the placeholder entry, so the choice is withdrawn and every
        // dependent selection and list is cleared; generateSelectedOptions then sees no provider
        // and returns an empty map.
        if (this.selectedProvider.getId() == NEED_SELECT_ID) {
            view.providerNotSelected();
            this.selectedProvider = null;
            this.selectedProviderImprovement = null;
            this.selectedFeature = null;
            this.providerImprovements = null;
            this.features = null;
        } else {
            // A provider with a non-negative id has improvements to load; the old improvement and
            // feature lists are dropped first so they are not read for the new provider.
            if (this.selectedProvider.getId() >= 0L) {
                this.providerImprovements = null;
                this.features = null;
                getProviderImprovements();
            } else {
                // Other negative ids skip the improvement step. An empty improvement is
                // substituted so generateSelectedOptions does not clear the map for lack of one.
                // Metered billing then goes straight to the counter inputs for the rate, and
                // STANDARD also gets an empty feature.
                selectedProviderImprovement = ItemHousingServices.getEmptyItem();
                switch (selectedCalculationType) {
                    case NOTHING:
                        break;
                    case COUNTER:
                        switch (selectedRateType) {
                            case NOTHING:
                                break;
                            case SINGLE_RATE:
                                view.showValueCounter();
                                break;
                            case TWO_RATE:
                                view.showTwoRateValueCounter();
                                break;
                            case THREE_RATE:
                                view.showThreeRateValueCounter();
                                break;
                        }
                        break;
                    case STANDARD:
                        selectedFeature = ItemHousingServices.getEmptyItem();
                        break;
                }
            }
        }
    }

    @Override
    public void setSelectedProviderImprovement(ItemHousingServices selectedProviderImprovement) {
        this.selectedProviderImprovement = selectedProviderImprovement;
        // The placeholder entry withdraws the improvement and clears the feature choice and
        // feature list that depend on it.
        if (this.selectedProviderImprovement.getId() == NEED_SELECT_ID) {
            view.providerImprovementNotSelected();
            this.selectedProviderImprovement = null;
            this.selectedFeature = null;
            this.features = null;
        } else {
            switch (selectedCalculationType) {
                case NOTHING:
                    break;
                // Metered billing has no feature step, so any real improvement leads straight to
                // the counter inputs matching the chosen rate.
                case COUNTER:
                    switch (selectedRateType) {
                        case NOTHING:
                            break;
                        case SINGLE_RATE:
                            view.showValueCounter();
                            break;
                        case TWO_RATE:
                            view.showTwoRateValueCounter();
                            break;
                        case THREE_RATE:
                            view.showThreeRateValueCounter();
                            break;
                    }
                    break;
                case STANDARD:
                    // Features are fetched only for a non-negative improvement id; otherwise an
                    // empty feature is set so the STANDARD branch of generateSelectedOptions keeps
                    // the map.
                    if (this.selectedProviderImprovement.getId() >= 0L) {
                        this.features = null;
                        getFeatures();
                    } else
                        selectedFeature = ItemHousingServices.getEmptyItem();
                    break;
            }
        }
    }

    @Override
    public Map<String, String> generateSelectedOptions() {
        // Every key is prefixed with the service tag, with odn_ added in front when the view
        // reports odn mode; for example, a tag T gives odn_T.method_id.
        String serviceTag;
        if (view.isOdn())
            serviceTag = String.format("odn_%s", view.getServiceTag());
        else
            serviceTag = view.getServiceTag();

        // An empty map signals an incomplete selection. Nothing is put when no calculation type or
        // no provider is chosen, and the later checks clear whatever was already put.
        Map<String, String> providerPostValues = new HashMap<>();
        if (selectedCalculationType != HousingServicesCalculationType.NOTHING && selectedProvider != null) {
            providerPostValues.put(String.format("%s.method_id", serviceTag), String.valueOf(getMethodId()));
            providerPostValues.put(String.format("%s.service_id", serviceTag), String.valueOf(view.getServiceId()));
            providerPostValues.put(String.format("%s.service_name", serviceTag), String.valueOf(view.getServiceName()));
            providerPostValues.put(String.format("%s.provider_id", serviceTag), String.valueOf(selectedProvider.getId()));
            // Ids are always sent, but names only for non-negative ids.
            if (selectedProvider.getId() >= 0L) {
                providerPostValues.put(String.format("%s.provider_name", serviceTag), String.valueOf(selectedProvider.getName()));
            }
            // Without an improvement the matching else near the end clears the map.
            if (selectedProviderImprovement != null) {
                providerPostValues.put(String.format("%s.provider_improvement_id", serviceTag), String.valueOf(selectedProviderImprovement.getId()));
                if (selectedProviderImprovement.getId() >= 0L) {
                    providerPostValues.put(String.format("%s.provider_improvement_name", serviceTag), String.valueOf(selectedProviderImprovement.getName()));
                }
                // STANDARD billing requires a feature; without one, every key is cleared.
                if (selectedCalculationType == HousingServicesCalculationType.STANDARD) {
                    if (selectedFeature != null) {
                        providerPostValues.put(String.format("%s.feature_id", serviceTag), String.valueOf(selectedFeature.getId()));
                        if (selectedFeature.getId() >= 0L) {
                            providerPostValues.put(String.format("%s.feature_name", serviceTag), String.valueOf(selectedFeature.getName()));
                        }
                    } else providerPostValues.clear();
                } else if (selectedCalculationType == HousingServicesCalculationType.COUNTER) {
                    if (selectedRateType == HousingServicesElectricityRateType.NOTHING) {
                        providerPostValues.clear();
                    } else if (selectedRateType == HousingServicesElectricityRateType.SINGLE_RATE) {
                        // A negative reading counts as not entered and empties the map; otherwise
                        // the method id put above is overwritten with 11 and the reading is added.
                        double counterValue = view.getCounterValue();
                        if (counterValue >= 0.0d) {
                            providerPostValues.put(String.format("%s.method_id", serviceTag), String.valueOf(11));
                            providerPostValues.put(String.format("%s.counter_value", serviceTag), String.valueOf(counterValue));
                        } else
                            providerPostValues.clear();
                    } else {
                        // Multi-rate meters discard the single-service keys and write one group of
                        // keys per zone, keyed by zone name instead of the service tag.
                        providerPostValues.clear();
                        String[] services = new String[0];
                        if (selectedRateType == HousingServicesElectricityRateType.TWO_RATE) {
                            services = new String[]{
                                    "electro_dayzone",
                                    "electro_nightzone"
                            };
                        } else  if (selectedRateType == HousingServicesElectricityRateType.THREE_RATE) {
                            services = new String[]{
                                    "electro_peakzone",
                                    "electro_halfpeakzone",
                                    "electro_nightzone"
                            };
                        }

                        // Each zone gets its own method id: rate index * 10 + zone number
                        for (String service : services) {
                            // Worked example: with base id 2 the day zone gets 21 and the night
                            // zone 22; with base id 3 the peak zone gets 31, the half-peak zone 32
                            // and the night zone 33. The night zone keeps the bare base id when
                            // that id is neither 2 nor 3.
                            int methodId = getMethodId();
                            double counterValue = -1.0d;

                            if ("electro_peakzone".equals(service)) {
                                methodId = (methodId * 10) + 1;
                                counterValue = view.getPeakZoneCounterValue();
                            } else if ("electro_halfpeakzone".equals(service)) {
                                methodId = (methodId * 10) + 2;
                                counterValue = view.getHalfPeakZoneCounterValue();
                            } else if ("electro_dayzone".equals(service)) {
                                methodId = (methodId * 10) + 1;
                                counterValue = view.getDayZoneCounterValue();
                            } else if ("electro_nightzone".equals(service)) {
                                counterValue = view.getNightZoneCounterValue();
                                if (methodId == 2) {
                                    methodId = (methodId * 10) + 2;
                                } else if (methodId == 3) {
                                    methodId = (methodId * 10) + 3;
                                }
                            }
                            // A zone is written only when a real improvement is chosen and that
                            // zone's own reading is non-negative, so the result may hold all
                            // zones, some of them, or none.
                            if (selectedProviderImprovement != null && selectedProviderImprovement.getId() != NEED_SELECT_ID) {
                                if (counterValue >= 0.0d) {
                                    // The odn_ prefix goes on the zone name here, matching how
                                    // serviceTag was built above; the reassigned loop variable
                                    // affects only this iteration.
                                    if (view.isOdn())
                                        service = String.format("odn_%s", service);
                                    providerPostValues.put(String.format("%s.method_id", service), String.valueOf(methodId));
                                    providerPostValues.put(String.format("%s.service_id", service), String.valueOf(view.getServiceId()));
                                    providerPostValues.put(String.format("%s.service_name", service), String.valueOf(view.getServiceName()));
                                    providerPostValues.put(String.format("%s.provider_id", service), String.valueOf(selectedProvider.getId()));
                                    if (selectedProvider.getId() >= 0L) {
                                        providerPostValues.put(String.format("%s.provider_name", service), String.valueOf(selectedProvider.getName()));
                                    }
                                    providerPostValues.put(String.format("%s.provider_improvement_id", service), String.valueOf(selectedProviderImprovement.getId()));
                                    if (selectedProviderImprovement.getId() >= 0L) {
                                        providerPostValues.put(String.format("%s.provider_improvement_name", service), String.valueOf(selectedProviderImprovement.getName()));
                                    }
                                    providerPostValues.put(String.format("%s.counter_value", service), String.valueOf(counterValue));
                                }
                            }
                        }
                    }
                } else providerPostValues.clear();
            } else providerPostValues.clear();
        }
        return providerPostValues;
    }

}
