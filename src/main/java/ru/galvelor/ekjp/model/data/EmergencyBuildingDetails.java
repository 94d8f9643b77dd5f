/*
 * Reuses the fields and Parcel constructor of IllegalBuildingDetails but writes its own parcel
 * layout, and its CREATOR produces this subclass from parcels.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EmergencyBuildingDetails extends IllegalBuildingDetails implements BuildingObjectDetailsItem {

    public EmergencyBuildingDetails(Parcel in) {
        super(in);
    }

    /**
     * The parent constructor does the reading, so this write order must stay identical to the
     * order in which that constructor reads the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeString(stepName);
        dest.writeString(liquidationDate);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(buildingImages);
        dest.writeString(distance);
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared with the parent type but builds EmergencyBuildingDetails, so callers receive the
     * subclass behind an IllegalBuildingDetails reference.
     */
    public static final Parcelable.Creator<IllegalBuildingDetails> CREATOR = new Parcelable.Creator<IllegalBuildingDetails>() {
        @Override
        public IllegalBuildingDetails createFromParcel(Parcel in) {
            return new EmergencyBuildingDetails(in);
        }

        @Override
        public IllegalBuildingDetails[] newArray(int size) {
            return new EmergencyBuildingDetails[size];
        }
    };
}
