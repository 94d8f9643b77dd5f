/*
 * Sends location events under one shared action, BROADCAST_GPS_LOCATION, and tells them apart by
 * the TASK_NAME extra. Each sender builds its intent through newTask, which sets the action and
 * the task name, and then adds at most one PARAM_ extra for its task. Only sendTaskLocation pins
 * the intent to this app's package; the other four senders broadcast without a package.
 */
package ru.galvelor.ekjp.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

public class GpsLocationBroadcastSender {
    public static final String BROADCAST_GPS_LOCATION = "BROADCAST_GPS_LOCATION";

    /**
     * The value under this key is one of the five TASK_ constants below.
     */
    public static final String TASK_NAME = "BROADCAST_GPS_LOCATION_TASK_NAME";
    public static final String TASK_NEW_LOCATION = "BROADCAST_GPS_LOCATION_TASK_NEW_LOCATION";
    public static final String TASK_GPS_PROVIDER_CHANGED = "BROADCAST_GPS_LOCATION_TASK_GPS_PROVIDER_CHANGED";
    public static final String TASK_GPS_SIGNAL_STRENGTH = "BROADCAST_GPS_LOCATION_TASK_GPS_SIGNAL_STRENGTH";
    public static final String TASK_ERROR_PERMISSION = "BROADCAST_GPS_LOCATION_TASK_ERROR_PERMISSION";
    public static final String TASK_CHECK_LOCATION_SETTINGS = "BROADCAST_GPS_LOCATION_TASK_CHECK_LOCATION_SETTINGS";

    /**
     * Each PARAM_ key is used by exactly one task: the Location by new location, a boolean by
     * provider changed, a boolean by signal strength, and an int by check location settings.
     */
    public static final String PARAM_LOCATION = "BROADCAST_GPS_LOCATION_PARAM_LOCATION";
    public static final String PARAM_GPS_PROVIDER = "BROADCAST_GPS_LOCATION_PARAM_GPS_PROVIDER";
    public static final String PARAM_GPS_SIGNAL = "BROADCAST_GPS_LOCATION_PARAM_GPS_SIGNAL";
    public static final String PARAM_LOCATION_PRIORITY = "BROADCAST_GPS_LOCATION_PARAM_LOCATION_PRIORITY";

    /**
     * Receivers filter on BROADCAST_GPS_LOCATION and read TASK_NAME to tell which event arrived.
     */
    public static void sendTaskLocation(Context context, Location location) {
        Intent intent = newTask(TASK_NEW_LOCATION);
        intent.putExtra(PARAM_LOCATION, location);
        // Delivers the Location only to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendTaskGpsProviderChanged(Context context, boolean isGpsProviderEnabled) {
        Intent intent = newTask(TASK_GPS_PROVIDER_CHANGED);
        intent.putExtra(PARAM_GPS_PROVIDER, isGpsProviderEnabled);
        context.sendBroadcast(intent);
    }

    public static void sendTaskGpsSignalStrength(Context context, boolean isGoodSignal) {
        Intent intent = newTask(TASK_GPS_SIGNAL_STRENGTH);
        intent.putExtra(PARAM_GPS_SIGNAL, isGoodSignal);
        context.sendBroadcast(intent);
    }

    public static void sendTaskErrorPermission(Context context) {
        // Carries no extra beyond the task name.
        context.sendBroadcast(newTask(TASK_ERROR_PERMISSION));
    }

    public static void sendTaskCheckLocationSettings(Context context, int priority) {
        Intent intent = newTask(TASK_CHECK_LOCATION_SETTINGS);
        intent.putExtra(PARAM_LOCATION_PRIORITY, priority);
        context.sendBroadcast(intent);
    }

    /**
     * Every sender starts here, so each intent has the shared action and a TASK_NAME before its
     * own extra is added.
     */
    private static Intent newTask(String taskName) {
        Intent intent = new Intent(BROADCAST_GPS_LOCATION);
        intent.putExtra(TASK_NAME, taskName);
        return intent;
    }
}
