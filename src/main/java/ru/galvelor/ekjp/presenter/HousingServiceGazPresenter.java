/*
 * Drives the gas part of a housing-services form by combining the selected gas delivery type with
 * the inherited calculation type. It keeps one provider list for each pair of those two types and
 * reacts to provider and improvement choices by telling the view what to show or load. The
 * mains-with-standard pair works differently from the others: it fetches three improvement lists,
 * with codes 10, 11 and 12 for the gaz_heat, gaz_water and gaz_food uses, and caches each list and
 * each choice in its own fields. Every improvement list comes from the network repository and gets
 * a leading placeholder row and two trailing rows with negative ids before it reaches the view.
 * generateSelectedOptions then turns the current choices into a flat string map whose keys start
 * with the service tag, its odn_ form, or a separate prefix for each gas use.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesCalculationType;
import ru.galvelor.ekjp.model.data.HousingServicesGazDeliveryType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.utils.HousingServicesUtils;
import ru.galvelor.ekjp.view.fragments.HousingServiceGazView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Builds on the inherited selectedCalculationType, selectedProvider, improvement and feature
 * fields, NEED_SELECT_ID and networkHousingServicesRepository, and adds the delivery type as a
 * second selector.
 */
public class HousingServiceGazPresenter extends HousingServiceBasePresenter {

    /**
     * Null until deliveryTypeChanged is first called; a null value matches no branch below, so it
     * acts like NOTHING (method id -100, no provider list, empty options map).
     */
    private HousingServicesGazDeliveryType selectedDeliveryType;

    /**
     * One cache slot per delivery/calculation pair, read and written only through
     * getProvidersByCalculationType and setProvidersByCalculationType for whichever pair is
     * selected at the time of the call.
     */
    private ArrayList<ItemHousingServices> providersMainsCounter;
    private ArrayList<ItemHousingServices> providersMainsStandard;
    private ArrayList<ItemHousingServices> providersLiquefiedCounter;
    private ArrayList<ItemHousingServices> providersLiquefiedStandard;

    /**
     * Choices and loaded lists for the three gas uses in the mains/standard case;
     * setSelectedProvider nulls all six, and a null list makes the matching loader go to the
     * network.
     */
    protected ItemHousingServices selectedGazHeatProviderImprovement;
    protected ArrayList<ItemHousingServices> gazHeatProviderImprovements;
    protected ItemHousingServices selectedGazWaterProviderImprovement;
    protected ArrayList<ItemHousingServices> gazWaterProviderImprovements;
    protected ItemHousingServices selectedGazFoodProviderImprovement;
    protected ArrayList<ItemHousingServices> gazFoodProviderImprovements;

    /**
     * Kept with its specific type so the gas-only callbacks can be reached; it is also cast to
     * BaseFragment to read strings, so it must be a BaseFragment at runtime or those casts throw
     * ClassCastException.
     */
    private HousingServiceGazView view;

    public HousingServiceGazPresenter(HousingServiceGazView view) {
        super(view);
        this.view = view;
    }

    /*Типы доставки*/
    public void deliveryTypeChanged(HousingServicesGazDeliveryType type) {
        // The inherited onStop runs before the new type is stored, so it still sees the previous
        // delivery type.
        onStop();
        selectedDeliveryType = type;
        // Only NOTHING gets the extra unselected callback; deliveryTypeChanged is sent afterwards
        // for every type, NOTHING included.
        if (selectedDeliveryType == HousingServicesGazDeliveryType.NOTHING)
            view.deliveryTypeUnselected();

        view.deliveryTypeChanged();
    }

    @Override
    protected int getMethodId() {
        int methodId;

        // Maps the two selectors to the value written as method_id: mains/counter 1,
        // mains/standard 0, liquefied/counter -1, liquefied/standard -2.
        if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            methodId = 1;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            methodId = 0;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            methodId = -1;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            methodId = -2;
        } else {
            // Reached when either selector is NOTHING or still null.
            methodId = -100;
        }

        return methodId;
    }

    @Override
    protected ArrayList<ItemHousingServices> getProvidersByCalculationType() {
        // Stays null for any pair with NOTHING or a null selector, and also while the matching
        // slot has never been filled.
        ArrayList<ItemHousingServices> result = null;
        if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            result = providersMainsCounter;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            result = providersMainsStandard;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            result = providersLiquefiedCounter;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            result = providersLiquefiedStandard;
        }

        return result;
    }

    @Override
    protected void setProvidersByCalculationType(ArrayList<ItemHousingServices> items) {
        // Each pair writes only its own slot, and with NOTHING or a null selector on either side
        // the list is dropped; the last check is a separate if, but the four pairs exclude each
        // other, so at most one slot is written.
        if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            providersMainsCounter = items;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            providersMainsStandard = items;
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            providersLiquefiedCounter = items;
        }
        if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            providersLiquefiedStandard = items;
        }
    }

    @Override
    public void setSelectedProvider(ItemHousingServices provider) {
        // Precondition: provider is non-null, because getId is called on it below without a check.
        selectedProvider = provider;

        // Everything tied to the previous provider is cleared first, on both the placeholder path
        // and the real-provider path, so no stale improvement, feature or cached gas list outlives
        // a provider change.
        selectedProviderImprovement = null;
        selectedGazHeatProviderImprovement = null;
        selectedGazWaterProviderImprovement = null;
        selectedGazFoodProviderImprovement = null;
        selectedFeature = null;

        providerImprovements = null;
        gazHeatProviderImprovements = null;
        gazWaterProviderImprovements = null;
        gazFoodProviderImprovements = null;
        features = null;

        // The placeholder row with id NEED_SELECT_ID resets selectedProvider to null after the
        // view is told.
        if (selectedProvider.getId() == NEED_SELECT_ID.longValue()) {
            view.providerNotSelected();
            selectedProvider = null;
        } else {
            if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                    && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
                // Mains with a counter loads no improvements; the counter input is hidden at this
                // point.
                view.showValueCounter(false);
            } else if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                    && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
                // A negative provider id loads nothing here; a non-negative one starts three
                // loads, and because their lists were nulled just above, each one sends a request.
                if (selectedProvider.getId() >= 0) {
                    view.startLoadGazWaysUse();

                    getGazHeatProviderImprovements();
                    getGazWaterProviderImprovements();
                    getGazFoodProviderImprovements();
                }
            } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                    && selectedCalculationType == HousingServicesCalculationType.COUNTER) {
                // For liquefied with a counter, a negative provider id skips the inherited load
                // and sets an empty improvement item instead, so selectedProviderImprovement is
                // non-null and its id is written by generateSelectedOptions; the counter input
                // stays hidden.
                if (selectedProvider.getId() >= 0)
                    getProviderImprovements();
                else {
                    selectedProviderImprovement = ItemHousingServices.getEmptyItem();
                    view.showValueCounter(false);
                }
            }
            // Pairs exclude each other, so this separate if runs only for liquefied/standard.
            if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                    && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
                if (selectedProvider.getId() >= 0)
                    getProviderImprovements();
                else {
                    // Same fallback as above, except the view is told no provider is selected
                    // while selectedProvider itself is kept.
                    selectedProviderImprovement = ItemHousingServices.getEmptyItem();
                    view.providerNotSelected();
                }

            }
        }
    }

    @Override
    public void setSelectedProviderImprovement(ItemHousingServices providerImprovement) {
        selectedProviderImprovement = providerImprovement;
        // The placeholder clears the improvement together with the dependent feature choice and
        // list; a real improvement shows the counter input only under COUNTER calculation,
        // whatever the delivery type.
        if (selectedProviderImprovement.getId() == NEED_SELECT_ID.longValue()) {
            view.providerImprovementNotSelected();
            selectedProviderImprovement = null;
            selectedFeature = null;
            features = null;
        } else if (selectedCalculationType == HousingServicesCalculationType.COUNTER) {
            view.showValueCounter(true);
        }
    }

    private void getGazHeatProviderImprovements() {
        // The cached list is reused when present; setSelectedProvider nulls it right before
        // calling, so on that path a request is always sent.
        if (gazHeatProviderImprovements != null) {
            view.onGazHeatProviderImprovementsLoad(gazHeatProviderImprovements);
        } else {
            // Request parameters are read from the view at call time; this loader passes code 10,
            // and the water and food loaders pass 11 and 12.
            long municipalityId = view.getMunicipalityId();
            int calculationYear = view.getYear();
            int calculationMonth = view.getMonth();
            long serviceId = view.getServiceId();
            boolean isODN = view.isOdn();

            view.startLoadGazHeatProviderImprovements();
            addSubscription(networkHousingServicesRepository
                    .getProviderImprovements(municipalityId, calculationYear, calculationMonth,
                            serviceId, 10, selectedProvider.getId(), isODN ? 1 : 0)
                    .map(list -> {
                        // Pads the server list with a NEED_SELECT_ID placeholder at index 0 and
                        // rows with ids -1 and -2 at the end, so two returned items a, b become
                        // [placeholder, a, b, -1, -2]; the repository list must therefore accept
                        // add.
                        ItemHousingServices needSelectItem = new ItemHousingServices();
                        needSelectItem.setId(NEED_SELECT_ID);
                        needSelectItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
                        list.add(0, needSelectItem);

                        ItemHousingServices notOnListItem = new ItemHousingServices();
                        notOnListItem.setId(-1L);
                        notOnListItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_feature_no_on_list));
                        list.add(notOnListItem);

                        ItemHousingServices doNotKnowItem = new ItemHousingServices();
                        doNotKnowItem.setId(-2L);
                        doNotKnowItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
                        list.add(doNotKnowItem);
                        return list;
                    })
                    .subscribe(
                    loadedList -> {
                        // Only a successful load is cached; after an error the field stays null,
                        // so the next call retries the request.
                        gazHeatProviderImprovements = loadedList;
                        view.onGazHeatProviderImprovementsLoad(loadedList);
                    },
                    throwable -> {
                        view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_features_error));
                    }));
        }
    }

    /**
     * Same flow as the heat loader, with code 11, its own cache field and its own view callbacks.
     */
    private void getGazWaterProviderImprovements() {
        if (gazWaterProviderImprovements != null) {
            view.onGazWaterProviderImprovementsLoad(gazWaterProviderImprovements);
        } else {
            long municipalityId = view.getMunicipalityId();
            int calculationYear = view.getYear();
            int calculationMonth = view.getMonth();
            long serviceId = view.getServiceId();
            boolean isODN = view.isOdn();
            view.startLoadGazWaterProviderImprovements();
            addSubscription(networkHousingServicesRepository
                    .getProviderImprovements(municipalityId, calculationYear, calculationMonth,
                            serviceId, 11, selectedProvider.getId(), isODN ? 1 : 0)
                    .map(list -> {
                        // Same padding: placeholder first, then -1 and -2 last.
                        ItemHousingServices needSelectItem = new ItemHousingServices();
                        needSelectItem.setId(NEED_SELECT_ID);
                        needSelectItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
                        list.add(0, needSelectItem);

                        ItemHousingServices notOnListItem = new ItemHousingServices();
                        notOnListItem.setId(-1L);
                        notOnListItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_feature_no_on_list));
                        list.add(notOnListItem);

                        ItemHousingServices doNotKnowItem = new ItemHousingServices();
                        doNotKnowItem.setId(-2L);
                        doNotKnowItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
                        list.add(doNotKnowItem);
                        return list;
                    })
                    .subscribe(
                    loadedList -> {
                        // Cached only on success, as with the heat list.
                        gazWaterProviderImprovements = loadedList;
                        view.onGazWaterProviderImprovementsLoad(loadedList);
                    },
                    throwable -> {
                        view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_features_error));
                    }));
        }
    }

    /**
     * Same flow as the heat loader, with code 12, its own cache field and its own view callbacks.
     */
    private void getGazFoodProviderImprovements() {
        if (gazFoodProviderImprovements != null) {
            view.onGazFoodProviderImprovementsLoad(gazFoodProviderImprovements);
        } else {
            long municipalityId = view.getMunicipalityId();
            int calculationYear = view.getYear();
            int calculationMonth = view.getMonth();
            long serviceId = view.getServiceId();
            boolean isODN = view.isOdn();
            view.startLoadGazFoodProviderImprovements();
            addSubscription(networkHousingServicesRepository
                    .getProviderImprovements(municipalityId, calculationYear, calculationMonth,
                            serviceId, 12, selectedProvider.getId(), isODN ? 1 : 0)
                    .map(list -> {
                        ItemHousingServices needSelectItem = new ItemHousingServices();
                        needSelectItem.setId(NEED_SELECT_ID);
                        needSelectItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
                        list.add(0, needSelectItem);

                        ItemHousingServices notOnListItem = new ItemHousingServices();
                        notOnListItem.setId(-1L);
                        notOnListItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_feature_no_on_list));
                        list.add(notOnListItem);

                        ItemHousingServices doNotKnowItem = new ItemHousingServices();
                        doNotKnowItem.setId(-2L);
                        doNotKnowItem.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
                        list.add(doNotKnowItem);
                        return list;
                    })
                    .subscribe(
                    loadedList -> {
                        gazFoodProviderImprovements = loadedList;
                        view.onGazFoodProviderImprovementsLoad(loadedList);
                    },
                    throwable -> {
                        view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_features_error));
                    }));
        }
    }

    /**
     * Stores the choice as given, placeholder included; generateSelectedOptions skips any use
     * whose choice is null or has id NEED_SELECT_ID.
     */
    public void setSelectedGazHeatProviderImprovement(ItemHousingServices gazHeatProviderImprovement) {
        this.selectedGazHeatProviderImprovement = gazHeatProviderImprovement;
    }

    public void setSelectedGazWaterProviderImprovement(ItemHousingServices gazWaterProviderImprovement) {
        this.selectedGazWaterProviderImprovement = gazWaterProviderImprovement;
    }

    public void setSelectedGazFoodProviderImprovement(ItemHousingServices gazFoodProviderImprovement) {
        this.selectedGazFoodProviderImprovement = gazFoodProviderImprovement;
    }

    @Override
    public Map<String, String> generateSelectedOptions() {
        String option;
        // Prefix for every key outside the mains/standard case: in ODN mode a tag T becomes odn_T.
        if (view.isOdn())
            option = String.format("odn_%s", view.getServiceTag());
        else
            option = view.getServiceTag();

        // Read up front in every case, but it matters only in the counter branches, where a
        // negative value falls through to the final else and leaves the map empty.
        double counterValue = view.getCounterValue();

        Map<String, String> data = new HashMap<>();

        // Nothing is emitted until delivery type, calculation type and provider are all chosen; a
        // null delivery type passes this check but ends in the final else.
        if (selectedDeliveryType == HousingServicesGazDeliveryType.NOTHING
                || selectedCalculationType == HousingServicesCalculationType.NOTHING
                || selectedProvider == null) {
            return data;
        }

        // Keys shared by the mains/counter and liquefied branches; provider_name is added only for
        // a non-negative provider id.
        data.put(String.format("%s.method_id", option), String.valueOf(getMethodId()));
        data.put(String.format("%s.service_id", option), String.valueOf(view.getServiceId()));
        data.put(String.format("%s.service_name", option), String.valueOf(view.getServiceName()));
        data.put(String.format("%s.provider_id", option), String.valueOf(selectedProvider.getId()));
        if (selectedProvider.getId() >= 0)
            data.put(String.format("%s.provider_name", option), String.valueOf(selectedProvider.getName()));

        // Mains/counter adds only counter_value, e.g. 12.5 becomes "12.5" through String.valueOf;
        // with a negative reading this branch is skipped and the final else empties the map.
        if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.COUNTER
                && counterValue >= 0) {
            data.put(String.format("%s.counter_value", option), String.valueOf(counterValue));
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.MAINS
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {

            // Mains/standard drops the shared keys and writes a full key set for each gas use that
            // has a choice, so with no use chosen the map ends up empty.
            data.clear();

            String[] gazServices = {"gaz_heat", "gaz_water", "gaz_food"};

            for (String currentOption : gazServices) {
                // The defaults mean not chosen; featureName comes from the service-name resource
                // for the use tag.
                long providerImprovementId = NEED_SELECT_ID;
                String providerImprovementName = null;
                long featureId = -1;
                String featureName = ((BaseFragment) view).getString(HousingServicesUtils.getServiceNameIdByTag(currentOption));

                if ("gaz_heat".equals(currentOption) && selectedGazHeatProviderImprovement != null) {
                    providerImprovementId = selectedGazHeatProviderImprovement.getId();
                    providerImprovementName = selectedGazHeatProviderImprovement.getName();
                    // Each use sends its own fixed feature_id literal with its improvement choice.
                    featureId = 790250484;
                } else if ("gaz_water".equals(currentOption) && selectedGazWaterProviderImprovement != null) {
                    providerImprovementId = selectedGazWaterProviderImprovement.getId();
                    providerImprovementName = selectedGazWaterProviderImprovement.getName();
                    featureId = 790250762;
                } else if ("gaz_food".equals(currentOption) && selectedGazFoodProviderImprovement != null) {
                    providerImprovementId = selectedGazFoodProviderImprovement.getId();
                    providerImprovementName = selectedGazFoodProviderImprovement.getName();
                    featureId = 790264076;
                }

                // Skips uses with no choice (null) and uses whose choice is the placeholder row.
                if (providerImprovementId == NEED_SELECT_ID.longValue())
                    continue;

                // Example: in ODN mode, heat choice id 5 named X, provider id 7 gives
                // odn_gaz_heat.method_id=0, provider_id=7, provider_name,
                // provider_improvement_id=5, provider_improvement_name=X, feature_id=790250484,
                // plus the service keys.
                String keyOption = currentOption;
                if (view.isOdn())
                    keyOption = String.format("odn_%s", currentOption);

                data.put(String.format("%s.method_id", keyOption), String.valueOf(getMethodId()));
                data.put(String.format("%s.service_id", keyOption), String.valueOf(view.getServiceId()));
                data.put(String.format("%s.service_name", keyOption), String.valueOf(view.getServiceName()));
                data.put(String.format("%s.provider_id", keyOption), String.valueOf(selectedProvider.getId()));
                if (selectedProvider.getId() >= 0)
                    data.put(String.format("%s.provider_name", keyOption), String.valueOf(selectedProvider.getName()));
                data.put(String.format("%s.provider_improvement_id", keyOption), String.valueOf(providerImprovementId));
                // The -1 and -2 rows send their id but no name.
                if (providerImprovementId >= 0)
                    data.put(String.format("%s.provider_improvement_name", keyOption), String.valueOf(providerImprovementName));
                data.put(String.format("%s.feature_id", keyOption), String.valueOf(featureId));
                data.put(String.format("%s.feature_name", keyOption), String.valueOf(featureName));
            }

        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.COUNTER
                && counterValue >= 0) {

            // Liquefied/counter keeps the shared keys and adds the reading and the improvement;
            // without an improvement the whole map is cleared, and the improvement name depends on
            // the provider id rather than the improvement id.
            data.put(String.format("%s.counter_value", option), String.valueOf(counterValue));
            if (selectedProviderImprovement != null) {
                data.put(String.format("%s.provider_improvement_id", option), String.valueOf(selectedProviderImprovement.getId()));
                if (selectedProvider.getId() >= 0)
                    data.put(String.format("%s.provider_improvement_name", option), String.valueOf(selectedProviderImprovement.getName()));
            } else {
                data.clear();
            }
        } else if (selectedDeliveryType == HousingServicesGazDeliveryType.LIQUEFIED
                && selectedCalculationType == HousingServicesCalculationType.STANDARD) {
            // Liquefied/standard has no reading and needs an improvement; without one the map is
            // emptied.
            if (selectedProviderImprovement != null) {
                data.put(String.format("%s.provider_improvement_id", option), String.valueOf(selectedProviderImprovement.getId()));
                if (selectedProvider.getId() >= 0)
                    data.put(String.format("%s.provider_improvement_name", option), String.valueOf(selectedProviderImprovement.getName()));
            } else {
                data.clear();
            }
        } else {
            // Any other case, including a null delivery type or a negative counter reading,
            // returns an empty map.
            data.clear();
        }
        return data;
    }
}
