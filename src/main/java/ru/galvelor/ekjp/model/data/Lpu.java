/*
 * Holds an id, a portal title and a district id, and moves them across Android components as a
 * Parcelable.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Lpu implements Parcelable {

    long id;
    String portalTitle;
    long districtId;

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPortalTitle(String portalTitle) {
        this.portalTitle = portalTitle;
    }

    public long getId() {
        return id;
    }

    public String getPortalTitle() {
        return portalTitle;
    }

    public long getDistrictId() {
        return districtId;
    }

    /**
     * Private, so outside code gets instances through CREATOR; it reads id, title and district id
     * in the order writeToParcel writes them.
     */
    private Lpu(Parcel in) {
        id = in.readLong();
        portalTitle = in.readString();
        districtId = in.readLong();
    }

    /**
     * Writing these in another order without changing the constructor would swap id and
     * districtId, since both are longs and nothing checks them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(portalTitle);
        dest.writeLong(districtId);
    }

    public static final Creator<Lpu> CREATOR = new Creator<Lpu>() {
        @Override
        public Lpu createFromParcel(Parcel in) {
            return new Lpu(in);
        }

        @Override
        public Lpu[] newArray(int size) {
            return new Lpu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
