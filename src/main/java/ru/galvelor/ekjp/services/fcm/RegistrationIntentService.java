package ru.galvelor.ekjp.services.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

import ru.galvelor.ekjp.model.data.BaseModel;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.utils.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Отправляет FCM-токен устройства на сервер (SendDeviceInfo) и отмечает это в настройках.
 * Запускается через startForegroundService, поэтому сразу переходит в foreground.
 */
public class RegistrationIntentService extends Service {

    private Subscription subscription;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NotificationUtils.WORK_APP_NOTIFICATION_PUSH_SETTINGS_ID,
                new NotificationUtils(this).getWorkAppNotificationPushSettings().build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        String token = FirebaseInstanceId.getInstance().getToken();
        String deviceId = Utils.getDeviceId(this);
        String os = Constants.PARAM_OS_VALUE;
        String signature = Utils.hashHmac(String.format("%1$s=%2$s&%3$s=%4$s&%5$s=%6$s",
                Constants.PARAM_TOKEN, token,
                Constants.PARAM_DEVICE_ID, deviceId,
                Constants.PARAM_OS, os));

        subscription = new ApiImpl().sendDeviceInfo(token, deviceId, os, signature)
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    if (BaseModel.RESULT_OK.equalsIgnoreCase(model.getResult())) {
                        Settings.getInstance().putBoolean(Settings.SENT_PUSH_TOKEN_TO_SERVER, true);
                        Settings.getInstance().putLong(Settings.SENT_PUSH_TOKEN_LAST_DATE, System.currentTimeMillis());
                    }
                    stopSelf(startId);
                }, e -> stopSelf(startId));

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (subscription != null)
            subscription.unsubscribe();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
