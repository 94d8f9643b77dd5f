/*
 * Robolectric tests of the profile section and its settings screen, run against the stub server.
 * Helpers write claims and subscriptions into the stub state before openProfile, which waits for
 * the loading bar to leave. The tests then act through views and confirmation dialogs, and wait
 * until the stub state or the app's stored user shows the change. Subscription cards appear in two
 * layouts, one for nearest subscriptions and one for subscriptions to claims. Indexes into
 * state().subscriptions follow the order in which the helpers appended to that list, so the helper
 * calls at the top of a test fix which index is which.
 */
package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.services.GeofencesManagerService;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.ProfileFragment;

public class ProfileTest extends SectionTest {

    private void openProfile() {
        open(R.id.profileMenuItemTextView, ProfileFragment.class);
        // Reading statistics or subscription layouts before the progress bar hides could see views
        // that are not yet filled in from the server answer.
        waitFor(() -> main.findViewById(R.id.loadingProgressBar).getVisibility() != View.VISIBLE);
    }

    /**
     * Puts a claim with this id and status for user 101 in district 2. claims is a map keyed by
     * id, so a second call with the same id replaces the first.
     */
    private void claim(long id, int status) {
        State.Claim c = new State.Claim();
        c.id = id;
        c.userId = 101;
        c.districtId = 2;
        c.statusId = status;
        synchronized (state()) {
            state().claims.put(id, c);
        }
    }

    /** Claim 7, another user's, with ivanov subscribed to it directly (subscription 70). */
    private void subscribeToClaim() {
        // Claim 7 is created with status 50 and then moved to user 102, so user 101's subscription
        // 70 is to another user's claim.
        claim(7, 50);
        synchronized (state()) {
            state().claims.get(7L).userId = 102;
            state().claims.get(7L).subcategoryId = 966;
            State.Subscription direct = new State.Subscription();
            direct.id = 70;
            direct.userId = 101;
            direct.claimId = 7;
            state().subscriptions.add(direct);
        }
    }

    /** A nearest subscription of ivanov's around claim 7. */
    private void subscribeNearby(long id, String name) {
        // A nearest subscription with radius 500 around claim 7. Appending it to the list fixes
        // its index in state().subscriptions by call order.
        State.Subscription near = new State.Subscription();
        near.id = id;
        near.userId = 101;
        near.claimId = 7;
        near.nearest = true;
        near.name = name;
        near.radius = 500;
        synchronized (state()) {
            state().subscriptions.add(near);
        }
    }

    /** Renames the nearest subscription card (the first one in the view) as the user does: change, type, save. */
    private static void rename(View card, String name) {
        // findViewById returns the first match in depth-first order. Passing a whole layout with
        // several cards therefore acts on its first card.
        card.findViewById(R.id.changePlaceNameButton).performClick();
        ((EditText) card.findViewById(R.id.placeView)).setText(name);
        card.findViewById(R.id.savePlaceNameButton).performClick();
    }

    @Test
    public void profileShowsServerStatisticsAndLogoutReturnsToLauncher() {
        // Three claims of user 101 with statuses 35, 50 and 30. The profile should count all three
        // as claims and exactly one of them as a good deed.
        claim(1, 35);
        claim(2, 50);
        claim(3, 30);
        openProfile();
        assertEquals("Иван И.", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.goodDeedsCount)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.claimsCount)).getText().toString());

        // the main screen's own start (a permission request) is not what this waits for
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.logoutButton).performClick();
        // peek leaves the started activity queued, so next(main) can still take it.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof SplashActivity);
        assertTrue(main.isFinishing());
        // Logout must clear the stored login on the device and also end the session on the server.
        assertFalse(Settings.getInstance().getPreferences().contains("LOGIN"));
        synchronized (state()) {
            assertTrue(state().sessions.isEmpty());
        }
    }

    @Test
    public void settingsSavesAnEdit() {
        openProfile();
        main.findViewById(R.id.settingsView).performClick();
        ProfileSettingsActivity settings = next(main);
        ((EditText) settings.findViewById(R.id.pseudonymEditText)).setText("Иван Иванович");
        settings.findViewById(R.id.saveButton).performClick();
        // The server's copy of user 101 changes first; the app's stored user is checked
        // afterwards.
        waitFor(() -> "Иван Иванович".equals(state().users.get(101L).pseudonym));
        // the app keeps the user as the server now has it
        waitFor(() -> "Иван Иванович".equals(UserController.getInstance().getUser().getPseudonym()));
    }

    @Test
    public void subscriptionsAreRenamedAndDeletedAndGeofencesFollowTheSwitch() {
        subscribeToClaim();
        subscribeNearby(71, "Дом");
        openProfile();
        LinearLayout nearest = main.findViewById(R.id.nearestSubsLayout);
        LinearLayout claims = main.findViewById(R.id.subsToClaimsLayout);
        // Subscription 71 lands in the nearest layout and subscription 70 in the layout for
        // claims.
        waitFor(() -> nearest.getChildCount() == 1 && claims.getChildCount() == 1);
        assertEquals("Аварийный дом", ((TextView) claims.findViewById(R.id.claimView)).getText().toString());

        rename(nearest, "Работа");
        // Index 1 is subscription 71, because subscribeToClaim appended 70 first.
        waitFor(() -> "Работа".equals(state().subscriptions.get(1).name));

        ((SwitchCompat) claims.findViewById(R.id.subscribeSwitch)).setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unchecking the switch and confirming removes subscription 70, which leaves only 71.
        waitFor(() -> state().subscriptions.size() == 1);

        nearest.findViewById(R.id.delSubButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting the nearest card removes 71 on the server and its view from the layout.
        waitFor(() -> state().subscriptions.isEmpty() && nearest.getChildCount() == 0);

        ((SwitchCompat) main.findViewById(R.id.useGeofencesSwitch)).setChecked(false);
        // Started services are taken from the queue one by one, and entries without a component or
        // of another class are skipped, until the GeofencesManagerService start appears.
        Intent service;
        do {
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service.getComponent() == null || !GeofencesManagerService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals(1, service.getIntExtra("EXTRA_NAME_TASK", -1));
        // The stored flag defaults to true here, so the check passes only if false was actually
        // written.
        assertFalse(Settings.getInstance().getBoolean("IS_USE_GEOFENCES", true));
    }

    @Test
    public void aCardSavedUntouchedKeepsItsNameAfterAnotherWasRenamed() {
        // Subscriptions 71 and 72 are at list indexes 0 and 1, and they are shown as children 0
        // and 1 of the nearest layout.
        claim(7, 50);
        subscribeNearby(71, "Дом 71");
        subscribeNearby(72, "Дом 72");
        openProfile();
        LinearLayout nearest = main.findViewById(R.id.nearestSubsLayout);
        waitFor(() -> nearest.getChildCount() == 2);
        rename(nearest.getChildAt(0), "Работа");
        waitFor(() -> "Работа".equals(state().subscriptions.get(0).name));
        // The second card's editor is opened and saved without typing anything, so its name should
        // stay as it was.
        nearest.getChildAt(1).findViewById(R.id.changePlaceNameButton).performClick();
        nearest.getChildAt(1).findViewById(R.id.savePlaceNameButton).performClick();
        // the server answers in turn: once this rename is in, a rename sent by the save above would be too
        rename(nearest.getChildAt(0), "Офис");
        waitFor(() -> "Офис".equals(state().subscriptions.get(0).name));
        // The untouched save must not have overwritten the name of 72.
        assertEquals("Дом 72", state().subscriptions.get(1).name);
    }

    @Test
    public void aClaimSubscribedToAgainIsUnsubscribedOnceMore() {
        subscribeToClaim();
        openProfile();
        LinearLayout claims = main.findViewById(R.id.subsToClaimsLayout);
        waitFor(() -> claims.getChildCount() == 1);
        SwitchCompat subscribed = claims.findViewById(R.id.subscribeSwitch);
        // The switch goes off, on and off again, and each change is confirmed. The next change
        // waits until the switch is enabled again and the server holds 0, 1 and then 0
        // subscriptions.
        for (boolean on : new boolean[]{false, true, false}) {
            subscribed.setChecked(on);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> subscribed.isEnabled() && state().subscriptions.size() == (on ? 1 : 0));
        }
    }

    @Test
    public void anAvatarFromTheCameraIsUploadedAndDeleted() throws Exception {
        openProfile();
        main.findViewById(R.id.settingsView).performClick();
        ProfileSettingsActivity settings = next(main);
        settings.findViewById(R.id.avatarImage).performClick();
        // Tapping the avatar starts CameraActivity for a result.
        Intent camera = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // A real 320×240 JPEG is written to the cache directory, so the upload has image bytes to
        // send.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_1.jpg");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        PhoneMultimedia picked = new PhoneMultimedia();
        picked.setMediaUri(photo.getPath());
        ArrayList<PhoneMultimedia> result = new ArrayList<>(Collections.singletonList(picked));
        // The camera's answer is delivered by hand: RESULT_OK and a one-element PhoneMultimedia
        // list under RESULT_MULTIMEDIA.
        Shadows.shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("RESULT_MULTIMEDIA", result));
        waitFor(() -> settings.findViewById(R.id.deleteAvatarButton).getVisibility() == View.VISIBLE);
        // Running the pending main-looper tasks lets the picked avatar settle before Save is
        // tapped.
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.saveButton).performClick();
        waitFor(() -> state().users.get(101L).photo != null);
        synchronized (state()) {
            // The server stores the uploaded file under the name in the user's photo field, and
            // that file must not be empty.
            assertTrue(state().files.get(state().users.get(101L).photo).length > 0);
        }

        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.deleteAvatarButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmed delete, the server clears the photo and the delete button is hidden.
        waitFor(() -> state().users.get(101L).photo == null && settings.findViewById(R.id.deleteAvatarButton).getVisibility() == View.GONE);
    }
}
