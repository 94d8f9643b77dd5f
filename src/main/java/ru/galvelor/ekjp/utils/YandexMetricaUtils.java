/*
 * Reports analytics events through the YandexMetrica SDK, one fixed event name per method, taken
 * from the constants below. The three building methods also attach the object id as a one-field
 * JSON attribute string. The methods keep no state of their own and are independent of each other.
 */
package ru.galvelor.ekjp.utils;

import com.yandex.metrica.YandexMetrica;

public class YandexMetricaUtils {
    /**
     * Each constant is sent verbatim as an event name. Changing one makes later reports arrive
     * under a different event name.
     */
    private static final String MY_CLAIMS_SECTION = "view_my_claims_section";
    private static final String ALL_CLAIMS_SECTION = "view_claims_section";
    private static final String POLLS_SECTION = "view_polls_section";
    private static final String VOTINGS_SECTION = "view_votings_section";
    private static final String TOP_USERS_SECTION = "view_top_users_section";
    private static final String DISTRICTS_SECTION = "view_districts_section";
    private static final String COMMUNAL_PAYMENTS_SECTION = "view_communal_payments_section";
    private static final String DISABLING_HOT_WATER = "view_disabling_hot_water_section";
    private static final String PROFILE_SECTION = "view_profile_section";
    private static final String MOSCOW_OBLAST_BUILDINGS = "view_moscow_oblast_buildings_section";
    private static final String NOTIFICATIONS_SECTION = "view_notifications_section";
    private static final String FEED_BACK_SECTION = "view_feedback_section";
    private static final String IMPROVEMENT_PLANS_SECTION = "view_improvement_plans_section";
    private static final String CLICK_ON_BUILDING_CARD_VIEW = "view_building_object_cardview";
    private static final String CLICK_ON_BUILDING_DETAILS = "view_building_object_details";
    private static final String AR_SECTION = "view_ar_section";
    private static final String CLICK_ON_AR_BUILDING_DETAILS = " view_ar_building_object_details";
    private static final String CREATED_BUILDINGS_CLAIMS = "created_buildings_claims";
    private static final String ATTEMPTING_TO_CREATE_BUILDING_CLAIM = "attempting_to_create_building_claim";

    /**
     * Reports only the event name, with no attributes, so each call adds one occurrence of that
     * event.
     */
    public static void countClicksOnMyClaimsSection(){
        YandexMetrica.reportEvent(MY_CLAIMS_SECTION);
    }

    public static void countClicksOnAllClaimsSection() {
        YandexMetrica.reportEvent(ALL_CLAIMS_SECTION);
    }

    public static void countClicksOnPollsSection() {
        YandexMetrica.reportEvent(POLLS_SECTION);
    }

    public static void countClicksOnVotingSection() {
        YandexMetrica.reportEvent(VOTINGS_SECTION);
    }

    public static void countClicksOnTopUsersSection() {
        YandexMetrica.reportEvent(TOP_USERS_SECTION);
    }

    public static void countClicksOnDistrictsSection() {
        YandexMetrica.reportEvent(DISTRICTS_SECTION);
    }

    public static void countClicksOnCommunalPaymentsSection() {
        YandexMetrica.reportEvent(COMMUNAL_PAYMENTS_SECTION);
    }

    public static void countClicksOnDisablingHotWaterSection() {
        YandexMetrica.reportEvent(DISABLING_HOT_WATER);
    }

    public static void countClicksOnProfileSection() {
        YandexMetrica.reportEvent(PROFILE_SECTION);
    }

    public static void countClicksOnMoscowOblastBuildingsSection() {
        YandexMetrica.reportEvent(MOSCOW_OBLAST_BUILDINGS);
    }

    public static void countClicksOnNotificationsSection() {
        YandexMetrica.reportEvent(NOTIFICATIONS_SECTION);
    }

    public static void countClicksOnFeedBackSection() {
        YandexMetrica.reportEvent(FEED_BACK_SECTION);
    }

    public static void countClicksOnImprovementPlansSection() {
        YandexMetrica.reportEvent(IMPROVEMENT_PLANS_SECTION);
    }

    /**
     * Builds the attribute JSON by string concatenation, with the id quoted as a string. An id of
     * 42 gives {"object":"42"}. A long's decimal form never contains quotes, so no escaping is
     * needed.
     */
    public static void countClicksOnBuildingObjectCardView(long id) {
        YandexMetrica.reportEvent(CLICK_ON_BUILDING_CARD_VIEW, "{\"object\":\""+id+"\"}");
    }

    /**
     * Sends the same {"object":"id"} shape as the card-view method, under the details event name.
     */
    public static void countClicksOnBuildingObjectDetails(long id) {
        YandexMetrica.reportEvent(CLICK_ON_BUILDING_DETAILS, "{\"object\":\""+id+"\"}");
    }

    public static void countClicksOnARSection() {
        YandexMetrica.reportEvent(AR_SECTION);
    }

    /**
     * Uses the same quoted-id JSON attribute as the other building events, paired with the AR
     * details name constant as it stands.
     */
    public static void countClicksOnBuildingFromARSection(long id) {
        YandexMetrica.reportEvent(CLICK_ON_AR_BUILDING_DETAILS, "{\"object\":\""+id+"\"}");
    }

    /**
     * Sends CREATED_BUILDINGS_CLAIMS with no attributes, so the report carries no object id.
     */
    public static void countClicksOnCreateBuildingClaim() {
        YandexMetrica.reportEvent(CREATED_BUILDINGS_CLAIMS);
    }

    public static void countClicksOnUsersAttemptsToCreateBuildingClaim() {
        YandexMetrica.reportEvent(ATTEMPTING_TO_CREATE_BUILDING_CLAIM);
    }
}
