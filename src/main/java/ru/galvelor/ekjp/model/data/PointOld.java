/*
 * Holds a claim id, a status id, a name and a coordinate pair kept in xy, and travels as a
 * Parcelable. PointCluster's constructor reads xy positions 0 and 1 as its X and Y.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PointOld implements Parcelable {

    public static final Creator<PointOld> CREATOR = new Creator<PointOld>() {
        @Override
        public PointOld createFromParcel(Parcel in) {
            return new PointOld(in);
        }

        @Override
        public PointOld[] newArray(int size) {
            return new PointOld[size];
        }
    };

    long id;
    /**
     * Starts as an empty list with room for two values; setXy replaces the reference with whatever
     * list it is given.
     */
    ArrayList<Double> xy = new ArrayList<>(2);
    long statusId;
    String name;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public void setXy(ArrayList<Double> xy) {
        this.xy = xy;
    }

    public PointOld() {

    }

    public long getId() {
        return id;
    }

    /**
     * Reads long, list, long, string in the order writeToParcel writes them. xy is reset to a new
     * empty list first, because readList appends to the list it is given.
     */
    protected PointOld(Parcel in) {
        this.id = in.readLong();
        this.xy = new ArrayList<>(2);
        in.readList(xy, Double.class.getClassLoader());
        this.statusId = in.readLong();
        this.name = in.readString();
    }

    public ArrayList<Double> getXy() {
        return xy;
    }

    public long getStatusId() {
        return statusId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // Writes the Double values as a generic list; the reader resolves them with Double's class
        // loader.
        dest.writeList(xy);
        dest.writeLong(statusId);
        dest.writeString(name);
    }
}
