/*
 * Stores one stop as a Realm model keyed by its own id and carries a routeId value alongside it.
 * It is also Parcelable: writeToParcel writes id, routeId, name and regionNumber in that order,
 * and the private Parcel constructor reads them back in the same order through CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class RouteStation implements Parcelable, RealmModel {

    /**
     * Realm primary key; each stored station needs a distinct id, independent of routeId.
     */
    @PrimaryKey
    long id;
    long routeId;
    String name;
    long regionNumber;

    /**
     * No-argument constructor that Realm needs to instantiate the model.
     */
    public RouteStation() {
    }

    public long getId() {
        return id;
    }

    public long getRouteId() {
        return routeId;
    }

    public String getName() {
        return name;
    }

    public long getRegionNumber() {
        return regionNumber;
    }

    private RouteStation(Parcel in) {
        id = in.readLong();
        routeId = in.readLong();
        name = in.readString();
        regionNumber = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(routeId);
        dest.writeString(name);
        dest.writeLong(regionNumber);
    }

    public static final Creator<RouteStation> CREATOR = new Creator<RouteStation>() {
        @Override
        public RouteStation createFromParcel(Parcel dest) {
            return new RouteStation(dest);
        }

        @Override
        public RouteStation[] newArray(int size) {
            return new RouteStation[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionNumber(long regionNumber) {
        this.regionNumber = regionNumber;
    }
}
