/*
 * Describes a latitude/longitude rectangle by its four edges and passes it through a Parcel.
 * Values come from the public four-argument constructor or the setters; the Parcel constructor is
 * private, so rebuilding from a Parcel goes only through CREATOR. Both the constructor and the
 * Parcel layout use the order left longitude, top latitude, right longitude, bottom latitude.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoRect implements Parcelable {

    private double longitudeLeft;
    private double latitudeTop;
    private double longitudeRight;
    private double latitudeBottom;

    public void setLatitudeBottom(double latitudeBottom) {
        this.latitudeBottom = latitudeBottom;
    }

    public void setLatitudeTop(double latitudeTop) {
        this.latitudeTop = latitudeTop;
    }

    public void setLongitudeLeft(double longitudeLeft) {
        this.longitudeLeft = longitudeLeft;
    }

    public void setLongitudeRight(double longitudeRight) {
        this.longitudeRight = longitudeRight;
    }

    /**
     * Arguments are stored as given, in the same edge order as the Parcel layout: new
     * GeoRect(37.3, 55.9, 37.9, 55.5) gives left 37.3, top 55.9, right 37.9 and bottom 55.5.
     */
    public GeoRect(double longitudeLeft, double latitudeTop, double longitudeRight, double latitudeBottom) {
        this.longitudeLeft = longitudeLeft;
        this.latitudeTop = latitudeTop;
        this.longitudeRight = longitudeRight;
        this.latitudeBottom = latitudeBottom;

    }

    public double getLongitudeLeft() {

        return longitudeLeft;
    }

    public double getLatitudeTop() {
        return latitudeTop;
    }

    public double getLongitudeRight() {
        return longitudeRight;
    }

    public double getLatitudeBottom() {
        return latitudeBottom;
    }

    private GeoRect(Parcel in) {
        longitudeLeft = in.readDouble();
        latitudeTop = in.readDouble();
        longitudeRight = in.readDouble();
        latitudeBottom = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Four doubles of eight bytes each make a 32-byte record; the private constructor must
        // read them back in this same order.
        dest.writeDouble(longitudeLeft);
        dest.writeDouble(latitudeTop);
        dest.writeDouble(longitudeRight);
        dest.writeDouble(latitudeBottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GeoRect> CREATOR = new Parcelable.Creator<GeoRect>() {

        public GeoRect createFromParcel(Parcel in) {

            return new GeoRect(in);
        }

        public GeoRect[] newArray(int size) {

            return new GeoRect[size];
        }
    };
}
