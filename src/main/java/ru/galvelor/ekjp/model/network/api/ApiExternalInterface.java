package ru.galvelor.ekjp.model.network.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.galvelor.ekjp.model.data.DadataQueryByAddress;
import ru.galvelor.ekjp.model.data.DadataQueryByGeolocation;
import ru.galvelor.ekjp.model.data.DadataResult;
import ru.galvelor.ekjp.model.data.YandexGeocode;

import rx.Observable;

/**
 * Outside services: the Yandex geocoder (HTTP API 1.x) and Dadata address suggestions.
 */
public interface ApiExternalInterface {

    String DADATA_AUTHORIZATION = "Authorization: Token YOUR_DADATA_API_KEY";

    /**
     * geocode is an address text or a "longitude,latitude" point; bbox is "lon,lat~lon,lat" and
     * rspn=1 keeps the results inside it.
     */
    @GET("1.x/")
    Observable<YandexGeocode> getGeocodeYandex(@Query("apikey") String apikey,
                                               @Query("format") String format,
                                               @Query("results") int results,
                                               @Query("rspn") int rspn,
                                               @Query("bbox") String bbox,
                                               @Query("geocode") String geocode);

    @Headers({DADATA_AUTHORIZATION, "Accept: application/json"})
    @POST("suggestions/api/4_1/rs/suggest/address")
    Observable<DadataResult> getDadataByAddress(@Body DadataQueryByAddress query);

    @Headers({DADATA_AUTHORIZATION, "Accept: application/json"})
    @POST("suggestions/api/4_1/rs/geolocate/address")
    Observable<DadataResult> getDadataByGeolocate(@Body DadataQueryByGeolocation query);
}
