/*
 * Creates the app's notification channels and posts, updates and cancels its notifications on
 * them. The constructor registers six channels on Android 8.0+ (API 26). Each notify method builds
 * a NotificationCompat.Builder for one channel id, sets the shared icon and texts, and hands the
 * result to a lazily fetched NotificationManager. The getWorkApp... methods return builders that
 * are not posted yet, on the low-importance work channel, for callers to finish and post. The
 * fixed ids 100–105 let later calls replace or cancel the same notification. Because the class is
 * a ContextWrapper, getString, getSystemService and the PendingIntents all resolve through the
 * wrapped context.
 */
package ru.galvelor.ekjp.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.CaptchaForCreateClaimsActivity;

public class NotificationUtils extends ContextWrapper {

    /**
     * Each id is used both when the channel is created and in every builder for that channel; on
     * Android 8.0+ a notification whose channel id has no created channel is not shown, so the two
     * uses must stay identical.
     */
    public static final String CLAIM_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.CLAIM_NOTIFICATION_CHANNEL_ID";
    public static final String BUILDING_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.BUILDING_NOTIFICATION_CHANNEL_ID";
    public static final String MFC_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.MFC_NOTIFICATION_CHANNEL_ID";
    public static final String COMMON_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.COMMON_NOTIFICATION_CHANNEL_ID";
    public static final String GEOFENCE_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.GEOFENCE_NOTIFICATION_CHANNEL_ID";
    public static final String WORK_APP_NOTIFICATION_CHANNEL_ID = "ru.galvelor.ekjp.WORK_APP_NOTIFICATION_CHANNEL_ID";

    /**
     * Fixed notification ids for work-channel notifications; posting again under the same id
     * replaces the visible notification, and the cancel methods rely on them. The id-taking notify
     * methods share the same id space, so passing 100–105 there would replace one of these.
     */
    public static final int WORK_APP_NOTIFICATION_PUSH_SETTINGS_ID = 100;
    public static final int WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ID = 101;
    public static final int WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ERROR_ID = 102;
    public static final int WORK_APP_NOTIFICATION_SEND_CLAIM_ID = 103;
    public static final int WORK_APP_NOTIFICATION_SEND_VIOLATION_ID = 104;
    public static final int WORK_APP_NOTIFICATION_NEED_CAPTCHA_ID = 105;

    /**
     * Null until getManager first needs it, then reused for every later call.
     */
    private NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
        // Channels exist only from API 26, so older devices skip creation and NotificationCompat
        // ignores the builders' channel ids there. Running this on every construction is harmless:
        // re-creating an existing channel only updates its name, while importance, lights and
        // vibration stay as first created or as the user changed them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels() {
        // create android channel
        List<NotificationChannel> notificationChannelList = new ArrayList<NotificationChannel>();
        // High importance lets claim, building and mfc notifications make sound and pop up as
        // heads-up notifications.
        NotificationChannel claim_notification_channel = new NotificationChannel(CLAIM_NOTIFICATION_CHANNEL_ID,
                getString(R.string.claim_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights, on devices that support that feature.
        claim_notification_channel.enableLights(true);
        // Sets whether notification posted to this channel should vibrate.
        claim_notification_channel.enableVibration(true);
        notificationChannelList.add(claim_notification_channel);

        NotificationChannel building_notification_channel = new NotificationChannel(BUILDING_NOTIFICATION_CHANNEL_ID,
                getString(R.string.building_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
        building_notification_channel.enableLights(true);
        building_notification_channel.enableVibration(true);
        notificationChannelList.add(building_notification_channel);

        NotificationChannel mfc_notification_channel = new NotificationChannel(MFC_NOTIFICATION_CHANNEL_ID,
                getString(R.string.mfc_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
        mfc_notification_channel.enableLights(true);
        mfc_notification_channel.enableVibration(true);
        notificationChannelList.add(mfc_notification_channel);

        // Common and geofence use default importance: sound, but no heads-up display.
        NotificationChannel common_notification_channel = new NotificationChannel(COMMON_NOTIFICATION_CHANNEL_ID,
                getString(R.string.common_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        common_notification_channel.enableLights(true);
        common_notification_channel.enableVibration(true);
        notificationChannelList.add(common_notification_channel);

        NotificationChannel geofence_notification_channel = new NotificationChannel(GEOFENCE_NOTIFICATION_CHANNEL_ID,
                getString(R.string.geofence_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        geofence_notification_channel.enableLights(true);
        geofence_notification_channel.enableVibration(true);
        notificationChannelList.add(geofence_notification_channel);

        // Low importance with lights and vibration off keeps the progress and status notifications
        // built by the getWorkApp... methods silent.
        NotificationChannel work_app_notification_channel = new NotificationChannel(WORK_APP_NOTIFICATION_CHANNEL_ID,
                getString(R.string.work_app_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW);
        work_app_notification_channel.enableLights(false);
        work_app_notification_channel.enableVibration(false);
        notificationChannelList.add(work_app_notification_channel);

        // All six channels are registered in a single call; this is also the first point where the
        // manager is fetched.
        getManager().createNotificationChannels(notificationChannelList);
    }

    /**
     * Показать увдеомление для claim нотификейшена
     */
    public void notifyClaimNotification(int id, String messageText, PendingIntent intent) {
        // The caller's id decides whether an earlier claim notification is replaced (same id) or
        // shown alongside (new id); the title is always the app name.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CLAIM_NOTIFICATION_CHANNEL_ID);

        // On API 26+ the channel's settings take precedence over setDefaults, which only affects
        // older devices; setAutoCancel removes the notification when the user taps it.
        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        // BigTextStyle shows the whole message when expanded, whereas the content text alone is
        // cut to one line.
        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        getManager().notify(id, notification.build());
    }

    /**
     * Показать увдеомление для building нотификейшена
     */
    public void notifyBuildingNotification(int id, String messageText, PendingIntent intent) {
        // Same steps as notifyClaimNotification, posted on the building channel.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, BUILDING_NOTIFICATION_CHANNEL_ID);

        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        getManager().notify(id, notification.build());
    }

    /**
     * Показать увдеомление для mfc нотификейшена
     */
    public void notifyMfcNotification(int id, String messageText, PendingIntent intent) {
        // Same steps as notifyClaimNotification, posted on the mfc channel.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, MFC_NOTIFICATION_CHANNEL_ID);

        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        getManager().notify(id, notification.build());
    }

    /**
     * Показать увдеомление для common нотификейшена
     */
    public void notifyRateAppInStoreNotification(int id, String messageText, PendingIntent intent) {

        // The action button opens the intent from Utils.getStoreHomePage, while tapping the body
        // fires the caller's intent.
        PendingIntent storeIntent =  PendingIntent.getActivity(this, 0, Utils.getStoreHomePage(this), 0);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, COMMON_NOTIFICATION_CHANNEL_ID);

        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .addAction(getNotificationIcon(),
                        getString(R.string.rate_app_notification_btn),
                        storeIntent)
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));

        getManager().notify(id, notification.build());
    }

    /**
     * Показать увдеомление для common нотификейшена
     */
    public void notifyCommonNotification(int id, String messageText, PendingIntent intent) {
        // Same steps as notifyClaimNotification, posted on the common channel;
        // notifyCommonNotificationWithLink falls back to this method.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, COMMON_NOTIFICATION_CHANNEL_ID);

        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        getManager().notify(id, notification.build());
    }

    /**
     * Показать увдеомление для geofence нотификейшена
     */
    public void notifyGeofenceNotification(int id, String messageText, PendingIntent intent) {
        // Same steps as notifyClaimNotification, posted on the geofence channel.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, GEOFENCE_NOTIFICATION_CHANNEL_ID);

        notification.setSmallIcon(getNotificationIcon())
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(intent)
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        getManager().notify(id, notification.build());
    }

    public void notifyVideoProcessingError() {
        // Goes on the silent work channel under the fixed id 102, so repeated errors replace each
        // other and cancelVideoProcessingErrorNotification removes the notification. No content
        // intent is set.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.create_violation_name))
                .setContentText(getString(R.string.video_processing_error_push_message))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.video_processing_error_push_message)))
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setAutoCancel(true);

        getManager().notify(WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ERROR_ID, builder.build());
    }

    /**
     * Показать увдеомление для claim нотификейшена
     */
    public void notifyNeedCaptchaNotification() {
        Intent openActivityIntent = new Intent(this, CaptchaForCreateClaimsActivity.class);
        // The extra is delivered to CaptchaForCreateClaimsActivity when the user taps the body or
        // the button.
        openActivityIntent.putExtra(Constants.EXTRA_CAPTCHA_NEED, true);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
        // keeping the old ones; the same PendingIntent serves both the body tap and the action
        // button below.
        PendingIntent intent = PendingIntent.getActivity(this, 0, openActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CLAIM_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.captcha_need_confirm_text))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.captcha_need_confirm_text)))
                .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                .setContentIntent(intent)
                .addAction(getNotificationIcon(),
                        getString(R.string.captcha_confirm_notification_btn),
                        intent)
                .setAutoCancel(true);

        // Fixed id 105 means that at most one captcha prompt is visible;
        // cancelNeedCaptchaNotification removes it once the captcha is handled.
        getManager().notify(WORK_APP_NOTIFICATION_NEED_CAPTCHA_ID, builder.build());
    }

    /**
     * Показать увдеомление для common нотификейшена c кнопкой перехода по ссылке
     */
    public void notifyCommonNotificationWithLink(int id, String messageText, PendingIntent intent, String link) {
        // A null or empty link gives a plain common notification that opens the caller's intent.
        if(link == null || TextUtils.isEmpty(link)){
            notifyCommonNotification(id, messageText, intent);
        }else{

            // In this branch the caller's intent is not used: the body and the button both fire an
            // ACTION_VIEW for the parsed link.
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            PendingIntent linkIntent =  PendingIntent.getActivity(this, 0, openLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, COMMON_NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(getNotificationIcon())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(messageText)
                    .setDefaults(NotificationCompat.DEFAULT_ALL) //Use all default settings (lights, vibrate, sound)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageText))
                    .setContentIntent(linkIntent)
                    .addAction(getNotificationIcon(),
                            getString(R.string.notification_follow_the_link),
                            linkIntent);

            getManager().notify(id, builder.build());
        }
    }

    /**
     * Cancel notification that need captcha
     */
    public void cancelNeedCaptchaNotification() {
        // Removes the notification posted by notifyNeedCaptchaNotification; nothing happens if
        // none is shown.
        getManager().cancel(WORK_APP_NOTIFICATION_NEED_CAPTCHA_ID);
    }

    public void cancelVideoProcessingErrorNotification() {
        // Removes the notification posted by notifyVideoProcessingError.
        getManager().cancel(WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ERROR_ID);
    }

    public NotificationCompat.Builder getWorkAppNotificationSimple() {
        // The builder is returned unposted, with only the icon and title set; the caller adds text
        // and chooses the id.
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.app_name));
    }

    public NotificationCompat.Builder getWorkAppNotificationPushSettings() {
        // Unposted builder for the push-settings work; WORK_APP_NOTIFICATION_PUSH_SETTINGS_ID is
        // the matching fixed id.
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.work_app_notification_push_settings));
    }

    public NotificationCompat.Builder getWorkAppNotificationGeofencesManeger() {
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.work_app_notification_geofences_maneger));
    }

    public NotificationCompat.Builder getWorkAppNotificationVideoProcessing() {
        // setProgress(0, 0, true) shows an indeterminate bar.
        // updateWorkAppNotificationVideoProcessing posts under id 101, so a caller that posts this
        // builder under the same id gets it replaced in place.
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.create_violation_name))
                .setContentText(getString(R.string.work_app_notification_video_processing))
                .setProgress(0, 0, true);
    }

    public void updateWorkAppNotificationVideoProcessing(@IntRange(from = 0, to = 100) int perc, boolean isEncodingVideo) {
        // A fresh builder is made on every call, so any text or action the caller added to the
        // initial builder is lost on update.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.create_violation_name));

        // During encoding, perc is ignored: the text always reads 100% and the bar goes back to
        // indeterminate.
        if (isEncodingVideo) {
            builder.setContentText(String.format(Locale.getDefault(), "%s %3d%%", getString(R.string.work_app_notification_video_processing), 100))
                    .setProgress(0, 0, true);
        } else {
            // %3d pads the number to width three; with perc 42 the text ends in " 42%" and the bar
            // shows 42 of 100. @IntRange is only checked by lint, so values outside 0–100 are not
            // clamped.
            builder.setContentText(String.format(Locale.getDefault(), "%s %3d%%", getString(R.string.work_app_notification_video_processing), perc))
                    .setProgress(100, perc, false);
        }

        getManager().notify(WORK_APP_NOTIFICATION_VIDEO_PROCESSING_ID, builder.build());
    }

    public NotificationCompat.Builder getWorkAppNotificationSendClaim() {
        // The starting text is replaced by updateWorkAppNotificationSendingMessage when sending
        // begins; WORK_APP_NOTIFICATION_SEND_CLAIM_ID is the matching fixed id.
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.work_app_notification_search_not_sending_claim));
    }

    public NotificationCompat.Builder getWorkAppNotificationSendViolation() {
        return new NotificationCompat.Builder(this, WORK_APP_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getString(R.string.create_violation_name))
                .setContentText(getString(R.string.work_app_notification_search_not_sending_violation));
    }

    public void updateWorkAppNotificationSendingMessage(int id) {
        NotificationCompat.Builder builder = null;
        // Only ids 103 and 104 have a case; any other id leaves builder null, and nothing is
        // posted.
        switch (id) {
            case WORK_APP_NOTIFICATION_SEND_CLAIM_ID:
                builder = getWorkAppNotificationSendClaim();
                builder.setContentText(getString(R.string.work_app_notification_send_claim));
                break;
            case WORK_APP_NOTIFICATION_SEND_VIOLATION_ID:
                builder = getWorkAppNotificationSendViolation();
                builder.setContentText(getString(R.string.work_app_notification_send_violation));
                break;
        }
        if (builder != null)
            getManager().notify(id, builder.build());
    }

    public int getNotificationIcon() {
        // API 21+ uses the dedicated notification drawable; older versions fall back to the
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notification_icon;
        }
        return R.mipmap.ic_launcher;
    }

    private NotificationManager getManager() {
        // The system service is fetched on first use and then cached in mManager.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
