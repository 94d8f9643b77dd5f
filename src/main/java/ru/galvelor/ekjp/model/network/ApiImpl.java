/*
 * Routes the app's server requests through one object that adds RxJava threading and, for calls
 * that need a session, one automatic re-login. Most public methods pass their arguments unchanged
 * to the Retrofit interface from ApiModule. They then compose either the schedulers transformer
 * (sign-up and login calls) or the re-authorization transformer (session calls); two return the
 * raw observable. When a session call fails with HTTP 401 or 403, the re-authorization transformer
 * logs in again through reAuthorization() with the stored credentials, waits a second and
 * resubscribes the request once. If that login is itself refused with 401 or 403, the saved user,
 * credentials, cookies and push-token flags are cleared and a bad-login broadcast is sent.
 * isValidSession() compares the server's session user with the stored user id and loads that
 * user's statistics into UserController.
 */
package ru.galvelor.ekjp.model.network;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.broadcast.BadLoginBroadcastSender;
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
import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.network.api.ApiInterface;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the same interface it wraps, so callers that expect the Retrofit interface can use it
 * and still get threading and re-login.
 */
public class ApiImpl implements ApiInterface {

    /**
     * Retrofit proxy that performs the HTTP calls; it is set once in the constructor and not
     * reassigned in this class.
     */
    private ApiInterface apiInterface;

    public ApiImpl() {
        // Takes the interface from ApiModule; building an ApiImpl sends no request.
        apiInterface = ApiModule.getApiInterface();
    }

    /**
     * One shared transformer: the request is subscribed on the IO scheduler, keeping network work
     * off the main thread, and results arrive on the Android main thread, so subscribers can touch
     * views. It uses raw types so one instance can serve every element type; applySchedulers()
     * casts it back.
     */
    private final Observable.Transformer schedulersTransformer =
            observable -> ((Observable) observable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * Shared transformer for session-bound calls: after one re-login it retries a request that
     * failed with 401 or 403, then applies the same IO and main-thread scheduling as
     * schedulersTransformer.
     */
    private final Observable.Transformer reAuthorizationTransformer = observable -> ((Observable) observable)
            .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                @Override
                public Observable<?> call(Observable<? extends Throwable> observable) {
                    // Holds one flag per subscription, because the retry function runs once for
                    // each subscription; an array lets the inner anonymous class change it. Each
                    // request therefore gets at most one re-login. Example: 401, re-login
                    // succeeds, the retry gets 401 again, the flag is already true, and the second
                    // 401 goes to the subscriber.
                    final boolean[] reAuthorized = {false};
                    return observable
                            .flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    // Only HTTP errors can start a re-login; an IOException or a
                                    // parsing error falls through to Observable.error and is
                                    // passed on without a retry.
                                    if (throwable instanceof HttpException) {
                                        int code = ((HttpException) throwable).code();
                                        // Other codes such as 404 or 500, and a second 401 or 403
                                        // after the single retry, also fall through to the error
                                        // below.
                                        if ((code == 401 || code == 403) && !reAuthorized[0]) {
                                            reAuthorized[0] = true;
                                            // reAuthorization() logs in with the stored login and
                                            // password. doOnError only observes a login failure
                                            // and does not swallow it, so the login error still
                                            // ends the original request.
                                            return reAuthorization().doOnError(new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable error) {
                                                    if (error instanceof HttpException) {
                                                        final int errorCode = ((HttpException) error).code();
                                                        // Only a 401 or 403 on the login itself clears the
                                                        // saved session; a network failure during re-login
                                                        // leaves the stored data in place.
                                                        if (errorCode == 401 || errorCode == 403) {
                                                            /** необходимо очистить сохраненную информацию
                                                             * о пользователе в связи с плохой авторизацией
                                                             */
                                                            UserController.getInstance().clear();
                                                            // After clear() the controller's user is also set to
                                                            // null, so no user is held in memory.
                                                            UserController.getInstance().setUser(null);
                                                            // The saved user id is removed together with the
                                                            // login and password that reAuthorization() reads.
                                                            Settings.getInstance().remove("CURRENT_USER_ID");
                                                            Settings.getInstance().remove("LOGIN");
                                                            Settings.getInstance().remove("PASSWORD");
                                                            // очищаем сохраненные куки
                                                            ((DobrodelPersistentCookieJar) ApiModule.getCookieJar()).clearSession();

                                                            // Marks the push token as not sent and resets its
                                                            // last send time to 0, so code that reads these two
                                                            // settings treats the token as never sent.
                                                            Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
                                                            Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0L);
                                                            // The broadcast goes out only after all local state
                                                            // is cleared, so receivers already find the user
                                                            // logged out.
                                                            BadLoginBroadcastSender.sendTaskBadLoginError(DobrodelApplication.getInstance());
                                                        }
                                                    }
                                                }
                                            }).flatMap(new Func1<Object, Observable<?>>() {
                                                // A successful re-login maps to one null item
                                                // emitted one second later on RxJava's computation
                                                // scheduler; that item is what makes retryWhen
                                                // resubscribe the original request.
                                                @Override
                                                public Observable<?> call(Object o) {
                                                    return Observable.just(null).delay(1, TimeUnit.SECONDS);
                                                }
                                            });
                                        }
                                    }
                                    // Any error not handled above is emitted again unchanged; this
                                    // ends retryWhen and hands the original throwable to the
                                    // subscriber.
                                    return Observable.error(throwable);
                                }
                            });
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    @Override
    public Observable<Info> getInfoByDistrictId(long districtId) {
        // Session-bound read keyed by district id; a 401 or 403 is retried once after a re-login.
        return apiInterface.getInfoByDistrictId(districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllDistricts> getAllDistricts() {
        // Unfiltered district list, with the same single re-login retry as the other session
        // calls.
        return apiInterface.getAllDistricts()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Boolean> isEmailExist(String emailOrLogin) {
        // Uses applySchedulers() only, so an authorization error here goes straight to the caller
        // and no re-login starts.
        return apiInterface.isEmailExist(emailOrLogin)
                .compose(applySchedulers());
    }

    @Override
    public Observable<User> checkUser() {
        // No re-login retry, so inside isValidSession() a refused session reaches the subscriber
        // as an error instead of starting a login.
        return apiInterface.checkUser()
                .compose(applySchedulers());
    }

    @Override
    public Observable<Register> createUser(String uuid, String userName, String pswd, String confPswd, String email, long districtId, boolean subscribeForNews) {
        // Registration passes all seven arguments in order; with no retry, a failed registration
        // is reported once.
        return apiInterface.createUser(uuid, userName, pswd, confPswd, email, districtId, subscribeForNews)
                .compose(applySchedulers());
    }

    @Override
    public Observable<BaseModel> restorePassword(String uuid, String email) {
        // Password recovery request without a re-login retry.
        return apiInterface.restorePassword(uuid, email)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Void> passwordResetInit(String hash) {
        // Void result: the subscriber learns only success or failure, and an error is not retried.
        return apiInterface.passwordResetInit(hash)
                .compose(applySchedulers());
    }

    @Override
    public Observable<BaseModel> setPassword(String pswd, String confPswd) {
        // The new password and its confirmation are forwarded as given; no check that they match
        // is done here.
        return apiInterface.setPassword(pswd, confPswd)
                .compose(applySchedulers());
    }

    @Override
    public Observable<LogIn> logIn(String emailOrLogin, String password, String checkboxOnOff) {
        // Must keep only the schedulers transformer: reAuthorization() calls logIn, and a logIn
        // that re-logs in on 401 would start a new login from inside a failing one.
        return apiInterface.logIn(emailOrLogin, password, checkboxOnOff)
                .compose(applySchedulers());
    }

    @Override
    public Observable<UserStatistic> getUserStatistic(long userId) {
        // Also called from reAuthorization() and isValidSession(), which both turn any error from
        // it into null.
        return apiInterface.getUserStatistic(userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<UserStatistic> getUserStatisticWithFilters(long userId, String districtId) {
        // Overload that adds a district filter, passed as a string.
        return apiInterface.getUserStatisticWithFilters(userId, districtId)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<UserStatistic> getUserStatisticWithFilters(long userId, String districtId, String categoryId) {
        // Adds a category filter to the district filter; both are strings passed unchanged.
        return apiInterface.getUserStatisticWithFilters(userId, districtId, categoryId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Route>> getAllRoutes() {
        // Full route list with no filter.
        return apiInterface.getAllRoutes()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Route>> getRoutesByDistrict(long districtId) {
        // Routes limited to one district.
        return apiInterface.getRoutesByDistrict(districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RouteStation>> getStationsByRoute(long routeId) {
        // Stations belonging to the given route id.
        return apiInterface.getStationsByRoute(routeId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<EcurSyntheticGroup>> getSyntheticGroups() {
        // Group list used by the map and claim filters elsewhere; takes no arguments.
        return apiInterface.getSyntheticGroups()
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<ArrayList<Category>> getCategories() {
        // Top-level categories.
        return apiInterface.getCategories()
                .compose(applyReAuthorization());
    }

    @Override
    @Deprecated
    public Observable<ArrayList<Category>> getSubCategories() {
        // Kept for the interface even though it is deprecated; it behaves like the other session
        // calls.
        return apiInterface.getSubCategories()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Category>> getSubCategoriesForUserClaimCreation() {
        // Subcategory list fetched separately from the deprecated getSubCategories().
        return apiInterface.getSubCategoriesForUserClaimCreation()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubCategoryStatisticsOnMap> getSubcategoriesStatisticOnMap(String zoom, String category) {
        // Zoom and category are strings and are forwarded without parsing.
        return apiInterface.getSubcategoriesStatisticOnMap(zoom, category)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<PointCluster>> getClaimsPointByArea(double latitude1, double longitude1, double latitude2, double longitude2, List<Integer> statuses, List<Long> currentSynthGroupsIds, boolean ownClaims, boolean subscriptionsClaims, String districtId, String dateFrom) {
        // The two latitude and longitude pairs are corners of the queried area. The lists, flags,
        // districtId and dateFrom are forwarded without checks, so null or empty values go to the
        // interface unchanged.
        return apiInterface.getClaimsPointByArea(latitude1, longitude1, latitude2, longitude2, statuses, currentSynthGroupsIds, ownClaims, subscriptionsClaims, districtId, dateFrom)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimLiteList> getFullClaimsByArea(int page, int size, String order, double latitude1, double longitude1, double latitude2, double longitude2, List<Integer> statuses, List<Long> currentSynthGroupsIds, List<Long> currentSubcategoriesIds, boolean ownClaims, boolean subscriptionsClaims, String districtId, String dateFrom) {
        // Paged variant of the area query: page and size choose the slice, order the sort, and it
        // also takes a subcategory id list.
        return apiInterface.getFullClaimsByArea(page, size, order, latitude1, longitude1, latitude2, longitude2, statuses, currentSynthGroupsIds, currentSubcategoriesIds, ownClaims, subscriptionsClaims, districtId, dateFrom)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<MapOldPoints> getMapPointForClustering(String zoom, String category, String subcategory, boolean myClaimsFilter, boolean subsFilter) {
        // Map clustering request that takes zoom, category, subcategory and two boolean filters
        // for own and subscribed claims.
        return apiInterface.getMapPointForClustering(zoom, category, subcategory, myClaimsFilter, subsFilter)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getClaimsByMapBox(int from, int pageSize, String zoom, String category, String subcategory, String sort, boolean myClaimsFilter, boolean subsFilter) {
        // from and pageSize select the slice of claims; sort is a string forwarded as is.
        return apiInterface.getClaimsByMapBox(from, pageSize, zoom, category, subcategory, sort, myClaimsFilter, subsFilter)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllMyClaims(long userId, int from, int pageSize, String group, String sort, ArrayList<Integer> statuses, String districtId, String dateFrom) {
        // Claims of one user, paged by from and pageSize, with group, sort, status, district and
        // date filters.
        return apiInterface.getAllMyClaims(userId, from, pageSize, group, sort, statuses, districtId, dateFrom)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllClaims(int from, int pageSize, String districtId, String category) {
        // Paged list of all claims filtered by district and category strings.
        return apiInterface.getAllClaims(from, pageSize, districtId, category)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ImagePack> uploadImage(MultipartBody.Part image) {
        // The image goes as one multipart part; a retry after re-login resubscribes the same call
        // with the same part.
        return apiInterface.uploadImage(image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ImagePack> uploadImageInPack(RequestBody packId, MultipartBody.Part image) {
        // packId is sent as a request body next to the image part.
        return apiInterface.uploadImageInPack(packId, image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createUsersDraftClaim(String jsonDraft) {
        // The draft is sent as a JSON string and is not parsed here.
        return apiInterface.createUsersDraftClaim(jsonDraft)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimDraft> getUsersDraftClaim() {
        // Fetches the saved draft for the session user.
        return apiInterface.getUsersDraftClaim()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part image) {
        // Single-part draft image upload with the re-login retry.
        return apiInterface.uploadDraftImage(image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part file, boolean needsICheck) {
        // Returned without either transformer, so the caller picks the threads and a 401 or 403 is
        // passed on without a re-login.
        return apiInterface.uploadDraftImage(file, needsICheck);
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part file, long packId, boolean needsICheck) {
        // Adds a pack id to the upload and, unlike the two-argument overload, retries once after
        // re-login.
        return apiInterface.uploadDraftImage(file, packId, needsICheck)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<DraftImagesResponse> getDraftImages(long packId) {
        // Lists the images stored under one pack id.
        return apiInterface.getDraftImages(packId)
                .compose(applyReAuthorization());
    }

    @Override

    public Observable<BaseModel> deleteDraftImage(long packId, long imageId) {
        // Both the pack id and the image id are needed to remove one image.
        return apiInterface.deleteDraftImage(packId, imageId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createNewClaim(String androidToken, String udid, long districtId, String description, String selection, boolean isEsiaRequired, boolean privacy, int subNearestType, String packId, String address, String phone, String policy, String routeId, String stationId, String cardNumber, String date, String roadId, String carNumber, String subsName, String subsRadius, String lodId, String buildingName, String developer, String dduNumber, String dduDate, String lastName, String firstName, String patronymic, String fiasId, String fiasCode, String postindex, String synthId, String ecurSubId, String account, long lpuId) {
        // All 35 arguments are forwarded by position and most are Strings, so two swapped String
        // arguments still compile; keep this call and the interface's parameter order in step.
        return apiInterface.createNewClaim(androidToken, udid, districtId, description, selection, isEsiaRequired, privacy, subNearestType, packId, address, phone, policy, routeId, stationId, cardNumber, date, roadId, carNumber, subsName, subsRadius, lodId, buildingName, developer, dduNumber, dduDate, lastName, firstName, patronymic, fiasId, fiasCode, postindex, synthId, ecurSubId, account, lpuId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createNewVideoClaim(RequestBody udid, RequestBody districtId, RequestBody subCategory, RequestBody description, RequestBody selection, RequestBody privacy, RequestBody subscribe, RequestBody packId, RequestBody address, RequestBody subsName, RequestBody subsRadius, MultipartBody.Part video) {
        // Every text field is a RequestBody so it can travel with the video part in one multipart
        // request.
        return apiInterface.createNewVideoClaim(udid, districtId, subCategory, description, selection, privacy, subscribe, packId, address, subsName, subsRadius, video)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(String android_toklen, String token, String address, String fias_id, String fias_code, String postcode) {
        // Start of the video claim flow with address data only.
        return apiInterface.initNewVideoClaimCreation(android_toklen, token, address, fias_id, fias_code, postcode)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(String android_toklen, String token, long districtId, String subCatId, String description, String address, String fias_id, String fias_code, String postcode) {
        // Same start call that also sends district, subcategory and description.
        return apiInterface.initNewVideoClaimCreation(android_toklen, token, districtId, subCatId, description, address, fias_id, fias_code, postcode)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> completeNewVideoClaimCreation(RequestBody token, RequestBody id, RequestBody gps, RequestBody timestamp, RequestBody districtId, RequestBody subcategory, RequestBody description, RequestBody carNumber, RequestBody phone, RequestBody esiaId, MultipartBody.Part file) {
        // Finishes the video claim by sending the token, id, GPS, timestamp and claim fields
        // together with the file part.
        return apiInterface.completeNewVideoClaimCreation(token, id, gps, timestamp, districtId, subcategory, description, carNumber, phone, esiaId, file)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> completeNewVideoClaimCreation(RequestBody token, RequestBody id, RequestBody gps, RequestBody timestamp, RequestBody carNumber, RequestBody phone, RequestBody esiaId, MultipartBody.Part file) {
        // Overload that leaves out district, subcategory and description.
        return apiInterface.completeNewVideoClaimCreation(token, id, gps, timestamp, carNumber, phone, esiaId, file)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> cancelNewVideoClaimCreation(long claimId) {
        // Cancels an unfinished video claim by id.
        return apiInterface.cancelNewVideoClaimCreation(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimInfo> getClaim(long id, boolean auth) {
        // The auth flag goes to the interface unchanged alongside the claim id.
        return apiInterface.getClaim(id, auth)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addComment(long claimId, String commentText) {
        // Adds comment text to a claim; a 401 or 403 leads to one re-login and a second send.
        return apiInterface.addComment(claimId, commentText)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPoll(long id, boolean isAuthorized) {
        // Poll by id; isAuthorized is passed through, not derived here.
        return apiInterface.getPoll(id, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPollTokened(long pollId, String invitationToken) {
        // Poll fetched with an invitation token in addition to the poll id.
        return apiInterface.getPollTokened(pollId, invitationToken)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPollWithVotes(long id, boolean isAuthorized) {
        // Same arguments as getPoll() but calls the interface method that includes votes.
        return apiInterface.getPollWithVotes(id, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getPolls(int from, long districtId, boolean isAuthorized) {
        // Paged by a from offset and limited to one district.
        return apiInterface.getPolls(from, districtId, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getCompletedPolls(int from, long districtId, boolean isAuthorized) {
        // Same paging and district arguments as getPolls(), for completed polls.
        return apiInterface.getCompletedPolls(from, districtId, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getPassedPolls(int from, long districtId, boolean isAuthorized) {
        // Same paging arguments, for polls the user has passed.
        return apiInterface.getPassedPolls(from, districtId, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollWithFirstQuestion> getPollWithFirstQuestion(long districtId, boolean isAuthorized) {
        // Fetches a poll together with its first question for one district.
        return apiInterface.getPollWithFirstQuestion(districtId, isAuthorized)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addPollAnswers(Map<String, String> answers) {
        // Answers go as a string-to-string map, forwarded without change.
        return apiInterface.addPollAnswers(answers)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addPollAnswersTokened(String token, Map<String, String> answers) {
        // Tokened answer submission; the token travels separately from the answer map.
        return apiInterface.addPollAnswersTokened(token, answers)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllUsers> getUsers(int from, int pageSize, long districtId) {
        // Paged user list for one district.
        return apiInterface.getUsers(from, pageSize, districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllClaimsWithUserId(int from, int pageSize, String districtId, String syntheticGroup, String userId) {
        // District, group and user id are strings here, unlike the long ids elsewhere.
        return apiInterface.getAllClaimsWithUserId(from, pageSize, districtId, syntheticGroup, userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addFeedBack(RequestBody topicId, RequestBody name, RequestBody userEmail, RequestBody querstion, RequestBody browser, RequestBody appVersion, RequestBody osVersion, RequestBody device, List<MultipartBody.Part> imageParts) {
        // Multipart feedback with the user's e-mail and a list of image parts; the list is
        // forwarded as is.
        return apiInterface.addFeedBack(topicId, name, userEmail, querstion, browser, appVersion, osVersion, device, imageParts)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> sendMobileFeedBack(RequestBody topicId, RequestBody name, RequestBody querstion, RequestBody browser, RequestBody appVersion, RequestBody osVersion, RequestBody device, List<MultipartBody.Part> imageParts) {
        // Same as addFeedBack() but with no e-mail part.
        return apiInterface.sendMobileFeedBack(topicId, name, querstion, browser, appVersion, osVersion, device, imageParts)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<FullAreaStatistic> getDistricts(long districtId, String fromDate) {
        // Argument order is district id then date, the reverse of getDistrict() below.
        return apiInterface.getDistricts(districtId, fromDate)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> profileEdit(String uuid, String fio, String realName, String email, long districtId, Boolean subscription) {
        // subscription is a boxed Boolean, so null can be passed and is forwarded unchanged.
        return apiInterface.profileEdit(uuid, fio, realName, email, districtId, subscription)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> logOut() {
        // Logout also carries the re-login retry, so a 401 or 403 here leads to one login and a
        // second logout attempt.
        return apiInterface.logOut()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> passwordEdit(String uuid, String email, String oldPswd, String pswd, String confPswd, long districtId, String fio) {
        // Sends the old password, the new one and its confirmation together with profile fields.
        return apiInterface.passwordEdit(uuid, email, oldPswd, pswd, confPswd, districtId, fio)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubsDirectList> getUserSubsDirectList() {
        // Direct subscriptions without paging arguments.
        return apiInterface.getUserSubsDirectList()
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<SubsDirectList> getUserSubsDirectList(int page, int pageSize) {
        // Overload paged by page and pageSize.
        return apiInterface.getUserSubsDirectList(page, pageSize)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubsDirectList> getUserSubsDirectList(int from, int pageSize, long districtId) {
        // Overload paged by a from offset and limited to a district.
        return apiInterface.getUserSubsDirectList(from, pageSize, districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> getUserSubsNearest() {
        // With a Response return type, Retrofit's RxJava adapter emits the response for any HTTP
        // status instead of an HttpException. An expired session therefore arrives as a normal
        // response and only network errors reach the retry logic.
        return apiInterface.getUserSubsNearest()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> updateUsersSubNearestName(long subsId, String subsName, int radius) {
        // Raw Response as well: the caller must check the status code itself.
        return apiInterface.updateUsersSubNearestName(subsId, subsName, radius)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Boolean> isUserSubscribedDirectToClaim(long claimId) {
        // Emits the server's yes or no for a direct subscription to the claim.
        return apiInterface.isUserSubscribedDirectToClaim(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createSubsDirect(long claimId) {
        // Subscribes the session user directly to a claim.
        return apiInterface.createSubsDirect(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteSubsDirect(long subscriptionId) {
        // Takes a subscription id, not a claim id.
        return apiInterface.deleteSubsDirect(subscriptionId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteSubscription(long subId) {
        // Removes a subscription by its id.
        return apiInterface.deleteSubscription(subId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteUserAvatar(String email) {
        // The avatar to delete is chosen by e-mail.
        return apiInterface.deleteUserAvatar(email)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> profileEditAvatar(RequestBody uuid,
                                                   RequestBody fio,
                                                   RequestBody realName,
                                                   RequestBody email,
                                                   RequestBody districtId,
                                                   MultipartBody.Part image,
                                                   RequestBody subscription) {
        // Multipart profile update; the image part sits between districtId and subscription in the
        // forwarded order.
        return apiInterface.profileEditAvatar(uuid, fio, realName, email, districtId, image, subscription)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<FullDistrictStatistic> getDistrict(String fromDate, long districtId) {
        // Date first, then district id.
        return apiInterface.getDistrict(fromDate, districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<DistrictResult> getDistrictByPoint(double lat, double lon) {
        // Passes longitude first, then latitude, the reverse of this method's own parameter order.
        return apiInterface.getDistrictByPoint(lon, lat)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<BaseModel> answerOnCIOGVClarifyRequest(RequestBody id, RequestBody message, List<MultipartBody.Part> filesList) {
        // Answer to a clarification request with text and attached file parts.
        return apiInterface.answerOnCIOGVClarifyRequest(id, message, filesList)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> answerOnECURClarifyRequest(RequestBody claimId, RequestBody ecurMsgId, RequestBody message, List<MultipartBody.Part> filesList) {
        // Like the previous method but also identified by a message id.
        return apiInterface.answerOnECURClarifyRequest(claimId, ecurMsgId, message, filesList)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimSolutionResult> acceptSolutionClaim(long moveId, long id) {
        // Accepts a solution given its move id and claim id.
        return apiInterface.acceptSolutionClaim(moveId, id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> rejectSolutionClaim(RequestBody moveId, RequestBody id, RequestBody message, List<MultipartBody.Part> filesList) {
        // Rejection with a message and files; the raw Response means the caller checks the status.
        return apiInterface.rejectSolutionClaim(moveId, id, message, filesList)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> sendDeviceInfo(String fcmToken, String udid, String os, String uuidOsSig) {
        // Registers the push token and device identifiers.
        return apiInterface.sendDeviceInfo(fcmToken, udid, os, uuidOsSig)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> removeUserDevice(String udid, String os, String uuidOsSig) {
        // Removes the device registration with the same identifiers except the token.
        return apiInterface.removeUserDevice(udid, os, uuidOsSig)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> downloadFile(String url) {
        // Plain pass-through with no scheduling and no re-login; the caller picks the threads and
        // reads the raw response.
        return apiInterface.downloadFile(url);
    }

    /* Notifications api */
    @Override
    public Observable<AllNotifications> getMyNotifications(int startIndex, int rowSize, long userId, String authToken) {
        // The auth token is passed explicitly along with the session; paging uses startIndex and
        // rowSize.
        return apiInterface.getMyNotifications(startIndex, rowSize, userId, authToken)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<MassPushInfo>> getCommonNotifications(int skip, int limit, long userId, String authToken) {
        // Paged by skip and limit.
        return apiInterface.getCommonNotifications(skip, limit, userId, authToken)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> removeMyNotifications(long userId) {
        // Clears the user's personal notifications; the result is the raw response.
        return apiInterface.removeMyNotifications(userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> removeCommonNotifications(long userId) {
        // Same as above for common notifications.
        return apiInterface.removeCommonNotifications(userId)
                .compose(applyReAuthorization());
    }

    /* LOD STUFF API */
    @Override
    public Observable<ArrayList<String>> searchLodBuilder(String name) {
        // Builder names matching the entered text, as plain strings.
        return apiInterface.searchLodBuilder(name)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<LodResponse> searchLod(String builder, String address) {
        // Search by builder name and address.
        return apiInterface.searchLod(builder, address)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Lpu>> getLpuList() {
        // Full list of medical institutions, with no arguments.
        return apiInterface.getLpuList()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<HashMap<Integer, String>> getCausesClaimClosing() {
        // Maps reason ids to display text; ids are Integers.
        return apiInterface.getCausesClaimClosing()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<HashMap<Integer, String>> getCausesDecisionMaking() {
        // Same shape as getCausesClaimClosing(), for decision reasons.
        return apiInterface.getCausesDecisionMaking()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowClose(long claimId, int reasonId) {
        // Closes the claim with a reason id from getCausesClaimClosing().
        return apiInterface.claimFlowClose(claimId, reasonId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowAcceptDecision(long claimId, int reasonId) {
        // Accepts the decision with a reason id.
        return apiInterface.claimFlowAcceptDecision(claimId, reasonId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowAcceptDecisionStar(long claimId, int rate) {
        // Accepts the decision with a star rating instead of a reason id.
        return apiInterface.claimFlowAcceptDecisionStar(claimId, rate)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimUpdateRoute(long claimId, String routeId, String stopId, String cardNumber, String dateTime) {
        // Updates route, stop, card number and time of an existing claim.
        return apiInterface.claimUpdateRoute(claimId, routeId, stopId, cardNumber, dateTime)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RoadsResult> getRoadSections(int page, int pageSize) {
        // Road sections paged by page and pageSize.
        return apiInterface.getRoadSections(page, pageSize)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RoadsResult> getRoadSections(int page, int size, long districtId, String searchRequest) {
        // Adds a district filter and free-text search to the paged query.
        return apiInterface.getRoadSections(page, size, districtId, searchRequest)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<StateInstitution>> getStateInstitutions() {
        // Institution list with no arguments.
        return apiInterface.getStateInstitutions()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<FeedbackTheme>> getFeedbackThemes() {
        // Themes offered in the feedback form.
        return apiInterface.getFeedbackThemes()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<WorkArea> getWorkArea(long category, double lat, double lon) {
        // Work area for a category at a point given as latitude then longitude.
        return apiInterface.getWorkArea(category, lat, lon)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<WorkArea> getWorkAreaWithSubcategory(long category, long subcategory, double lat, double lon) {
        // Adds a subcategory to the point lookup.
        return apiInterface.getWorkAreaWithSubcategory(category, subcategory, lat, lon)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<BuildingsInfo> getAllBuildingsInfo() {
        // Unfiltered building list.
        return apiInterface.getAllBuildingsInfo()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BuildingsInfo> getAllBuildingsInfo(String searchText, ArrayList<String> municipalities, ArrayList<String> purposes, ArrayList<String> constructionStatuses, ArrayList<String> supervisionDepartments, ArrayList<String> developers, ArrayList<String> housingComplexes) {
        // Every filter list is forwarded as given; searchText may narrow the result further.
        return apiInterface.getAllBuildingsInfo(searchText, municipalities, purposes, constructionStatuses, supervisionDepartments, developers, housingComplexes)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BuildingObjectDetails> getBuildingObjectById(long id) {
        // Details of one building object by id.
        return apiInterface.getBuildingObjectById(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addBuildingToFavorites(long id) {
        // Adds a building to favorites.
        return apiInterface.addBuildingToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteBuildingFromFavorites(long id) {
        // Removes a building from favorites.
        return apiInterface.deleteBuildingFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<BuildingObject>> getAllBuildingFavorites() {
        // Full list of favorite buildings.
        return apiInterface.getAllBuildingFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IllegalBuildingsList> getAllIllegalBuildings() {
        // Full list of illegal buildings.
        return apiInterface.getAllIllegalBuildings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IllegalBuildingDetailResponse> getIllegalBuildingById(long id) {
        // Details of one illegal building by id.
        return apiInterface.getIllegalBuildingById(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addNlbToFavorites(long id) {
        // Adds to the separate favorites list whose ids getAllNlbFavorites() returns.
        return apiInterface.addNlbToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteNlbFromFavorites(long id) {
        // Removes from that favorites list.
        return apiInterface.deleteNlbFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Long[]> getAllNlbFavorites() {
        // Favorites come back as a boxed Long array of ids.
        return apiInterface.getAllNlbFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<NearestNlb>> getNearestIllegalBuildings(double longitude, double latitude) {
        // Longitude comes before latitude here, matching the interface call.
        return apiInterface.getNearestIllegalBuildings(longitude, latitude)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<NearestNlb>> getNearestEmergencyBuildings(double longitude, double latitude) {
        // Same longitude-first order for emergency buildings.
        return apiInterface.getNearestEmergencyBuildings(longitude, latitude)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<EmergencyBuildingsResponse> getAllEmergencyBuildings() {
        // Full emergency building list.
        return apiInterface.getAllEmergencyBuildings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Long[]> getAllEmergencyFavorites() {
        // Emergency favorites as an array of ids.
        return apiInterface.getAllEmergencyFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addEmergencyToFavorites(long id) {
        // Adds an emergency building to favorites.
        return apiInterface.addEmergencyToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteEmergencyFromFavorites(long id) {
        // Removes an emergency building from favorites.
        return apiInterface.deleteEmergencyFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllMunicipalityCovidRatings> getMunicipalityCovidRatings() {
        // Ratings per municipality, with no arguments.
        return apiInterface.getMunicipalityCovidRatings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllBuiildingsByMunicipality> getOksByMunicipality(long municipalityId) {
        // Buildings of one municipality.
        return apiInterface.getOksByMunicipality(municipalityId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RegionalSnowfall>> getRegionsSnowfallInfo() {
        // Snowfall info for all regions.
        return apiInterface.getRegionsSnowfallInfo()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SnowfallResponse> getRegionSnowfallInfo(long id, long subcategoryId) {
        // One region, narrowed by subcategory.
        return apiInterface.getRegionSnowfallInfo(id, subcategoryId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllHotWaterDisablingAddresses> getAddressesForHotWaterDisablingInfo(String buildingToSearch) {
        // Address search by the text the user entered.
        return apiInterface.getAddressesForHotWaterDisablingInfo(buildingToSearch)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> subscribeToHotWaterAddressNotifications(JsonObject hotWaterAddress) {
        // The address is sent as a Gson JsonObject body; the result is the raw response.
        return apiInterface.subscribeToHotWaterAddressNotifications(hotWaterAddress)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> unsubscribeFromHotWaterAddressNotifications(JsonObject idOfDisableInfo) {
        // The JsonObject carries the id of the subscription to cancel.
        return apiInterface.unsubscribeFromHotWaterAddressNotifications(idOfDisableInfo)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllHotWaterDisablingAddresses> getAllHotWaterSubscriptions() {
        // Current hot water subscriptions of the session user.
        return apiInterface.getAllHotWaterSubscriptions()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> checkVersionAndroid(String version) {
        // Sends the app version; the caller reads the raw response.
        return apiInterface.checkVersionAndroid(version)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RulesPagesListResponse> getRulesPageList(String rubric) {
        // Rules pages for one rubric.
        return apiInterface.getRulesPageList(rubric)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RulesPageDetails>> getRulePage(long ruleId) {
        // One rule page, returned as a list of detail entries.
        return apiInterface.getRulePage(ruleId)
                .compose(applyReAuthorization());
    }


    /* REQUEST HELPERS */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        // Unchecked cast of the single shared raw transformer; it holds because subscribeOn and
        // observeOn keep the element type T.
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }

    private <T> Observable.Transformer<T, T> applyReAuthorization() {
        // Same cast for the re-authorization transformer; retryWhen also keeps T.
        return (Observable.Transformer<T, T>) reAuthorizationTransformer;
    }


    /**
     * Logs in again with the login and password kept in Settings and the checkbox value "on", then
     * refreshes the in-memory user. It emits one item per login response: the fresh UserStatistic,
     * or null when no user id can be read or statistics fail. Only a failure of logIn itself
     * reaches the subscriber as an error, and the re-authorization transformer uses that error to
     * decide whether to wipe the session.
     */
    public Observable<?> reAuthorization() {
        return logIn(Settings.getInstance().getString("LOGIN"),
                Settings.getInstance().getString("PASSWORD"),
                "on")
                .flatMap(new Func1<LogIn, Observable<UserStatistic>>() {
                    @Override
                    public Observable<UserStatistic> call(LogIn logIn) {
                        // 0 means no id: it stays 0 if neither field gives one or reading them
                        // throws, for example when the LogIn value is null.
                        long userId = 0;
                        try {
                            // The id comes from the nested user when present, otherwise from the
                            // top-level userId field.
                            if (logIn.getUser() != null) {
                                userId = logIn.getUser().getId();
                            } else {
                                userId = logIn.getUserId();
                            }
                        } catch (Exception e) {
                        }
                        // Without a positive id nothing is stored and null is emitted, so
                        // UserController keeps its current user.
                        if (userId > 0) {
                            // Stored before statistics are requested, so isValidSession() can
                            // later match this id even if statistics fail.
                            Settings.getInstance().putLong("CURRENT_USER_ID", userId);
                            return getUserStatistic(userId)
                                    .onErrorResumeNext(new Func1<Throwable, Observable<UserStatistic>>() {
                                        @Override
                                        public Observable<UserStatistic> call(Throwable throwable) {
                                            return Observable.just(null);
                                        }
                                    });
                        }
                        return Observable.just(null);
                    }
                })
                .flatMap(new Func1<UserStatistic, Observable<UserStatistic>>() {
                    @Override
                    public Observable<UserStatistic> call(UserStatistic userStatistic) {
                        // A null statistic leaves the in-memory user unchanged.
                        if (userStatistic != null)
                            UserController.getInstance().setUser(userStatistic.getUser());
                        return Observable.just(userStatistic);
                    }
                });
    }


    /**
     * Checks whether the server's current session belongs to the locally stored user and loads
     * that user's statistics on the way. Emits true only when checkUser() returns a user whose
     * positive id equals CURRENT_USER_ID and the statistics load. Emits false for a null user, a
     * different or missing id, or failed statistics. An error from checkUser() itself is not
     * caught and reaches the subscriber.
     */
    public Observable<Boolean> isValidSession() {
        return checkUser()
                .flatMap(new Func1<User, Observable<UserStatistic>>() {
                    @Override
                    public Observable<UserStatistic> call(User user) {
                        if (user != null) {
                            long userId = user.getId();
                            // Example: server id 42 and stored 42 → statistics are requested;
                            // server id 42 and stored id absent → default -1 never equals a
                            // positive id → false without a second request.
                            if (userId > 0 && userId == Settings.getInstance().getLong("CURRENT_USER_ID", -1L)) {
                                return getUserStatistic(userId)
                                        .onErrorResumeNext(new Func1<Throwable, Observable<UserStatistic>>() {
                                            @Override
                                            public Observable<UserStatistic> call(Throwable throwable) {
                                                return Observable.just(null);
                                            }
                                        });
                            }
                        }
                        return Observable.just(null);
                    }
                })
                .compose(DataProvider.updateDistrictUserLocationTransformer())
                .flatMap(new Func1<UserStatistic, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UserStatistic userStatistic) {
                        if (userStatistic != null) {
                            // The in-memory user is replaced only on this success path; a false
                            // result leaves UserController as it was.
                            UserController.getInstance().setUser(userStatistic.getUser());
                            return Observable.just(true);
                        }
                        return Observable.just(false);
                    }
                });
    }
}
