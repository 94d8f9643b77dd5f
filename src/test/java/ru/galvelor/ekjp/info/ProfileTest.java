package ru.galvelor.ekjp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.ProfileFragment;

public class ProfileTest extends SectionTest {

    private void openProfile() {
        open(R.id.profileMenuItemTextView, ProfileFragment.class);
        waitFor(() -> main.findViewById(R.id.loadingProgressBar).getVisibility() != View.VISIBLE);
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
        openProfile();
        assertEquals("Иван И.", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.goodDeedsCount)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.claimsCount)).getText().toString());

        // the main screen's own start (a permission request) is not what this waits for
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.logoutButton).performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof SplashActivity);
        assertTrue(main.isFinishing());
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
        waitFor(() -> "Иван Иванович".equals(state().users.get(101L).pseudonym));
    }
}
