/*
 * Its fields are final and set once in the constructor, so a GeoPoint never changes after it is
 * built.
 */
package ru.galvelor.ekjp.model.data;

import com.yandex.mapkit.geometry.Point;

/**
 * A latitude/longitude pair in degrees.
 */
public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds a new MapKit Point on each call and passes latitude first, as Point's constructor
     * expects.
     */
    public Point asPoint() {
        return new Point(latitude, longitude);
    }
}
