/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds a proxy
 * from it, and each method turns its arguments into one request. Each returns an RxJava 1
 * Observable that performs the call when subscribed and emits the converted response. Paths
 * resolve against the base URL set where the Retrofit instance is built, except downloadFile,
 * which takes its target at call time. Form posts, multipart uploads, JSON bodies and plain query
 * strings are mixed, so one server path often appears under several methods with different
 * encodings or parameter sets. The interface holds no state of its own.
 */
package ru.galvelor.ekjp.model.network.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.galvelor.ekjp.model.data.AllBuiildingsByMunicipality;
import ru.galvelor.ekjp.model.data.AllClaims;
import ru.galvelor.ekjp.model.data.AllDistricts;
import ru.galvelor.ekjp.model.data.AllHotWaterDisablingAddresses;
import ru.galvelor.ekjp.model.data.AllMunicipalityCovidRatings;
import ru.galvelor.ekjp.model.data.AllNotifications;
import ru.galvelor.ekjp.model.data.AllUsers;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingObjectDetails;
import ru.galvelor.ekjp.model.data.BuildingsInfo;
import ru.galvelor.ekjp.model.data.CardWithKeyJsonResponse;
import ru.galvelor.ekjp.model.data.Category;
import ru.galvelor.ekjp.model.data.ClaimDraft;
import ru.galvelor.ekjp.model.data.ClaimInfo;
import ru.galvelor.ekjp.model.data.ClaimLiteList;
import ru.galvelor.ekjp.model.data.ClaimSolutionResult;
import ru.galvelor.ekjp.model.data.DistrictResult;
import ru.galvelor.ekjp.model.data.DraftImagesResponse;
import ru.galvelor.ekjp.model.data.EcurSyntheticGroup;
import ru.galvelor.ekjp.model.data.EmergencyBuildingsResponse;
import ru.galvelor.ekjp.model.data.FeedbackTheme;
import ru.galvelor.ekjp.model.data.FullAreaStatistic;
import ru.galvelor.ekjp.model.data.FullDistrictStatistic;
import ru.galvelor.ekjp.model.data.IIClassSubcatsResponse;
import ru.galvelor.ekjp.model.data.IllegalBuildingDetailResponse;
import ru.galvelor.ekjp.model.data.IllegalBuildingsList;
import ru.galvelor.ekjp.model.data.ImagePack;
import ru.galvelor.ekjp.model.data.Info;
import ru.galvelor.ekjp.model.data.LodResponse;
import ru.galvelor.ekjp.model.data.LogIn;
import ru.galvelor.ekjp.model.data.Lpu;
import ru.galvelor.ekjp.model.data.MapOldPoints;
import ru.galvelor.ekjp.model.data.MassPushInfo;
import ru.galvelor.ekjp.model.data.NearestNlb;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.PollFull;
import ru.galvelor.ekjp.model.data.PollWithFirstQuestion;
import ru.galvelor.ekjp.model.data.PollsList;
import ru.galvelor.ekjp.model.data.RegionalSnowfall;
import ru.galvelor.ekjp.model.data.Register;
import ru.galvelor.ekjp.model.data.RoadsResult;
import ru.galvelor.ekjp.model.data.Route;
import ru.galvelor.ekjp.model.data.RouteStation;
import ru.galvelor.ekjp.model.data.RulesPageDetails;
import ru.galvelor.ekjp.model.data.RulesPagesListResponse;
import ru.galvelor.ekjp.model.data.SnowfallResponse;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.data.SubCategoryStatisticsOnMap;
import ru.galvelor.ekjp.model.data.SubsDirectList;
import ru.galvelor.ekjp.model.data.User;
import ru.galvelor.ekjp.model.data.UserStatistic;
import ru.galvelor.ekjp.model.data.WorkArea;

import rx.Observable;

/**
 * Each method needs exactly one HTTP-method annotation and a return type the registered call
 * adapter accepts; Retrofit checks a method when it is first used and throws
 * IllegalArgumentException if it is malformed, so a bad edit fails at runtime rather than at
 * compile time. Observable results need an RxJava 1 call adapter factory on the Retrofit builder.
 */
public interface ApiInterface {

    /**
     * Wrapping the result in Response<ResponseBody> makes a non-2xx status arrive as a normal
     * emission rather than an error, so the caller reads the code and raw body itself. The version
     * goes out as ?v=..., URL-encoded by Retrofit, and a null version drops the parameter.
     */
    @GET("checkVersionAndroid")
    Observable<Response<ResponseBody>> checkVersionAndroid(@Query(value = "v") String version);

    /**
     * Posts the credentials as an application/x-www-form-urlencoded body under the field names
     * used by Spring Security form login, with the remember-me flag as a string. A null remember
     * value leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("j_spring_security_check")
    Observable<LogIn> logIn(@Field("j_username") String login, @Field("j_password") String password, @Field("_spring_security_remember_me") String remember);

    /**
     * Typed as Void, so the response body is ignored and subscribers react only to completion or
     * to an error such as a non-2xx status.
     */
    @GET("j_spring_security_logout")
    Observable<Void> logOut();

    /**
     * Takes no arguments; a non-2xx status is emitted as an HttpException through onError instead
     * of a User, unlike the methods that return a raw Response.
     */
    @GET("checkUser")
    Observable<User> checkUser();

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);

    /**
     * The claim to follow goes in the form field claimId; an HTTP error status surfaces through
     * onError rather than as a BaseModel.
     */
    @FormUrlEncoded
    @POST("createSubsDirect")
    Observable<BaseModel> createSubsDirect(@Field("claimId") long claimId);

    /**
     * deleteSubsDirect and deleteSubscription both send the id in a field named subsId and differ
     * only in path, so each must receive an id of the kind its endpoint expects.
     */
    @FormUrlEncoded
    @POST("deleteSubsDirect")
    Observable<BaseModel> deleteSubsDirect(@Field("subsId") long subscriptionId);

    @FormUrlEncoded
    @POST("deleteSubscription")
    Observable<BaseModel> deleteSubscription(@Field("subsId") long subscriptionId);

    /**
     * Three overloads reach userSubsDirectList: a GET with no paging and two form POSTs. In this
     * one districtId is a primitive long and is always posted; use the two-argument POST to send
     * no district at all. from and pageSize pass through unchanged, e.g. (20, 10, 5) posts
     * from=20&pageSize=10&districtId=5.
     */
    @FormUrlEncoded
    @POST("userSubsDirectList")
    Observable<SubsDirectList> getUserSubsDirectList(@Field("from") int from, @Field("pageSize") int pageSize, @Field("districtId") long districtId);

    @GET("userSubsDirectList")
    Observable<SubsDirectList> getUserSubsDirectList();

    @FormUrlEncoded
    @POST("userSubsDirectList")
    Observable<SubsDirectList> getUserSubsDirectList(@Field("from") int from, @Field("pageSize") int pageSize);

    /**
     * Emits the parsed JSON value, so the converter must be able to read a bare true or false
     * response body.
     */
    @GET("isUserSubscribedDirectToClaim")
    Observable<Boolean> isUserSubscribedDirectToClaim(@Query("claimId") long claimId);

    /**
     * Registration form: both passwords travel as plain form fields in the body, and
     * subscribeForNews is sent as the text true or false. Any null String argument is dropped from
     * the body rather than sent empty, while districtId, being primitive, is always sent.
     */
    @FormUrlEncoded
    @POST("createUser")
    Observable<Register>
          createUser(@Field("android_token") String uuid,
                     @Field("userName") String userName,
                     @Field("pswd") String pswd,
                     @Field("confPswd") String confPswd,
                     @Field("email") String email,
                     @Field("districtId") long districtId,
                     @Field("subscribeForNews") boolean subscribeForNews);

    /**
     * getDistrict and getDistricts take the same two values in opposite Java order (fromDate first
     * here, districtId first below). Swapping one call for the other needs the arguments
     * reordered, because only the query names reach the server.
     */
    @GET("district")
    Observable<FullDistrictStatistic> getDistrict(@Query("fromDate") String fromDate, @Query("districtId") long districtId);

    @GET("districts")
    Observable<FullAreaStatistic> getDistricts(@Query("districtId") long districtId, @Query("fromDate") String fromDate);


    /**
     * Longitude goes out as x and latitude as y, e.g. (30.3, 59.9) becomes ?x=30.3&y=59.9.
     */
    @GET("districtByPoint")
    Observable<DistrictResult> getDistrictByPoint(@Query("x") double longitude, @Query("y") double latitude);

    /**
     * With encoded = true on every parameter, Retrofit inserts the values verbatim, so callers
     * must percent-encode them first; a raw space or & would corrupt the URL. Each ArrayList
     * becomes one repeated parameter per element, e.g. municipalities [a, b] gives
     * municipalities=a&municipalities=b. A null list or null searchText omits that parameter, and
     * null elements are skipped.
     */
    @GET("getAllOKS")
    Observable<BuildingsInfo> getAllBuildingsInfo(@Query(value = "searchText", encoded = true) String searchText,
                                                  @Query(value = "municipalities", encoded = true)
                                                  ArrayList<String> municipalities,
                                                  @Query(value = "purposes", encoded = true)
                                                  ArrayList<String> purposes,
                                                  @Query(value = "constructionStatuses", encoded = true)
                                                  ArrayList<String> constructionStatuses,
                                                  @Query(value = "supervisionDepartments", encoded = true)
                                                  ArrayList<String> supervisionDepartments,
                                                  @Query(value = "developers", encoded = true)
                                                  ArrayList<String> developers,
                                                  @Query(value = "housingComplexes", encoded = true)
                                                  ArrayList<String> housingComplexes);

    /**
     * Same path with no query at all, so the server's unfiltered answer comes back.
     */
    @GET("getAllOKS")
    Observable<BuildingsInfo> getAllBuildingsInfo();

    @GET("getAllEmergency")
    Observable<EmergencyBuildingsResponse> getAllEmergencyBuildings();

    /**
     * Both nearest lookups send the coordinates under the names lon and lat and emit the list read
     * from a JSON array; an empty array yields an empty list, not an error.
     */
    @GET("getNearestEmergency")
    Observable<ArrayList<NearestNlb>> getNearestEmergencyBuildings(@Query("lon") double longitude, @Query("lat") double latitude);

    @GET("getNearestNlb")
    Observable<ArrayList<NearestNlb>> getNearestIllegalBuildings(@Query("lon") double longitude, @Query("lat") double latitude);

    /**
     * getOKS takes its id as the query parameter id, while getIllegalBuildingById below puts its
     * id into the path.
     */
    @GET("getOKS")
    Observable<BuildingObjectDetails> getBuildingObjectById(@Query("id") long id);

    @GET("getAllNlb")
    Observable<IllegalBuildingsList> getAllIllegalBuildings();

    @GET("getNlb/{id}")
    Observable<IllegalBuildingDetailResponse> getIllegalBuildingById(@Path("id") long id);

    @GET("stats/covid/getOksByMunicipality/{id}")
    Observable<AllBuiildingsByMunicipality> getOksByMunicipality(@Path("id") long id);

    /**
     * Both terms are inserted unencoded, so they must be percent-encoded beforehand; a null
     * builder or address omits that parameter, so either term can be searched alone.
     */
    @GET("searchLod")
    Observable<LodResponse> searchLod(@Query(value = "builder", encoded = true) String builder,
                                      @Query(value = "address", encoded = true) String address);

    /**
     * name is inserted without encoding; the response must be a JSON array of strings.
     */
    @GET("searchBuilder")
    Observable<ArrayList<String>> searchLodBuilder(@Query(value = "name", encoded = true) String name);

    @GET("getAllOksFavorites")
    Observable<ArrayList<BuildingObject>> getAllBuildingFavorites();

    /**
     * These two favorites lists come back as bare arrays of ids, unlike getAllBuildingFavorites,
     * which returns full BuildingObject records.
     */
    @GET("getAllEmergencyFavorites")
    Observable<Long[]> getAllEmergencyFavorites();

    @GET("getAllNlbFavorites")
    Observable<Long[]> getAllNlbFavorites();

    /**
     * Favorites are added differently per kind: the OKS and emergency ids go in a form field named
     * id, and the NLB id goes in the query string.
     */
    @FormUrlEncoded
    @POST("addOksToFavorites")
    Observable<BaseModel> addBuildingToFavorites(@Field("id") long id);

    @FormUrlEncoded
    @POST("addEmergencyToFavorites")
    Observable<BaseModel> addEmergencyToFavorites(@Field("id") long id);

    @POST("addNlbToFavorites")
    Observable<BaseModel> addNlbToFavorites(@Query("id") long id);

    @FormUrlEncoded
    @POST("deleteOksFromFavorites")
    Observable<BaseModel> deleteBuildingFromFavorites(@Field("id") long id);

    @FormUrlEncoded
    @POST("deleteEmergencyFromFavorites")
    Observable<BaseModel> deleteEmergencyFromFavorites(@Field("id") long id);

    /**
     * The query name here is nlbId, not id as in addNlbToFavorites, and the body is empty.
     */
    @POST("deleteNlbFromFavorites")
    Observable<BaseModel> deleteNlbFromFavorites(@Query("nlbId") long id);

    /**
     * districtId and syntheticGroup are Strings, so a null leaves that filter out of the form.
     * getAllClaimsWithUserId posts the same fields plus userId to the same path.
     */
    @FormUrlEncoded
    @POST("allClaims")
    Observable<AllClaims> getAllClaims(@Field("from") int from, @Field("pageSize") int pageSize, @Field("districtId") String districtId,
                                       @Field("syntheticGroup") String category);

    @FormUrlEncoded
    @POST("allClaims")
    Observable<AllClaims> getAllClaimsWithUserId(@Field("from") int from, @Field("pageSize") int pageSize, @Field("districtId") String districtId,
                                                        @Field("syntheticGroup") String syntheticGroup, @Field("userId") String userId);


    /**
     * Form fields accept lists: statuses [1, 3] is posted as statuses=1&statuses=3, and a null
     * list or null String filter is omitted. The primitive userId, from and pageSize are always
     * posted. This is the third method on allClaims; only the set of fields differs.
     */
    @FormUrlEncoded
    @POST("allClaims")
    Observable<AllClaims> getAllMyClaims(@Field("userId") long userId,
                                         @Field("from") int from,
                                         @Field("pageSize") int pageSize,
                                         @Field("syntheticGroup") String group,
                                         @Field("sort") String sort,
                                         @Field("statuses") ArrayList<Integer> statuses,
                                         @Field("districtId") String districtId,
                                         @Field("dateFrom") String dateFrom);

    @GET("categories")
    Observable<ArrayList<Category>> getCategories();

    /**
     * Kept but deprecated; getSubCategoriesForUserClaimCreation returns the same element type from
     * another path.
     */
    @Deprecated
    @GET("subCategories")
    Observable<ArrayList<Category>> getSubCategories();

    @GET("subCategoriesForUserClaimCreation")
    Observable<ArrayList<Category>> getSubCategoriesForUserClaimCreation();

    @GET("syntheticGroups")
    Observable<ArrayList<EcurSyntheticGroup>> getSyntheticGroups();

    /**
     * The paging values are named page and perPage on the wire, whatever the Java names skip and
     * limit suggest, so callers must pass what the server reads under those names. authToken
     * travels in the URL query.
     */
    @GET("MassPushInfo")
    Observable<ArrayList<MassPushInfo>> getCommonNotifications(@Query("page") int skip, @Query("perPage") int limit, @Query("userId") long userId,
                                                               @Query("authToken") String authToken);

    /**
     * The personal feed pages with startIndex and rowSize rather than the page and perPage names
     * used by the common feed above.
     */
    @GET("PushInfo")
    Observable<AllNotifications> getMyNotifications(@Query("startIndex") int startIndex, @Query("rowSize") int rowSize, @Query("userId") long userId,
                                                    @Query("authToken") String authToken);

    /**
     * Multipart request: id and comment are named text parts, and each element of filesList is
     * added as its own part, so it must already carry its name and filename. An empty list sends
     * only the text parts. The Transfer-Encoding: chunked header is set on every such request.
     */
    @POST("clarifyCIOGVResp")
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    Observable<BaseModel> answerOnCIOGVClarifyRequest(@Part("id") RequestBody id,
                                                  @Part("comment") RequestBody message,
                                                  @Part List<MultipartBody.Part> filesList);

    /**
     * Same shape as the CIOGV answer, with one more named part, ecurMsgId, between the id and the
     * comment.
     */
    @POST("clarifyEcurResp")
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    Observable<BaseModel> answerOnECURClarifyRequest(@Part("id") RequestBody claimId,
                                                  @Part("ecurMsgId") RequestBody ecurMsgId,
                                                  @Part("comment") RequestBody message,
                                                  @Part List<MultipartBody.Part> filesList);
    /**
     * checkSession is sent as the text true or false.
     */
    @GET("getClaim")
    Observable<ClaimInfo> getClaim(@Query("id") long id, @Query("checkSession") boolean auth);

    /**
     * Both ids are primitives, so districtId and subcategoryId are always present in the query.
     */
    @GET("checkSnowfall")
    Observable<SnowfallResponse> getRegionSnowfallInfo(@Query("districtId") long id, @Query("subcategoryId") long subcategoryId);

    @GET("external/reports/416")
    Observable<ArrayList<RegionalSnowfall>> getRegionsSnowfallInfo();

    @GET("main")
    Observable<Info> getInfoByDistrictId(@Query("districtId") long id);

    @FormUrlEncoded
    @POST("addComment")
    Observable<BaseModel> addComment(@Field("id") long id, @Field("text") String comment);

    @GET("stats/covid")
    Observable<AllMunicipalityCovidRatings> getMunicipalityCovidRatings();

    @FormUrlEncoded
    @POST("addPollAnswers")
    Observable<BaseModel> addPollAnswers(@FieldMap Map<String, String> answersMap);

    /**
     * token is posted next to the answer map; if the map also holds a key named token, both values
     * are posted.
     */
    @FormUrlEncoded
    @POST("addPollAnswersTokened")
    Observable<BaseModel> addPollAnswersTokened(@Field("token") String token,
                                                @FieldMap Map<String, String> answersMap);

    /**
     * The four poll-list queries share from, districtId and checkSession; the path alone selects
     * which set of polls is returned.
     */
    @GET("completedPollList")
    Observable<PollsList> getCompletedPolls(@Query("from") int from,
                                            @Query("districtId") long districtId,
                                            @Query("checkSession") boolean isAuthorized);

    @GET("passedPollList")
    Observable<PollsList> getPassedPolls(@Query("from") int from,
                                         @Query("districtId") long districtId,
                                         @Query("checkSession") boolean isAuthorized);

    @GET("pollWithVotes")
    Observable<PollFull> getPollWithVotes(@Query("id") long id,
                                          @Query("checkSession") boolean isAuthorized);

    @GET("pollWithFirstQuestion")
    Observable<PollWithFirstQuestion> getPollWithFirstQuestion(@Query("districtId") long districtId,
                                                               @Query("checkSession") boolean isAuthorized);

    @GET("pollList")
    Observable<PollsList> getPolls(@Query("from") int from,
                                   @Query("districtId") long districtId,
                                   @Query("checkSession") boolean isAuthorized);

    @GET("poll")
    Observable<PollFull> getPoll(@Query("id") long id,
                                 @Query("checkSession") boolean isAuthorized);

    /**
     * Takes a token instead of checkSession; the token travels in the URL query.
     */
    @GET("poll-tokened")
    Observable<PollFull> getPollTokened(@Query("id") long id,
                                        @Query("token") String token);

    /**
     * The area is a rectangle given by two corners, (latitude1, longitude1) and (latitude2,
     * longitude2). Lists become repeated parameters, e.g. statuses [1, 2] gives
     * statuses=1&statuses=2, and a null list or null String omits the parameter. The two booleans
     * are always sent as true or false.
     */
    @GET("claims-by-area-mobile")
    Observable<ArrayList<PointCluster>> getClaimsPointByArea(
            @Query("latitude1") double latitude1,
            @Query("longitude1") double longitude1,
            @Query("latitude2") double latitude2,
            @Query("longitude2") double longitude2,
            @Query("statuses") List<Integer> statuses,
            @Query("synthGroupIds") List<Long> currentSynthGroupsIds,
            @Query("ownClaims") boolean ownClaims,
            @Query("subscriptionsClaims") boolean subscriptionsClaims,
            @Query("districtId") String districtId,
            @Query("dateFrom") String dateFrom);

    /**
     * Adds page, size and order plus a subcategoryIds list to the same rectangle and filter
     * parameters as getClaimsPointByArea; page and size pass through unchanged.
     */
    @GET("full-claims-by-area")
    Observable<ClaimLiteList> getFullClaimsByArea(
            @Query("page") int page,
            @Query("size") int size,
            @Query("order") String order,
            @Query("latitude1") double latitude1,
            @Query("longitude1") double longitude1,
            @Query("latitude2") double latitude2,
            @Query("longitude2") double longitude2,
            @Query("statuses") List<Integer> statuses,
            @Query("synthGroupIds") List<Long> currentSynthGroupsIds,
            @Query("subcategoryIds") List<Long> currentSubcategoriesIds,
            @Query("ownClaims") boolean ownClaims,
            @Query("subscriptionsClaims") boolean subscriptionsClaims,
            @Query("districtId") String districtId,
            @Query("dateFrom") String dateFrom);

    /**
     * Deprecated clustering call; zoom and the category filters are posted as text, and the two
     * booleans are always posted.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("jsonMapForClustering")
    Observable<MapOldPoints> getMapPointForClustering(
            @Field("zoom") String zoom,
            @Field("category") String category,
            @Field("subCategory") String subcategory,
            @Field("authorFilter") boolean myClaimsFilter,
            @Field("subs") boolean subsFilter);

    @Deprecated
    @FormUrlEncoded
    @POST("jsonMapPaged")
    Observable<AllClaims> getClaimsByMapBox(
            @Field("from") int from,
            @Field("pageSize") int pageSize,
            @Field("zoom") String zoom,
            @Field("category") String category,
            @Field("subCategory") String subcategory,
            @Field("sort") String sort,
            @Field("authorFilter") boolean myClaimsFilter,
            @Field("subs") boolean subsFilter);

    /**
     * zoom and categoryId are Strings, so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("top10SubCatClaimsStatistic")
    Observable<SubCategoryStatisticsOnMap> getSubcategoriesStatisticOnMap(
            @Field("zoom") String zoom,
            @Field("categoryId") String category);

    @GET("state-institution")
    Observable<ArrayList<StateInstitution>> getStateInstitutions();

    /**
     * Emits the same AllHotWaterDisablingAddresses type as the address search below.
     */
    @GET("waterMaintenance/subscriptions")
    Observable<AllHotWaterDisablingAddresses> getAllHotWaterSubscriptions();

    /**
     * req is URL-encoded by Retrofit, unlike the encoded = true searches elsewhere in this
     * interface.
     */
    @GET("address")
    Observable<AllHotWaterDisablingAddresses> getAddressesForHotWaterDisablingInfo(@Query("request") String req);

    /**
     * The whole request body is a Gson JsonObject, so the Retrofit instance needs a converter that
     * can write it. A non-2xx status reaches onError here, whereas subscribe below returns the raw
     * Response so the status can be checked directly.
     */
    @POST("waterMaintenance/unsubscribe")
    Observable<BaseModel> unsubscribeFromHotWaterAddressNotifications(@Body JsonObject jsonBody);

    @POST("waterMaintenance/subscribe")
    Observable<Response<ResponseBody>> subscribeToHotWaterAddressNotifications(@Body JsonObject jsonObject);

    /**
     * Multipart profile edit with the avatar as an unnamed part; every text value, including
     * districtId and subscription, must be wrapped in a RequestBody by the caller. profileEdit
     * below posts the same names as a form with no image.
     */
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("profileEdit")
    Observable<BaseModel> profileEditAvatar(@Part("android_token") RequestBody uuid,
                                            @Part("fio") RequestBody fio,
                                            @Part("realName") RequestBody realName,
                                            @Part("email") RequestBody email,
                                            @Part("districtId") RequestBody districtId,
                                            @Part MultipartBody.Part image,
                                            @Part("subscription") RequestBody subscription);

    /**
     * subscription is a boxed Boolean: null drops the field, while true or false is posted as
     * text. districtId is primitive and always posted.
     */
    @FormUrlEncoded
    @POST("profileEdit")
    Observable<BaseModel> profileEdit(@Field("android_token") String uuid,
                                      @Field("fio") String fio,
                                      @Field("realName") String realName,
                                      @Field("email") String email,
                                      @Field("districtId") long districtId,
                                      @Field("subscription") Boolean subscription);

    /**
     * Both values are plain form fields; a null email is omitted from the body.
     */
    @FormUrlEncoded
    @POST("passwordReset")
    Observable<BaseModel> restorePassword(@Field("android_token") String uuid, @Field("email") String email);

    /**
     * Accept and reject both post to updateClaim. Accept sends moveId and id as a form and
     * converts the reply. Reject sends them as multipart parts with a reason and files and returns
     * the raw Response for the caller to check.
     */
    @FormUrlEncoded
    @POST("updateClaim")
    Observable<ClaimSolutionResult> acceptSolutionClaim(@Field("moveId") long moveId, @Field("id") long id);

    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("updateClaim")
    Observable<Response<ResponseBody>> rejectSolutionClaim(@Part("moveId") RequestBody moveId,
                                                           @Part("id") RequestBody id,
                                                           @Part("reason") RequestBody message,
                                                           @Part List<MultipartBody.Part> filesList);

    /**
     * Posts the old and new passwords together with email, districtId and fio in one form; any
     * null String is omitted, and districtId is always sent.
     */
    @FormUrlEncoded
    @POST("passwordEdit")
    Observable<BaseModel> passwordEdit(@Field("android_token") String uuid,
                                       @Field("email") String email,
                                       @Field("oldPswd") String oldPswd,
                                       @Field("pswd") String pswd,
                                       @Field("confPswd") String confPswd,
                                       @Field("districtId") long districtId,
                                       @Field("fio") String fio);

    @FormUrlEncoded
    @POST("setPassword")
    Observable<BaseModel> setPassword(@Field("pswd") String pswd,
                                      @Field("confPswd") String confPswd);

    @FormUrlEncoded
    @POST("deleteUserAvatar")
    Observable<BaseModel> deleteUserAvatar(@Field("email") String email);

    /**
     * h is URL-encoded by Retrofit; the response body is ignored and only success or failure
     * reaches the subscriber.
     */
    @GET("passwordResetInit")
    Observable<Void> passwordResetInit(@Query("h") String hash);

    /**
     * Deprecated multipart feedback; each text value is a named part, and imageParts are appended
     * one part per element.
     */
    @Deprecated
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("addFeedBack")
    Observable<BaseModel> addFeedBack(@Part("themeId") RequestBody topicId,
                                      @Part("userFio") RequestBody name,
                                      @Part("userEmail") RequestBody userEmail,
                                      @Part("msgText") RequestBody querstion,
                                      @Part("browser") RequestBody browser,
                                      @Part("appVersion") RequestBody appVersion,
                                      @Part("osVersion") RequestBody osVersion,
                                      @Part("device") RequestBody device,
                                      @Part List<MultipartBody.Part> imageParts);

    /**
     * Mirrors addFeedBack without the userEmail part and posts to mobile/feedback; the chunked
     * header is set here too.
     */
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("mobile/feedback")
    Observable<BaseModel> sendMobileFeedBack(@Part("themeId") RequestBody topicId,
                                      @Part("userFio") RequestBody name,
                                      @Part("msgText") RequestBody querstion,
                                      @Part("browser") RequestBody browser,
                                      @Part("appVersion") RequestBody appVersion,
                                      @Part("osVersion") RequestBody osVersion,
                                      @Part("device") RequestBody device,
                                      @Part List<MultipartBody.Part> imageParts);


    /**
     * Both removals return the raw Response, so a failed status arrives as a normal emission that
     * code must check.
     */
    @FormUrlEncoded
    @POST("DeletePushInfo")
    Observable<Response<ResponseBody>> removeMyNotifications(@Field("userId") long userId);

    @FormUrlEncoded
    @POST("DeleteMassPushInfo")
    Observable<Response<ResponseBody>> removeCommonNotifications(@Field("userId") long userId);

    /**
     * Registers a push token: fcmToken goes in field token, udid in deviceid, and sig carries the
     * uuidOsSig value supplied by the caller. removeUserDevice below sends the same deviceid, os
     * and sig without the token.
     */
    @FormUrlEncoded
    @POST("SendDeviceInfo")
    Observable<BaseModel> sendDeviceInfo(@Field("token") String fcmToken, @Field("deviceid") String udid, @Field("os") String os, @Field("sig") String uuidOsSig);

    @FormUrlEncoded
    @POST("RemoveUserDevice")
    Observable<BaseModel> removeUserDevice(@Field("deviceid") String udid, @Field("os") String os, @Field("sig") String uuidOsSig);

    /**
     * Sends a single unnamed file part. uploadImageInPack below posts to the same path with an
     * extra packId text part.
     */
    @Multipart
    @POST("uploadImgTmp")
    Observable<ImagePack> uploadImage(@Part MultipartBody.Part file);

    /**
     * Three overloads of uploadDraftImage: file only, file plus checkSubcategory, and file plus
     * packId and checkSubcategory. The extra values go in the URL query, not the multipart body,
     * and the booleans are sent as true or false.
     */
    @Multipart
    @POST("uploadDraftImage")
    Observable<IIClassSubcatsResponse> uploadDraftImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploadDraftImage")
    Observable<IIClassSubcatsResponse> uploadDraftImage(@Part MultipartBody.Part file, @Query("checkSubcategory") boolean needsICheck);

    /**
     * Removal is a GET with both ids in the query string.
     */
    @GET("deleteDraftImage")
    Observable<BaseModel> deleteDraftImage(@Query("packId") long packId, @Query("imageId") long imageId);

    @Multipart
    @POST("uploadDraftImage")
    Observable<IIClassSubcatsResponse> uploadDraftImage(@Part MultipartBody.Part file, @Query("packId") long packId, @Query("checkSubcategory") boolean needsICheck);

    @Multipart
    @POST("uploadImgTmp")
    Observable<ImagePack> uploadImageInPack(@Part("packId") RequestBody packId, @Part MultipartBody.Part file);

    /**
     * Deprecated form that also posts districtId, subCategory and description. The current
     * overload below posts only the tokens and address fields, and the current
     * completeNewVideoClaimCreation carries district, subcategory and description instead.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("initNewVideoClaimCreation")
    Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(@Field("android_token") String android_toklen,
                                                                  @Field("udid") String token,
                                                                  @Field("districtId") long districtId,
                                                                  @Field("subCategory") String subCatId,
                                                                  @Field("description") String description,
                                                                  @Field("address") String address,
                                                                  @Field("fias_id") String fias_id,
                                                                  @Field("fias_code") String fias_code,
                                                                  @Field("postcode") String postcode);

    @FormUrlEncoded
    @POST("initNewVideoClaimCreation")
    Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(@Field("android_token") String android_toklen,
                                                                  @Field("udid") String token,
                                                                  @Field("address") String address,
                                                                  @Field("fias_id") String fias_id,
                                                                  @Field("fias_code") String fias_code,
                                                                  @Field("postcode") String postcode);

    /**
     * Multipart finish step: each text value is a RequestBody part under the given name, and the
     * video is the final unnamed part. The caller has to build every RequestBody, including the
     * numeric ids and time.
     */
    @Multipart
    @POST("completeNewVideoClaimCreation")
    Observable<BaseModel> completeNewVideoClaimCreation(@Part("udid") RequestBody token,
                                                        @Part("claimId") RequestBody id,
                                                        @Part("selection") RequestBody gps,
                                                        @Part("time") RequestBody timestamp,
                                                        @Part("districtId") RequestBody districtId,
                                                        @Part("subcategoryId") RequestBody subcategory,
                                                        @Part("description") RequestBody description,
                                                        @Part("carNumber") RequestBody carNumber,
                                                        @Part("phoneNumber") RequestBody phone,
                                                        @Part("samlUserId") RequestBody esiaId,
                                                        @Part MultipartBody.Part file);

    @Deprecated
    @Multipart
    @POST("completeNewVideoClaimCreation")
    Observable<BaseModel> completeNewVideoClaimCreation(@Part("udid") RequestBody token,
                                                        @Part("claimId") RequestBody id,
                                                        @Part("selection") RequestBody gps,
                                                        @Part("time") RequestBody timestamp,
                                                        @Part("carNumber") RequestBody carNumber,
                                                        @Part("phoneNumber") RequestBody phone,
                                                        @Part("samlUserId") RequestBody esiaId,
                                                        @Part MultipartBody.Part file);

    /**
     * A DELETE with the claim id as a query parameter and no body.
     */
    @DELETE("cancelNewVideoClaimCreation")
    Observable<BaseModel> cancelNewVideoClaimCreation(@Query("claimId") long claimId);

    /**
     * Claim flow changes are PUTs with the claim id in the path, a reason or star value in the
     * query and an empty body; Void means only success or failure matters. E.g. claimFlowClose(10,
     * 2) issues PUT claim/10/flow/close?reasonId=2.
     */
    @PUT("claim/{claimId}/flow/close")
    Observable<Void> claimFlowClose(@Path(value = "claimId") long claimId,
                                    @Query(value = "reasonId") int reasonId);

    @PUT("claim/{claimId}/flow/accept-decision")
    Observable<Void> claimFlowAcceptDecision(@Path(value = "claimId") long claimId,
                                             @Query(value = "reasonId") int reasonId);

    @PUT("claim/{claimId}/flow/accept-decision-star")
    Observable<Void> claimFlowAcceptDecisionStar(@Path(value = "claimId") long claimId,
                                                 @Query(value = "star") int star);

    /**
     * The whole draft JSON is sent as one URL-encoded query parameter named json with an empty
     * POST body, so the URL grows with the size of the draft.
     */
    @POST("saveDraft")
    Observable<BaseModel> createUsersDraftClaim(@Query("json") String jsonToSend);

    @GET("getDraft")
    Observable<ClaimDraft> getUsersDraftClaim();

    /**
     * The five primitive arguments (districtId, isEsiaRequired, privacy, subscribeNearest, lpuId)
     * are always posted; any of the thirty String arguments left null is omitted from the form.
     * Several wire names differ from the Java names, e.g. stationId posts as stopping_point_id,
     * carNumber as bus_license_plate, postindex as postcode and packId as imgPackId. With thirty
     * String parameters in a row, the compiler cannot catch two swapped values, so keep argument
     * order exactly as declared.
     */
    @FormUrlEncoded
    @POST("createNewClaim")
    Observable<BaseModel> createNewClaim(@Field("android_token")String androidToken, @Field("udid") String udid, @Field("districtId") long districtId, @Field("description") String description, @Field("selection") String selection,
                                         @Field("isEsiaRequired") boolean isEsiaRequired, @Field("privacy") boolean privacy, @Field("subscribeNearest") int subNearestType, @Field("imgPackId") String packId,
                                         @Field("address") String address, @Field("phone") String phone, @Field("policy") String policy,
                                         @Field("route_id") String routeId,
                                         @Field("stopping_point_id") String stationId,
                                         @Field("card_number") String cardNumber,
                                         @Field("date") String date,
                                         @Field("roadId") String roadId,
                                         @Field("bus_license_plate") String carNumber,
                                         @Field("subsName") String subsName,
                                         @Field("subsRadius") String subsRadius,
                                         @Field("lodId") String lodId,
                                         @Field("addressLod") String buildingName,
                                         @Field("developer") String developer,
                                         @Field("dduNumber") String dduNumber,
                                         @Field("dduDate") String dduDate,
                                         @Field("lastname") String lastName,
                                         @Field("firstname") String firstName,
                                         @Field("patronymic") String patronymic,
                                         @Field("fias_id") String fiasId,
                                         @Field("fias_code") String fiasCode,
                                         @Field("postcode") String postindex,
                                         @Field("syntheticGroup") String synthId,
                                         @Field("ecurSubcategory") String ecurSubId,
                                         @Field("account") String account,
                                         @Field("lpuId") long lpuId);

    /**
     * Deprecated multipart claim creation with the video as the final unnamed part; every value is
     * a caller-built RequestBody.
     */
    @Deprecated
    @Multipart
    @POST("createNewVideoClaim")
    Observable<BaseModel> createNewVideoClaim(@Part("udid") RequestBody udid,
                                              @Part("districtId") RequestBody districtId,
                                              @Part("subCategory") RequestBody subCategory,
                                              @Part("description") RequestBody description,
                                              @Part("selection") RequestBody selection,
                                              @Part("privacy") RequestBody privacy,
                                              @Part("subscribeNearest") RequestBody subscribe,
                                              @Part("imgPackId") RequestBody packId,
                                              @Part("address") RequestBody address,
                                              @Part("subsName") RequestBody subsName,
                                              @Part("subsRadius") RequestBody subsRadius,
                                              @Part MultipartBody.Part video);

    /**
     * PUT with an empty body: the route, stop, card and date values go in the query, and any null
     * String is omitted.
     */
    @PUT("claim/{claimId}/route")
    Observable<Void> claimUpdateRoute(@Path(value = "claimId") long claimId,
                                      @Query(value = "route_id") String routeId,
                                      @Query(value = "stopping_point_id") String stopId,
                                      @Query(value = "card_number") String cardNumber,
                                      @Query(value = "date") String dateTime);

    /**
     * radius and subsId are primitives and always sent; the raw Response lets the caller check the
     * status itself.
     */
    @PUT("updateSubsNameRadius")
    Observable<Response<ResponseBody>> updateUsersSubNearestName(@Query(value = "subsId") long subsId,
                                                                 @Query(value = "subsName") String subsName,
                                                                 @Query(value = "subsRadius") int radius);

    /**
     * The body is returned unconverted, so the caller must parse it.
     */
    @GET("userSubsNearest")
    Observable<Response<ResponseBody>> getUserSubsNearest();

    @GET("allDistricts")
    Observable<AllDistricts> getAllDistricts();

    /**
     * All three values are primitives, so paging and the district filter are always in the query.
     */
    @GET("users")
    Observable<AllUsers> getUsers(@Query("from") int from, @Query("pageSize") int pageSize, @Query("districtId") long districtId);

    @GET("userStatistic")
    Observable<UserStatistic> getUserStatistic(@Query("userId") long userId);

    /**
     * Three userStatistic overloads differ only in the filters they send. Passing null for
     * categoryId here gives the same query as the two-argument form, and passing null for both
     * Strings gives the same query as the single-argument form.
     */
    @GET("userStatistic")
    Observable<UserStatistic> getUserStatisticWithFilters(@Query("userId") long userId,
                                                          @Query("districtId") String districtId,
                                                          @Query("categoryId") String categoryId);

    @GET("userStatistic")
    Observable<UserStatistic> getUserStatisticWithFilters(@Query("userId") long userId,
                                                          @Query("districtId") String districtId);


    /**
     * email is inserted without encoding, so characters such as + or @ must be percent-encoded
     * first.
     */
    @GET("isEmailExist")
    Observable<Boolean> isEmailExist(@Query(value = "email", encoded = true) String email);

    /**
     * Filters routes by district_id; getAllRoutes below requests the same path with no parameter.
     */
    @GET("route")
    Observable<ArrayList<Route>> getRoutesByDistrict(@Query("district_id") long districtId);

    @GET("route")
    Observable<ArrayList<Route>> getAllRoutes();

    /**
     * route_id is a primitive and always sent; the reply is a JSON array.
     */
    @GET("stopping_point")
    Observable<ArrayList<RouteStation>> getStationsByRoute(@Query("route_id") long routeId);

    @GET("rulePage")
    Observable<ArrayList<RulesPageDetails>> getRulePage(@Query("id") long id);

    /**
     * where is one query value, URL-encoded by Retrofit, and a null value drops it.
     */
    @GET("rulePages")
    Observable<RulesPagesListResponse> getRulesPageList(@Query("where") String where);

    @GET("getDraftImages")
    Observable<DraftImagesResponse> getDraftImages(@Query("packId") long packId);

    /**
     * Both work-area overloads always send category_id, lat and lon because they are primitives.
     * getWorkAreaWithSubcategory adds subcategory_id.
     */
    @GET("work-area")
    Observable<WorkArea> getWorkArea(
            @Query("category_id") long category,
            @Query("lat") double lat,
            @Query("lon") double lon);

    /**
     * The road overloads share page and size. The four-argument form adds district_id, always
     * sent, and name, inserted unencoded; a null searchRequest drops name.
     */
    @GET("road")
    Observable<RoadsResult> getRoadSections(
            @Query("page") int page,
            @Query("size") int size);

    @GET("road")
    Observable<RoadsResult> getRoadSections(
            @Query("page") int page,
            @Query("size") int size,
            @Query("district_id") long districtId,
            @Query(value = "name", encoded = true) String searchRequest);

    @GET("work-area")
    Observable<WorkArea> getWorkAreaWithSubcategory(
            @Query("category_id") long category,
            @Query("subcategory_id") long subcategory,
            @Query("lat") double lat,
            @Query("lon") double lon);

    /**
     * Both dictionaries are JSON objects read into HashMap<Integer, String>, so the converter must
     * parse every key as an Integer.
     */
    @GET("dictionary/causes/claim-closing")
    Observable<HashMap<Integer, String>> getCausesClaimClosing();

    @GET("dictionary/causes/decision-making")
    Observable<HashMap<Integer, String>> getCausesDecisionMaking();

    /**
     * Takes no parameters and emits the list read from a JSON array.
     */
    @GET("feedback/theme")
    Observable<ArrayList<FeedbackTheme>> getFeedbackThemes();

    /**
     * Takes no parameters; an empty JSON array yields an empty list.
     */
    @GET("lpuList")
    Observable<ArrayList<Lpu>> getLpuList();
}
