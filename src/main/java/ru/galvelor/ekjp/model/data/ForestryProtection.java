/*
 * Holds two strings, zoneKind and docNumber, and carries them between Android components as a
 * Parcelable. The only constructor takes a Parcel, so an instance starts with whatever the Parcel
 * holds, and the setters can change the values afterwards.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ForestryProtection implements Parcelable {

    String zoneKind;
    String docNumber;


    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setZoneKind(String zoneKind) {
        this.zoneKind = zoneKind;
    }

    public String getZoneKind() {

        return zoneKind;
    }

    public String getDocNumber() {
        return docNumber;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two reads would
     * silently exchange the values, because a Parcel carries no field names.
     */
    public ForestryProtection(Parcel in) {
        zoneKind = in.readString();
        docNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zoneKind);
        dest.writeString(docNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<ForestryProtection> CREATOR = new Parcelable.Creator<ForestryProtection>() {

        public ForestryProtection createFromParcel(Parcel in) {

            return new ForestryProtection(in);
        }

        public ForestryProtection[] newArray(int size) {

            return new ForestryProtection[size];
        }
    };
}
