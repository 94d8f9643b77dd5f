/*
 * Keeps a latitude and a longitude and moves them through a Parcel as two doubles, lat before lon.
 * The only constructor is protected and reads from a Parcel, and CREATOR calls it to rebuild an
 * instance.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Coordinates of a building, {"lat", "lon"}.
 */
public class BuildingLocation implements Parcelable {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Reads in the order writeToParcel writes. Swapping the two reads would swap latitude and
     * longitude without any error.
     */
    protected BuildingLocation(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuildingLocation> CREATOR = new Creator<BuildingLocation>() {
        @Override
        public BuildingLocation createFromParcel(Parcel in) {
            return new BuildingLocation(in);
        }

        @Override
        public BuildingLocation[] newArray(int size) {
            return new BuildingLocation[size];
        }
    };
}
