package ru.galvelor.ekjp;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.galvelor.ekjp.model.data.LogIn;
import ru.galvelor.ekjp.model.network.api.ApiInterface;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.stubserver.StubServer;
import rx.Subscription;
import rx.plugins.RxJavaHooks;

/**
 * Base of the app's tests: one stand-in server per test JVM (the app reads its address once, from
 * the ekjp.server property), its state re-seeded and the app's process-wide singletons dropped
 * before each test, as a fresh app start would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            return StubServer.startForApp();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every Rx subscription the app makes during a test, so the test's end can stop them all. */
    private static final List<Subscription> subscriptions = Collections.synchronizedList(new ArrayList<>());

    static {
        RxJavaHooks.setOnObservableReturn(subscription -> {
            subscriptions.add(subscription);
            return subscription;
        });
    }

    /** Work a test leaves running would otherwise deliver its results into the next test's app. */
    @After
    public void stopWork() {
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) subscription.unsubscribe();
            subscriptions.clear();
        }
    }

    @Before
    public void freshStart() throws Exception {
        server.state().reset();
        for (String[] f : new String[][]{
                {"ru.galvelor.ekjp.model.sharedprefs.Settings", "sSettings"},
                {"ru.galvelor.ekjp.model.sharedprefs.UserController", "sUserController"},
                {"ru.galvelor.ekjp.model.network.api.ApiModule", "cookieJar"},
                {"ru.galvelor.ekjp.model.network.api.ApiModule", "apiInterface"},
                {"ru.galvelor.ekjp.utils.ToastsManager", "sInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // ButterKnife ignores taps until a reset posted to the main looper has run; a reset left in
        // the previous test's looper would leave every tap of this one ignored
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // a device has an ANDROID_ID (the app's device id) and starts the manifest's providers (the
        // Facebook SDK's init) with the app; Robolectric does neither
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
    }

    protected State state() {
        return server.state();
    }

    /**
     * Signs a seeded user in and stores what the sign-in screen stores (AuthorizationPresenter), so
     * a test can start behind the sign-in screen.
     */
    protected static void signIn(String login, String password) {
        ApiInterface api = ApiModule.getApiInterface();
        LogIn logIn = api.logIn(login, password, "on").toBlocking().first();
        Settings.getInstance().putString("LOGIN", login);
        Settings.getInstance().putString("PASSWORD", password);
        Settings.getInstance().putLong("CURRENT_USER_ID", logIn.getUserId());
        Settings.getInstance().putBoolean("TUTORIAL", true);
        UserController.getInstance().setUser(api.getUserStatistic(logIn.getUserId()).toBlocking().first().getUser());
    }

    /** Runs the main looper until the condition holds (io-thread results are posted to it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    /** The activity started next by the given one, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started from " + from.getClass().getSimpleName());
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to this row and lays it out, as a user's scroll brings the row into view. */
    protected static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    protected static Fragment current(FragmentActivity activity, int containerId) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }
}
