/*
 * Streams device location to the rest of the app as GpsLocationBroadcastSender broadcasts, saving
 * each reading to Settings. Updates start in onCreate through the fused provider when Play
 * services is available. Otherwise, or if the availability query fails, they come from the system
 * LocationManager's GPS and passive providers; both routes end in sendLocation. Bound clients get
 * the instance through GeolocationBinder to call reconnect or takeLastLocation, a one-off query
 * answered through OnLastLocationListener. Updates stop in onDestroy.
 */
package ru.galvelor.ekjp.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.broadcast.GpsLocationBroadcastSender;
import ru.galvelor.ekjp.model.sharedprefs.Settings;

public class GeolocationService extends Service {
    /**
     * Fused updates use the 7-second desired and 5-second fastest intervals. System updates use 5
     * seconds with a 0 m minimum distance, so they arrive even when the device has not moved.
     */
    private static final long MIN_INTERVAL_UPDATES = TimeUnit.SECONDS.toMillis(5);
    private static final long DESIRED_INTERVAL_UPDATES = TimeUnit.SECONDS.toMillis(7);
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    /**
     * One binder serves all clients, each getting this same service instance.
     */
    private final IBinder iBinder = new GeolocationBinder();

    /**
     * Fetched lazily by the system-provider methods; stays null while only the fused provider is
     * used.
     */
    private LocationManager mSystemLocationManager;
    private LocationListener mSystemLocationListener;

    public class GeolocationBinder extends Binder {
        public GeolocationService getService() {
            return GeolocationService.this;
        }
    }

    /**
     * The listener may receive null when no last location is known from any source.
     */
    public interface OnLastLocationListener {
        void onLastLocationComplete(Location location);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Every location in a batch is forwarded, not just the newest.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    sendLocation(location);
                }
            }
        };

        // Updates start at creation, before any client has bound.
        startLocationUpdates();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Stopping first removes existing registrations so restarting does not duplicate them. The
     * permission check and provider choice are also redone.
     */
    public void reconnect() {
        stopLocationUpdates();
        startLocationUpdates();
    }

    public void takeLastLocation(OnLastLocationListener listener) {
        // Either fine or coarse permission is enough. Without both, an error is broadcast and the
        // listener is never called.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            GpsLocationBroadcastSender.sendTaskErrorPermission(this);
            return;
        }

        // Requests a settings check at balanced-power priority, lower than the high-accuracy
        // priority used for continuous updates.
        GpsLocationBroadcastSender.sendTaskCheckLocationSettings(this, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        if (isGooglePlayServicesAvailable() && mFusedLocationClient != null) {
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        Location lastLocation;
                        try {
                            // getResult throws when the task failed; any exception is treated as
                            // no location.
                            lastLocation = task.getResult(ApiException.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            lastLocation = null;
                        }
                        // Falls back to the passive provider's cached location when the fused
                        // provider has none.
                        if (lastLocation == null)
                            lastLocation = getSystemLastKnownLocation();
                        saveLastLocation(lastLocation);
                        // The completion callback runs on the main thread by default, and a null
                        // listener simply gets no answer.
                        if (listener != null)
                            listener.onLastLocationComplete(lastLocation);
                    });
        } else {
            Location lastLocation = getSystemLastKnownLocation();
            saveLastLocation(lastLocation);
            if (listener != null)
                listener.onLastLocationComplete(lastLocation);
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int isAvailable = api.isGooglePlayServicesAvailable(this);
        return (isAvailable == ConnectionResult.SUCCESS);
    }

    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            GpsLocationBroadcastSender.sendTaskErrorPermission(this);
            return;
        }

        GpsLocationBroadcastSender.sendTaskCheckLocationSettings(this, LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Only a failed availability query switches to the system providers; a successful query
        // reporting location as unavailable keeps the fused request.
        if (isGooglePlayServicesAvailable() && mFusedLocationClient != null) {
            LocationRequest locationRequest = LocationRequest.create()
                    .setInterval(DESIRED_INTERVAL_UPDATES)
                    .setFastestInterval(MIN_INTERVAL_UPDATES)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            mFusedLocationClient.requestLocationUpdates(locationRequest,
                    mLocationCallback,
                    null);

            // fall back to the system location manager if fused location is not usable
            mFusedLocationClient.getLocationAvailability()
                    .addOnFailureListener(e -> {
                        // Removing the fused request first stops both sources from delivering at
                        // once.
                        stopLocationUpdates();
                        requestSystemLocationUpdates();
                    });
        } else {
            requestSystemLocationUpdates();
        }
    }

    private void stopLocationUpdates() {
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);

        // Both must exist, which means system updates were requested at least once; stopping does
        // not clear them.
        if (mSystemLocationManager != null && mSystemLocationListener != null) {
            mSystemLocationManager.removeUpdates(mSystemLocationListener);
        }
    }

    private void requestSystemLocationUpdates() {
        if (mSystemLocationManager == null)
            mSystemLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (mSystemLocationManager != null) {
            // A new listener is made on each call, so stopLocationUpdates must run first or the
            // previous listener stays registered.
            mSystemLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    sendLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };

            // The same listener is registered on GPS and passive providers, so readings from
            // either, including ones other apps requested, reach sendLocation.
            mSystemLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_INTERVAL_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, mSystemLocationListener);
            mSystemLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_INTERVAL_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, mSystemLocationListener);
        }
    }

    /**
     * Returns the passive provider's cached location, which may be null if none is cached.
     */
    private Location getSystemLastKnownLocation() {
        if (mSystemLocationManager == null)
            mSystemLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (mSystemLocationManager != null)
            return mSystemLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        else
            return null;
    }

    /**
     * Null locations are skipped, leaving the previous saved location in place.
     */
    private void saveLastLocation(Location location) {
        if (location != null)
            Settings.getInstance().putLastLocation(location.getLatitude(), location.getLongitude());
    }

    /**
     * Each non-null reading is saved before being broadcast, so receivers reading Settings see the
     * same location.
     */
    private void sendLocation(Location location) {
        if (location != null) {
            saveLastLocation(location);
            GpsLocationBroadcastSender.sendTaskLocation(this, location);
        }
    }
}
