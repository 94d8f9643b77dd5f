/*
 * Robolectric tests of the housing-services calculator. services() signs in, puts the calculator's
 * first fragment into MainActivity, picks a municipality and a month, then continues to
 * HousingServicesActivity and fills in area and residents. calculate() sets the water and heat
 * cards to the norm method through byNorm() and presses calculate. The tests check the computed
 * total, the reload of features when the house type changes, and the refusal of an empty area.
 * They also follow a result above the bill into a claim, sent by AppealSendingService after a
 * captcha, and read that claim back from the server state under its lock.
 */
package ru.galvelor.ekjp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.services.AppealSendingService;
import ru.galvelor.ekjp.services.GeolocationService;
import ru.galvelor.ekjp.stubserver.State;
import ru.galvelor.ekjp.view.activities.CaptchaForCreateClaimsActivity;
import ru.galvelor.ekjp.view.activities.HousingServicesActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.fragments.ClarifyAddressHousingServicesFragment;
import ru.galvelor.ekjp.view.fragments.HousingServicesInitialFragment;

public class HousingTest extends AppTest {

    /** The calculator's first screen (no drawer item leads to it in this version), district, municipality and July 2024 chosen. */
    private static HousingServicesActivity services(String area) {
        // The user is signed in before MainActivity is built, so the main screen is set up for a
        // signed-in user.
        signIn("ivanov", "Password1");
        // The notification permission is granted before any screen exists, so the flow never
        // depends on a permission request being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the replacement at once, so the fragment's fields can be looked up on the
        // very next line without waiting.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HousingServicesInitialFragment()).commitNow();
        AutoCompleteTextView municipality = main.findViewById(R.id.municipalityAutoCompleteTextView);
        // Picking needs a filled list; waiting for exactly two entries means the municipalities
        // for the preset district have arrived.
        waitFor(() -> municipality.getAdapter().getCount() == 2);
        // The district is expected to be filled in already, so only the municipality is chosen by
        // the test.
        assertEquals("городской округ Красногорск", ((TextView) main.findViewById(R.id.districtAutoCompleteTextView)).getText().toString());
        pick(municipality, 0);                                  // г. Красногорск
        Spinner months = main.findViewById(R.id.monthPeriodSpinner);
        // 13 entries are the header row plus twelve months; the adapter can still be null while
        // the months load, hence the null check first.
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() == 13);
        // Worked: 13 - 7 = 6, the sixth row after the header.
        select(months, months.getAdapter().getCount() - 7);     // July: the months run newest first after the header
        // The click is made only once the button is shown, so it acts on a screen that has its
        // choices.
        waitFor(() -> main.findViewById(R.id.continueButton).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.continueButton).performClick();
        // The calculator activity is the one that continue started from the main screen.
        HousingServicesActivity housing = next(main);
        ((EditText) housing.findViewById(R.id.totalAreaEditText)).setText(area);
        ((EditText) housing.findViewById(R.id.countCitizensText)).setText("3");
        // The service cards are nested fragments that appear later; byNorm looks up the radio
        // button inside each card and would get null if it ran too soon.
        waitFor(() -> housing.findViewById(R.id.waterServiceFragment).findViewById(R.id.standardCalculationMethodRadioButton) != null
                && housing.findViewById(R.id.heatServiceFragment).findViewById(R.id.standardCalculationMethodRadioButton) != null);
        return housing;
    }

    /**
     * Chooses an entry the way a tap in the drop-down does, so the field's completion handling
     * runs.
     */
    private static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        // performCompletion takes the list selection only while the popup is showing, hence the
        // wait before selecting.
        waitFor(field::isPopupShowing);
        field.setListSelection(position);
        field.performCompletion();
    }

    /** As a tap in the list does (Robolectric's shadow of setSelection(int) would call the listener once more). */
    private static void select(Spinner spinner, int position) {
        // Passing false turns off the selection animation; the wait below makes sure the spinner
        // reports the new position before the caller goes on.
        spinner.setSelection(position, false);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** In a service card: by norm, the first listed provider, then the first house type and feature where there are any. */
    private static void byNorm(View card, boolean feature) {
        // Choosing the norm method is what makes the provider spinner appear.
        card.findViewById(R.id.standardCalculationMethodRadioButton).performClick();
        Spinner providers = card.findViewById(R.id.providersSpinner);
        // The spinner must be visible and loaded past its first entries before position 1 is
        // chosen; a lower count means the list is not there yet.
        waitFor(() -> providers.getVisibility() == View.VISIBLE && providers.getAdapter().getCount() > 3);
        select(providers, 1);
        Spinner houses = card.findViewById(R.id.providerImprovementsSpinner);
        waitFor(() -> houses.getVisibility() == View.VISIBLE && houses.getAdapter().getCount() > 3);
        // The house-type list loads after a provider is chosen, so this selection follows the
        // provider one.
        select(houses, 1);
        View features = card.findViewById(R.id.featuresLayout);
        // The features row is awaited in both cases, so a card without a feature choice is still
        // fully loaded when byNorm returns.
        waitFor(() -> features.getVisibility() == View.VISIBLE);
        if (feature) select(card.findViewById(R.id.featuresSpinner), 1);
    }

    private static void calculate(HousingServicesActivity housing) {
        // The water card sits inside its living-room container, while the heat card is looked up
        // as the fragment itself; only water gets a feature chosen.
        byNorm(housing.findViewById(R.id.waterServiceFragment).findViewById(R.id.serviceLivingRoomContainer), true);
        byNorm(housing.findViewById(R.id.heatServiceFragment), false);
        // The result appears later, so each caller waits for its own sign of it.
        housing.findViewById(R.id.calculateButton).performClick();
    }

    @Test
    public void twoServicesByNormCostWhatTheTariffsImply() {
        // The area 54.5 is the factor of the heat part of the total.
        HousingServicesActivity housing = services("54.5");
        calculate(housing);
        // The total view may not exist yet, so it is null-checked before its text is read. The two
        // parts add up as 760.41 + 2594.25 = 3354.66, and contains allows for other text around
        // the number.
        waitFor(() -> housing.findViewById(R.id.totalValueTextView) != null
                && ((TextView) housing.findViewById(R.id.totalValueTextView)).getText().length() > 0);
        // cold water 49.70 x 5.1 m3 x 3 residents = 760.41; heat 2850.35 x 0.0167 Gcal x 54.5 m2 = 2594.25
        assertTrue(((TextView) housing.findViewById(R.id.totalValueTextView)).getText().toString().contains("3354.66"));
    }

    @Test
    public void anotherHouseTypeLoadsItsOwnFeatures() {
        // Only the water card is used; heat stays untouched.
        View water = services("54.5").findViewById(R.id.waterServiceFragment).findViewById(R.id.serviceLivingRoomContainer);
        byNorm(water, false);                                   // central cold and hot water: bath or shower
        Spinner features = water.findViewById(R.id.featuresSpinner);
        // With the first house type chosen, the features list holds five entries.
        waitFor(() -> features.getAdapter().getCount() == 5);
        select(water.findViewById(R.id.providerImprovementsSpinner), 2);   // cold water only: no features of its own
        // The empty-features label becoming visible is the sign that the reload for the new house
        // type has finished.
        waitFor(() -> water.findViewById(R.id.featuresEmptyTextView).getVisibility() == View.VISIBLE);
        // The adapter now holds three entries instead of five, so the list was replaced and not
        // kept from the earlier type.
        assertEquals(3, features.getAdapter().getCount());
    }

    @Test
    public void missingAreaIsRefused() {
        // An empty area is typed; the cards are still filled, so only the missing area can be the
        // cause of the refusal.
        HousingServicesActivity housing = services("");
        calculate(housing);
        // The refusal is shown as a toast carrying this string resource, and the test waits until
        // it is the latest toast.
        waitFor(() -> housing.getString(R.string.housing_services_failed_result_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The claim-sending service, started as the system would start it. */
    private static void runStartedService() {
        // Started services are taken from the application's queue in order, and any intent not
        // addressed to AppealSendingService is dropped. If no such intent is left,
        // getNextStartedService returns null and the loop stops with a NullPointerException, which
        // fails the test.
        Intent intent;
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(AppealSendingService.class.getName()));
        // The service is created and then receives one start command with flags 0 and start id 1,
        // as a single system start would deliver it.
        Robolectric.buildService(AppealSendingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void resultAboveTheBillIsSentAsAClaim() {
        HousingServicesActivity housing = services("54.5");
        calculate(housing);
        // The actual-sum field and the layout that holds it appear only after a result, so both
        // are awaited before the sum is typed.
        waitFor(() -> housing.findViewById(R.id.actualSumEditText) != null && housing.findViewById(R.id.functionalLayout).getVisibility() == View.VISIBLE);
        ((EditText) housing.findViewById(R.id.actualSumEditText)).setText("4100");
        // the address screen binds the app's location service
        GeolocationService geolocation = Robolectric.buildService(GeolocationService.class).create().get();
        // Robolectric gives this binder to any bindService call for the geolocation service's
        // component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GeolocationService.class), geolocation.onBind(null));
        // This button opens the address fragment inside the calculator activity.
        housing.findViewById(R.id.addAddressButton).performClick();
        // the map opens on the user's district and the geocoder names the place under it
        waitFor(() -> current(housing, R.id.content_frame) instanceof ClarifyAddressHousingServicesFragment
                && housing.findViewById(R.id.continueButton).isEnabled() && housing.findViewById(R.id.loadProgressLayout).getVisibility() != View.VISIBLE);
        // Continuing from the address sends the claim on its way and finishes the calculator.
        housing.findViewById(R.id.continueButton).performClick();
        waitFor(housing::isFinishing);
        // the claim waits for a captcha: the captcha screen takes a token and the sending goes on
        runStartedService();
        waitFor(() -> Settings.getInstance().getBoolean(Settings.IS_CAPTCHA_NEED));
        // The captcha screen is the next activity started on the application, not on the
        // calculator activity.
        Intent toCaptcha = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptchaForCreateClaimsActivity.class.getName(), toCaptcha.getComponent().getClassName());
        // The captcha activity is built from the very intent the app started, and it finishes by
        // itself once it has its token.
        waitFor(Robolectric.buildActivity(CaptchaForCreateClaimsActivity.class, toCaptcha).setup().get()::isFinishing);
        // The second start intent for the service resumes the sending after the captcha.
        runStartedService();
        waitFor(() -> {
            // The server state is read under its own lock, the one the tests also hold while they
            // change it.
            synchronized (state()) {
                return !state().claims.isEmpty();
            }
        });
        synchronized (state()) {
            // The first claim on the server is taken, since only one is expected after this flow.
            State.Claim claim = state().claims.values().iterator().next();
            assertEquals(39353, claim.subcategoryId);
            assertEquals(2, claim.districtId);
            // The description must carry the computed total and the bill sum typed earlier; the
            // description itself is the failure message, so a mismatch prints it.
            assertTrue(claim.description, claim.description.contains("Итого по расчёту: 3354.66 ₽")
                    && claim.description.contains("Ваша сумма по квитанции: 4100 ₽"));
        }
    }
}
