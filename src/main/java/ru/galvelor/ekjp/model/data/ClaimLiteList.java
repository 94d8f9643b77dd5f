/*
 * Holds one batch of ClaimLite items together with a separate totalCount and passes both through
 * Android parcels. Gson fills the list from the JSON key content and totalCount from its field
 * name.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClaimLiteList implements Parcelable {

    @SerializedName("content")
    private ArrayList<ClaimLite> claims;

    /**
     * Stored as given and never derived from the size of claims, so the two can differ.
     */
    private long totalCount;

    public void setClaims(ArrayList<ClaimLite> claims) {
        this.claims = claims;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public ClaimLiteList(){

    }

    public ArrayList<ClaimLite> getClaims() {
        return claims;
    }

    public long getTotalCount() {
        return totalCount;
    }

    private ClaimLiteList(Parcel in) {
        // Reads the list first and the count second, the same order writeToParcel uses; a null
        // list written there comes back as null.
        claims = in.createTypedArrayList(ClaimLite.CREATOR);
        totalCount = in.readLong();
    }

    public static final Creator<ClaimLiteList> CREATOR = new Creator<ClaimLiteList>() {
        @Override
        public ClaimLiteList createFromParcel(Parcel in) {
            return new ClaimLiteList(in);
        }

        @Override
        public ClaimLiteList[] newArray(int size) {
            return new ClaimLiteList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(claims);
        dest.writeLong(totalCount);
    }
}
