/*
 * Holds a road section's id, name and organisation name and moves them through a Parcel as a long
 * followed by two strings. CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A road section that a road claim can be about, with the organisation that keeps it.
 */
public class Road implements Parcelable {

    private long id;
    private String name;
    private String orgName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Has to read id, name and orgName in the order writeToParcel writes them. name and orgName
     * are both strings, so swapping them would go unnoticed at runtime.
     */
    protected Road(Parcel in) {
        id = in.readLong();
        name = in.readString();
        orgName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(orgName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Road> CREATOR = new Creator<Road>() {
        @Override
        public Road createFromParcel(Parcel in) {
            return new Road(in);
        }

        @Override
        public Road[] newArray(int size) {
            return new Road[size];
        }
    };
}
