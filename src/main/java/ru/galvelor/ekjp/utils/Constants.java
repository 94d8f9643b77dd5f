/*
 * Gathers app-wide values: regular expressions for reading message HTML and matching vehicle plate
 * numbers, a default map center and a coordinate box, intent extra keys, and HTTP auth and request
 * parameter names. Nothing here runs logic; other code compiles the patterns and reads the values.
 */
package ru.galvelor.ekjp.utils;

public class Constants {
    public static final String SECRET = "YOUR_SECRET_HERE";

    // Регулярное выражение для поиска ссылки на правила подачи сообщения
    public static final String REGEX_HREF_RULE_LINK = "<a[^>]+href=[\\\"']?([\\\"'>]+)[\\\"']?[^>]*>(.+?)<\\/a>";
    /**
     * Captures the href value lazily up to the next double quote, so single-quoted hrefs are not
     * matched.
     */
    public static final String REGEX_RULE_HREF = "href=\"(.*?)\"";

    /**
     * Matches any word that starts with "правил" or "Правил" and continues with lowercase Cyrillic
     * letters in the а–я range.
     */
    public static final String REGEX_RULE = "[Пп]равил[а-я]*";
    public static final String REGEX_AGREEMENT = "[Пп]ользовател[а-я]+ соглашен[а-я]+";
    public static final String REGEX_RULES_POSTING = "[Пп]равил[а-я]* подачи сообщ[а-я]+";
    /**
     * Letter positions accept the listed Latin capitals or the escaped Unicode code points. The
     * lookbehind runs right after the three digits and fails if they were 000, so "A123BC77"
     * matches and "A000BC77" does not.
     */
    public static final String REGEX_NUBMER_AUTOBUS_FIRST_PATTERN = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{3}(?<!000)[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}"; // номер автобуса
    public static final String REGEX_NUMBER_AUTOBUS_SECOND_PATTERN = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)\\d{2,3}"; // номер автобуса
    public static final String REGEX_NUMBER_AUTOBUS_THIRD_PATTERN = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{2,3}"; // номер автобуса
    /**
     * Strings matching the second bus pattern also match the taxi pattern (5 to 6 digits), and
     * strings matching this fourth pattern also match the trailer pattern (6 to 7 digits), because
     * those share the letter pair and lack the 000 check.
     */
    public static final String REGEX_NUMBER_AUTOBUS_FOURTH_PATTERN = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{3}(?<!000)\\d{3,4}"; // номер автобуса
    public static final String REGEX_NUMBER_TAXI = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{5,6}"; // номер такси
    /**
     * Same shape as the first bus pattern but without the lookbehind, so 000 is accepted.
     */
    public static final String REGEX_NUMBER_CAR = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{1}\\d{3}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}"; // номер машины
    public static final String REGEX_NUMBER_CAR_TRAILER = "[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{6,7}"; // номер прицепа
    public static final String REGEX_NUMBER_MOTORBIKE = "\\d{4}[A-CEHKMOPTXY\\x{0410}\\x{0412}\\x{0415}\\x{041A}\\x{041C}\\x{041D}\\x{041E}\\x{0420}-\\x{0423}\\x{0425}]{2}\\d{2,3}"; // номер мотоцикла
    /**
     * Only lowercase letters and digits may follow the dot, so ".JPG" fails unless the pattern is
     * compiled case-insensitively.
     */
    public static final String REGEX_FILE_EXTENSION = "\\.[0-9a-z]+";
    /**
     * Lowercase hex only and not anchored, so find() also locates a UUID inside a longer string.
     */
    public static final String REGEX_UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    // Регулярное выражения для получения изображений из сообщения
    public static final String REGEX_IMAGES_TAGS = "<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";
    /**
     * Unlike the image tag pattern above it, this pattern handles only double-quoted src values.
     */
    public static final String REGEX_IMAGES_SRC = "src=\\\"(.*?)\\\"";

    public static final double DEFAULT_CENTER_MAP_LATITUDE = 55.816256;
    public static final double DEFAULT_CENTER_MAP_LONGITUDE = 37.381232;
    /**
     * Corners of a box spanning latitudes 53.9 to 57 and longitudes 35 to 40.4; the default center
     * at 55.816256, 37.381232 lies inside it.
     */
    public static final double MOSCOW_REGION_LOWER_LEFT_LATITUDE = 53.9;
    public static final double MOSCOW_REGION_LOWER_LEFT_LONGITUDE = 35;
    public static final double MOSCOW_REGION_UPPER_RIGHT_LATITUDE = 57;
    public static final double MOSCOW_REGION_UPPER_RIGHT_LONGITUDE = 40.4;

    public static String EXTRA_GEOFENCE_DATA = "EXTRA_GEOFENCE_DATA";

    // для GCM
    public static String ACTION_GCM_MESSAGE_RECEIVED = "ACTION_GCM_MESSAGE_RECEIVED";
    public static String EXTRA_GCM_MESSAGE = "EXTRA_GCM_MESSAGE";
    public static String EXTRA_GCM_MESSAGE_WITH_LINK = "EXTRA_GCM_MESSAGE_WITH_LINK";
    public static String EXTRA_GCM_TYPE = "EXTRA_GCM_TYPE";
    public static String EXTRA_GCM_TOKEN = "EXTRA_GCM_TOKEN";
    public static String EXTRA_GCM_OBJECT_ID = "EXTRA_GCM_OBJECT_ID";
    public static String EXTRA_GCM_NOTIFICATION_ID = "EXTRA_GCM_NOTIFICATION_ID";
    public static String EXTRA_CAPTCHA_NEED = "EXTRA_CAPTCHA_NEED";

    // http auth параметры
    // Login and Password for base auth
    public static final String BASE_AUTH_LOGIN = "admin";
    public static final String BASE_AUTH_PASSWORD = "YOUR_PASSWORD_HERE";

    // http параметры запросов (device id, token, os)
    public static final String PARAM_DEVICE_ID = "deviceid";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_OS = "os";
    public static final String PARAM_OS_VALUE = "A";
}
