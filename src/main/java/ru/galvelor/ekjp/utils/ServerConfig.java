/*
 * Holds the server base addresses and page or API addresses, most of them built by joining a base
 * with a path, plus compile-time switches for logging, region search and basic authentication.
 * Both base addresses read the same system property, so setting it points the main and voting
 * bases at one host; without it each keeps its own default. Constants containing %s are patterns
 * for String.format, and those ending in a parameter name and "=" are prefixes that a value is
 * appended to.
 */
package ru.galvelor.ekjp.utils;

public class ServerConfig {
    /**
     * Static initialisation reads the property once, when the class loads, so changing the
     * property later does not affect any constant here.
     */
    public static final String SERVER_URL = System.getProperty("ekjp.server", "https://vmeste.galvelor.ru/");
    /**
     * Uses the same property key as SERVER_URL, so an override gives this base the identical
     * value.
     */
    public static final String VOTINGS_SERVER_URL = System.getProperty("ekjp.server", "https://vote.vmeste.galvelor.ru/");

    public static final String IMAGE_URL = SERVER_URL + "images/%s";
    public static final String IMAGE_PREVIEW_URL = SERVER_URL + "images/240/%s";
    public static final String IMAGE_ALT_URL = SERVER_URL + "images/new/%s";
    public static final String IMAGE_PREVIEW_ALT_URL = SERVER_URL + "images/new/240/%s";
    public static final String STATIC_IMAGE_URL = SERVER_URL + "static/img/%s";
    public static final String ICON_DISTRICT_URL = SERVER_URL + "img/rd/districts-icons/%s";
    public static final String VIDEO_URL = SERVER_URL + "video/%s";

    public static final String WEBSITE_URL = SERVER_URL;
    /**
     * Written out in full rather than built from SERVER_URL, so a property override does not
     * change it; BUILDING_TYPE starts with "&" so it can follow the id value.
     */
    public static final String BUILDINGS_DETAILS_URL = "https://vmeste.galvelor.ru/construction?id=";
    public static final String BUILDING_TYPE = "&type=";
    public static final String WEB_CLAIMS_URL = WEBSITE_URL + "claims";
    public static final String VOTING_HOME_URL = SERVER_URL + "votings?webview=1";

    /**
     * These three share one query prefix; the first ends in "&" and the other two in a parameter
     * name and "=", so each needs more query text appended.
     */
    public static final String ECUR_COMMON_CATEGORIES_DESCRIPTION_URL = WEBSITE_URL + "about?type=classifier&";
    public static final String ECUR_SUB_CATEGORY_DESCRIPTION_URL = WEBSITE_URL + "about?type=classifier&subCat=";
    public static final String ECUR_SYNTH_GROUP_DESCRIPTION_URL = WEBSITE_URL + "about?type=classifier&cat=";

    public static final String SHARE_CLAIM_URL = WEBSITE_URL + "claims/%s";

    public static final String IMPROVEMENTS_PLANS_URL = VOTINGS_SERVER_URL + "information_hub";
    public static final String SHARE_POLL_URL = WEBSITE_URL + "polls/stats/%s";

    public static final String CLAIM_ESIA_AUTH_REDIRECT_PARAMETER = "?after-esia";
    /**
     * One %s for the claim id, followed by the redirect marker query.
     */
    public static final String CLAIM_ESIA_AUTH_REDIRECT_URL = WEBSITE_URL + "claims/%s" + CLAIM_ESIA_AUTH_REDIRECT_PARAMETER;

    public static final String SAML_LOGIN_URL = WEBSITE_URL + "saml/login";
    public static final String SAML_LOGIN_CONFIRMED_URL = WEBSITE_URL + "saml/loginConfirmed";
    public static final String SAML_LOGIN_ERROR_REDIRECT = WEBSITE_URL + "saml/SSO";
    public static final String SAML_REDIRECT_URL = WEBSITE_URL + "#/?userId=";

    /**
     * BASE_URL and PASS_RESET_URL both join SERVER_URL with this segment, so changing it moves
     * both together.
     */
    public static final String VERSION_API = "api/v1/";

    public static final String BASE_URL = SERVER_URL + VERSION_API;
    public static final String CLAIM_ESIA_AUTH = BASE_URL + "claim-esia-auth?id=%s";
    public static final String PASS_RESET_URL = SERVER_URL + VERSION_API + "passwordResetInit";

    public static final boolean IS_PROD_SERVER = true;

    public static final String FLAG_DISABLE_MOBILE_BANNER_ON_WEB = "?is-mobile-app=true"; // добавляется к url

    // использовать при разработке для отладки API
    public static final boolean ENABLE_API_LOG = false;

    // использовать при разработке для анализа запросов пользователя
    public static final boolean ENABLE_RECORD_LOG = false;

    // логгирование заголовков запроса
    public static final boolean ENABLE_REQUEST_HEADERS_LOG = false;

    // логгирование геозоны
    public static final boolean ENABLE_GEOFENCE_LOG = false;

    // Поиск локации в пределах области
    public static final boolean SEARCH_ONLY_MOSCOW_REGION = true;

    // basic auth
    public static final boolean ENABLE_BASIC_AUTHENTICATION = false;

    public static final String VOTE = "vote.";
}
