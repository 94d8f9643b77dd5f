/*
 * Keeps a named geographic point for a district in Realm under a unique id, and makes it
 * parcelable. Coordinates are stored as two plain doubles so Realm can persist them, and
 * getGeoPoint turns them into a map Point on demand.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.geometry.Point;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DistrictGeoLocation implements Parcelable, RealmModel
{
    @PrimaryKey
    long id;
    String name;
    /**
     * Latitude and longitude default to 0.0 when never set, which cannot be told apart from a real
     * zero coordinate.
     */
    double latitude;
    double longitude;


    public void setId(long id)
    {
        this.id = id;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    /**
     * Builds a new Point on every call, passing latitude first and longitude second. Nothing is
     * cached, so a later setter call shows up in the next result.
     */
    public Point getGeoPoint()
    {
        return new Point(latitude, longitude);
    }

    public DistrictGeoLocation()
    {
    }

    /**
     * Reads id, name, latitude and longitude in the order writeToParcel writes them. Both
     * coordinates are doubles, so swapping those reads would exchange them without any error.
     */
    private DistrictGeoLocation(Parcel in)
    {
        id = in.readLong();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<DistrictGeoLocation> CREATOR = new Creator<DistrictGeoLocation>()
    {
        @Override
        public DistrictGeoLocation createFromParcel(Parcel in)
        {
            return new DistrictGeoLocation(in);
        }

        @Override
        public DistrictGeoLocation[] newArray(int size)
        {
            return new DistrictGeoLocation[size];
        }
    };
}
