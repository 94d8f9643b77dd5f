/*
 * Turns an FCM data message into either an in-app broadcast or a system notification.
 * onMessageReceived reads the fields, using defaults for missing or non-numeric numbers. If the
 * saved settings say the app is in the foreground, it broadcasts the fields to this package and
 * stops. Otherwise it picks the kind of notification and the screen to open from type and
 * objectId, builds a PendingIntent keyed by a counter kept in Settings, and saves that counter
 * afterwards.
 */
package ru.galvelor.ekjp.services.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.PushType;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.PollActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;

/**
 * Принимает push-сообщения. Пока приложение на экране, сообщение уходит открытым экранам
 * (ACTION_GCM_MESSAGE_RECEIVED: диалог AppLifecycleHandler, обновление списков); в фоне
 * показывается уведомление, которое открывает объект сообщения.
 * Данные сообщения: type (PushType), message (HTML), objectId, token (опрос МФЦ), link.
 */
public class FcmDobrodelMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A missing or unparsable type falls back to 1 before it is converted to PushType.
        PushType type = PushType.createFromInt((int) parse(data.get("type"), 1));
        String message = data.get("message");
        // The value is -1 when absent, so the objectId > 0 checks below route such messages to the
        // generic branches.
        long objectId = parse(data.get("objectId"), -1);
        String token = data.get("token");
        String link = data.get("link");

        // Неизвестное состояние считается фоном, как в SendingService.sendCaptchaPush
        if (!Settings.getInstance().getBoolean(Settings.APP_IN_BG, true)) {
            Intent intent = new Intent(Constants.ACTION_GCM_MESSAGE_RECEIVED);
            // Restricts delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra(Constants.EXTRA_GCM_TYPE, type.getPushType());
            intent.putExtra(Constants.EXTRA_GCM_MESSAGE, message);
            intent.putExtra(Constants.EXTRA_GCM_OBJECT_ID, objectId);
            intent.putExtra(Constants.EXTRA_GCM_TOKEN, token);
            intent.putExtra(Constants.EXTRA_GCM_MESSAGE_WITH_LINK, link);
            sendBroadcast(intent);
            // The foreground path posts no notification and leaves the counter unchanged.
            return;
        }

        // The next id after the last saved one; with nothing saved, the first notification gets 2.
        // It is also used as the request code, so each notification gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT does not overwrite the extras of earlier ones.
        int notificationId = Settings.getInstance().getInt(Settings.NOTIFICATION_ID, 1) + 1;
        String text = Utils.fromHtml(message).toString();
        NotificationUtils notificationUtils = new NotificationUtils(this);
        // The default target; the branches below replace it only when they have an object to open.
        Intent open = new Intent(this, SplashActivity.class);

        // The order of checks matters. A CLAIM_STATUS message with objectId -1 fails this test and
        // every later one, and ends in the common notification.
        if (objectId > 0 && type == PushType.CLAIM_STATUS) {
            PointCluster point = new PointCluster();
            point.setClaimId(objectId);
            // Only the claim id is known here, so the coordinates are set to zero.
            point.setPointX(0.0);
            point.setPointY(0.0);
            open = new Intent(this, AppealDetailActivity.class).putExtra("BUNDLE_MAP_POINT", point);
            notificationUtils.notifyClaimNotification(notificationId, text, pendingIntent(open, notificationId));
        } else if (objectId > 0 && type == PushType.BUILDING_STATUS) {
            open = new Intent(this, BuildingDetailActivity.class).putExtra("BUNDLE_BUILDING_ID", objectId);
            notificationUtils.notifyBuildingNotification(notificationId, text, pendingIntent(open, notificationId));
        } else if (type == PushType.MFC_POLL || type == PushType.MFC_MESSAGE) {
            // A poll opens PollActivity only when it has both an id and a token. An MFC message,
            // or a poll missing either value, opens SplashActivity.
            if (objectId > 0 && !TextUtils.isEmpty(token) && type == PushType.MFC_POLL) {
                open = new Intent(this, PollActivity.class)
                        .putExtra("BUNDLE_START_FRAGMENT", "EXTRA_VALUE_POLL_DESCRIPTION")
                        .putExtra("BUNDLE_POLL_ID", objectId)
                        .putExtra("BUNDLE_POLL_TOKEN", token);
            }
            notificationUtils.notifyMfcNotification(notificationId, text, pendingIntent(open, notificationId));
        } else if (type == PushType.RATE_APP_IN_STORE) {
            notificationUtils.notifyRateAppInStoreNotification(notificationId, text, pendingIntent(open, notificationId));
        } else if (type == PushType.MESSAGE_WITH_LINK) {
            notificationUtils.notifyCommonNotificationWithLink(notificationId, text, pendingIntent(open, notificationId), link);
        } else {
            notificationUtils.notifyCommonNotification(notificationId, text, pendingIntent(open, notificationId));
        }

        // Saved only after the notification is posted, so the next message continues from this id.
        Settings.getInstance().putInt(Settings.NOTIFICATION_ID, notificationId);
    }

    private PendingIntent pendingIntent(Intent intent, int requestCode) {
        // FLAG_IMMUTABLE keeps the intent fixed once created, and FLAG_UPDATE_CURRENT refreshes
        // the extras of a matching pending intent.
        return PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Long.parseLong throws NumberFormatException for null as well as for bad text, so a missing
     * key also yields otherwise.
     */
    private static long parse(String value, long otherwise) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
