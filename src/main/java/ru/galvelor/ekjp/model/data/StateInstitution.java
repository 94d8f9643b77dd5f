/*
 * Stores one institution as a Realm model keyed by id. It holds a name, an address, a coordinate
 * pair, a district, an integer radius, and category and subcategory ids. Values are set through
 * the setters, and setLatLon writes both coordinates at once. The object is Parcelable:
 * writeToParcel writes all nine fields, and the private Parcel constructor reads them back in the
 * same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class StateInstitution implements Parcelable, RealmModel {
    /**
     * Realm primary key; ids must be distinct among stored institutions.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private long districtId;
    private int radius;
    private long categoryId;
    private long subcategoryId;


    /**
     * No-argument constructor that Realm needs to create the model.
     */
    public StateInstitution() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getDistrictId() {
        return districtId;
    }

    public int getRadius() {
        return radius;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubcategoryId() {
        return subcategoryId;
    }

    /**
     * Reads in writeToParcel's order: long, two strings, two doubles, long, int, two longs. The
     * single int for radius sits between longs, so changing its width on only one side misaligns
     * categoryId and subcategoryId.
     */
    private StateInstitution(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        districtId = in.readLong();
        radius = in.readInt();
        categoryId = in.readLong();
        subcategoryId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(districtId);
        dest.writeInt(radius);
        dest.writeLong(categoryId);
        dest.writeLong(subcategoryId);
    }

    public static final Creator<StateInstitution> CREATOR = new Creator<StateInstitution>() {
        @Override
        public StateInstitution createFromParcel(Parcel dest) {
            return new StateInstitution(dest);
        }

        @Override
        public StateInstitution[] newArray(int size) {
            return new StateInstitution[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets both coordinates in one call, lat first and then lon, the same as calling setLatitude
     * and then setLongitude; callers holding a (lon, lat) pair must swap the arguments.
     */
    public void setLatLon(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubcategoryId(long subcategoryId) {
        this.subcategoryId = subcategoryId;
    }
}
