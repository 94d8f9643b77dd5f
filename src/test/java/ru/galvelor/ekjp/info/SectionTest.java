package ru.galvelor.ekjp.info;


import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import ru.galvelor.ekjp.AppTest;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.activities.MainActivity;

/** Tests of the drawer sections profile, notifications, feedback and about: signed in, on the main screen. */
abstract class SectionTest extends AppTest {
    protected MainActivity main;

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
