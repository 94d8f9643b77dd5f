/*
 * Robolectric tests of push messaging. The first test signs in, runs the RegistrationIntentService
 * start that the main screen queued, and waits until the token is on the server. The second test
 * feeds messages to FcmDobrodelMessagingService through receive, which builds the Firebase
 * messaging intent and runs the service by hand. With no main screen open, a message becomes a
 * system notification. Once the main screen exists, a later message shows an in-app dialog
 * instead.
 */
package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.services.fcm.FcmDobrodelMessagingService;
import ru.galvelor.ekjp.services.fcm.RegistrationIntentService;
import ru.galvelor.ekjp.view.activities.AppealDetailActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;

public class PushTest extends SectionTest {

    @Test
    public void pushTokenReachesTheServerAfterSignIn() {
        signIn("ivanov", "Password1");
        // Starting the main screen after sign-in queues service starts, which are consumed until
        // the registration service appears.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start;
        do {
            start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!RegistrationIntentService.class.getName().equals(start.getComponent().getClassName()));
        Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
        // Once the sent flag is set, the first device stored for user 101 must carry the same
        // token that FirebaseInstanceId returns.
        waitFor(() -> Settings.getInstance().getBoolean(Settings.SENT_PUSH_TOKEN_TO_SERVER));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), state().devices(101).get(0).token);
    }

    private static void receive(String type, String objectId, String message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", type).putExtra("objectId", objectId).putExtra("message", message);
        // Each call builds and starts a fresh service instance, so no state of the service carries
        // over between messages.
        Robolectric.buildService(FcmDobrodelMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushMessageShowsItsNotificationOrReachesTheOpenScreens() {
        // in the background: a notification that opens the claim
        receive("2", "42", "Сообщение №42: <b>Решено</b>");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Сообщение №42: Решено", Shadows.shadowOf(notification).getContentText().toString());
        // The notification's PendingIntent should open the claim screen for claim 42.
        Intent opens = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppealDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(42, ((PointCluster) opens.getParcelableExtra("BUNDLE_MAP_POINT")).getClaimId());

        // on screen: the app-wide receiver shows it, with the way to the claim
        signIn("ivanov", "Password1");
        // After sign-in, a main screen is now running for the next message.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a device hands a receiver registered on an activity that activity, Robolectric its (unthemed) base context
        main.getBaseContext().setTheme(R.style.AppTheme);
        receive("2", "43", "Сообщение №43: Решено");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The count stays at one, so the on-screen message posts no second notification.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        assertEquals(main.getString(R.string.to_claim_dialog_btn),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
