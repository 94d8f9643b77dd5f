/*
 * Serves as a base for foreground services that send data in the background; subclasses supply the
 * sending work, the notification and its id. onCreate enters the foreground, opens the default
 * Realm and creates a CompositeSubscription that subclasses fill. onStartCommand returns to the
 * foreground and starts sending only on the first start of this instance, and onDestroy clears
 * subscriptions, closes Realm and leaves the foreground. Helpers let subclasses refresh the
 * notification text or ask the user for a captcha.
 */
package ru.galvelor.ekjp.services;

import android.app.Service;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import io.realm.Realm;

import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.network.api.ApiInterface;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.view.activities.CaptchaForCreateClaimsActivity;

import rx.subscriptions.CompositeSubscription;

public abstract class SendingService extends Service {
    public static final String EXTRA_TYPE_BACKGROUND_JOB = "EXTRA_TYPE_BACKGROUND_JOB";

    private NotificationUtils notificationUtils;

    private String typeBackgroundJob;

    protected Realm realm;

    protected ApiInterface networkRepository = new ApiImpl();
    protected CompositeSubscription compositeSubscription;

    @Override
    public void onCreate() {
        super.onCreate();

        notificationUtils = new NotificationUtils(this);

        startForeground(getNotificationId(), getNotificationBuilder(notificationUtils).build());

        // If Realm setup throws, the error is only printed and realm stays null, so subclasses
        // must cope with a null realm.
        if (realm == null || realm.isClosed()) {
            try {
                Realm.init(getApplicationContext());
                realm = Realm.getDefaultInstance();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        compositeSubscription = new CompositeSubscription();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (notificationUtils == null) {
            notificationUtils = new NotificationUtils(this);
        }
        // Repeated here so that every start, including a restart of a sticky service, is backed by
        // the notification.
        startForeground(getNotificationId(), getNotificationBuilder(notificationUtils).build());

        // Start ids count up from 1 within one instance, so later start requests while the service
        // runs do not begin a second send.
        if (startId <= 1) {
            trySending();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (compositeSubscription != null) compositeSubscription.clear();

        if (realm != null) {
            try {
                realm.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // Cleared even if close fails, so the closed instance is never reused.
                realm = null;
            }
        }

        stopForeground(true);

        super.onDestroy();
    }

    protected abstract void trySending();

    protected abstract NotificationCompat.Builder getNotificationBuilder(NotificationUtils notificationUtils);

    protected abstract int getNotificationId();

    protected String getTypeBackgroundJob() {
        return "";
    }

    protected void updateNotificationMessage() {
        if (notificationUtils != null)
            notificationUtils.updateWorkAppNotificationSendingMessage(getNotificationId());
    }

    protected void sendCaptchaPush() {
        Settings.getInstance().putBoolean("IS_CAPTCHA_NEED", true);

        // If the flag has never been stored, the app is treated as in the background and a
        // notification is posted.
        boolean isBackground = Settings.getInstance().getBoolean("APP_IN_BG", true);

        if (isBackground) {
            new NotificationUtils(this).notifyNeedCaptchaNotification();
        } else {
            Intent intent = new Intent(this, CaptchaForCreateClaimsActivity.class);
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses an
            // open captcha screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
