/*
 * Turns geofence transition events into stored entry times and "you stayed here" notifications.
 * When the device enters an institution geofence, a GeofenceDwell row keyed by the numeric request
 * ID records the entry time. When it exits, that row is looked up, and a stay of 5 minutes to 4
 * hours that matches a StateInstitution posts a notification and deletes the row. Exiting the
 * master geofence instead clears the last-add date and restarts GeofencesManagerService to rebuild
 * geofences. One Realm instance, opened after the error check, serves all triggering geofences and
 * is closed at the end.
 */
package ru.galvelor.ekjp.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.GeofenceDwell;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.Constants;
import ru.galvelor.ekjp.utils.NotificationUtils;
import ru.galvelor.ekjp.view.activities.MainActivity;

public class GeofenceTransitionsJobIntentService extends JobIntentService {
    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 1000;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // Every call uses the same JOB_ID, so all transition work for this service is queued under
        // one job.
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // Returning here happens before Realm is opened, so there is no instance to close on this
        // path.
        if (geofencingEvent.hasError()) {
            return;
        }

        // Realm.init runs before getDefaultInstance, which needs Realm to be initialised with this
        // context.
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();

        // Get the geofences that were triggered.
        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        for (int i = 0; i < triggeringGeofences.size(); i++) {
            // The transition type belongs to the whole event, so every geofence in one event takes
            // the same branch.
            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            switch (geofenceTransition) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                    // The master ID is not numeric, so it must be skipped before Long.parseLong;
                    // continue moves on to the next triggering geofence.
                    if ("GEOFENCE_MASTER_ID".equals(triggeringGeofences.get(i).getRequestId()))
                        continue;

                    // A non-numeric request ID makes parseLong throw; the outer catch then skips
                    // only this geofence.
                    try {
                        // Add dwelling geofence
                        final long geofenceId = Long.parseLong(triggeringGeofences.get(i).getRequestId());
                        GeofenceDwell geofenceDwell = new GeofenceDwell(geofenceId, System.currentTimeMillis());

                        try {
                            realm.beginTransaction();
                            // This is an upsert, so a repeated entry with the same primary key
                            // replaces the stored row instead of failing.
                            realm.copyToRealmOrUpdate(geofenceDwell);
                            realm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();

                            try {
                                // Rolling back keeps the shared Realm out of a half-open write for
                                // later iterations. cancelTransaction can itself throw when no
                                // transaction is open, for example if beginTransaction failed,
                                // hence the inner catch.
                                realm.cancelTransaction();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    if ("GEOFENCE_MASTER_ID".equals(triggeringGeofences.get(i).getRequestId())) {
                        // leaving the master geofence: rebuild geofences around the new location
                        Settings.getInstance().putLong("GEOFENCES_ADD_LAST_DATE", 0);
                        // Here break leaves only the switch, so the loop still handles any other
                        // geofences in the same event.
                        GeofencesManagerService.startAsNewGeofences(this);
                        break;
                    }

                    try {
                        // checking dwelling geofence
                        final long geofenceId = Long.parseLong(triggeringGeofences.get(i).getRequestId());
                        RealmResults<GeofenceDwell> geofenceDwellRealmResults = realm.where(GeofenceDwell.class)
                                .equalTo("geofenceId", geofenceId)
                                .findAll();
                        // With no stored entry for this ID, the exit is ignored.
                        if (!geofenceDwellRealmResults.isEmpty()) {
                            final long minDwellingMillis = TimeUnit.MINUTES.toMillis(5);
                            final long maxDwellingMillis = TimeUnit.HOURS.toMillis(4);
                            GeofenceDwell geofenceDwell = geofenceDwellRealmResults.first();
                            long difference = System.currentTimeMillis() - geofenceDwell.getStartDwellDate();
                            // Window in milliseconds is 300000 to 14400000. A 3-minute stay
                            // (180000) is ignored and a 2-hour stay (7200000) notifies. Rows
                            // outside the window are not deleted here, so they remain until a
                            // later entry overwrites them.
                            if (difference >= minDwellingMillis && difference <= maxDwellingMillis) {
                                StateInstitution geofenceData = realm.where(StateInstitution.class)
                                        .equalTo("id", geofenceId)
                                        .findFirst();

                                // If no institution has this ID, nothing is posted and the dwell
                                // row is kept.
                                if (geofenceData != null) {
                                    createNotification(geofenceData);

                                    // delete dwelled geofence if notification created
                                    try {
                                        realm.beginTransaction();
                                        // Only the first matching row, the one timed above, is
                                        // removed, and only after the notification was posted.
                                        geofenceDwellRealmResults.deleteFirstFromRealm();
                                        realm.commitTransaction();
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        try {
                                            realm.cancelTransaction();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        try {
            // Closing releases this thread's Realm instance after all geofences are handled.
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void createNotification(StateInstitution geofenceData) {
        // The counter defaults to 1, so the first notification gets ID 2; the new value is saved
        // only after posting.
        int notificationId = Settings.getInstance().getInt("NOTIFICATION_ID", 1) + 1;

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra(Constants.EXTRA_GEOFENCE_DATA, geofenceData);
        notificationIntent.putExtra(Constants.EXTRA_GCM_NOTIFICATION_ID, notificationId);

        // The request code uses the low 28 bits of the current time, which keeps it a non-negative
        // int. Notifications created at different times therefore get separate PendingIntents
        // rather than FLAG_UPDATE_CURRENT overwriting one shared intent's extras.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this,
                (int) (System.currentTimeMillis() & 0xfffffffL),
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationUtils notificationUtils = new NotificationUtils(this);
        // The institution name fills the format argument of the localized notification text.
        notificationUtils.notifyGeofenceNotification(notificationId,
                String.format(getString(R.string.geofence_push_notification_text), geofenceData.getName()),
                notificationPendingIntent);

        Settings.getInstance().putInt("NOTIFICATION_ID", notificationId);
    }
}
