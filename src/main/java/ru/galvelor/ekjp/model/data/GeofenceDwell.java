/*
 * Stores, per geofence, the moment a dwell started, both as a Parcelable for Android and as a
 * Realm model for the local database. Every public accessor, writeToParcel and the Parcel
 * constructor go through the realmGet$/realmSet$ methods rather than the fields, because a Realm
 * proxy subclass overrides those methods to read and write the managed row; on an unmanaged
 * instance they simply use the plain fields.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.GeofenceDwellRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class GeofenceDwell implements Parcelable, RealmModel, GeofenceDwellRealmProxyInterface {
    /**
     * As the Realm primary key, geofenceId identifies one stored row, so two instances with the
     * same id refer to the same record when saved with an update.
     */
    @PrimaryKey
    private long geofenceId;

    private long startDwellDate;

    public void setGeofenceId(long geofenceId) {
        realmSet$geofenceId(geofenceId);
    }

    public void setStartDwellDate(long startDwellDate) {
        realmSet$startDwellDate(startDwellDate);
    }

    public GeofenceDwell(long geofenceId, long startDwellDate) {
        // The instanceof check is true only for a proxy subclass, which needs its object context
        // set up before use; for plain instances it is skipped.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$geofenceId(geofenceId);
        realmSet$startDwellDate(startDwellDate);
    }

    public long getGeofenceId() {

        return realmGet$geofenceId();
    }

    public long getStartDwellDate() {
        return realmGet$startDwellDate();
    }

    public GeofenceDwell() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private GeofenceDwell(Parcel in) {
        realmSet$geofenceId(in.readLong());
        realmSet$startDwellDate(in.readLong());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(realmGet$geofenceId());
        dest.writeLong(realmGet$startDwellDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long realmGet$geofenceId() {
        return geofenceId;
    }

    @Override
    public long realmGet$startDwellDate() {
        return startDwellDate;
    }

    @Override
    public void realmSet$geofenceId(long geofenceId) {
        this.geofenceId = geofenceId;
    }

    @Override
    public void realmSet$startDwellDate(long startDwellDate) {
        this.startDwellDate = startDwellDate;
    }

    public static final Parcelable.Creator<GeofenceDwell> CREATOR = new Parcelable.Creator<GeofenceDwell>() {

        public GeofenceDwell createFromParcel(Parcel in) {
            return new GeofenceDwell(in);
        }

        public GeofenceDwell[] newArray(int size) {
            return new GeofenceDwell[size];
        }
    };
}
