/*
 * Robolectric tests of account flows against the server state: password sign-in, registration,
 * password restore through a mailed link, password change, state-portal SAML sign-in and account
 * linking, biometric sign-in, and session renewal or its refusal. Shared-link handling and the
 * taken-email check are covered too. The tests drive SignInActivity, SplashActivity and
 * ProfileSettingsActivity, then check Settings, UserController, the cookie jar, started intents
 * and the server's users, sessions and tokens. submitSamlForm does the SAML form post that a
 * WebView would make and hands the redirect to the screen's WebViewClient. profileSettingsIntent
 * fetches the signed-in user's statistics in a blocking call before the settings screen is built.
 */
package ru.galvelor.ekjp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import android.hardware.biometrics.BiometricManager;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.galvelor.ekjp.AppTest;
import okhttp3.HttpUrl;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.broadcast.BadLoginBroadcastSender;
import ru.galvelor.ekjp.model.network.ApiImpl;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.model.sharedprefs.UserController;
import ru.galvelor.ekjp.view.activities.BuildingDetailActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.view.activities.ProfileSettingsActivity;
import ru.galvelor.ekjp.view.activities.SignInActivity;
import ru.galvelor.ekjp.view.activities.SplashActivity;
import ru.galvelor.ekjp.view.fragments.BiometricRequestFragment;
import ru.galvelor.ekjp.view.fragments.ChangePasswordFragment;
import ru.galvelor.ekjp.view.fragments.GovernmentServicesAuthorizationFragment;
import ru.galvelor.ekjp.view.fragments.ProfileSettingsFragment;
import ru.galvelor.ekjp.view.fragments.ResetPasswordFragment;
import ru.galvelor.ekjp.view.fragments.RestorePasswordFragment;
import ru.galvelor.ekjp.view.fragments.SsoPortalFragment;
import ru.galvelor.ekjp.view.fragments.AuthorizationFragment;
import ru.galvelor.ekjp.view.fragments.RegistrationFragment;

public class AccountsTest extends AppTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The class of the activity the given one started (Main's own sections are other areas' tests). */
    private static String started(android.app.Activity from) {
        // Takes the next started activity off the queue; with none left, getNextStartedActivity
        // returns null and the call ends in a NullPointerException.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInWithBadThenGoodPassword() {
        // a phone without biometrics: no biometric offer after the password
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.loginEditText, "ivanov");
        type(signIn, R.id.passwordEditText, "wrong");
        signIn.findViewById(R.id.loginButton).performClick();
        // The refusal arrives later as a toast, so its appearance is awaited before its text is
        // checked.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Неверный логин или пароль", ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.passwordEditText, "Password1");
        signIn.findViewById(R.id.loginButton).performClick();
        // A successful login finishes the sign-in activity after starting the main screen.
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), started(signIn));
        // The password is kept in Settings after login; later tests depend on it when the session
        // is renewed.
        assertEquals("Password1", Settings.getInstance().getString("PASSWORD"));
        assertEquals(101, UserController.getInstance().getUser().getId());
    }

    @Test
    public void registerNewAccount() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Registration opens as a fragment inside the sign-in activity.
        signIn.findViewById(R.id.registerButton).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof RegistrationFragment);
        type(signIn, R.id.userNameEditText, "Новиков");
        type(signIn, R.id.emailEditText, "novikov@mail.example");
        type(signIn, R.id.passwordEditText, "Password9");
        type(signIn, R.id.passwordConfirmEditText, "Password9");
        ((CheckBox) signIn.findViewById(R.id.agreementCheckbox)).setChecked(true);
        signIn.findViewById(R.id.selectDistrictButton).performClick();
        // The district picker is the latest dialog shown by the district button.
        Dialog districts = ShadowDialog.getLatestDialog();
        RecyclerView list = districts.findViewById(R.id.districtsRecyclerView);
        // the rows come in the server's order, or sorted when the app's database has them by then
        View[] krasnogorsk = new View[1];
        // Each check scans all laid-out rows by name, so the row is found whatever order the list
        // comes in.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.districtNameTextView);
                if (name.getText().toString().equals("Красногорск")) krasnogorsk[0] = list.getChildAt(i);
            }
            return krasnogorsk[0] != null;
        });
        krasnogorsk[0].performClick();
        // The button showing the district's name confirms that the choice was taken.
        assertEquals("Красногорск", ((Button) signIn.findViewById(R.id.selectDistrictButton)).getText().toString());

        signIn.findViewById(R.id.registrationButton).performClick();
        // The confirmation dialog is ready once it is showing and its positive button is visible;
        // only then is that button pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation the screen returns to the login form.
        waitFor(() -> current(signIn, R.id.content_frame) instanceof AuthorizationFragment);

        // The new user is read from the server by email; registration must have sent the password,
        // the chosen district as id 2 and the name as pseudonym.
        State.User user = state().userByEmail("novikov@mail.example");
        assertEquals("Password9", user.password);
        assertEquals(2, user.districtId);
        assertEquals("Новиков", user.pseudonym);
    }

    @Test
    public void restoreThenResetPasswordThroughTheLink() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.restorePasswordButton).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof RestorePasswordFragment);
        type(signIn, R.id.emailEditText, "ivanov@example.com");
        // The restore request returns the screen to the login form; the server then holds a reset
        // token for the address.
        signIn.findViewById(R.id.resetPasswordButton).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof AuthorizationFragment);
        String token = state().resetToken("ivanov@example.com");

        // the link from the mail opens the sign-in screen on the new-password form
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.PASS_RESET_URL + "?h=" + token));
        SignInActivity reset = Robolectric.buildActivity(SignInActivity.class, link).setup().get();
        // The link alone puts the reset form in place, with no wait.
        assertTrue(current(reset, R.id.content_frame) instanceof ResetPasswordFragment);
        type(reset, R.id.newPasswordEditText, "NewPassword1");
        type(reset, R.id.confirmNewPasswordEditText, "NewPassword1");
        reset.findViewById(R.id.continueButton).performClick();
        // Setting the new password signs the user in: the activity finishes after starting the
        // main screen.
        waitFor(reset::isFinishing);
        assertEquals(MainActivity.class.getName(), started(reset));
        assertEquals("NewPassword1", state().userByEmail("ivanov@example.com").password);
        assertEquals("ivanov@example.com", Settings.getInstance().getString("LOGIN"));
        // The token is used up, so the server no longer has one for the address.
        assertNull(state().resetToken("ivanov@example.com"));
    }

    /** What the profile screen opens its settings with: the signed-in user's statistics. */
    private static Intent profileSettingsIntent() {
        // toBlocking().first() holds the test thread until the statistics call gives its first
        // item; it needs a signed-in user, since the user id comes from UserController.
        return new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("BUNDLE_USER_STATISTIC",
                ApiModule.getApiInterface().getUserStatistic(UserController.getInstance().getUser().getId()).toBlocking().first());
    }

    @Test
    public void changePasswordFromProfileSettings() {
        signIn("ivanov", "Password1");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, profileSettingsIntent()).setup().get();
        settings.findViewById(R.id.changePasswordView).performClick();
        waitFor(() -> current(settings, R.id.content_frame) instanceof ChangePasswordFragment);
        // the request's fio is the pseudonym, as in the profile edit
        assertEquals("Иван И.", ((ChangePasswordFragment) current(settings, R.id.content_frame)).getFio());
        type(settings, R.id.oldPasswordEditText, "Password1");
        type(settings, R.id.newPasswordEditText, "Changed123");
        type(settings, R.id.confirmNewPasswordEditText, "Changed123");
        settings.findViewById(R.id.changePasswordButton).performClick();
        // After the change, the settings fragment returns, and both the server and Settings hold
        // the new password.
        waitFor(() -> current(settings, R.id.content_frame) instanceof ProfileSettingsFragment);
        assertEquals("Changed123", state().userByEmail("ivanov@example.com").password);
        assertEquals("Changed123", Settings.getInstance().getString("PASSWORD"));
    }

    /**
     * What the WebView does with the SAML sign-in page it shows: posts the form to saml/SSO, keeps the
     * session cookie of the answer and hands the redirect it gets to its WebViewClient.
     */
    private static void submitSamlForm(WebView webView, String source, String login, String password) throws Exception {
        // The form is posted to SAML_LOGIN_ERROR_REDIRECT, and redirects are not followed, so the
        // 302 and its Location header can be read here.
        HttpURLConnection post = (HttpURLConnection) new URL(ServerConfig.SAML_LOGIN_ERROR_REDIRECT).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form fields are written as a single url-encoded body, in the order source, username,
        // password.
        post.getOutputStream().write(("source=" + source + "&username=" + login + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        // Location may be relative, so it is resolved against the posted URL before it is used.
        String redirect = new URL(new URL(ServerConfig.SAML_LOGIN_ERROR_REDIRECT), post.getHeaderField("Location")).toString();
        // The session cookie from the answer is stored for the redirect's URL, so that URL is
        // loaded within that session.
        CookieManager.getInstance().setCookie(redirect, post.getHeaderField("Set-Cookie"));
        // The screen's own WebViewClient gets the redirect, as a WebView would hand it over.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
    }

    @Test
    public void stateServicesPortalLoginFinishesFromItsRedirect() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.stateServicesPortalTextView).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof SsoPortalFragment);
        WebView webView = signIn.findViewById(R.id.webView);
        // The portal fragment first loads SAML_LOGIN_CONFIRMED_URL in its WebView.
        assertEquals(ServerConfig.SAML_LOGIN_CONFIRMED_URL, shadowOf(webView).getLastLoadedUrl());

        submitSamlForm(webView, "esia", "petrova", "Password2");
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), started(signIn));
        // The portal account signs the app in as that user, and the server marks the account as
        // linked to the portal.
        assertEquals("petrova", UserController.getInstance().getUser().getLogin());
        assertTrue(state().userByEmail(UserController.getInstance().getUser().getEmail()).esia);
    }

    @Test
    public void governmentServicesLinkedFromProfileSettings() throws Exception {
        signIn("petrova", "Password2");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, profileSettingsIntent()).setup().get();
        settings.findViewById(R.id.attachGovernmentServicesCardView).performClick();
        // Linking asks first in a dialog; its positive button opens the authorization fragment.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> current(settings, R.id.content_frame) instanceof GovernmentServicesAuthorizationFragment);
        WebView webView = settings.findViewById(R.id.governmentServicesAuthWebView);
        assertEquals(ServerConfig.SAML_LOGIN_CONFIRMED_URL, shadowOf(webView).getLastLoadedUrl());
        // the page opens in the app's session
        assertTrue(CookieManager.getInstance().getCookie(ServerConfig.SAML_LOGIN_CONFIRMED_URL).contains("JSESSIONID="));

        submitSamlForm(webView, "esia", "petrova", "Password2");
        waitFor(() -> current(settings, R.id.content_frame) instanceof ProfileSettingsFragment);
        assertTrue(state().userByEmail("petrova@example.com").esia);
        // The confirmed flag reaches the stored user later than the server change, so it is
        // awaited and not just asserted.
        waitFor(() -> UserController.getInstance().getUser().isConfirmed());
    }

    @Test
    public void biometricSignInTurnedOnAfterPasswordThenUsedOnNextStart() {
        // The TUTORIAL setting is true before any screen is built; the fresh-install test, which
        // leaves it unset, goes through the tutorial instead.
        Settings.getInstance().putBoolean("TUTORIAL", true);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.loginEditText, "ivanov");
        type(signIn, R.id.passwordEditText, "Password1");
        signIn.findViewById(R.id.loginButton).performClick();
        // Biometrics are not turned off here, so a password login leads to the biometric offer
        // instead of the main screen.
        waitFor(() -> current(signIn, R.id.content_frame) instanceof BiometricRequestFragment);
        signIn.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The prompt shown after confirming is passed, which completes the sign-in and stores the
        // biometric status.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(signIn::isFinishing);
        assertEquals(MainActivity.class.getName(), started(signIn));
        assertTrue(Settings.getInstance().getBoolean("BIOMETRIC_STATUS"));

        // next start: the splash sends a signed-in user to the sign-in screen, which asks for the finger at once
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        SignInActivity again = next(splash);
        // The sign-in screen shows the prompt by itself, with no button pressed.
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), started(again));
    }

    @Test
    public void lostSessionIsRenewedWithTheStoredCredentials() {
        signIn("ivanov", "Password1");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, profileSettingsIntent()).setup().get();
        settings.findViewById(R.id.changePasswordView).performClick();
        waitFor(() -> current(settings, R.id.content_frame) instanceof ChangePasswordFragment);
        type(settings, R.id.oldPasswordEditText, "Password1");
        type(settings, R.id.newPasswordEditText, "Changed123");
        type(settings, R.id.confirmNewPasswordEditText, "Changed123");
        // Sessions are cleared only after the form is filled, so the change-password request is
        // the first to meet the lost session.
        synchronized (state()) {
            state().sessions.clear(); // the server forgot the session: the next call is answered 401
        }
        settings.findViewById(R.id.changePasswordButton).performClick();
        // The change still succeeds, so the app logged in again with the stored password and
        // repeated the call.
        waitFor(() -> current(settings, R.id.content_frame) instanceof ProfileSettingsFragment);
        assertEquals("Changed123", state().userByEmail("ivanov@example.com").password);
        // A new session exists for the user with id 101, the id the sign-in test asserts.
        assertTrue(state().sessions.containsValue(101L));
    }

    @Test
    public void refusedReLoginClearsTheStoredAccountAndReportsTheBadLogin() {
        signIn("ivanov", "Password1");
        synchronized (state()) {
            // Both the session and the stored password go stale, so the renewal login is refused.
            state().sessions.clear();
            state().userByEmail("ivanov@example.com").password = "ChangedOnTheWeb1";
        }
        boolean[] failed = {false};
        // A direct API call sets off the renewal; only its failure is recorded, through the error
        // handler.
        new ApiImpl().sendDeviceInfo("token", "device", "A", "sig").subscribe(r -> { }, e -> failed[0] = true);
        waitFor(() -> failed[0]);
        // A refused renewal empties the stored login and password and removes the user id, so the
        // default -1 is returned.
        assertEquals("", Settings.getInstance().getString("LOGIN"));
        assertEquals("", Settings.getInstance().getString("PASSWORD"));
        assertEquals(-1, Settings.getInstance().getLong("CURRENT_USER_ID", -1));
        assertNull(UserController.getInstance().getUser());
        // No cookies remain for BASE_URL in the app's cookie jar.
        assertTrue(ApiModule.getCookieJar().loadForRequest(HttpUrl.get(ServerConfig.BASE_URL)).isEmpty());
        // The bad-login broadcast is the first broadcast the application sent.
        assertEquals(BadLoginBroadcastSender.BROADCAST_ACTION_BAD_LOGIN,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(state().devices(101).isEmpty());
    }

    /** The BuildingDetailActivity intent among those the activity started, or null. */
    private static Intent buildingDetail(android.app.Activity from) {
        // Drains the started-activity queue up to the first BuildingDetailActivity intent; intents
        // before it are dropped, and the loop ends on null when none is left.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(BuildingDetailActivity.class.getName())) return i;
        }
        return null;
    }

    /**
     * The link names building 7 of type 2, the values the building screen must receive.
     */
    private static final Intent BUILDING_LINK = new Intent(Intent.ACTION_VIEW,
            Uri.parse(ServerConfig.BUILDINGS_DETAILS_URL + "7" + ServerConfig.BUILDING_TYPE + "2"));

    @Test
    public void sharedBuildingLinkOpensTheBuildingAfterReLoginOrSignIn() {
        // stored credentials, session lost: the splash logs in again and opens the building
        signIn("ivanov", "Password1");
        synchronized (state()) {
            state().sessions.clear();
        }
        // The stored credentials still work, so the splash logs in again and starts the building
        // screen without showing sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, BUILDING_LINK).setup().get();
        waitFor(splash::isFinishing);
        Intent detail = buildingDetail(splash);
        assertEquals(7, detail.getLongExtra("BUNDLE_BUILDING_ID", 0));
        assertEquals("2", detail.getStringExtra("BUNDLE_BUILDING_TYPE"));

        // the stored password no longer works: sign-in opens with the building, then the building
        synchronized (state()) {
            state().sessions.clear();
            state().userByEmail("ivanov@example.com").password = "ChangedOnTheWeb1";
        }
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, BUILDING_LINK).setup().get();
        waitFor(again::isFinishing);
        SignInActivity signIn = next(again);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        type(signIn, R.id.loginEditText, "ivanov");
        type(signIn, R.id.passwordEditText, "ChangedOnTheWeb1");
        signIn.findViewById(R.id.loginButton).performClick();
        waitFor(signIn::isFinishing);
        // After the manual login, the building screen is started from the sign-in activity with
        // the link's type.
        assertEquals("2", buildingDetail(signIn).getStringExtra("BUNDLE_BUILDING_TYPE"));
    }

    @Test
    public void sharedBuildingLinkWithABrokenIdOpensTheMainScreen() {
        // a link cut short in a messenger: its id is no number, so there is no building to open
        signIn("ivanov", "Password1");
        // The id part of the link is not only digits, so the link names no building.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse(ServerConfig.BUILDINGS_DETAILS_URL + "7%D0%B0" + ServerConfig.BUILDING_TYPE + "2"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        waitFor(splash::isFinishing);
        // With no building to open, the splash starts the main screen instead.
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void registrationFlagsATakenEmailWhenTheFieldIsLeft() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.registerButton).performClick();
        waitFor(() -> current(signIn, R.id.content_frame) instanceof RegistrationFragment);
        EditText email = signIn.findViewById(R.id.emailEditText);
        // The email field gets focus first, so that moving focus away from it later runs the
        // check.
        email.requestFocus();
        // The address differs from the stored one only in the case of its first letter, and the
        // test still expects it to count as taken.
        type(signIn, R.id.emailEditText, "Petrova@example.com");
        // Moving focus to the password field leaves the email field, which runs the check before
        // registration is pressed.
        signIn.findViewById(R.id.passwordEditText).requestFocus();
        waitFor(() -> signIn.getString(R.string.user_already_registered_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
