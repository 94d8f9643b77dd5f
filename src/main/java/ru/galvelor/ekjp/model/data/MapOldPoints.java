/*
 * Parcelable holder for a list of PointOld values, stored on top of the fields that BaseModel
 * writes.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MapOldPoints extends BaseModel {

    ArrayList<PointOld> points;

    public void setPoints(ArrayList<PointOld> points) {
        this.points = points;
    }

    public ArrayList<PointOld> getPoints() {
        return points;
    }

    /**
     * Reads BaseModel's part first and the list after it, mirroring writeToParcel. Changing either
     * order misaligns every later read.
     */
    private MapOldPoints(Parcel in) {
        super(in);
        points = in.createTypedArrayList(PointOld.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, and createTypedArrayList returns null for it.
        dest.writeTypedList(points);
    }

    public static final Parcelable.Creator<MapOldPoints> CREATOR = new Parcelable.Creator<MapOldPoints>() {
        @Override
        public MapOldPoints createFromParcel(Parcel source) {
            return new MapOldPoints(source);
        }

        @Override
        public MapOldPoints[] newArray(int size) {
            return new MapOldPoints[size];
        }
    };
}
