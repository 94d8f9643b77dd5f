/*
 * Two start-up checks. On a fresh install the splash leads to the tutorial, the tutorial's last
 * page leads back to the splash, and that splash opens the sign-in screen. A signed-in user's main
 * screen opens on the claim-creation choice, and a drawer item replaces it with the section it
 * names.
 */
package ru.galvelor.ekjp;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.SignInActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.activities.TutorialActivity;
import ru.galvelor.ekjp.view.fragments.BenefactorsFragment;
import ru.galvelor.ekjp.view.fragments.SelectionCreateFragment;

public class StartTest extends AppTest {
    @Test
    public void freshInstallGoesThroughTutorialToSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TutorialActivity tutorial = next(splash);
        androidx.viewpager.widget.ViewPager pager = tutorial.findViewById(R.id.tutorialViewPager);
        // Index 3 is the last of the four tutorial pages; the continue button is awaited there
        // before it is pressed.
        pager.setCurrentItem(3);
        waitFor(() -> tutorial.findViewById(R.id.continueButton) != null);
        tutorial.findViewById(R.id.continueButton).performClick();
        SplashActivity again = next(tutorial);
        // The second splash starts its next activity later, so the start is awaited before it is
        // taken.
        waitFor(() -> org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(next(again) instanceof SignInActivity);
    }

    @Test
    public void drawerItemOpensItsSection() {
        signIn("ivanov", "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup, a signed-in user's content frame holds the creation fragment.
        assertTrue(current(main, R.id.content_frame) instanceof SelectionCreateFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened first, so the item is clicked as it would be from the open menu.
        drawer.openDrawer(GravityCompat.START);
        main.findViewById(R.id.topUsersMenuItemTextView).performClick();
        waitFor(() -> current(main, R.id.content_frame) instanceof BenefactorsFragment);
    }
}
