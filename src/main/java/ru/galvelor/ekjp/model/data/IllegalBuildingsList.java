/*
 * Holds a list of IllegalBuilding items, which Gson takes from the JSON "value" field, on top of
 * BaseModel data. It parcels the BaseModel part first and the typed list second, and reads them
 * back in the same order through CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IllegalBuildingsList extends BaseModel {

    @SerializedName("value")
    ArrayList<IllegalBuilding> illegalBuildingsList;

    public void setIllegalBuildingsList(ArrayList<IllegalBuilding> illegalBuildingsList) {
        this.illegalBuildingsList = illegalBuildingsList;
    }
    public ArrayList<IllegalBuilding> getIllegalBuildingsList() {
        return illegalBuildingsList;
    }

    public IllegalBuildingsList(Parcel in) {
        super(in);
        // Pairs with writeTypedList in writeToParcel. A null list is written as a -1 count and
        // read back as null, not as an empty list.
        illegalBuildingsList = in.createTypedArrayList(IllegalBuilding.CREATOR);
    }

    public static final Parcelable.Creator<IllegalBuildingsList> CREATOR = new Parcelable.Creator<IllegalBuildingsList>() {
        @Override
        public IllegalBuildingsList createFromParcel(Parcel in) {
            return new IllegalBuildingsList(in);
        }

        @Override
        public IllegalBuildingsList[] newArray(int size) {
            return new IllegalBuildingsList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(illegalBuildingsList);
    }
}
