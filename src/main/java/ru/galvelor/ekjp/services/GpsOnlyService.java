/*
 * Runs a bound service that tracks the device position from the GPS and passive location providers
 * and reports what it learns through GpsLocationBroadcastSender. Each location fix is saved as the
 * last known position in Settings and then broadcast. NMEA sentences are parsed for
 * dilution-of-precision values to broadcast whether the signal is good, while provider enable and
 * disable callbacks broadcast the GPS provider state. Clients bind through GpsBinder and can call
 * reconnect, for example after the location permission is granted, or ask isGpsProviderEnabled.
 */
package ru.galvelor.ekjp.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import ru.galvelor.ekjp.broadcast.GpsLocationBroadcastSender;
import ru.galvelor.ekjp.model.sharedprefs.Settings;

public class GpsOnlyService extends Service implements LocationListener {

    /**
     * An update is delivered only after at least 5000 ms and 1 metre since the previous one.
     */
    private static final long MIN_TIME_BW_UPDATES = TimeUnit.SECONDS.toMillis(5);
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 1;

    private final IBinder iBinder = new GpsBinder();

    private LocationManager locationManager;
    private GpsStatus.NmeaListener nmeaListener = null; // Listener for API with min < 24
    private OnNmeaMessageListener nmeaMessageListener = null; // Listener for API with min >= 24
    private long lastGpsFixNotAvailable;
    private long lastGpsFixGood;

    @Override
    public void onCreate() {
        super.onCreate();

        // The NMEA listener must exist before reconnect runs, because createLocationRequest
        // registers it; both listener shapes funnel into parsingNmea.
        if (Build.VERSION.SDK_INT >= 24)
            nmeaMessageListener = (message, timestamp) -> parsingNmea(message);
        else
            nmeaListener = (timestamp, nmea) -> parsingNmea(nmea);

        reconnect();
    }

    @Override
    public void onDestroy() {
        // The manager stays null when the permission was missing on every request, so there is
        // nothing to unregister.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            if (Build.VERSION.SDK_INT >= 24)
                locationManager.removeNmeaListener(nmeaMessageListener);
            else
                locationManager.removeNmeaListener(nmeaListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            return;

        // Обновляем последнюю известную позицию
        Settings.getInstance().putLastLocation(location.getLatitude(), location.getLongitude());
        // Рассылаем данные об обновлённом местоположении
        GpsLocationBroadcastSender.sendTaskLocation(this, location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER))
            GpsLocationBroadcastSender.sendTaskGpsProviderChanged(this, true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER))
            GpsLocationBroadcastSender.sendTaskGpsProviderChanged(this, false);
    }

    @SuppressLint("MissingPermission")
    public void reconnect() {
        createLocationRequest();
    }

    public boolean isGpsProviderEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    private void createLocationRequest() {

        // Without fine location the request is abandoned and the error broadcast; a later
        // reconnect call retries from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            GpsLocationBroadcastSender.sendTaskErrorPermission(this);
            return;
        }

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            GpsLocationBroadcastSender.sendTaskGpsProviderChanged(this, true);

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            // The passive provider also feeds onLocationChanged with fixes obtained for other
            // apps, under the same time and distance limits.
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

            if (Build.VERSION.SDK_INT >= 24) {
                // Removing before adding keeps repeated reconnect calls from registering the same
                // listener twice.
                locationManager.removeNmeaListener(nmeaMessageListener);
                locationManager.addNmeaListener(nmeaMessageListener);
            }
            else {
                locationManager.removeNmeaListener(nmeaListener);
                locationManager.addNmeaListener(nmeaListener);
            }
        }
        else
            GpsLocationBroadcastSender.sendTaskGpsProviderChanged(this, false);
    }

    private void parsingNmea(String nmea) {
        // Качество сигнала
        nmea = nmea.trim();

        // Only fix-quality sentences are handled: a dollar sign, a two-character talker id, then
        // GSA or GGA.
        if (nmea.matches("\\$..GSA.*") || nmea.matches("\\$..GGA.*")) {
            // Both start above the threshold of 10, so a missing or unparsable value counts as a
            // poor signal.
            float pdop1 = 100;
            float pdop2 = 100;

            if (nmea.matches("\\$..GSA.*")) {
                String[] nmeaFields = nmea.split(",");
                // In NMEA 0183 the GSA sentence carries PDOP in field 15; an empty field or a
                // short sentence throws, and the catch keeps the default.
                try { pdop1 = Float.parseFloat(nmeaFields[15]); } catch (Exception ignore) {}
            }

            if (nmea.matches("\\$..GGA.*")) {
                String[] nmeaFields = nmea.split(",");
                // In a GGA sentence field 8 holds HDOP.
                try { pdop2 = Float.parseFloat(nmeaFields[8]); } catch (Exception ignore) {}
            }

            // For example, a GSA with PDOP 2.5 gives pdop1 2.5, so good is broadcast even though
            // pdop2 stays 100.
            if (pdop1 <= 10 || pdop2 <= 10) {
                GpsLocationBroadcastSender.sendTaskGpsSignalStrength(this, true);
                lastGpsFixGood = System.nanoTime();
            }
            else {
                // Poor is reported only after 15 seconds without a good sentence, so short dips do
                // not flip the state.
                if (System.nanoTime() - lastGpsFixGood > TimeUnit.SECONDS.toNanos(15))
                    GpsLocationBroadcastSender.sendTaskGpsSignalStrength(this, false);
            }
        }
    }

    public class GpsBinder extends Binder {
        public GpsOnlyService getService() {
            return GpsOnlyService.this;
        }
    }
}
