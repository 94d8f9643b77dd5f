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
 * Implements ApiInterface by delegating every call to the interface from ApiModule. Most calls get
 * the re-login retry and a switch to an io thread, with results delivered on the Android main
 * thread. Registration, password reset and login get only the thread switch.
 */
public class ApiImpl implements ApiInterface {

    private ApiInterface apiInterface;

    /**
     * The delegate is fetched once. A later change to what ApiModule returns does not reach an
     * existing ApiImpl.
     */
    public ApiImpl() {
        apiInterface = ApiModule.getApiInterface();
    }

    /**
     * A single raw transformer is shared by every call whatever its element type. It only moves
     * subscription to Schedulers.io() and delivery to the main thread, and never touches the
     * items.
     */
    private final Observable.Transformer schedulersTransformer =
            observable -> ((Observable) observable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * Retries the wrapped request after a 401 or 403 by logging in again with the stored
     * credentials and resubscribing to the original request. Any other error ends the stream
     * unchanged. The same subscribeOn/observeOn pair as schedulersTransformer is built in, so
     * applySchedulers is not needed on top of this one.
     */
    private final Observable.Transformer reAuthorizationTransformer = observable -> ((Observable) observable)
            .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                @Override
                public Observable<?> call(Observable<? extends Throwable> observable) {
                    final boolean[] reAuthorized = {false};
                    return observable
                            .flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    // Only HttpException carries a status code; transport failures
                                    // are never retried here.
                                    if (throwable instanceof HttpException) {
                                        int code = ((HttpException) throwable).code();
                                        if ((code == 401 || code == 403) && !reAuthorized[0]) {
                                            reAuthorized[0] = true;
                                            // If the login fails, its error goes out through the
                                            // retryWhen notifier. The subscriber then gets the
                                            // login error, not the original 401 or 403, and no
                                            // resubscription happens.
                                            return reAuthorization().doOnError(new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable error) {
                                                    if (error instanceof HttpException) {
                                                        final int errorCode = ((HttpException) error).code();
                                                        // Local session data is wiped only when the server
                                                        // rejects the stored credentials. A network error
                                                        // during the login leaves them in place, so a later
                                                        // call can try again.
                                                        if (errorCode == 401 || errorCode == 403) {
                                                            /** необходимо очистить сохраненную информацию
                                                             * о пользователе в связи с плохой авторизацией
                                                             */
                                                            UserController.getInstance().clear();
                                                            // The stored user id, login and password go
                                                            // together. reAuthorization reads LOGIN and
                                                            // PASSWORD, and isValidSession compares against
                                                            // CURRENT_USER_ID, so none of them may outlive the
                                                            // others.
                                                            UserController.getInstance().setUser(null);
                                                            Settings.getInstance().remove("CURRENT_USER_ID");
                                                            Settings.getInstance().remove("LOGIN");
                                                            Settings.getInstance().remove("PASSWORD");
                                                            // очищаем сохраненные куки
                                                            ((DobrodelPersistentCookieJar) ApiModule.getCookieJar()).clearSession();

                                                            // Resetting the flag and setting the date to 0 marks
                                                            // the push token as not yet sent.
                                                            Settings.getInstance().putBoolean("SENT_PUSH_TOKEN_TO_SERVER", false);
                                                            Settings.getInstance().putLong("SENT_PUSH_TOKEN_LAST_DATE", 0L);
                                                            // The broadcast goes out only after every piece of
                                                            // session state above has been cleared, so receivers
                                                            // already see the logged-out state.
                                                            BadLoginBroadcastSender.sendTaskBadLoginError(DobrodelApplication.getInstance());
                                                        }
                                                    }
                                                }
                                            }).flatMap(new Func1<Object, Observable<?>>() {
                                                @Override
                                                public Observable<?> call(Object o) {
                                                    // retryWhen only needs an onNext to resubscribe, so
                                                    // the emitted value (null) is irrelevant. The one
                                                    // second delay spaces the retry after the new login;
                                                    // delay runs on RxJava's computation scheduler.
                                                    return Observable.just(null).delay(1, TimeUnit.SECONDS);
                                                }
                                            });
                                        }
                                    }
                                    // An error returned from the notifier stops retrying and
                                    // delivers this throwable to the subscriber. Timeouts,
                                    // IOExceptions and other HTTP codes take this path.
                                    return Observable.error(throwable);
                                }
                            });
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    @Override
    public Observable<Info> getInfoByDistrictId(long districtId) {
        return apiInterface.getInfoByDistrictId(districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllDistricts> getAllDistricts() {
        return apiInterface.getAllDistricts()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Boolean> isEmailExist(String emailOrLogin) {
        return apiInterface.isEmailExist(emailOrLogin)
                .compose(applySchedulers());
    }

    /**
     * Without the re-login retry, a 401 or 403 here reaches the subscriber, which is what
     * isValidSession builds on: an invalid session must not be silently replaced by a fresh login.
     */
    @Override
    public Observable<User> checkUser() {
        return apiInterface.checkUser()
                .compose(applySchedulers());
    }

    @Override
    public Observable<Register> createUser(String lastName, String firstName, String middleName, String phone, String email, long districtId, boolean isRobot) {
        return apiInterface.createUser(lastName, firstName, middleName, phone, email, districtId, isRobot)
                .compose(applySchedulers());
    }

    @Override
    public Observable<BaseModel> restorePassword(String emailOrLogin, String phone) {
        return apiInterface.restorePassword(emailOrLogin, phone)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Void> passwordResetInit(String emailOrLogin) {
        return apiInterface.passwordResetInit(emailOrLogin)
                .compose(applySchedulers());
    }

    @Override
    public Observable<BaseModel> setPassword(String restoreToken, String password) {
        return apiInterface.setPassword(restoreToken, password)
                .compose(applySchedulers());
    }

    /**
     * logIn must stay without reAuthorization. reAuthorization calls logIn, and a rejected login
     * would otherwise start yet another login.
     */
    @Override
    public Observable<LogIn> logIn(String emailOrLogin, String password, String checkboxOnOff) {
        return apiInterface.logIn(emailOrLogin, password, checkboxOnOff)
                .compose(applySchedulers());
    }

    @Override
    public Observable<UserStatistic> getUserStatistic(long userId) {
        return apiInterface.getUserStatistic(userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<UserStatistic> getUserStatisticWithFilters(long userId, String claimsAction) {
        return apiInterface.getUserStatisticWithFilters(userId, claimsAction)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<UserStatistic> getUserStatisticWithFilters(long userId, String fromYear, String toYear) {
        return apiInterface.getUserStatisticWithFilters(userId, fromYear, toYear)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Route>> getAllRoutes() {
        return apiInterface.getAllRoutes()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Route>> getRoutesByDistrict(long districtId) {
        return apiInterface.getRoutesByDistrict(districtId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RouteStation>> getStationsByRoute(long routeId) {
        return apiInterface.getStationsByRoute(routeId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<EcurSyntheticGroup>> getSyntheticGroups() {
        return apiInterface.getSyntheticGroups()
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<ArrayList<Category>> getCategories() {
        return apiInterface.getCategories()
                .compose(applyReAuthorization());
    }

    @Override
    @Deprecated
    public Observable<ArrayList<Category>> getSubCategories() {
        return apiInterface.getSubCategories()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Category>> getSubCategoriesForUserClaimCreation() {
        return apiInterface.getSubCategoriesForUserClaimCreation()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubCategoryStatisticsOnMap> getSubcategoriesStatisticOnMap(String fromDate, String toDate) {
        return apiInterface.getSubcategoriesStatisticOnMap(fromDate, toDate)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<PointCluster>> getClaimsPointByArea(double x1, double y1, double x2, double y2, List<Integer> categories, List<Long> claimDistricts, boolean unsolved, boolean none, String from, String to) {
        return apiInterface.getClaimsPointByArea(x1, y1, x2, y2, categories, claimDistricts, unsolved, none, from, to)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimLiteList> getFullClaimsByArea(int page, int itemsPerPage, String sort, double x1, double y1, double x2, double y2, List<Integer> categories, List<Long> claimDistricts, List<Long> subcategory, boolean unsolved, boolean none, String from, String to) {
        return apiInterface.getFullClaimsByArea(page, itemsPerPage, sort, x1, y1, x2, y2, categories, claimDistricts, subcategory, unsolved, none, from, to)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<MapOldPoints> getMapPointForClustering(String boxId, String categories, String districts, boolean unsolved, boolean none) {
        return apiInterface.getMapPointForClustering(boxId, categories, districts, unsolved, none)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getClaimsByMapBox(int page, int itemsPerPage, String sort, String boxId, String categories, String districts, boolean unsolved, boolean none) {
        return apiInterface.getClaimsByMapBox(page, itemsPerPage, sort, boxId, categories, districts, unsolved, none)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllMyClaims(long userId, int page, int pageSize, String sorting, String claimsCategory, ArrayList<Integer> searchInTextFlagList, String executorId, String claimSearchKey) {
        return apiInterface.getAllMyClaims(userId, page, pageSize, sorting, claimsCategory, searchInTextFlagList, executorId, claimSearchKey)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllClaims(int page, int pageSize, String sorting, String claimSearchKey) {
        return apiInterface.getAllClaims(page, pageSize, sorting, claimSearchKey)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ImagePack> uploadImage(MultipartBody.Part image) {
        return apiInterface.uploadImage(image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ImagePack> uploadImageInPack(RequestBody packId, MultipartBody.Part image) {
        return apiInterface.uploadImageInPack(packId, image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createUsersDraftClaim(String jsonDraft) {
        return apiInterface.createUsersDraftClaim(jsonDraft)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimDraft> getUsersDraftClaim() {
        return apiInterface.getUsersDraftClaim()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part image) {
        return apiInterface.uploadDraftImage(image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part image, boolean fake) {
        return apiInterface.uploadDraftImage(image, fake);
    }

    @Override
    public Observable<IIClassSubcatsResponse> uploadDraftImage(MultipartBody.Part image, long draftId, boolean delete) {
        return apiInterface.uploadDraftImage(image, draftId, delete)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<DraftImagesResponse> getDraftImages(long draftId) {
        return apiInterface.getDraftImages(draftId)
                .compose(applyReAuthorization());
    }

    @Override

    public Observable<BaseModel> deleteDraftImage(long draftId, long imageId) {
        return apiInterface.deleteDraftImage(draftId, imageId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createNewClaim(String lastName, String title, long category, String middleName, String phone, boolean subscribed, boolean isAnonymous, int n, String description, String firstName, String claimNumber, String expectedResult, String object_address, String files, String answerMedia, String latitude, String longitude, String is_owner, String object_longitude, String object_latitude, String claim_object_id, String object_lod_id, String station_id, String code, String contact_firstname, String contact_lastname, String contact_organization, String contact_email, String contact_phone, String object_zip, String object_region, String object_area, String object_city, String object_district, long airport) {
        return apiInterface.createNewClaim(lastName, title, category, middleName, phone, subscribed, isAnonymous, n, description, firstName, claimNumber, expectedResult, object_address, files, answerMedia, latitude, longitude, is_owner, object_longitude, object_latitude, claim_object_id, object_lod_id, station_id, code, contact_firstname, contact_lastname, contact_organization, contact_email, contact_phone, object_zip, object_region, object_area, object_city, object_district, airport)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createNewVideoClaim(RequestBody share_mode, RequestBody claim_type, RequestBody contact_organization, RequestBody contact_email, RequestBody contact_phone, RequestBody contact_firstname, RequestBody contact_lastname, RequestBody contact_midname, RequestBody is_registered, RequestBody claim_subcategory_id, RequestBody claim_category_id, MultipartBody.Part claim_video_stream) {
        return apiInterface.createNewVideoClaim(share_mode, claim_type, contact_organization, contact_email, contact_phone, contact_firstname, contact_lastname, contact_midname, is_registered, claim_subcategory_id, claim_category_id, claim_video_stream)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(String resourcePath, String userId, String checkAttempt, String userKey, String useMobileAppLiveStream, String eduCatCode) {
        return apiInterface.initNewVideoClaimCreation(resourcePath, userId, checkAttempt, userKey, useMobileAppLiveStream, eduCatCode)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<CardWithKeyJsonResponse> initNewVideoClaimCreation(String resourcePath, String userId, long claimId, String checkAttempt, String videoPlayerHash, String userKey, String position, String useMobileAppLiveStream, String eduCatCode) {
        return apiInterface.initNewVideoClaimCreation(resourcePath, userId, claimId, checkAttempt, videoPlayerHash, userKey, position, useMobileAppLiveStream, eduCatCode)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> completeNewVideoClaimCreation(RequestBody claimCardWithKeyJson, RequestBody lastName, RequestBody firstName, RequestBody middleName, RequestBody phone, RequestBody email, RequestBody agree, RequestBody type, RequestBody categoryId, RequestBody subCategoryId, MultipartBody.Part file) {
        return apiInterface.completeNewVideoClaimCreation(claimCardWithKeyJson, lastName, firstName, middleName, phone, email, agree, type, categoryId, subCategoryId, file)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> completeNewVideoClaimCreation(RequestBody claimCardWithKeyJson, RequestBody lastName, RequestBody firstName, RequestBody middleName, RequestBody phone, RequestBody email, RequestBody agree, MultipartBody.Part file) {
        return apiInterface.completeNewVideoClaimCreation(claimCardWithKeyJson, lastName, firstName, middleName, phone, email, agree, file)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> cancelNewVideoClaimCreation(long claimId) {
        return apiInterface.cancelNewVideoClaimCreation(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimInfo> getClaim(long claimId, boolean updateVisitCounter) {
        return apiInterface.getClaim(claimId, updateVisitCounter)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addComment(long claimId, String commentText) {
        return apiInterface.addComment(claimId, commentText)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPoll(long pollId, boolean updateVisitCount) {
        return apiInterface.getPoll(pollId, updateVisitCount)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPollTokened(long pollId, String invitationToken) {
        return apiInterface.getPollTokened(pollId, invitationToken)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollFull> getPollWithVotes(long pollId, boolean updateVisitCount) {
        return apiInterface.getPollWithVotes(pollId, updateVisitCount)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getPolls(int page, long regionId, boolean needAreaFiltering) {
        return apiInterface.getPolls(page, regionId, needAreaFiltering)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getCompletedPolls(int page, long regionId, boolean needAreaFiltering) {
        return apiInterface.getCompletedPolls(page, regionId, needAreaFiltering)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollsList> getPassedPolls(int page, long regionId, boolean needAreaFiltering) {
        return apiInterface.getPassedPolls(page, regionId, needAreaFiltering)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<PollWithFirstQuestion> getPollWithFirstQuestion(long pollId, boolean updateVisitCount) {
        return apiInterface.getPollWithFirstQuestion(pollId, updateVisitCount)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addPollAnswers(Map<String, String> answers) {
        return apiInterface.addPollAnswers(answers)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addPollAnswersTokened(String token, Map<String, String> answers) {
        return apiInterface.addPollAnswersTokened(token, answers)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllUsers> getUsers(int page, int howMuch, long municipalityId) {
        return apiInterface.getUsers(page, howMuch, municipalityId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllClaims> getAllClaimsWithUserId(int page, int pageSize, String sorting, String claimsCategory, String userId) {
        return apiInterface.getAllClaimsWithUserId(page, pageSize, sorting, claimsCategory, userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addFeedBack(RequestBody lastname, RequestBody firstName, RequestBody middlename, RequestBody phone, RequestBody email, RequestBody message, RequestBody municipalityId, RequestBody theme, List<MultipartBody.Part> files) {
        return apiInterface.addFeedBack(lastname, firstName, middlename, phone, email, message, municipalityId, theme, files)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> sendMobileFeedBack(RequestBody lastname, RequestBody firstName, RequestBody middlename, RequestBody phone, RequestBody message, RequestBody theme, RequestBody email, List<MultipartBody.Part> files) {
        return apiInterface.sendMobileFeedBack(lastname, firstName, middlename, phone, message, theme, email, files)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<FullAreaStatistic> getDistricts(long userId, String lastDays) {
        return apiInterface.getDistricts(userId, lastDays)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> profileEdit(String lastname, String firstName, String middlename, String phone, long serverIndex, Boolean subscribe) {
        return apiInterface.profileEdit(lastname, firstName, middlename, phone, serverIndex, subscribe)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> logOut() {
        return apiInterface.logOut()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> passwordEdit(String oldPassword, String password, String password_confirmation, String passwordColumn, String emailColumn, long userId, String contactPhone) {
        return apiInterface.passwordEdit(oldPassword, password, password_confirmation, passwordColumn, emailColumn, userId, contactPhone)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubsDirectList> getUserSubsDirectList() {
        return apiInterface.getUserSubsDirectList()
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<SubsDirectList> getUserSubsDirectList(int page, int pageSize) {
        return apiInterface.getUserSubsDirectList(page, pageSize)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SubsDirectList> getUserSubsDirectList(int page, int pageSize, long userId) {
        return apiInterface.getUserSubsDirectList(page, pageSize, userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> getUserSubsNearest() {
        return apiInterface.getUserSubsNearest()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> updateUsersSubNearestName(long areaId, String newName, int type) {
        return apiInterface.updateUsersSubNearestName(areaId, newName, type)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Boolean> isUserSubscribedDirectToClaim(long claimId) {
        return apiInterface.isUserSubscribedDirectToClaim(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> createSubsDirect(long claimId) {
        return apiInterface.createSubsDirect(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteSubsDirect(long claimId) {
        return apiInterface.deleteSubsDirect(claimId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteSubscription(long subId) {
        return apiInterface.deleteSubscription(subId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteUserAvatar(String token) {
        return apiInterface.deleteUserAvatar(token)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> profileEditAvatar(RequestBody lastname,
                                                   RequestBody firstName,
                                                   RequestBody middlename,
                                                   RequestBody phone,
                                                   RequestBody subscribe,
                                                   MultipartBody.Part image,
                                                   RequestBody deleteAvatar) {
        return apiInterface.profileEditAvatar(lastname, firstName, middlename, phone, subscribe, image, deleteAvatar)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<FullDistrictStatistic> getDistrict(String lastDays, long userId) {
        return apiInterface.getDistrict(lastDays, userId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<DistrictResult> getDistrictByPoint(double lat, double lon) {
        return apiInterface.getDistrictByPoint(lon, lat)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<BaseModel> answerOnCIOGVClarifyRequest(RequestBody text, RequestBody claimId, List<MultipartBody.Part> files) {
        return apiInterface.answerOnCIOGVClarifyRequest(text, claimId, files)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> answerOnECURClarifyRequest(RequestBody claimId, RequestBody text, RequestBody status, List<MultipartBody.Part> files) {
        return apiInterface.answerOnECURClarifyRequest(claimId, text, status, files)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ClaimSolutionResult> acceptSolutionClaim(long claimId, long stageId) {
        return apiInterface.acceptSolutionClaim(claimId, stageId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> rejectSolutionClaim(RequestBody claimId, RequestBody stageId, RequestBody reason, List<MultipartBody.Part> image) {
        return apiInterface.rejectSolutionClaim(claimId, stageId, reason, image)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> sendDeviceInfo(String token, String model, String os, String version) {
        return apiInterface.sendDeviceInfo(token, model, os, version)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> removeUserDevice(String token, String model, String os) {
        return apiInterface.removeUserDevice(token, model, os)
                .compose(applyReAuthorization());
    }

    /**
     * Returned without any transformer. The request runs on whatever thread subscribes, results
     * arrive there too, and a 401 or 403 is not followed by a re-login.
     */
    @Override
    public Observable<Response<ResponseBody>> downloadFile(String url) {
        return apiInterface.downloadFile(url);
    }

    /* Notifications api */
    @Override
    public Observable<AllNotifications> getMyNotifications(int perPage, int page, long onlyUnreadCodeNotification, String filterCodeNotification) {
        return apiInterface.getMyNotifications(perPage, page, onlyUnreadCodeNotification, filterCodeNotification)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<MassPushInfo>> getCommonNotifications(int perPage, int page, long onlyUnreadCodeNotification, String filterCodeNotification) {
        return apiInterface.getCommonNotifications(perPage, page, onlyUnreadCodeNotification, filterCodeNotification)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> removeMyNotifications(long notificationId) {
        return apiInterface.removeMyNotifications(notificationId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> removeCommonNotifications(long notificationId) {
        return apiInterface.removeCommonNotifications(notificationId)
                .compose(applyReAuthorization());
    }

    /* LOD STUFF API */
    @Override
    public Observable<ArrayList<String>> searchLodBuilder(String buildNumber) {
        return apiInterface.searchLodBuilder(buildNumber)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<LodResponse> searchLod(String searchRequest, String municipalityId) {
        return apiInterface.searchLod(searchRequest, municipalityId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<Lpu>> getLpuList() {
        return apiInterface.getLpuList()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<HashMap<Integer, String>> getCausesClaimClosing() {
        return apiInterface.getCausesClaimClosing()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<HashMap<Integer, String>> getCausesDecisionMaking() {
        return apiInterface.getCausesDecisionMaking()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowClose(long claimId, int ModeKeyWord) {
        return apiInterface.claimFlowClose(claimId, ModeKeyWord)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowAcceptDecision(long claimId, int solutionModKeyWord) {
        return apiInterface.claimFlowAcceptDecision(claimId, solutionModKeyWord)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimFlowAcceptDecisionStar(long claimId, int rate) {
        return apiInterface.claimFlowAcceptDecisionStar(claimId, rate)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Void> claimUpdateRoute(long claimId, String endAddress, String endLat, String endLon, String mode) {
        return apiInterface.claimUpdateRoute(claimId, endAddress, endLat, endLon, mode)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RoadsResult> getRoadSections(int page, int pageSize) {
        return apiInterface.getRoadSections(page, pageSize)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RoadsResult> getRoadSections(int page, int pageSize, long userId, String sorting) {
        return apiInterface.getRoadSections(page, pageSize, userId, sorting)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<StateInstitution>> getStateInstitutions() {
        return apiInterface.getStateInstitutions()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<FeedbackTheme>> getFeedbackThemes() {
        return apiInterface.getFeedbackThemes()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<WorkArea> getWorkArea(long workAreaId, double x, double y) {
        return apiInterface.getWorkArea(workAreaId, x, y)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<WorkArea> getWorkAreaWithSubcategory(long workAreaId, long subcategoryId, double x, double y) {
        return apiInterface.getWorkAreaWithSubcategory(workAreaId, subcategoryId, x, y)
                .compose(applyReAuthorization());
    }


    @Override
    public Observable<BuildingsInfo> getAllBuildingsInfo() {
        return apiInterface.getAllBuildingsInfo()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BuildingsInfo> getAllBuildingsInfo(String name, ArrayList<String> category, ArrayList<String> ageMax, ArrayList<String> ageMin, ArrayList<String> storageMax, ArrayList<String> storageMin, ArrayList<String> workArea) {
        return apiInterface.getAllBuildingsInfo(name, category, ageMax, ageMin, storageMax, storageMin, workArea)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BuildingObjectDetails> getBuildingObjectById(long id) {
        return apiInterface.getBuildingObjectById(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addBuildingToFavorites(long id) {
        return apiInterface.addBuildingToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteBuildingFromFavorites(long id) {
        return apiInterface.deleteBuildingFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<BuildingObject>> getAllBuildingFavorites() {
        return apiInterface.getAllBuildingFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IllegalBuildingsList> getAllIllegalBuildings() {
        return apiInterface.getAllIllegalBuildings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<IllegalBuildingDetailResponse> getIllegalBuildingById(long id) {
        return apiInterface.getIllegalBuildingById(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addNlbToFavorites(long id) {
        return apiInterface.addNlbToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteNlbFromFavorites(long id) {
        return apiInterface.deleteNlbFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Long[]> getAllNlbFavorites() {
        return apiInterface.getAllNlbFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<NearestNlb>> getNearestIllegalBuildings(double lat, double lon) {
        return apiInterface.getNearestIllegalBuildings(lat, lon)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<NearestNlb>> getNearestEmergencyBuildings(double lat, double lon) {
        return apiInterface.getNearestEmergencyBuildings(lat, lon)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<EmergencyBuildingsResponse> getAllEmergencyBuildings() {
        return apiInterface.getAllEmergencyBuildings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Long[]> getAllEmergencyFavorites() {
        return apiInterface.getAllEmergencyFavorites()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> addEmergencyToFavorites(long id) {
        return apiInterface.addEmergencyToFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> deleteEmergencyFromFavorites(long id) {
        return apiInterface.deleteEmergencyFromFavorites(id)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllMunicipalityCovidRatings> getMunicipalityCovidRatings() {
        return apiInterface.getMunicipalityCovidRatings()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllBuiildingsByMunicipality> getOksByMunicipality(long municipalityId) {
        return apiInterface.getOksByMunicipality(municipalityId)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RegionalSnowfall>> getRegionsSnowfallInfo() {
        return apiInterface.getRegionsSnowfallInfo()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<SnowfallResponse> getRegionSnowfallInfo(long regionId, long inPastHours) {
        return apiInterface.getRegionSnowfallInfo(regionId, inPastHours)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllHotWaterDisablingAddresses> getAddressesForHotWaterDisablingInfo(String buildingToSearch) {
        return apiInterface.getAddressesForHotWaterDisablingInfo(buildingToSearch)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> subscribeToHotWaterAddressNotifications(JsonObject hotWaterAddress) {
        return apiInterface.subscribeToHotWaterAddressNotifications(hotWaterAddress)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<BaseModel> unsubscribeFromHotWaterAddressNotifications(JsonObject idOfDisableInfo) {
        return apiInterface.unsubscribeFromHotWaterAddressNotifications(idOfDisableInfo)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<AllHotWaterDisablingAddresses> getAllHotWaterSubscriptions() {
        return apiInterface.getAllHotWaterSubscriptions()
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<Response<ResponseBody>> checkVersionAndroid(String device) {
        return apiInterface.checkVersionAndroid(device)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<RulesPagesListResponse> getRulesPageList(String rubric) {
        return apiInterface.getRulesPageList(rubric)
                .compose(applyReAuthorization());
    }

    @Override
    public Observable<ArrayList<RulesPageDetails>> getRulePage(long ruleId) {
        return apiInterface.getRulePage(ruleId)
                .compose(applyReAuthorization());
    }


    /* REQUEST HELPERS */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }

    /**
     * Same unchecked cast as applySchedulers. The transformer resubscribes the same source and
     * never alters its items.
     */
    private <T> Observable.Transformer<T, T> applyReAuthorization() {
        return (Observable.Transformer<T, T>) reAuthorizationTransformer;
    }


    /**
     * Logs in with the stored LOGIN and PASSWORD, always passing "on" as checkboxOnOff. It emits
     * exactly one item, the UserStatistic or null, so the retry in reAuthorizationTransformer
     * resubscribes whenever the login itself succeeds. Only a login error stops the retry. It goes
     * through logIn, so it also switches to io and back to the main thread.
     */
    public Observable<?> reAuthorization() {
        return logIn(Settings.getInstance().getString("LOGIN"),
                Settings.getInstance().getString("PASSWORD"),
                "on")
                .flatMap(new Func1<LogIn, Observable<UserStatistic>>() {
                    @Override
                    public Observable<UserStatistic> call(LogIn logIn) {
                        // 0 stands for "id unknown". Any exception while reading the id, including
                        // a null user in the response, leaves 0 and skips the statistics request.
                        long userId = 0;
                        try {
                            // The id is taken from the nested user when present, otherwise from
                            // the top-level user id field of the response.
                            if (logIn.getUser() != null) {
                                userId = logIn.getUser().getId();
                            } else {
                                userId = logIn.getUserId();
                            }
                        } catch (Exception e) {
                        }
                        // Only a positive id is stored, so CURRENT_USER_ID never holds 0 from this
                        // path.
                        if (userId > 0) {
                            Settings.getInstance().putLong("CURRENT_USER_ID", userId);
                            // Any failure of the statistics request becomes null, so a successful
                            // login still counts as success and the original request is retried.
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
                        // On null the cached user in UserController is left as it was. The null
                        // still goes downstream.
                        if (userStatistic != null)
                            UserController.getInstance().setUser(userStatistic.getUser());
                        return Observable.just(userStatistic);
                    }
                });
    }


    /**
     * Emits true only when the server reports a user whose positive id equals the stored
     * CURRENT_USER_ID and that user's statistics load. It emits false when the ids differ or the
     * statistics fail. A failing checkUser, including a 401, arrives as onError, not as false.
     */
    public Observable<Boolean> isValidSession() {
        return checkUser()
                .flatMap(new Func1<User, Observable<UserStatistic>>() {
                    @Override
                    public Observable<UserStatistic> call(User user) {
                        if (user != null) {
                            long userId = user.getId();
                            // The default of -1 makes a missing stored id never match, because
                            // userId must also be above 0.
                            if (userId > 0 && userId == Settings.getInstance().getLong("CURRENT_USER_ID", -1L)) {
                                return getUserStatistic(userId)
                                        .onErrorResumeNext(new Func1<Throwable, Observable<UserStatistic>>() {
                                            @Override
                                            public Observable<UserStatistic> call(Throwable throwable) {
                                                // A statistics failure turns into false downstream
                                                // instead of an error.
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
                            // The user is cached before true is emitted, so subscribers can read
                            // UserController as soon as they see true.
                            UserController.getInstance().setUser(userStatistic.getUser());
                            return Observable.just(true);
                        }
                        return Observable.just(false);
                    }
                });
    }
}
