/*
 * Represents an agreement text with a list of nested agreements of the same type, forming a tree
 * that can be sent through a Parcel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Agreement implements Parcelable {
    String agreement;
    ArrayList<Agreement> subagreement;

    private Agreement(Parcel in) {
        agreement = in.readString();
        // createTypedArrayList calls CREATOR for each child, which in turn reads that child's own
        // sub-list, so a whole subtree is rebuilt. It must read exactly what writeTypedList wrote,
        // and a list that was null when written comes back null.
        subagreement = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Agreement> CREATOR = new Creator<Agreement>() {
        @Override
        public Agreement createFromParcel(Parcel in) {
            return new Agreement(in);
        }

        @Override
        public Agreement[] newArray(int size) {
            return new Agreement[size];
        }
    };

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setSubagreement(ArrayList<Agreement> subagreement) {
        this.subagreement = subagreement;
    }

    public String getAgreement() {
        return agreement;
    }

    public ArrayList<Agreement> getSubagreement() {
        return subagreement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(agreement);
        parcel.writeTypedList(subagreement);
    }

    public Agreement(){

    }
}
