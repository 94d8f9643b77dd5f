/*
 * Groups two PushInfo lists, personal and common, which Gson parses from the keys "PushInfo" and
 * "MassPushInfo". For parceling, the BaseModel part goes first, then the personal list, then the
 * common list. The private Parcel constructor reads them back in exactly that order through
 * PushInfo.CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllNotifications extends BaseModel {
    @SerializedName("PushInfo")
    ArrayList<PushInfo> myNotifications;
    @SerializedName("MassPushInfo")
    ArrayList<PushInfo> commonNotifications;

    public void setCommonNotifications(ArrayList<PushInfo> commonNotifications) {
        this.commonNotifications = commonNotifications;
    }

    public void setMyNotifications(ArrayList<PushInfo> myNotifications) {
        this.myNotifications = myNotifications;
    }

    public ArrayList<PushInfo> getMyNotifications() {
        return myNotifications;
    }

    public ArrayList<PushInfo> getCommonNotifications() {
        return commonNotifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass state has to be written first, because the constructor calls super(in)
        // before reading the lists. Swapping the order on either side misaligns every later read.
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(myNotifications);
        parcel.writeTypedList(commonNotifications);
    }

    private AllNotifications(Parcel in) {
        super(in);
        // Each createTypedArrayList call consumes one list written by writeTypedList, so the
        // personal list must be read before the common one; a list that was null when written
        // comes back null.
        myNotifications = in.createTypedArrayList(PushInfo.CREATOR);
        commonNotifications = in.createTypedArrayList(PushInfo.CREATOR);
    }

    public static final Parcelable.Creator<AllNotifications> CREATOR = new Parcelable.Creator<AllNotifications>() {
        @Override
        public AllNotifications createFromParcel(Parcel in) {
            return new AllNotifications(in);
        }

        @Override
        public AllNotifications[] newArray(int size) {
            return new AllNotifications[size];
        }
    };
}
