package ru.galvelor.ekjp.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.data.ViolationSending;
import ru.galvelor.ekjp.model.data.ViolationSendingStatus;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.utils.ToastsManager;

import rx.Subscription;

/**
 * Started service that uploads the violations whose video is processed and whose form is filled
 * (status READY_TO_SEND). They are sent one after another; each one gets one attempt per run, and a
 * violation tried less than TIMEOUT_IN_MINUTES ago waits for a later run. An accepted violation
 * becomes SENT_FINISH. A rejected one, or one that failed COUNT_SENDING_ERROR times, becomes
 * ERROR_SEND. Without a connection it stays READY_TO_SEND for the next run.
 */
public class ViolationSendingService extends SendingService {

    private static final int COUNT_SENDING_ERROR = 5;
    private static final int TIMEOUT_IN_MINUTES = 10;

    /**
     * Does nothing when context is null. From Android O a background start has to go through
     * startForegroundService.
     */
    public static void runSendingService(final Context context, String typeBackgroundJob) {
        if (context == null) return;

        Intent intent = new Intent(context, ViolationSendingService.class);
        intent.putExtra(EXTRA_TYPE_BACKGROUND_JOB, typeBackgroundJob);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    protected NotificationCompat.Builder getNotificationBuilder(NotificationUtils notificationUtils) {
        return notificationUtils.getWorkAppNotificationSendViolation();
    }

    @Override
    protected int getNotificationId() {
        return NotificationUtils.WORK_APP_NOTIFICATION_SEND_VIOLATION_ID;
    }

    @Override
    protected void trySending() {
        ViolationSending violationSending = getNextViolation();
        if (violationSending == null) {
            stopSelf();
            return;
        }
        updateNotificationMessage();

        File videoFile = new File(violationSending.getProcessedVideoPath());
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData(
                "file",
                Uri.encode(videoFile.getName()),
                RequestBody.create(MediaType.parse("multipart/form-data"), videoFile));

        // Empty fields go as null, so Retrofit leaves their parts out. The point goes as
        // "latitude,longitude" and the time as the location fix time in milliseconds.
        final Subscription subscription = networkRepository
                .completeNewVideoClaimCreation(
                        textPart(violationSending.getCompleteUdid()),
                        textPart(String.valueOf(violationSending.getClaimId())),
                        textPart(String.format("%s,%s", violationSending.getLocationLatitude(), violationSending.getLocationLongitude())),
                        textPart(String.valueOf(violationSending.getLocationTime())),
                        textPart(violationSending.getDistrict() != null ? String.valueOf(violationSending.getDistrict().getId()) : null),
                        textPart(violationSending.getSelectedSubcategory() != null ? String.valueOf(violationSending.getSelectedSubcategory().getId()) : null),
                        textPart(violationSending.getDescriptionViolation()),
                        textPart(violationSending.getCarNumber()),
                        textPart(violationSending.getActionPhone()),
                        textPart(violationSending.getSamlUserId()),
                        videoPart)
                .subscribe(baseModel -> {
                    realm.beginTransaction();
                    if (BaseModel.RESULT_OK.equals(baseModel.getResult())) {
                        violationSending.setStatus(ViolationSendingStatus.SENT_FINISH);
                        realm.commitTransaction();
                        showToastMessage(getString(R.string.appeal_sent_successfully_text));
                    } else {
                        // The server refused the violation, so sending it again would not help.
                        violationSending.setStatus(ViolationSendingStatus.ERROR_SEND);
                        realm.commitTransaction();
                        showToastMessage(TextUtils.isEmpty(baseModel.getMessage()) ? getString(R.string.appeal_error_occurred) : baseModel.getMessage());
                    }
                    trySending();
                }, throwable -> {
                    if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
                        showOfflineMessage(violationSending);
                    } else {
                        countErrorSending(violationSending);
                    }
                    trySending();
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The first READY_TO_SEND violation whose last attempt is at least TIMEOUT_IN_MINUTES old, or
     * null when there is none (or no Realm).
     */
    private ViolationSending getNextViolation() {
        if (realm == null) {
            return null;
        }
        long lastAllowedTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(TIMEOUT_IN_MINUTES);
        for (ViolationSending violationSending : realm.where(ViolationSending.class)
                .equalTo("statusRaw", ViolationSendingStatus.READY_TO_SEND.getStatus())
                .findAll()) {
            if (violationSending.getLastSendingTime() <= lastAllowedTime) {
                return violationSending;
            }
        }
        return null;
    }

    private void countErrorSending(ViolationSending violationSending) {
        realm.beginTransaction();
        violationSending.setCountErrorSending(violationSending.getCountErrorSending() + 1);
        violationSending.setLastSendingTime(System.currentTimeMillis());
        boolean isLastTry = violationSending.getCountErrorSending() >= COUNT_SENDING_ERROR;
        if (isLastTry) {
            violationSending.setStatus(ViolationSendingStatus.ERROR_SEND);
        }
        realm.commitTransaction();
        if (isLastTry) {
            showToastMessage(getString(R.string.appeal_error_occurred));
        }
    }

    //Один раз сообщаем, что нарушение принято в оффлайн режиме,
    //а последний timestamp сдвигаем так, чтобы не ожидать полный интервал в случае появления связи
    private void showOfflineMessage(ViolationSending violationSending) {
        realm.beginTransaction();
        if (!violationSending.isOfflineMessaging()) {
            violationSending.setOfflineMessaging(true);
            showToastMessage(getString(R.string.appeal_sending_offline_notification));
        }
        violationSending.setLastSendingTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(TIMEOUT_IN_MINUTES - 1));
        realm.commitTransaction();
    }

    private static RequestBody textPart(String value) {
        return TextUtils.isEmpty(value) ? null : RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private void showToastMessage(String systemMessage) {
        ToastsManager.getInstance().showToast(
                getBaseContext(),
                systemMessage,
                Toast.LENGTH_LONG,
                null,
                ToastsManager.PRIORITY_INDEPENDENT);
    }
}
