/*
 * Forwards each housing-services request unchanged to one Retrofit proxy and returns it with
 * thread scheduling applied. The list calls take growing sets of parameters. Districts need a
 * region, municipalities a region and a district, and periods a municipality. Services, providers,
 * improvements and features add year, month and the ids chosen at each earlier step, so a caller
 * needs the earlier answers before making the later calls. calculateResults sends the collected
 * form values.
 */
package ru.galvelor.ekjp.model.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.galvelor.ekjp.model.data.HousingServicesResult;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.data.PeriodHousingServices;
import ru.galvelor.ekjp.model.network.api.ApiHousingServicesInterface;
import ru.galvelor.ekjp.model.network.api.ApiModule;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls the housing-services host (the "ekjp.server" host when that system property is set).
 * Requests run on an io thread and deliver on the main thread.
 */
public class ApiHousingServicesImpl implements ApiHousingServicesInterface {

    /**
     * Read once at class load. When the property is unset the default host is used, and any value
     * must end with a slash for Retrofit to accept it as a base URL.
     */
    private static final String HOUSING_SERVICES_URL = System.getProperty("ekjp.server", "https://housing.example/");

    /**
     * Built through createExternalApi, so these requests carry no session cookies from the app's
     * own API.
     */
    private static final ApiHousingServicesInterface api =
            ApiModule.createExternalApi(HOUSING_SERVICES_URL, ApiHousingServicesInterface.class);

    @Override
    public Observable<ArrayList<ItemHousingServices>> getDistricts(long region) {
        return applySchedulers(api.getDistricts(region));
    }

    @Override
    public Observable<ArrayList<ItemHousingServices>> getMunicipalities(long region, long districtId) {
        return applySchedulers(api.getMunicipalities(region, districtId));
    }

    @Override
    public Observable<List<PeriodHousingServices>> getPeriods(long municipalityId) {
        return applySchedulers(api.getPeriods(municipalityId));
    }

    @Override
    public Observable<ArrayList<ItemHousingServices>> getServices(long municipalityId, int year, int month) {
        return applySchedulers(api.getServices(municipalityId, year, month));
    }

    @Override
    public Observable<ArrayList<ItemHousingServices>> getServiceProviders(long municipalityId, int year, int month, long serviceId, int methodId, int odn) {
        // odn is passed through as given; this layer does not check that it is 0 or 1.
        return applySchedulers(api.getServiceProviders(municipalityId, year, month, serviceId, methodId, odn));
    }

    @Override
    public Observable<ArrayList<ItemHousingServices>> getProviderImprovements(long municipalityId, int year, int month, long serviceId, int methodId, long providerId, int odn) {
        return applySchedulers(api.getProviderImprovements(municipalityId, year, month, serviceId, methodId, providerId, odn));
    }

    @Override
    public Observable<ArrayList<ItemHousingServices>> getServiceFeatures(long municipalityId, int year, int month, long serviceId, int methodId, long providerId, long improvementId, int odn) {
        return applySchedulers(api.getServiceFeatures(municipalityId, year, month, serviceId, methodId, providerId, improvementId, odn));
    }

    @Override
    public Observable<HashMap<String, HousingServicesResult>> calculateResults(HashMap<String, String> options) {
        return applySchedulers(api.calculateResults(options));
    }

    /**
     * The same scheduling as in ApiExternalImpl: once subscribed, the request runs on the io pool
     * and its result or error arrives on the main thread.
     */
    private static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
