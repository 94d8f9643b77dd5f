/*
 * Keeps one process-wide wrapper around the private preference file named "settings", taken from
 * the application object. Callers pass the public key constants to the typed put and get methods.
 * Writes go through apply(), so in-memory values change at once while the disk write happens in
 * the background. Coordinates are stored as "latitude;longitude" text under private keys and
 * rebuilt as GeoPoint or Point objects, with null returned when the stored text cannot be parsed.
 */
package ru.galvelor.ekjp.model.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.mapkit.geometry.Point;

import java.util.Locale;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.model.data.GeoPoint;

public class Settings {

    /**
     * Name of the single preference file that holds every key in this class and the user keys
     * UserController writes through it.
     */
    private static final String PREFERENCE_NAME = "settings";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance with prefs set.
     */
    private static volatile Settings sSettings;
    private SharedPreferences prefs;


    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String LOGIN = "LOGIN";
    public static final String PASSWORD = "PASSWORD";
    public static final String APP_IN_BG = "APP_IN_BG";
    public static final String CURRENT_USER_ID = "CURRENT_USER_ID";
    public static final String UPDATE_CACHE_CATEGORY_LAST_DATE = "UPDATE_CACHE_CATEGORY_LAST_DATE";
    public static final String UPDATE_CACHE_SYNTH_GROUP_LAST_DATE = "UPDATE_CACHE_SYNTH_GROUP_LAST_DATE";
    public static final String IS_USER_GO_TO_RATE_APP = "IS_USER_GO_TO_RATE_APP";
    public static final String RESHOW_ESIA_AUTHORIZATION_1_DAY_LAST_DATE = "RESHOW_ESIA_AUTHORIZATION_1_DAY_LAST_DATE";

    public static final String UPDATE_DICTIONARIES_7_DAYS_LAST_DATE = "UPDATE_DICTIONARIES_7_DAYS_LAST_DATE";
    public static final String UPDATE_DICTIONARIES_1_DAY_LAST_DATE = "UPDATE_DICTIONARIES_1_DAY_LAST_DATE";
    public static final String UPDATE_DICTIONARIES_1_MONTH_LAST_DATE = "UPDATE_DICTIONARIES_1_MONTH_LAST_DATE";
    public static final String TUTORIAL = "TUTORIAL";
    public static final String IS_CAPTCHA_NEED = "IS_CAPTCHA_NEED";

    public static final String SENT_PUSH_TOKEN_TO_SERVER = "SENT_PUSH_TOKEN_TO_SERVER";
    public static final String SENT_PUSH_TOKEN_LAST_DATE = "SENT_PUSH_TOKEN_LAST_DATE";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";

    public static final String GEOFENCES_LAST_MASTER_RADIUS = "GEOFENCES_LAST_MASTER_RADIUS";
    public static final String GEOFENCES_ADD_LAST_DATE = "GEOFENCES_ADD_LAST_DATE";
    public static final String GEOFENCES_LOCATION_UPDATES_LAST_DATE = "GEOFENCES_LOCATION_UPDATES_LAST_DATE";
    public static final String GEOFENCES_DEVICE_ACTIVITY_RECOGNITION_LAST_DATE = "GEOFENCES_DEVICE_ACTIVITY_RECOGNITION_LAST_DATE";

    public static final String IS_USE_GEOFENCES = "IS_USE_GEOFENCES";
    /**
     * Location keys are private, so values under them are only written and read through the
     * coordinate methods, which fix the "lat;lon" format.
     */
    private static final String LAST_LOCATION = "LAST_LOCATION";
    private static final String DISTRICT_USER_LOCATION = "DISTRICT_USER_LOCATION";

    private static final String GEOFENCES_LAST_LAST_LOCATION = "GEOFENCES_LAST_LAST_LOCATION";

    public static final String BIOMETRIC_STATUS = "BIOMETRIC_STATUS";
    public static final String INSPECTOR_CURRENT_LOCAL_VIOLATION_ID = "INSPECTOR_CURRENT_LOCAL_VIOLATION_ID";
    public static final String BIOMETRIC_REFUSE = "BIOMETRIC_REFUSE";

    private Settings() {
        prefs = DobrodelApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The outer null check keeps later calls lock-free, and the second check inside the lock stops
     * two threads from each building an instance. If construction throws, the trace is printed and
     * one more instance is built outside the lock; an exception from that second attempt reaches
     * the caller.
     */
    public static Settings getInstance() {
        try {
            if (sSettings == null) {
                synchronized (Settings.class) {
                    if (sSettings == null) {
                        sSettings = new Settings();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sSettings = new Settings();
        }
        return sSettings;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public void putString(String key, String val) {
        // apply() updates the in-memory map immediately and writes to disk asynchronously, so a
        // get right after a put already sees the new value.
        prefs.edit().putString(key, val).apply();
    }

    public void putBoolean(String key, boolean val) {
        prefs.edit().putBoolean(key, val).apply();
    }

    public void putInt(String key, int val) {
        prefs.edit().putInt(key, val).apply();
    }

    public void putLong(String key, long val) {
        prefs.edit().putLong(key, val).apply();
    }

    /**
     * One-argument getters fall back to "", false or 0, so a missing key looks the same as a
     * stored default unless the two-argument form is used.
     */
    public String getString(String key) {
        return getString(key, "");
    }


    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public int getInt(String key) {

        return getInt(key, 0);
    }

    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }


    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }


    public void putLastLocation(double latitude, double longitude) {
        // Locale.ENGLISH forces a dot as the decimal separator so the text splits on ";" and
        // parses back with Double.parseDouble; %f keeps six decimals, e.g. 55.7512441 and 37.6184
        // become "55.751244;37.618400".
        String coord = String.format(Locale.ENGLISH, "%f;%f", latitude, longitude);
        prefs.edit().putString(LAST_LOCATION, coord).apply();
    }

    public void putLastLocation(GeoPoint point) {
        String coord = String.format(Locale.ENGLISH, "%f;%f", point.getLatitude(), point.getLongitude());
        prefs.edit().putString(LAST_LOCATION, coord).apply();
    }

    public GeoPoint getLastLocation() {
        // With nothing stored, "".split(";") gives one empty element, so parseDouble throws and
        // null is returned; text without ";" fails on s[1] and also yields null.
        String coord = prefs.getString(LAST_LOCATION, "");
        String[] s = coord.split(";");
        try {
            return new GeoPoint(Double.parseDouble(s[0]), Double.parseDouble(s[1]));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void putDistrictUserLocation(Point point) {
        String coord = String.format(Locale.ENGLISH, "%f;%f", point.getLatitude(), point.getLongitude());
        prefs.edit().putString(DISTRICT_USER_LOCATION, coord).apply();
    }

    public Point getDistrictUserLocation() {
        String coord = prefs.getString(DISTRICT_USER_LOCATION, "");
        String[] s = coord.split(";");
        // This length check rejects a missing or one-part value before any parsing, so only
        // malformed numbers reach the catch.
        if (s.length >= 2) {
            try {
                return new Point(Double.parseDouble(s[0]), Double.parseDouble(s[1]));
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }


    public void putMasterGeofenceLastLocation(GeoPoint point) {
        String coord = null;
        // A null point leaves coord null, and SharedPreferences treats putString with null as
        // remove, so the getter then reads "" and returns null.
        if (point != null) coord = String.format(Locale.ENGLISH, "%f;%f", point.getLatitude(), point.getLongitude());
        prefs.edit().putString(GEOFENCES_LAST_LAST_LOCATION, coord).apply();
    }

    public GeoPoint getMasterGeofenceLastLocation() {
        String coord = prefs.getString(GEOFENCES_LAST_LAST_LOCATION, "");
        String[] s = coord.split(";");
        try {
            return new GeoPoint(Double.parseDouble(s[0]), Double.parseDouble(s[1]));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
