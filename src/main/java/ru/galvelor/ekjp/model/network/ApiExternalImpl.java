/*
 * Wraps the Retrofit clients for the geocoder and Dadata so that each call comes back as an
 * Observable already bound to threads. Each public method forwards its arguments unchanged to the
 * client for its service and passes the result through applySchedulers.
 */
package ru.galvelor.ekjp.model.network;

import ru.galvelor.ekjp.model.data.DadataQueryByAddress;
import ru.galvelor.ekjp.model.data.DadataQueryByGeolocation;
import ru.galvelor.ekjp.model.data.DadataResult;
import ru.galvelor.ekjp.model.data.YandexGeocode;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.model.network.api.ApiModule;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls the geocoder and Dadata, each on its own host (both on the "ekjp.server" host when that
 * system property is set). Requests run on an io thread and deliver on the main thread.
 */
public class ApiExternalImpl implements ApiExternalInterface {

    /**
     * Both constants read the same property, so setting it points both services at one host. The
     * values are fixed when the class loads, so changing the property later has no effect.
     */
    private static final String GEOCODER_URL = System.getProperty("ekjp.server", "https://geocode-maps.yandex.ru/");
    private static final String DADATA_URL = System.getProperty("ekjp.server", "https://suggestions.dadata.ru/");

    /**
     * Two proxies of the same interface, each built once at class load. geocoder serves only
     * getGeocodeYandex, and dadata serves only the two Dadata calls.
     */
    private static final ApiExternalInterface geocoder = ApiModule.createExternalApi(GEOCODER_URL, ApiExternalInterface.class);
    private static final ApiExternalInterface dadata = ApiModule.createExternalApi(DADATA_URL, ApiExternalInterface.class);

    @Override
    public Observable<YandexGeocode> getGeocodeYandex(String apikey, String format, int results, int rspn, String bbox, String geocode) {
        return applySchedulers(geocoder.getGeocodeYandex(apikey, format, results, rspn, bbox, geocode));
    }

    @Override
    public Observable<DadataResult> getDadataByAddress(DadataQueryByAddress query) {
        return applySchedulers(dadata.getDadataByAddress(query));
    }

    @Override
    public Observable<DadataResult> getDadataByGeolocate(DadataQueryByGeolocation query) {
        return applySchedulers(dadata.getDadataByGeolocate(query));
    }

    /**
     * subscribeOn moves the HTTP call onto the io pool, and observeOn hands results and errors to
     * the main thread. Nothing is sent until a caller subscribes.
     */
    private static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
