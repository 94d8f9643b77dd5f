// Stand-in for Google Play services' GeofencingClient (com.google.android.gms.location): keeps the
// registered geofences per PendingIntent but watches no region (a transition is an Intent read by
// GeofencingEvent).
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<PendingIntent, List<Geofence>> REGISTERED = new HashMap<>();

    GeofencingClient() {
    }

    /**
     * Always succeeds, with no cap on count, where the library fails past its geofence limit or
     * without location permission.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            List<Geofence> geofences = REGISTERED.get(pendingIntent);
            if (geofences == null) {
                REGISTERED.put(pendingIntent, geofences = new ArrayList<>());
            }
            for (Geofence geofence : request.getGeofences()) {
                geofences.removeIf(g -> g.getRequestId().equals(geofence.getRequestId()));
                geofences.add(geofence);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            REGISTERED.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }
}
