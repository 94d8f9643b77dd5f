/*
 * Runs a queue of stored appeals through a series of network steps, one step per pass, until none
 * are left. trySending subscribes to a Realm query for AppealSending records whose isUploading
 * flag is false. Realm emits those results again after the stored records change, so each step's
 * committed transaction triggers the next pass. On each pass inspectionMultimedia picks one action
 * for the first record in the results: reset photo state, upload one photo, confirm coordinates,
 * re-resolve the district, fill FIAS and postal fields, ask for a captcha, or send the appeal. A
 * record leaves the queue once its isUploading flag is set to true, which happens both after a
 * successful send and when sending is abandoned. The realm, networkRepository and
 * compositeSubscription come from SendingService and are shared by every step.
 */
package ru.galvelor.ekjp.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.realm.RealmResults;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.ClaimSendingBroadcastSender;
import ru.galvelor.ekjp.model.data.AppealSending;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.DadataData;
import ru.galvelor.ekjp.model.data.DadataQueryByAddress;
import ru.galvelor.ekjp.model.data.District;
import ru.galvelor.ekjp.model.data.MultimediaSending;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.network.ApiExternalImpl;
import ru.galvelor.ekjp.model.network.api.ApiExternalInterface;
import ru.galvelor.ekjp.presenter.mappers.AddressAppealFromYandexGeocodeListMapper;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.utils.ToastsManager;
import ru.galvelor.ekjp.utils.Utils;

import rx.Observable;
import rx.Subscription;

/**
 * Background service that supplies SendingService with its notification and its per-pass sending
 * logic. All Realm writes here go through the inherited realm, and every request subscription is
 * added to compositeSubscription.
 */
public class AppealSendingService extends SendingService {

    private static final int COUNT_MULTIMEDIA_SENDING_ERROR = 5;
    private static final int TIMEOUT_IN_MINUTES = 10;
    /**
     * Client for the external geocoder and Dadata lookups. Requests to the appeal backend itself
     * go through the inherited networkRepository instead.
     */
    private ApiExternalInterface networkExternalRepository = new ApiExternalImpl();

    /**
     * A null context is ignored without error. The job type travels as the
     * EXTRA_TYPE_BACKGROUND_JOB extra. On API 26 and later the service must start as a foreground
     * service, and the platform then expects it to post its notification soon after starting.
     * Older versions use a plain startService.
     */
    public static void runSendingService(final Context context, String typeBackgroundJob) {
        if (context == null) return;

        Intent intent = new Intent(context, AppealSendingService.class);
        intent.putExtra("EXTRA_TYPE_BACKGROUND_JOB", typeBackgroundJob);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Binding is refused, so the service is driven only by start intents from runSendingService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The builder for the claim-sending notification that the base class shows while this service
     * works.
     */
    @Override
    protected NotificationCompat.Builder getNotificationBuilder(NotificationUtils notificationUtils) {
        return notificationUtils.getWorkAppNotificationSendClaim();
    }

    /**
     * The notification id paired with the builder above.
     */
    @Override
    protected int getNotificationId() {
        return NotificationUtils.WORK_APP_NOTIFICATION_SEND_CLAIM_ID;
    }

    @Override
    protected void trySending() {
        // defer builds the Realm query when the subscription is made rather than when the chain is
        // declared. Because isUploading=false is the queue condition, any record whose flag is set
        // to true drops out of the next emission.
        final Subscription subscription = Observable.defer(() -> realm.where(AppealSending.class)
                .equalTo("isUploading", false)
                .findAll()
                .asObservable())
                .filter(RealmResults::isLoaded)
                .flatMap(appeals -> {
                    // Only the first record is worked on in each emission. The remaining records
                    // wait until that one leaves the results or its state changes.
                    if (!appeals.isEmpty()) {
                        final AppealSending appealSending = appeals.get(0);
                        inspectionMultimedia(appealSending);
                    }
                    return Observable.just(appeals);
                })
                .subscribe(appeals -> {
                    // An empty result means nothing is left to send, so the service stops.
                    // Otherwise only the progress notification is refreshed, and the step started
                    // above drives the next emission.
                    if (appeals.isEmpty())
                        finishService(false);
                    else
                        updateNotificationMessage();
                }, throwable -> {
                    // When the pipeline throws, the first pending appeal is flagged as handled.
                    // Without this the same record would be picked again on the next run and could
                    // fail again each time. Any failure in this cleanup is swallowed so that the
                    // error toast and stop still happen.
                    try {
                        AppealSending appealSending = realm.where(AppealSending.class).equalTo("isUploading", false)
                                .findFirst();
                        if (appealSending != null) {
                            realm.beginTransaction();
                            appealSending.setUploading(true);
                            realm.commitTransaction();
                        }
                    } catch (Exception e) {
                    }
                    showErrorMessage();
                    finishService(true);
                });
        // Kept together with every other request subscription made by this service.
        compositeSubscription.add(subscription);
    }

    /**
     * Chooses exactly one action for the appeal, based on its stored state. Each action writes a
     * field that changes which branch the next pass takes. Photos are therefore handled first,
     * then the appeal-level checks in a fixed order, and the send comes last.
     */
    private void inspectionMultimedia(AppealSending appealSending) {
        long appealPackId = appealSending.getPackId();
        // A negative pack id while some photo is already marked uploaded means the photo state
        // must be rebuilt. Every media item is reset to not uploaded, its ids become -1 and its
        // error count becomes 0, and the available pack size becomes -1. Example: packId -1 with
        // one of two photos done resets both. The next pass then takes the else branch and,
        // because packId is still at most 0, opens a new pack via sendPhotoWithoutPackId.
        if (appealPackId < 0 && (
                (appealSending.getMultimedia() != null
                        && appealSending.getMultimedia()
                        .where()
                        .equalTo("isUploading", true)
                        .equalTo("mediaType", PhoneMultimedia.MULTIMEDIA_TYPE_PHOTO)
                        .count() > 0)
        )) {
            realm.beginTransaction();
            for (int i = 0; i < appealSending.getMultimedia().size(); i++) {
                appealSending.getMultimedia().get(i)
                        .setUploading(false);
                appealSending.getMultimedia().get(i)
                        .setImageId(-1);
                appealSending.getMultimedia().get(i)
                        .setImgPackId(-1);
                appealSending.getMultimedia().get(i)
                        .setCountErrorSending(0);
            }
            appealSending.setAvailablePackSize(-1);
            realm.commitTransaction();

        } else {
            // Media items not yet handled. Only the first one is processed in this pass.
            RealmResults<MultimediaSending> photoResult = appealSending.getMultimedia()
                    .where()
                    .equalTo("isUploading", false)
                    .findAll();

            long appealImagePack = appealPackId;
            if (photoResult.size() > 0) {
                MultimediaSending multimediaSending = photoResult.get(0);
                // A video item is only flagged as handled here, so it leaves photoResult without
                // any upload request in this step.
                if (multimediaSending.getMediaType() == PhoneMultimedia.MULTIMEDIA_TYPE_VIDEO) {
                    realm.beginTransaction();
                    multimediaSending.setUploading(true);
                    realm.commitTransaction();
                } else {
                    // A pack id of 0 or less means there is no pack to add to, so the upload opens
                    // a new one. A positive id appends the photo to that pack.
                    if (appealImagePack <= 0) {
                        sendPhotoWithoutPackId(appealSending, multimediaSending);
                    } else {
                        sendPhotoWithPackId(multimediaSending, appealImagePack, appealSending);

                    }
                }
            } else {
                // With all media handled, the appeal-level checks run in order. Zero confirmed
                // coordinates on a manually created appeal must be filled first. Each check is
                // reached only after the earlier ones stop matching, so a district refresh never
                // uses unconfirmed coordinates.
                if (appealSending.isManualCreating()
                        && appealSending.getLatitudeConfirm() == 0
                        && appealSending.getLongitudeConfirm() == 0) {
                    clarifyGeolocation(appealSending);
                } else if (appealSending.isNeedRedefineDistrictId()) {
                    redefineDistrictId(appealSending);

                } else if (TextUtils.isEmpty(appealSending.getFiasId()) && TextUtils.isEmpty(appealSending.getFiasCode()) && TextUtils.isEmpty(appealSending.getPostalCode())) {
                    // This runs only when all three address codes are empty. setDadataParameters
                    // writes at least a single space into each of them, so this branch does not
                    // repeat after a lookup that returned nothing.
                    setDadataParameters(appealSending);

                } else if (TextUtils.isEmpty(appealSending.getCaptchaToken())) {
                    // Without a captcha token the user is asked to pass the captcha and the
                    // service stops. The appeal stays queued with isUploading false, so the next
                    // run resumes at this point.
                    sendCaptchaPush();
                    finishService(true);

                } else {
                    sendAppeal(appealSending);
                }
            }
        }
    }

    // Уточняем координаты вручную созданного обращения через Яндекс-геокодер
    // Определяем точку по Я-геолокации, если она отличается меньше чем на 200 метров, то берем указанную на карте точку
    private void clarifyGeolocation(AppealSending appealSending) {
        // The area argument formats to "35.0,53.9~40.4,57.0", since %s prints each double through
        // Double.toString. The address is inserted into the moscow_region_search string resource
        // to form the search text.
        final Subscription subscription = networkExternalRepository.getGeocodeYandex(
                "YOUR_YANDEX_GEOCODER_API_KEY",
                "json",
                1,
                1,
                String.format("%s,%s~%s,%s", 35.00, 53.90, 40.40, 57.00),
                String.format(getString(R.string.moscow_region_search), appealSending.getAddress()))
                .map(AddressAppealFromYandexGeocodeListMapper.instanceByName())
                .subscribe(addressAppeals -> {
                            // Location.distanceBetween puts the distance in meters into
                            // results[0]. If that call throws, distance stays at Float.MAX_VALUE
                            // and the geocoder point is used. Example: 150 m keeps the user's
                            // point, while 350 m replaces it with the geocoder point. Both writes
                            // make the confirmed coordinates non-zero, which moves the next pass
                            // past this step.
                            if (!addressAppeals.isEmpty()) {
                                double yandexLatitude = addressAppeals.get(0).getLatitude();
                                double yandexLongitude = addressAppeals.get(0).getLongitude();
                                float distance = Float.MAX_VALUE;
                                try {
                                    float[] distanceResult = new float[3];
                                    Location.distanceBetween(
                                            yandexLatitude,
                                            yandexLongitude,
                                            appealSending.getLatitude(),
                                            appealSending.getLongitude(), distanceResult);
                                    distance = distanceResult[0];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                realm.beginTransaction();
                                if (distance < 200) {
                                    appealSending.setLatitudeConfirm(appealSending.getLatitude());
                                    appealSending.setLongitudeConfirm(appealSending.getLongitude());
                                } else {
                                    appealSending.setLatitudeConfirm(yandexLatitude);
                                    appealSending.setLongitudeConfirm(yandexLongitude);
                                }
                                realm.commitTransaction();
                            } else {
                                // When the address gives no geocoder match, the appeal falls back
                                // to the district-level check.
                                clarifyDistrictGeolocation(appealSending);
                            }
                        },
                        throwable -> {
                            // Unknown-host and timeout failures leave the confirmed coordinates at
                            // zero, so the whole step repeats on the next run. Any other failure
                            // falls back to the district check. Both cases then show the error
                            // toast and stop the service.
                            if (!(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException)) {
                                clarifyDistrictGeolocation(appealSending);
                            }
                            showErrorMessage();
                            finishService(true);
                        });
        compositeSubscription.add(subscription);
    }

    // Определяем геолокацию района / округа и записываем подходящую точку в высылаемые данные
    private void clarifyDistrictGeolocation(AppealSending appealSending) {
        // If either manual district coordinate is zero, the district name is geocoded. Otherwise
        // the stored district point is compared with the appeal's point without any request.
        if (appealSending.getLatitudeDistrictManual() == 0 || appealSending.getLongitudeDistrictManual() == 0) {
            Subscription subscription = networkExternalRepository.getGeocodeYandex(
                    "YOUR_YANDEX_GEOCODER_API_KEY",
                    "json",
                    1,
                    1,
                    String.format("%s,%s~%s,%s", 35.00, 53.90, 40.40, 57.00),
                    appealSending.getDistrictNameManual())
                    .map(AddressAppealFromYandexGeocodeListMapper.instanceByName())
                    .subscribe(addressAppeals -> {
                                if (!addressAppeals.isEmpty()) {
                                    selectActualDistrictGeolocation(
                                            appealSending,
                                            addressAppeals.get(0).getLatitude(),
                                            addressAppeals.get(0).getLongitude(),
                                            appealSending.getLatitude(),
                                            appealSending.getLongitude());

                                } else {
                                    // When the district name also gives no match, the appeal's own
                                    // point becomes the confirmed one, which ends the coordinate
                                    // step.
                                    realm.beginTransaction();
                                    appealSending.setLatitudeConfirm(appealSending.getLatitude());
                                    appealSending.setLongitudeConfirm(appealSending.getLongitude());
                                    realm.commitTransaction();
                                }
                            },
                            throwable -> {
                                // Network-type failures leave the coordinates unconfirmed so the
                                // step is retried. Other failures settle on the appeal's own
                                // point, as when no match is found.
                                if (!(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException)) {
                                    realm.beginTransaction();
                                    appealSending.setLatitudeConfirm(appealSending.getLatitude());
                                    appealSending.setLongitudeConfirm(appealSending.getLongitude());
                                    realm.commitTransaction();
                                }
                                showErrorMessage();
                                finishService(true);
                            });
            compositeSubscription.add(subscription);

        } else {
            selectActualDistrictGeolocation(appealSending, appealSending.getLatitudeDistrictManual(), appealSending.getLongitudeDistrictManual(), appealSending.getLatitude(), appealSending.getLongitude());
        }
    }

    // Выбрать геолокацию района, или геолокацию мои точки (если они максимально близко друг к другу)
    private void selectActualDistrictGeolocation(AppealSending appealSending, double yandexLatitude, double yandexLongitude, double myLatitude, double myLongitude) {
        // Distance in meters. It stays at Float.MAX_VALUE if the calculation throws, which makes
        // the district point win.
        float distance = Float.MAX_VALUE;
        try {
            float[] distanceResult = new float[3];
            Location.distanceBetween(
                    yandexLatitude,
                    yandexLongitude,
                    myLatitude,
                    myLongitude, distanceResult);
            distance = distanceResult[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.beginTransaction();
        // The threshold is 20000 m. Example: a point 12 km from the district's location is kept,
        // while one 30 km away is replaced by the district point.
        if (distance < 20000) {
            appealSending.setLatitudeConfirm(myLatitude);
            appealSending.setLongitudeConfirm(myLongitude);
        } else {
            appealSending.setLatitudeConfirm(yandexLatitude);
            appealSending.setLongitudeConfirm(yandexLongitude);
        }
        realm.commitTransaction();
    }

    // По полученным координатам пересчитываем заново округ
    private void redefineDistrictId(AppealSending appealSending) {
        // Uses the confirmed coordinates for manually created appeals and the raw ones otherwise,
        // the same rule sendAppeal uses for coordinatesXY.
        Subscription subscription = networkRepository.getDistrictByPoint(
                appealSending.isManualCreating() ? appealSending.getLatitudeConfirm() : appealSending.getLatitude(),
                appealSending.isManualCreating() ? appealSending.getLongitudeConfirm() : appealSending.getLongitude())
                .subscribe(districtResult -> {

                    // A null district keeps the districtId already stored.
                    realm.beginTransaction();
                    District district = districtResult.getDistrict();
                    if (district != null)
                        appealSending.setDistrictId(district.getId());

                    // The flag is cleared on success and on failure alike, so this step runs once
                    // and a failed lookup keeps the earlier district.
                    appealSending.setNeedRedefineDistrictId(false);
                    realm.commitTransaction();

                }, throwable -> {
                    realm.beginTransaction();
                    appealSending.setNeedRedefineDistrictId(false);
                    realm.commitTransaction();
                });
        compositeSubscription.add(subscription);
    }

    private void setDadataParameters(AppealSending appealSending) {
        Subscription subscription = networkExternalRepository.getDadataByAddress(
                new DadataQueryByAddress(appealSending.getAddress(), 2))
                .subscribe(dadataResult -> {
                    if (dadataResult != null && dadataResult.getSuggestions() != null && dadataResult.getSuggestions().size() > 0) {
                        DadataData data = dadataResult.getSuggestions().get(0).getData();

                        realm.beginTransaction();
                        appealSending.setFiasId(data.getFiasId());
                        appealSending.setFiasCode(data.getFiasCode());
                        appealSending.setPostalCode(data.getPostalCode());
                        realm.commitTransaction();
                    } else {
                        realm.beginTransaction();
                        // A single space is non-empty for TextUtils.isEmpty, so
                        // inspectionMultimedia moves on instead of repeating the lookup.
                        // sendAppeal trims these values and sends null for them.
                        appealSending.setFiasId(" ");
                        appealSending.setFiasCode(" ");
                        appealSending.setPostalCode(" ");
                        realm.commitTransaction();
                    }

                }, throwable -> {
                    // Network-type failures leave the fields empty so the lookup is retried next
                    // run. Other errors store the space placeholders. The service stops on every
                    // error, but a successful lookup lets the Realm change start the next pass.
                    if (!(throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException)) {
                        realm.beginTransaction();
                        appealSending.setFiasId(" ");
                        appealSending.setFiasCode(" ");
                        appealSending.setPostalCode(" ");
                        realm.commitTransaction();
                    }
                    finishService(true);
                });
        compositeSubscription.add(subscription);
    }

    private void sendAppeal(AppealSending appealSending) {
        // Empty strings and non-positive ids become null, so they are not sent as real values.
        // Coordinates are sent as "lat,lon", for example "55.75,37.61". A subscription sends 1, a
        // radius of "2000", and the address or the my_subscribe text when the address is empty.
        // The patronymic is null when the first name is empty and "" when only the patronymic is
        // missing. FIAS values that trim to empty, such as the single-space placeholders, go as
        // null.
        final Subscription subscription = networkRepository
                .createNewClaim(
                        appealSending.getCaptchaToken(),
                        appealSending.getUuid(),
                        appealSending.getDistrictId(),
                        appealSending.getDescription(),
                        appealSending.isManualCreating() ? String.format("%s,%s", appealSending.getLatitudeConfirm(), appealSending.getLongitudeConfirm()) : String.format("%s,%s", appealSending.getLatitude(), appealSending.getLongitude()),
                        appealSending.isEsiaRequired(),
                        appealSending.isPrivacy(),
                        appealSending.isSubscribeNearest() ? 1 : 0,
                        appealSending.getPackId() > 0 ? String.valueOf(appealSending.getPackId()) : null,
                        appealSending.getAddress(),
                        TextUtils.isEmpty(appealSending.getPhone()) ? null : appealSending.getPhone(),
                        TextUtils.isEmpty(appealSending.getHealthInsuranceNumber()) ? null : appealSending.getHealthInsuranceNumber(),
                        appealSending.getRouteId() > 0 ? String.valueOf(appealSending.getRouteId()) : null,
                        appealSending.getRouteStationId() > 0 ? String.valueOf(appealSending.getRouteStationId()) : null,
                        TextUtils.isEmpty(appealSending.getRouteCardStrelka()) ? null : appealSending.getRouteCardStrelka(),
                        TextUtils.isEmpty(appealSending.getRouteDateTime()) ? null : appealSending.getRouteDateTime(),
                        appealSending.getRoadSectionId() > 0 ? String.valueOf(appealSending.getRoadSectionId()) : null,
                        TextUtils.isEmpty(appealSending.getAutoBusNumber()) ? null : appealSending.getAutoBusNumber(),
                        appealSending.isSubscribeNearest() ? (TextUtils.isEmpty(appealSending.getAddress()) ? getString(R.string.my_subscribe) : appealSending.getAddress()) : null,
                        appealSending.isSubscribeNearest() ? "2000" : null,
                        appealSending.getLodId() > 0 ? String.valueOf(appealSending.getLodId()) : null,
                        TextUtils.isEmpty(appealSending.getAddressLod()) ? null : appealSending.getAddressLod(),
                        TextUtils.isEmpty(appealSending.getDeveloperLod()) ? null : appealSending.getDeveloperLod(),
                        TextUtils.isEmpty(appealSending.getDduNumber()) ? null : appealSending.getDduNumber(),
                        TextUtils.isEmpty(appealSending.getDduDate()) ? null : appealSending.getDduDate(),
                        TextUtils.isEmpty(appealSending.getLastName()) ? null : appealSending.getLastName(),
                        TextUtils.isEmpty(appealSending.getFirstName()) ? null : appealSending.getFirstName(),
                        TextUtils.isEmpty(appealSending.getFirstName()) ? null : (TextUtils.isEmpty(appealSending.getPatronymic()) ? "" : appealSending.getPatronymic()),
                        (!TextUtils.isEmpty(appealSending.getFiasId()) && !TextUtils.isEmpty(appealSending.getFiasId().trim())) ? appealSending.getFiasId() : null,
                        (!TextUtils.isEmpty(appealSending.getFiasCode()) && !TextUtils.isEmpty(appealSending.getFiasCode().trim())) ? appealSending.getFiasCode() : null,
                        (!TextUtils.isEmpty(appealSending.getPostalCode()) && !TextUtils.isEmpty(appealSending.getPostalCode().trim())) ? appealSending.getPostalCode() : null,
                        appealSending.getSyntheticGroup() > 0 ? String.valueOf(appealSending.getSyntheticGroup()) : null,
                        appealSending.getEcurSubcategory() > 0 ? String.valueOf(appealSending.getEcurSubcategory()) : null,
                        TextUtils.isEmpty(appealSending.getPersonalAccount()) ? null : appealSending.getPersonalAccount(),
                        appealSending.getLpuId())
                .subscribe(baseModel -> {
                    // A reply counts as a success only when its result is OK and its message is
                    // non-empty. Every other reply is sorted by error code and result below.
                    if (!BaseModel.RESULT_OK.equals(baseModel.getResult())
                            || TextUtils.isEmpty(baseModel.getMessage())) {
                        // Setting isUploading takes the appeal out of the queue, and clearing the
                        // token means a later appeal with the same token is not sent again.
                        if (baseModel.getErrorCode() == BaseModel.ERROR_CODE_CAPTCHA) {
                            //Предполагаем что в случае этой ошибки больше не пытаемся пробовать отправить капчу, а просим еще раз пройти ее

                            realm.beginTransaction();
                            appealSending.setUploading(true); //для удаления обращения, чтобы оно еще раз не отправлялось
                            appealSending.setCaptchaToken(null); //очищаем ключ от капчи
                            realm.commitTransaction();

                            showToastMessage(getString(R.string.captcha_request_not_pass_spam_check_error));
                            finishService(true);
                        } else if (baseModel.getErrorCode() == BaseModel.ERROR_WRONG_BUS_NUMBER) {
                            // Here the appeal is dropped without stopping the service. The Realm
                            // change re-emits the queue, so the next appeal is processed, or the
                            // service finishes when none are left.
                            realm.beginTransaction();
                            appealSending.setUploading(true);
                            realm.commitTransaction();
                            showToastMessage(getString(R.string.text_autobus_number_error));

                        } else if (BaseModel.RESULT_ERROR.equals(baseModel.getResult())) {
                            showToastMessage(baseModel.getMessage());
                            realm.beginTransaction();
                            appealSending.setUploading(true);
                            realm.commitTransaction();
                            finishService(true);
                        } else {
                            realm.beginTransaction();
                            appealSending.setUploading(true);
                            realm.commitTransaction();
                            showErrorMessage();
                            finishService(true);
                        }
                    } else {
                        // On success the message holds the new claim's numeric id. A positive id
                        // removes the appeal from the queue and shows the success toast, and the
                        // Realm change then drives the next pass. A message that is not a number
                        // drops the appeal and stops the service with the error toast.
                        try {
                            if (Long.parseLong(baseModel.getMessage()) > 0) {
                                realm.beginTransaction();
                                appealSending.setUploading(true);
                                realm.commitTransaction();
                                showToastMessage(getString(R.string.appeal_sent_successfully_text));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            realm.beginTransaction();
                            appealSending.setUploading(true);
                            realm.commitTransaction();
                            showErrorMessage();
                            finishService(true);
                        }
                    }
                }, throwable -> {
                    // Transport errors also drop the appeal. This differs from the geocoder and
                    // Dadata steps, which keep the appeal queued after network failures.
                    realm.beginTransaction();
                    appealSending.setUploading(true);
                    realm.commitTransaction();
                    showErrorMessage();
                    finishService(true);
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Builds a multipart request with one text part per field plus the video file. Optional parts
     * are null when their value is empty or non-positive.
     */
    private void sendAppealWithVideo(AppealSending appealSending) {

        //Отправляем сжатое видео, если его нет, не сжатое
        File videoFile = null;
        // The compressed copy is used only when its path is set and the file exists. Otherwise the
        // original video path is used.
        if (!TextUtils.isEmpty(appealSending.getCompressVideoUri())) {
            File file = new File(appealSending.getCompressVideoUri());
            if (file.exists()) {
                videoFile = file;
            }
        }
        if (videoFile == null)
            videoFile = new File(appealSending.getVideoUri());

        RequestBody fileMultimedia = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData(
                "videoFile",
                Uri.encode(videoFile.getName()),
                fileMultimedia);

        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), appealSending.getUuid());
        RequestBody districtId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(appealSending.getDistrictId()));
        RequestBody ecurSubcategory = appealSending.getEcurSubcategory() > 0 ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(appealSending.getEcurSubcategory())) : null;
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), appealSending.getDescription());
        RequestBody coordinatesXY = RequestBody.create(MediaType.parse("multipart/form-data"), appealSending.isManualCreating() ? String.format("%s,%s", appealSending.getLatitudeConfirm(), appealSending.getLongitudeConfirm()) : String.format("%s,%s", appealSending.getLatitude(), appealSending.getLongitude()));
        // Privacy is sent as "true" or "false", while subscribeNearest is sent as 1 or 0, the same
        // encoding sendAppeal uses.
        RequestBody privacy = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(appealSending.isPrivacy()));
        RequestBody subscribeNearest = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(appealSending.isSubscribeNearest() ? 1 : 0));
        RequestBody fileId = appealSending.getPackId() > 0 ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(appealSending.getPackId())) : null;
        RequestBody address = RequestBody.create(MediaType.parse("multipart/form-data"), appealSending.getAddress());
        RequestBody subscribeAddress = appealSending.isSubscribeNearest() ? RequestBody.create(MediaType.parse("multipart/form-data"), (TextUtils.isEmpty(appealSending.getAddress()) ? getString(R.string.my_subscribe) : appealSending.getAddress())) : null;
        RequestBody subscribeRadius = appealSending.isSubscribeNearest() ? RequestBody.create(MediaType.parse("multipart/form-data"), "2000") : null;

        final Subscription subscription = networkRepository
                .createNewVideoClaim(
                        uuid,
                        districtId,
                        ecurSubcategory,
                        description,
                        coordinatesXY,
                        privacy,
                        subscribeNearest,
                        fileId,
                        address,
                        subscribeAddress,
                        subscribeRadius,
                        videoPart)
                .subscribe(baseModel -> {
                    // Only a positive id marks the appeal as sent and deletes the compressed video
                    // and all compressed media files. A failed reply or request leaves isUploading
                    // false, so the appeal stays queued.
                    if (BaseModel.RESULT_OK.equals(baseModel.getResult())
                            && !TextUtils.isEmpty(baseModel.getMessage())) {
                        try {
                            if (Long.parseLong(baseModel.getMessage()) > 0) {
                                realm.beginTransaction();
                                appealSending.setUploading(true);
                                realm.commitTransaction();

                                deleteCompressFile(appealSending.getCompressVideoUri());
                                for (MultimediaSending multimedia : appealSending.getMultimedia()) {
                                    deleteCompressFile(multimedia.getCompressMediaUri());
                                }

                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            showErrorMessage();
                            finishService(true);
                        }
                    } else {
                        showErrorMessage();
                        finishService(true);
                    }
                }, throwable -> {
                    showErrorMessage();
                    finishService(true);
                });
        compositeSubscription.add(subscription);
    }

    private void sendPhotoWithoutPackId(AppealSending appealSending, MultimediaSending multimediaSending) {
        // Prefers an existing compressed file and falls back to the original media path.
        File appealImageFile = null;
        if (!TextUtils.isEmpty(multimediaSending.getCompressMediaUri())) {
            File file = new File(multimediaSending.getCompressMediaUri());
            if (file.exists()) {
                appealImageFile = file;
            }
        }
        if (appealImageFile == null) {
            appealImageFile = new File(multimediaSending.getMediaUri());
        }
        // The file must exist and hold at least one byte. While the pack's remaining size is
        // unknown (below 0), it must also measure under 5 by Utils.byteToMegabyte. Once the size
        // is known, the remaining size must exceed the file length in bytes. Example: a remaining
        // size of 2,000,000 rejects a 2,500,000-byte file.
        if (appealImageFile.exists()
                && appealImageFile.length() >= 1
                && ((appealSending.getAvailablePackSize() < 0 && Utils.byteToMegabyte(appealImageFile.length()) < 5) || appealSending.getAvailablePackSize() > appealImageFile.length())) {

            RequestBody imageRequestBodyFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    appealImageFile);
            MultipartBody.Part imagePart =
                    MultipartBody.Part.createFormData("file",
                            Uri.encode(appealImageFile.getName()),
                            imageRequestBodyFile);
            final Subscription subscription = networkRepository
                    .uploadImage(imagePart)
                    .subscribe(fileBody -> {
                        // Stores the pack created by the server on both the photo and the appeal,
                        // so the next photo takes the sendPhotoWithPackId path. The remaining pack
                        // size is stored for the size check above.
                        realm.beginTransaction();
                        multimediaSending.setUploading(true);
                        multimediaSending.setImgPackId(fileBody.getPackId());
                        multimediaSending.setImageId(fileBody.getImageId());
                        appealSending.setPackId(fileBody.getPackId());
                        appealSending.setAvailablePackSize(fileBody.getAvailablePackSize());
                        realm.commitTransaction();

                    }, throwable -> {
                        // On a failed upload the photo stays not uploaded and is tried again on
                        // the next run.
                        showErrorMessage();
                        finishService(true);
                    });
            compositeSubscription.add(subscription);

        } else {
            // A rejected photo is marked handled with ids 0. The appeal's pack id becomes 0, so
            // the next photo again tries to open a new pack.
            realm.beginTransaction();
            multimediaSending.setUploading(true);
            multimediaSending.setImgPackId(0);
            multimediaSending.setImageId(0);
            appealSending.setPackId(0);
            realm.commitTransaction();
        }
    }

    /**
     * Appends one photo to an existing pack, using the same file choice and size check as
     * sendPhotoWithoutPackId.
     */
    private void sendPhotoWithPackId(MultimediaSending multimediaSending, long appealImagePack, AppealSending appealSending) {
        File appealImageFile = null;
        if (!TextUtils.isEmpty(multimediaSending.getCompressMediaUri())) {
            File file = new File(multimediaSending.getCompressMediaUri());
            if (file.exists()) {
                appealImageFile = file;
            }
        }
        if (appealImageFile == null) {
            appealImageFile = new File(multimediaSending.getMediaUri());
        }
        if (appealImageFile.exists()
                && appealImageFile.length() >= 1
                && ((appealSending.getAvailablePackSize() < 0 && Utils.byteToMegabyte(appealImageFile.length()) < 5) || appealSending.getAvailablePackSize() > appealImageFile.length())) {

            RequestBody imageRequestBodyFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    appealImageFile);

            MultipartBody.Part imagePart =
                    MultipartBody.Part.createFormData("file",
                            Uri.encode(appealImageFile.getName()),
                            imageRequestBodyFile);

            RequestBody packId = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    String.valueOf(appealImagePack));

            final Subscription subscription = networkRepository
                    .uploadImageInPack(packId, imagePart)
                    .subscribe(fileBody -> {
                        // The appeal's pack id is left unchanged. Only the remaining size is
                        // refreshed, and it governs whether the next photo fits.
                        realm.beginTransaction();
                        multimediaSending.setUploading(true);
                        multimediaSending.setImgPackId(fileBody.getPackId());
                        multimediaSending.setImageId(fileBody.getImageId());
                        appealSending.setAvailablePackSize(fileBody.getAvailablePackSize());
                        realm.commitTransaction();

                    }, throwable -> {
                        showErrorMessage();
                        finishService(true);
                    });
            compositeSubscription.add(subscription);

        } else {
            // A photo that is missing, empty or too large is skipped. Both of its ids are set to
            // the current pack id so that it counts as handled.
            realm.beginTransaction();
            multimediaSending.setUploading(true);
            multimediaSending.setImgPackId(appealImagePack);
            multimediaSending.setImageId(appealImagePack);
            realm.commitTransaction();
        }
    }

    /**
     * Returns File.delete's result. A null path makes the File constructor throw
     * NullPointerException, which is caught here and reported as false.
     */
    private boolean deleteCompressFile(String path) {
        try {
            return new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the generic appeal error text as a long toast.
     */
    private void showErrorMessage() {
        showToastMessage(getString(R.string.appeal_error_occurred));
    }

    //Один раз сообщаем, что обращение принято в оффлайн режиме,
    //а последний timestamp сдвигаем так, чтобы не ожидать полный интервал в случае появления связи
    private void showOfflineMessage(AppealSending appealSending) {
        // The isOfflineMessaging flag makes the toast appear once per appeal. The last sending
        // time is moved back by TIMEOUT_IN_MINUTES - 1 minutes, which is 9 minutes or 540000 ms,
        // and both writes share one transaction.
        if (appealSending == null)
            return;
        realm.beginTransaction();
        if (!appealSending.isOfflineMessaging()) {
            appealSending.setOfflineMessaging(true);
            showToastMessage(getString(R.string.appeal_sending_offline_notification));
        }
        appealSending.setLastSendingTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(TIMEOUT_IN_MINUTES - 1));
        realm.commitTransaction();
    }

    /**
     * The finish broadcast is sent before stopSelf, so listeners hear about it on every stop path.
     */
    private void finishService(boolean restartService) {
        // о завершении отправки узнают задача проверки отправки и каталог «Мои обращения»
        ClaimSendingBroadcastSender.sendTaskFinishSending(this);
        if (restartService)
            stopSelf();
        else
            stopSelf();
    }

    /**
     * Routes all messages through the ToastsManager singleton with the base context, a long
     * duration and the independent priority.
     */
    private void showToastMessage(String systemMessage) {
        ToastsManager.getInstance().showToast(
                getBaseContext(),
                systemMessage,
                Toast.LENGTH_LONG,
                null,
                ToastsManager.PRIORITY_INDEPENDENT);
    }
}
