/*
 * Holds a list of CardRecord entries, their total count and a msedUrl string on top of BaseModel,
 * and moves them through Android parcels via CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserNearestSubs extends BaseModel {
    public void setMsedUrl(String msedUrl) {
        this.msedUrl = msedUrl;
    }

    public void setRecords(ArrayList<CardRecord> records) {
        this.records = records;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    ArrayList<CardRecord> records;
    /**
     * Stored independently of records; neither writing nor reading checks it against the list
     * size.
     */
    int totalRecordCount;
    String msedUrl;

    public ArrayList<CardRecord> getRecords() {
        return records;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    public String getMsedUrl() {
        return msedUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is count, url, list, which differs from the field declarations. The
        // Parcel constructor must read in exactly this order after the base fields.
        dest.writeInt(this.totalRecordCount);
        dest.writeString(this.msedUrl);
        dest.writeTypedList(this.records);
    }

    protected UserNearestSubs(Parcel in) {
        super(in);
        this.totalRecordCount = in.readInt();
        this.msedUrl = in.readString();
        // Null when a null list was written; otherwise a new list built with CardRecord.CREATOR.
        this.records = in.createTypedArrayList(CardRecord.CREATOR);
    }

    public static final Parcelable.Creator<UserNearestSubs> CREATOR = new Parcelable.Creator<UserNearestSubs>() {
        @Override
        public UserNearestSubs createFromParcel(Parcel source) {
            return new UserNearestSubs(source);
        }

        @Override
        public UserNearestSubs[] newArray(int size) {
            return new UserNearestSubs[size];
        }
    };
}
