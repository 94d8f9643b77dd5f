package ru.galvelor.ekjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.ProfileFragment;

public class ProfileTest extends AppTest {

    @Before
    public void device() {
        // a device always has an ANDROID_ID (the app's device id); Robolectric leaves it unset
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // a device starts the manifest's providers (the Facebook SDK's init) with the app; Robolectric does not
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
    }

    private MainActivity openProfile() {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.profileMenuItemTextView).performClick();
        waitFor(() -> current(main, R.id.content_frame) instanceof ProfileFragment
                && main.findViewById(R.id.loadingProgressBar).getVisibility() != android.view.View.VISIBLE);
        return main;
    }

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

    @Test
    public void profileShowsServerStatisticsAndLogoutReturnsToLauncher() {
        claim(1, 35);
        claim(2, 50);
        claim(3, 30);
        MainActivity main = openProfile();
        assertEquals("Иван И.", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.goodDeedsCount)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.claimsCount)).getText().toString());

        // the main screen's own start (a permission request) is not what this waits for
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.logoutButton).performClick();
        waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof SplashActivity);
        assertTrue(main.isFinishing());
        assertFalse(Settings.getInstance().getPreferences().contains("LOGIN"));
        synchronized (state()) {
            assertTrue(state().sessions.isEmpty());
        }
    }

    @Test
    public void settingsSavesAnEdit() {
        MainActivity main = openProfile();
        main.findViewById(R.id.settingsView).performClick();
        ProfileSettingsActivity settings = next(main);
        waitFor(() -> settings.findViewById(R.id.pseudonymEditText) != null);
        ((EditText) settings.findViewById(R.id.pseudonymEditText)).setText("Иван Иванович");
        settings.findViewById(R.id.saveButton).performClick();
        waitFor(() -> "Иван Иванович".equals(state().users.get(101L).pseudonym));
    }
}
