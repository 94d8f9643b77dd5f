/*
 * Parcelable building data that adds a list of BuildingObject items to the state inherited from
 * BuildingFilters, and sends both through one Parcel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuildingsInfo extends BuildingFilters {
    private ArrayList<BuildingObject> oksList;

    public void setOksList(ArrayList<BuildingObject> oksList) {
        this.oksList = oksList;
    }

    public ArrayList<BuildingObject> getOksList() {
        return oksList;
    }

    public BuildingsInfo() {
    }

    /**
     * Reads the parent's fields first and the list last, the same order writeToParcel writes them;
     * changing one order without the other misreads the parcel.
     */
    private BuildingsInfo(Parcel in) {
        super(in);
        oksList = in.createTypedArrayList(BuildingObject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(oksList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BuildingsInfo> CREATOR = new Parcelable.Creator<BuildingsInfo>() {
        @Override
        public BuildingsInfo createFromParcel(Parcel in) {
            return new BuildingsInfo(in);
        }

        @Override
        public BuildingsInfo[] newArray(int size) {
            return new BuildingsInfo[size];
        }
    };
}
