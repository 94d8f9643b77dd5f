/*
 * Holds one batch of claims plus a total record count, as a BaseModel subclass that can travel in
 * a Parcel. The BaseModel part is written first, then the claim list, then the count. The Parcel
 * constructor reads them back in that same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllClaims extends BaseModel {

    ArrayList<Claim> claims;
    /**
     * Held apart from the list; nothing here ties its value to claims.size().
     */
    long totalRecordCount;

    private AllClaims(Parcel in) {
        super(in);
        // Claim.CREATOR rebuilds each element of the typed list written by writeTypedList; this
        // read must stay between super(in) and readLong to match the write order.
        claims = in.createTypedArrayList(Claim.CREATOR);
        totalRecordCount = in.readLong();
    }

    public static final Parcelable.Creator<AllClaims> CREATOR = new Parcelable.Creator<AllClaims>() {
        @Override
        public AllClaims createFromParcel(Parcel in) {
            return new AllClaims(in);
        }

        @Override
        public AllClaims[] newArray(int size) {
            return new AllClaims[size];
        }
    };

    public void setClaims(ArrayList<Claim> claims) {
        this.claims = claims;
    }

    public void setTotalRecordCount(long totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public AllClaims(){

    }

    public ArrayList<Claim> getClaims() {
        return claims;
    }

    public long getTotalRecordCount() {
        return totalRecordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(claims);
        parcel.writeLong(totalRecordCount);
    }
}
