package ru.galvelor.ekjp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.galvelor.ekjp.services.GeofenceTransitionsJobIntentService;

/**
 * Target of the geofence PendingIntent registered by GeofencesManagerService. The transition is
 * handled off the main thread, so the intent is only handed on to the job service.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }
}
