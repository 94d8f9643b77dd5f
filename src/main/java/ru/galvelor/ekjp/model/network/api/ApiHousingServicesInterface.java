/*
 * Declares the Retrofit calls of the tariff calculator. Retrofit builds the implementation, and
 * Gson parses each JSON answer into the declared return type. Each path has no leading slash, so
 * it is appended to the path of the base URL, and each @Query argument becomes one query parameter
 * named in its annotation. The list endpoints form a chain in which every step repeats the ids
 * chosen in the steps before it.
 */
package ru.galvelor.ekjp.model.network.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.galvelor.ekjp.model.data.HousingServicesResult;
import ru.galvelor.ekjp.model.data.ItemHousingServices;
import ru.galvelor.ekjp.model.data.PeriodHousingServices;

import rx.Observable;

/**
 * Housing-services tariff calculator: the choice lists (district, municipality, period, service,
 * provider, provider improvement, feature) and the calculation. methodId is the calculation type
 * and odn is 1 for the building-wide (ОДН) part.
 */
public interface ApiHousingServicesInterface {

    /**
     * For region 50 the request is GET housing/districts?region=50.
     */
    @GET("housing/districts")
    Observable<ArrayList<ItemHousingServices>> getDistricts(@Query("region") long region);

    /**
     * districtId goes out under the name district, for example region=50&district=7.
     */
    @GET("housing/municipalities")
    Observable<ArrayList<ItemHousingServices>> getMunicipalities(@Query("region") long region,
                                                                 @Query("district") long districtId);

    /**
     * Returns a List rather than an ArrayList, unlike the other choice lists in this interface.
     */
    @GET("housing/periods")
    Observable<List<PeriodHousingServices>> getPeriods(@Query("municipality") long municipalityId);

    /**
     * getServices(12, y, 5) sends municipality=12&year=y&month=5. The three later list calls
     * repeat these same three values.
     */
    @GET("housing/services")
    Observable<ArrayList<ItemHousingServices>> getServices(@Query("municipality") long municipalityId,
                                                           @Query("year") int year,
                                                           @Query("month") int month);

    /**
     * Adds the chosen service id, the calculation type and the odn flag. Ints and longs are sent
     * as decimal text.
     */
    @GET("housing/providers")
    Observable<ArrayList<ItemHousingServices>> getServiceProviders(@Query("municipality") long municipalityId,
                                                                   @Query("year") int year,
                                                                   @Query("month") int month,
                                                                   @Query("service") long serviceId,
                                                                   @Query("method") int methodId,
                                                                   @Query("odn") int odn);

    /**
     * Takes the same parameters as getServiceProviders, plus provider, which is placed before odn
     * in the query.
     */
    @GET("housing/improvements")
    Observable<ArrayList<ItemHousingServices>> getProviderImprovements(@Query("municipality") long municipalityId,
                                                                       @Query("year") int year,
                                                                       @Query("month") int month,
                                                                       @Query("service") long serviceId,
                                                                       @Query("method") int methodId,
                                                                       @Query("provider") long providerId,
                                                                       @Query("odn") int odn);

    /**
     * The deepest step sends every id chosen so far plus improvement, for example
     * ...&provider=3&improvement=9&odn=0.
     */
    @GET("housing/features")
    Observable<ArrayList<ItemHousingServices>> getServiceFeatures(@Query("municipality") long municipalityId,
                                                                  @Query("year") int year,
                                                                  @Query("month") int month,
                                                                  @Query("service") long serviceId,
                                                                  @Query("method") int methodId,
                                                                  @Query("provider") long providerId,
                                                                  @Query("improvement") long improvementId,
                                                                  @Query("odn") int odn);

    /**
     * options are the form values gathered on the screens ("<tag>.<field>", "region_id", ...); the
     * answer maps each service tag (and "odn_<tag>") to its result.
     */
    @FormUrlEncoded
    @POST("housing/calculate")
    Observable<HashMap<String, HousingServicesResult>> calculateResults(@FieldMap HashMap<String, String> options);
}
