/*
 * Drives a three-level chain of choices for one housing service: providers, then provider
 * improvements, then features. Each level is loaded from the housing-services API with parameters
 * read from the view. Provider lists are cached per calculation type, while the improvement and
 * feature lists are kept until a parent choice changes and clears them. Each loaded list is framed
 * with sentinel items: NEED_SELECT_ID first, then -1 (not on list) and -2 (do not know) last, and
 * the code treats a non-negative id as a real entry. generateSelectedOptions turns the choices
 * into string pairs keyed by the service tag.
 */
package ru.galvelor.ekjp.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.HousingServicesCalculationType;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.network.ApiHousingServicesImpl;
import ru.galvelor.ekjp.model.network.api.ApiHousingServicesInterface;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.view.fragments.HousingServiceBaseView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class HousingServiceBasePresenter extends BasePresenter {

	/**
	 * Id of the leading placeholder entry; choosing it clears that level and every level below it.
	 */
	protected static final Long NEED_SELECT_ID = -1111L;
	protected ApiHousingServicesInterface networkHousingServicesRepository = new ApiHousingServicesImpl();

	protected HousingServicesCalculationType selectedCalculationType;
	protected ItemHousingServices selectedProvider;
	protected ItemHousingServices selectedProviderImprovement;
	protected ItemHousingServices selectedFeature;

	/**
	 * One cache per calculation type, so switching back to a type reuses its loaded list without a
	 * network call.
	 */
	protected ArrayList<ItemHousingServices> providersForStandard;
	protected ArrayList<ItemHousingServices> providersForCounter;
	/**
	 * Child-level caches, set to null when the parent choice changes so that the next load goes to
	 * the network.
	 */
	protected ArrayList<ItemHousingServices> providerImprovements;
	protected ArrayList<ItemHousingServices> features;

	private HousingServiceBaseView view;

	public HousingServiceBasePresenter(HousingServiceBaseView view) {
		Objects.requireNonNull(view, "view is marked non-null but is null");
		this.view = view;
	}

	/**
	 * onStop runs before the type is replaced; NOTHING tells the view nothing is selected, and any
	 * other type shows or loads its providers.
	 */
	public void calculationTypeChanged(HousingServicesCalculationType newType) {
		onStop();
		selectedCalculationType = newType;
		if (selectedCalculationType == HousingServicesCalculationType.NOTHING) {
			view.calculationTypeUnselected();
		} else {
			getServiceProviders();
		}
	}

	/**
	 * Needs a calculation type; a null selectedCalculationType throws NullPointerException here,
	 * as it does in the switches below.
	 */
	protected int getMethodId() {
		return selectedCalculationType.getIndex();
	}

	/**
	 * Only STANDARD and COUNTER have caches; any other type returns null.
	 */
	protected ArrayList<ItemHousingServices> getProvidersByCalculationType() {
		switch (selectedCalculationType) {
			case STANDARD:
				return providersForStandard;
			case COUNTER:
				return providersForCounter;
			default:
				return null;
		}
	}

	/**
	 * Stores the list in the cache of the current type; any other type keeps nothing.
	 */
	protected void setProvidersByCalculationType(ArrayList<ItemHousingServices> items) {
		switch (selectedCalculationType) {
			case STANDARD:
				providersForStandard = items;
				break;
			case COUNTER:
				providersForCounter = items;
				break;
			default:
				break;
		}
	}

	/**
	 * Serves the cached list when there is one. Otherwise it reads municipality, year, month,
	 * service, method and the odn flag (as 1 or 0) and loads from the network.
	 */
	protected void getServiceProviders() {
		ArrayList<ItemHousingServices> providers = getProvidersByCalculationType();
		if (providers != null) {
			view.onProvidersLoad(providers);
		} else {
			long municipalityId = view.getMunicipalityId();
			int year = view.getYear();
			int month = view.getMonth();
			long serviceId = view.getServiceId();
			int methodId = getMethodId();
			int odn = view.isOdn() ? 1 : 0;

			view.startLoadProviders();
			view.setVisibilityProgressBar(true);
			addSubscription(networkHousingServicesRepository.getServiceProviders(municipalityId, year, month, serviceId, methodId, odn)
					.map(list -> {
						ItemHousingServices need = new ItemHousingServices();
						need.setId(NEED_SELECT_ID);
						need.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
						list.add(0, need);

						ItemHousingServices noOnList = new ItemHousingServices();
						noOnList.setId((long) -1);
						noOnList.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_provider_no_on_list));
						list.add(noOnList);

						ItemHousingServices know = new ItemHousingServices();
						know.setId((long) -2);
						know.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
						list.add(know);

						return list;
					})
					.subscribe(
							providersForLoad -> {
								// Cached before display, so a later call for the same type skips
								// the request.
								setProvidersByCalculationType(providersForLoad);
								view.onProvidersLoad(providersForLoad);
								view.setVisibilityProgressBar(false);
							}, error -> {
								view.setVisibilityProgressBar(false);
								view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_service_providers_error));
							}));
		}
	}

	/**
	 * Stores the choice, then either clears every level below it (placeholder) or picks the next
	 * step by calculation type; a null provider throws NullPointerException.
	 */
	public void setSelectedProvider(ItemHousingServices provider) {
		selectedProvider = provider;

		//reset all childes providers
		if (provider.getId() == NEED_SELECT_ID) {
			view.providerNotSelected();
			selectedProvider = null;
			selectedProviderImprovement = null;
			selectedFeature = null;
			providerImprovements = null;
			features = null;
		} else {
			//get children depend on the calculation type
			switch (selectedCalculationType) {
				case STANDARD:
					// A real provider drops the old child caches and loads improvements; -1 or -2
					// ends the chain by setting both lower levels to empty items.
					if (selectedProvider.getId() >= 0) {
						providerImprovements = null;
						features = null;
						getProviderImprovements();
					} else {
						selectedProviderImprovement = ItemHousingServices.getEmptyItem();
						selectedFeature = ItemHousingServices.getEmptyItem();
					}
					break;
				case COUNTER:
					// COUNTER has no lower lists; the view is told to show the counter value
					// instead.
					view.showValueCounter();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Same cache-or-load pattern as for providers, with the selected provider id added to the
	 * request, so selectedProvider must be set.
	 */
	protected void getProviderImprovements() {
		if (providerImprovements != null) {
			view.onProviderImprovementsLoad(providerImprovements);
		} else {
			long municipalityId = view.getMunicipalityId();
			int year = view.getYear();
			int month = view.getMonth();
			long serviceId = view.getServiceId();
			int methodId = getMethodId();
			int odn = view.isOdn() ? 1 : 0;

			view.startLoadProviderImprovements();
			view.setVisibilityProgressBar(true);
			addSubscription(networkHousingServicesRepository.getProviderImprovements(municipalityId, year, month, serviceId, methodId, selectedProvider.getId(), odn)
					.map(list -> {
						ItemHousingServices need = new ItemHousingServices();
						need.setId(NEED_SELECT_ID);
						need.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
						list.add(0, need);

						ItemHousingServices noOnList = new ItemHousingServices();
						noOnList.setId((long) -1);
						noOnList.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_improvement_no_on_list));
						list.add(noOnList);

						ItemHousingServices know = new ItemHousingServices();
						know.setId((long) -2);
						know.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
						list.add(know);

						return list;
					})
					.subscribe(
							providerImprovementsForLoad -> {
								providerImprovements = providerImprovementsForLoad;
								view.onProviderImprovementsLoad(providerImprovementsForLoad);
								view.setVisibilityProgressBar(false);
							}, error -> {
								view.setVisibilityProgressBar(false);
								view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_provider_improvements_error));
							}));
		}
	}

	/**
	 * The placeholder clears the improvement and feature levels; a real id reloads features; -1 or
	 * -2 sets the feature to an empty item and stops there.
	 */
	public void setSelectedProviderImprovement(ItemHousingServices providerImprovement) {
		selectedProviderImprovement = providerImprovement;
		if (selectedProviderImprovement.getId() == NEED_SELECT_ID) {
			view.providerImprovementNotSelected();
			selectedProviderImprovement = null;
			selectedFeature = null;
			features = null;
		} else if (selectedProviderImprovement.getId() >= 0) {
			features = null;
			getFeatures();
		} else {
			selectedFeature = ItemHousingServices.getEmptyItem();
		}
	}

	/**
	 * Loads features for the selected provider and improvement, so both must be non-null here.
	 */
	protected void getFeatures() {
		if (features != null) {
			view.onFeaturesLoad(features);
		} else {
			long municipalityId = view.getMunicipalityId();
			int year = view.getYear();
			int month = view.getMonth();
			long serviceId = view.getServiceId();
			int methodId = getMethodId();
			int odn = view.isOdn() ? 1 : 0;

			view.startLoadFeatures();
			view.setVisibilityProgressBar(true);
			addSubscription(networkHousingServicesRepository.getServiceFeatures(municipalityId, year, month, serviceId, methodId, selectedProvider.getId(), selectedProviderImprovement.getId(), odn)
					.map(list -> {
						ItemHousingServices need = new ItemHousingServices();
						need.setId(NEED_SELECT_ID);
						need.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_need_select));
						list.add(0, need);

						ItemHousingServices noOnList = new ItemHousingServices();
						noOnList.setId((long) -1);
						noOnList.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_feature_no_on_list));
						list.add(noOnList);

						ItemHousingServices know = new ItemHousingServices();
						know.setId((long) -2);
						know.setName(((BaseFragment) view).getContext().getString(R.string.housing_services_item_do_not_know));
						list.add(know);

						return list;
					})
					.subscribe(
							featuresForLoad -> {
								features = featuresForLoad;
								view.onFeaturesLoad(featuresForLoad);
								view.setVisibilityProgressBar(false);
							}, error -> {
								view.setVisibilityProgressBar(false);
								view.showError(((BaseFragment) view).getContext().getString(R.string.housing_services_failed_features_error));
							}));
		}
	}

	/**
	 * Unlike the upper levels, the placeholder becomes an empty item rather than null, and nothing
	 * is cleared.
	 */
	public void setSelectedFeatures(ItemHousingServices selectedFeature) {
		this.selectedFeature = selectedFeature;

		if (this.selectedFeature.getId() == NEED_SELECT_ID) {
			this.selectedFeature = ItemHousingServices.getEmptyItem();
		}
	}

	/**
	 * Returns an empty map unless the type is not NOTHING, a provider is set, and for COUNTER the
	 * counter value is at least 0.
	 */
	public Map<String, String> generateSelectedOptions() {
		// Example: tag x with odn on gives keys such as odn_x.method_id; with odn off,
		// x.method_id.
		String serviceTag = view.isOdn() ? String.format("odn_%s", view.getServiceTag()) : view.getServiceTag();
		double TEMP_CONTER_VALUE_TODO_DELETE = view.getCounterValue();

		Map<String, String> housingServicesOptions = new HashMap<>();
		if ((selectedCalculationType != HousingServicesCalculationType.NOTHING) &&
				selectedProvider != null &&
				(((selectedCalculationType == HousingServicesCalculationType.COUNTER) && (TEMP_CONTER_VALUE_TODO_DELETE >= 0)) || (selectedCalculationType == HousingServicesCalculationType.STANDARD))) {
			housingServicesOptions.put(String.format("%s.method_id", serviceTag), String.valueOf(selectedCalculationType.getIndex()));
			housingServicesOptions.put(String.format("%s.service_id", serviceTag), String.valueOf(view.getServiceId()));
			housingServicesOptions.put(String.format("%s.service_name", serviceTag), String.valueOf(view.getServiceName()));
			housingServicesOptions.put(String.format("%s.provider_id", serviceTag), String.valueOf(selectedProvider.getId()));
			// Names are written only for real entries; the sentinel ids -1 and -2 are sent without
			// a name.
			if (selectedProvider.getId() >= 0) {
				housingServicesOptions.put(String.format("%s.provider_name", serviceTag), String.valueOf(selectedProvider.getName()));
			}
			// COUNTER sends the counter value; STANDARD sends the improvement and feature ids,
			// with -1 for a level left unset.
			if (selectedCalculationType == HousingServicesCalculationType.COUNTER) {
				housingServicesOptions.put(String.format("%s.counter_value", serviceTag), String.valueOf(TEMP_CONTER_VALUE_TODO_DELETE));
			} else if (selectedCalculationType == HousingServicesCalculationType.STANDARD) {
				if (selectedProviderImprovement != null) {
					housingServicesOptions.put(String.format("%s.provider_improvement_id", serviceTag), String.valueOf(selectedProviderImprovement.getId()));
					if (selectedProviderImprovement.getId() >= 0) {
						housingServicesOptions.put(String.format("%s.provider_improvement_name", serviceTag), String.valueOf(selectedProviderImprovement.getName()));
					}
					if (selectedFeature != null) {
						housingServicesOptions.put(String.format("%s.feature_id", serviceTag), String.valueOf(selectedFeature.getId()));
						if (selectedFeature.getId() >= 0) {
							housingServicesOptions.put(String.format("%s.feature_name", serviceTag), String.valueOf(selectedFeature.getName()));
						}
					} else {
						housingServicesOptions.put(String.format("%s.feature_id", serviceTag), String.valueOf(-1));
					}
				} else {
					// Without an improvement, for example after its placeholder was picked, both
					// lower ids are sent as -1.
					housingServicesOptions.put(String.format("%s.provider_improvement_id", serviceTag), String.valueOf(-1));
					housingServicesOptions.put(String.format("%s.feature_id", serviceTag), String.valueOf(-1));
				}
			}
		}
		return housingServicesOptions;
	}
}
