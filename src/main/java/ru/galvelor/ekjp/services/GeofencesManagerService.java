/*
 * Builds and tears down the app's registered geofence set, with Settings holding the results
 * shared with other code. Callers start it with a task code; on Android O and later it starts as a
 * foreground service. The new-geofences path checks the setting, fine-location permission and Play
 * services, then requests high-accuracy updates until a location with 50 m accuracy or better
 * arrives. It queries nearby institutions through DataProvider and registers up to 95 institution
 * geofences plus an exit-only master geofence centred on the user. Settings stores the last
 * location, master radius and centre, and last add time; removal clears the last two of these.
 */
package ru.galvelor.ekjp.services;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.DobrodelApplication;
import ru.galvelor.ekjp.broadcast.GeofenceBroadcastReceiver;
import ru.galvelor.ekjp.model.data.GeoPoint;
import ru.galvelor.ekjp.model.data.StateInstitution;
import ru.galvelor.ekjp.model.managerepositories.DataProvider;
import ru.galvelor.ekjp.model.sharedprefs.Settings;
import ru.galvelor.ekjp.utils.GeoUtils;
import ru.galvelor.ekjp.utils.NotificationUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeofencesManagerService extends Service {
    /**
     * Code 0 is also the default read in onStartCommand, so an intent without the extra runs the
     * new-geofences task.
     */
    private static final int TASK_NEW_GEOFENCES = 0;
    private static final int TASK_STOP_MONITORING_GEOFENCES = 1;

    private static final String EXTRA_NAME_TASK = "EXTRA_NAME_TASK";

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Takes the first location in a batch whose accuracy is 50 m or better (30 m is kept, 80 m
     * skipped) and saves it. It then cancels the timeout, stops updates and queries institutions.
     * If no location qualifies, userLocation stays null and updates keep running.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null)
                return;

            for (Location location : locationResult.getLocations()) {
                if (location != null && location.getAccuracy() <= 50) {
                    userLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
                    Settings.getInstance().putLastLocation(location.getLatitude(), location.getLongitude());

                    break;
                }
            }

            if (userLocation != null) {
                // Only a kept fix cancels the 20-second timeout.
                if (timerSubscription != null && !timerSubscription.isUnsubscribed())
                    timerSubscription.unsubscribe();

                if (fusedLocationClient != null)
                    fusedLocationClient.removeLocationUpdates(locationCallback);

                getStateInstitution(userLocation);
            }
        }
    };

    /**
     * Set only when location is reported unavailable; when it fires 20 seconds later, it stops the
     * service.
     */
    private Subscription timerSubscription;

    /**
     * Reset to null at the start of each new-geofences task so the callback can tell when a
     * qualifying location has arrived.
     */
    private GeoPoint userLocation;
    private GeofencingClient geofencingClient;
    /**
     * Cached so removal and registration use the same PendingIntent.
     */
    private PendingIntent geofencePendingIntent;
    private DataProvider databaseRepository;

    public static void startAsNewGeofences(Context context) {
        start(context, TASK_NEW_GEOFENCES);
    }

    public static void startAsStopMonitoring(Context context) {
        start(context, TASK_STOP_MONITORING_GEOFENCES);
    }

    /**
     * A null context is ignored and nothing is started.
     */
    private static void start(Context context, int taskType) {
        if (context == null)
            return;

        Intent actionGeolocationLifeService = new Intent(context, GeofencesManagerService.class);
        actionGeolocationLifeService.putExtra(EXTRA_NAME_TASK, taskType);

        // From Android O a background start must use startForegroundService. onCreate calls
        // startForeground from Android N, which covers O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, actionGeolocationLifeService);
        } else {
            context.startService(actionGeolocationLifeService);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Foreground notification ID 100 keeps the service visible while it looks for a location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startForeground(100,
                    new NotificationUtils(this).getWorkAppNotificationGeofencesManeger().build());
        }

        geofencingClient = LocationServices.getGeofencingClient(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Values other than the two task codes fall through the switch and do nothing, leaving
            // the service running.
            final int value = intent.getIntExtra(EXTRA_NAME_TASK, 0);
            switch (value) {
                case TASK_NEW_GEOFENCES:
                    userLocation = null;
                    createNewGeofences();

                    break;
                case TASK_STOP_MONITORING_GEOFENCES:
                    stopGeofenceMonitoring();

                    break;
            }
        } else {
            // A null intent arrives when the system restarts this START_STICKY service; there is
            // no task to run, so it stops.
            stopSelf();
        }

        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the Realm held by the repository created in getStateInstitution.
        if (databaseRepository != null)
            databaseRepository.closeRealm();

        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            fusedLocationClient = null;
        }

        stopForeground(true);
        super.onDestroy();
    }

    private void createNewGeofences() {
        // The geofence setting defaults to on. If any check fails, existing geofences are removed
        // instead of built.
        if (!Settings.getInstance().getBoolean("IS_USE_GEOFENCES", true)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !isGooglePlayServicesAvailable()) {
            stopGeofenceMonitoring();
            return;
        }

        // The client is created once and reused across tasks until onDestroy clears it.
        if (fusedLocationClient == null)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Asks for a location every 5 seconds but accepts one as often as every second, at high
        // accuracy.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(TimeUnit.SECONDS.toMillis(5))
                .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // starting listen location
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                null)
                // stop after a timeout if location is unavailable
                .continueWith(task -> fusedLocationClient.getLocationAvailability()
                        .addOnSuccessListener(locationAvailability -> {
                            // This runs after the update request completes, whatever its outcome.
                            // It checks availability once and, if unavailable, arms the timeout,
                            // which the location callback cancels if a qualifying location arrives
                            // first.
                            if (!locationAvailability.isLocationAvailable()) {
                                // The timer is 20 seconds expressed as 20000 milliseconds; its
                                // errors are ignored.
                                timerSubscription = Observable.timer(TimeUnit.SECONDS.toMillis(20), TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> stopSelf(), throwable -> {
                                        });
                            }
                        }))
                .addOnFailureListener(e -> {
                    // stop self if cant get location
                    stopSelf();
                });
    }

    private void stopGeofenceMonitoring() {
        // The saved last-add date and master centre are cleared before removal, since the
        // registered set is about to go away. The service stops whether removal succeeds or fails.
        Settings.getInstance().putLong("GEOFENCES_ADD_LAST_DATE", 0);
        Settings.getInstance().putMasterGeofenceLastLocation(null);
        geofencingClient.removeGeofences(getGeofencePendingIntent())
                .addOnSuccessListener(aVoid -> {
                    stopSelf();
                })
                .addOnFailureListener(e -> {
                    stopSelf();
                });
    }

    /**
     * Only SUCCESS counts; any other status, such as Play services needing an update, is treated
     * as unavailable.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int isAvailable = api.isGooglePlayServicesAvailable(this);
        return (isAvailable == ConnectionResult.SUCCESS);
    }

    /**
     * The repository is created once and kept until onDestroy. An error from the query stops the
     * service without touching the current geofences.
     */
    private void getStateInstitution(GeoPoint geoPoint) {
        if (databaseRepository == null)
            databaseRepository = new DataProvider();
        databaseRepository.getNearestStateInstitution(geoPoint, 2000)
                .subscribe(stateInstitutions -> {
                    addNewGeofences(stateInstitutions);
                }, throwable -> {
                    stopSelf();
                });
    }

    /**
     * The master radius starts at 2000 and shrinks to 1000 when institutions are dense.
     * Institution radii get a floor of 50.
     */
    private void addNewGeofences(ArrayList<StateInstitution> stateInstitutions) throws SecurityException {
        ArrayList<Geofence> geofences = new ArrayList<>();
        final float defaultRadius = 50;
        int masterRadius = 2000;

        // Falls back to the last saved location when no new reading was kept.
        if (userLocation == null) {
            userLocation = Settings.getInstance().getLastLocation();
        }

        if (stateInstitutions != null) {
            // The last list item is used as the farthest candidate. For example, 40 institutions
            // with the last at 800 m give a 1000 m master radius; with the last at 1500 m, or with
            // 95 or more results, it stays 2000.
            if (!stateInstitutions.isEmpty() && userLocation != null) {
                int lastListIndex = stateInstitutions.size() - 1;
                StateInstitution stateInstitution = stateInstitutions.get(lastListIndex);
                float distance = GeoUtils.distance(
                        userLocation.getLatitude(), userLocation.getLongitude(),
                        stateInstitution.getLatitude(), stateInstitution.getLongitude());

                if (distance < 1000) {
                    if (stateInstitutions.size() < 95)
                        masterRadius = 1000;
                }
            }

            // At most 95 institution geofences plus the master makes 96, within Play services'
            // limit of 100 geofences per app.
            for (int i = 0; i < Math.min(stateInstitutions.size(), 95); i++) {
                float radius;
                // Example: a stored radius of 20 becomes 50, while 120 stays 120.
                if (stateInstitutions.get(i).getRadius() < defaultRadius)
                    radius = defaultRadius;
                else
                    radius = stateInstitutions.get(i).getRadius();

                // The request ID is the institution ID as a string.
                // GeofenceTransitionsJobIntentService parses it back with Long.parseLong to find
                // the StateInstitution.
                geofences.add(new Geofence.Builder()
                        .setRequestId(String.valueOf(stateInstitutions.get(i).getId()))
                        .setCircularRegion(
                                stateInstitutions.get(i).getLatitude(),
                                stateInstitutions.get(i).getLongitude(),
                                radius
                        )
                        .setNotificationResponsiveness((int) TimeUnit.SECONDS.toMillis(5))
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build());
            }

        }

        // The saved radius and centre describe the master geofence being registered.
        Settings.getInstance().putInt("GEOFENCES_LAST_MASTER_RADIUS", masterRadius);
        Settings.getInstance().putMasterGeofenceLastLocation(userLocation);

        // master geofence around the user: leaving it triggers a rebuild
        geofences.add(0, new Geofence.Builder()
                .setRequestId("GEOFENCE_MASTER_ID")
                .setCircularRegion(
                        userLocation.getLatitude(),
                        userLocation.getLongitude(),
                        masterRadius
                )
                .setNotificationResponsiveness((int) TimeUnit.SECONDS.toMillis(5))
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .build());

        // INITIAL_TRIGGER_ENTER makes geofences the device is already inside fire ENTER at
        // registration, so dwell timing starts at once. The exit-only master geofence is
        // unaffected.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();

        // Old geofences are removed first so the new set replaces them rather than adding to them.
        // continueWithTask runs the add even if removal failed. The last-add date is saved only
        // when the add succeeds, and the service stops on either outcome.
        geofencingClient.removeGeofences(getGeofencePendingIntent())
                .continueWithTask(task -> geofencingClient.addGeofences(geofencingRequest, getGeofencePendingIntent())
                        .addOnSuccessListener(v -> {
                            Settings.getInstance().putLong("GEOFENCES_ADD_LAST_DATE", System.currentTimeMillis());
                        }))

                .addOnSuccessListener(aVoid -> {
                    stopSelf();
                })
                .addOnFailureListener(e -> {
                    stopSelf();
                });
    }

    /**
     * Created once with the application context, request code 0 and FLAG_UPDATE_CURRENT, so later
     * calls and removals refer to the same broadcast PendingIntent.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }

        Intent intent = new Intent(this, GeofenceBroadcastReceiver.class);

        // Mutable: Play services fills the transition data into this intent.
        geofencePendingIntent = PendingIntent.getBroadcast(DobrodelApplication.getInstance(),
                0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        return geofencePendingIntent;
    }
}
