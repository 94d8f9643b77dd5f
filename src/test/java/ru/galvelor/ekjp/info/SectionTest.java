package ru.galvelor.ekjp.info;

import android.provider.Settings;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.MainActivity;

/** Tests of the drawer sections profile, notifications, feedback and about: signed in, on the main screen. */
abstract class SectionTest extends AppTest {
    protected MainActivity main;

    @Before
    public void device() {
        // a device has an ANDROID_ID (the app's device id) and starts the manifest's providers (the
        // Facebook SDK's init) with the app; Robolectric does neither
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
    }

    /** Signs ivanov in, starts the main screen and opens the drawer item. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(int menuItemId, Class<T> section) {
        signIn("ivanov", "Password1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuItemId).performClick();
        waitFor(() -> section.isInstance(current(main, R.id.content_frame)));
        return (T) current(main, R.id.content_frame);
    }
}
