/*
 * Holds one route record that Realm stores as a model keyed by id, and that can also be passed
 * between Android components through a Parcel. Realm or the setters fill the fields, and the
 * getters read them. writeToParcel flattens the object, and CREATOR rebuilds it through the
 * private Parcel constructor. Those two methods must handle the same fields in the same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Route implements Parcelable, RealmModel {

    /**
     * Realm primary key, so each stored Route needs a distinct id.
     */
    @PrimaryKey
    long id;
    String uuid;
    String routeNum;
    String transporter;
    long districtId;
    String routeType;
    String name;

    /**
     * Public no-argument constructor, which Realm needs in order to create instances of a model
     * class.
     */
    public Route() {
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRouteNum() {
        return routeNum;
    }

    public String getTransporter() {
        return transporter;
    }

    public long getDistrictId() {
        return districtId;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, uuid, transporter,
     * districtId, routeType, name, then routeNum. routeNum comes last here even though it is
     * declared third, so moving it in only one of the two methods would shift every later string.
     */
    private Route(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        transporter = in.readString();
        districtId = in.readLong();
        routeType = in.readString();
        name = in.readString();
        routeNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(transporter);
        dest.writeLong(districtId);
        dest.writeString(routeType);
        dest.writeString(name);
        dest.writeString(routeNum);
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel dest) {
            return new Route(dest);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
