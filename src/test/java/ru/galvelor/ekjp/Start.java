/*
 * Walks the app from its launcher intent the way a new user would and prints each screen's text to
 * standard output, with no assertions. It pages through the tutorial, signs in with a seeded
 * account, declines the fingerprint offer when it appears, then clicks each drawer item in turn.
 * print() names the activity and its resumed fragments through fragments(), and texts() walks the
 * visible views of the shown fragments, or of the whole window when no fragment has a view.
 */
package ru.galvelor.ekjp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;

/**
 * The start: runs the app from its launcher intent against the stand-in server, the way a new user
 * goes (tutorial, sign-in with a seeded account, the main drawer and each of its sections), and
 * prints every screen it reaches. README: mvn -q test -Dtest=Start
 */
public class Start extends AppTest {
    /**
     * The drawer items in the order they are clicked, each one once.
     */
    private static final int[] DRAWER_ITEMS = {
            R.id.createMenuItemButton, R.id.myClaimsMenuItemTextView, R.id.allClaimsMenuItemTextView,
            R.id.pollsMenuItemTextView, R.id.votingsMenuItemTextView, R.id.topUsersMenuItemTextView,
            R.id.myDistrictsMenuItemTextView, R.id.disableHotWaterMenuItemTextView,
            R.id.buildingsMenuItemTextView, R.id.improvementPlansMenuItemTextView,
            R.id.profileMenuItemTextView, R.id.notificationsMenuItemTextView,
            R.id.feedbackMenuItemTextView, R.id.aboutMenuItemTextView};

    @Test
    public void run() {
        System.out.println("stand-in server: " + server.root());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The splash is built from the same launcher intent the home screen would send.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(splash);

        FragmentActivity tutorial = next(splash);
        ViewPager pager = tutorial.findViewById(R.id.tutorialViewPager);
        // The tutorial's four pages, indexes 0 to 3, are each shown and printed.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            waitFor(() -> true);
            print(tutorial);
        }
        tutorial.findViewById(R.id.continueButton).performClick();

        // Continuing from the tutorial brings up the splash again, which then starts the sign-in
        // screen.
        Activity splashAgain = next(tutorial);
        waitFor(() -> Shadows.shadowOf(splashAgain).peekNextStartedActivity() != null);
        FragmentActivity signIn = next(splashAgain);
        waitFor(() -> signIn.findViewById(R.id.loginEditText) != null);
        print(signIn);
        ((EditText) signIn.findViewById(R.id.loginEditText)).setText("ivanov");
        ((EditText) signIn.findViewById(R.id.passwordEditText)).setText("Password1");
        signIn.findViewById(R.id.loginButton).performClick();
        // after a password login the app offers the fingerprint sign-in: decline it
        waitFor(() -> Shadows.shadowOf(signIn).peekNextStartedActivity() != null
                || signIn.findViewById(R.id.cancelButton) != null);
        if (signIn.findViewById(R.id.cancelButton) != null) {
            print(signIn);
            signIn.findViewById(R.id.cancelButton).performClick();
            waitFor(() -> Shadows.shadowOf(signIn).peekNextStartedActivity() != null);
        }

        // the catalogs and maps bind the app's location service; Robolectric hands over its binder when told
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Robolectric hands this binder to bindService calls for the geolocation service, so
        // screens that bind it get a working service.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, ru.galvelor.ekjp.services.GeolocationService.class),
                Robolectric.buildService(ru.galvelor.ekjp.services.GeolocationService.class).create().get().onBind(null));
        MainActivity main = next(signIn);
        waitFor(() -> current(main, R.id.content_frame) != null);
        print(main);
        for (int item : DRAWER_ITEMS) {
            // After each click, the test looks at what the section started, if anything.
            main.findViewById(item).performClick();
            waitFor(() -> true);
            Intent started = Shadows.shadowOf(main).peekNextStartedActivity();
            // Intents without a component are system screens; they are taken off the queue and
            // logged by their action, so the loop ends either on an app activity or on an empty
            // queue.
            while (started != null && started.getComponent() == null) {
                // a system screen, such as the permission request
                System.out.println("\n(system screen: " + Shadows.shadowOf(main).getNextStartedActivity().getAction() + ")");
                started = Shadows.shadowOf(main).peekNextStartedActivity();
            }
            // A section that starts its own activity is printed from that activity; otherwise it
            // replaced the main screen's content and main is printed.
            if (started != null) {
                print(next(main));
            } else {
                print(main);
            }
        }
    }

    private static void print(Activity activity) {
        waitFor(() -> true);
        // The header line is the activity's simple class name, followed by the names of its
        // resumed fragments.
        StringBuilder screen = new StringBuilder("\n=== ").append(activity.getClass().getSimpleName());
        List<Fragment> shown = new java.util.ArrayList<>();
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), screen, shown);
        }
        screen.append('\n');
        // Without any fragment view to show, the whole window is printed instead.
        if (shown.isEmpty()) {
            texts(activity.getWindow().getDecorView(), screen);
        }
        for (Fragment f : shown) {
            if (f.getView() != null) texts(f.getView(), screen);
        }
        System.out.println(screen);
    }

    /** Names the resumed fragments; the top-level ones with a view are the screen's content. */
    private static void fragments(List<Fragment> fragments, StringBuilder out, List<Fragment> shown) {
        for (Fragment f : fragments) {
            // A fragment that is not resumed is skipped together with its children.
            if (!f.isResumed()) continue;
            out.append(" / ").append(f.getClass().getSimpleName());
            if (shown != null && f.getView() != null) shown.add(f);
            fragments(f.getChildFragmentManager().getFragments(), out, null);
        }
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when the view or any of its ancestors is hidden, so whole hidden
        // branches are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Newlines become spaces, so each text takes one output line; empty texts are left
            // out.
            if (text.length() > 0) out.append("  | ").append(text.toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in their layout order, which is the order the texts
            // are printed in.
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
