/*
 * Carries a list of Record entries plus a total count on top of BaseModel and moves them through
 * Android parcels. The base fields go first, then the record list, then the count, and the Parcel
 * constructor reads them back in exactly that order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubsDirectList extends BaseModel {
    public void setRecords(ArrayList<Record> records) {
        this.records = records;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    ArrayList<Record> records;
    /**
     * Stored separately from records and never derived from the list size here.
     */
    int totalRecordCount;

    public ArrayList<Record> getRecords() {
        return records;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.records);
        dest.writeInt(this.totalRecordCount);
    }

    protected SubsDirectList(Parcel in) {
        super(in);
        this.records = in.createTypedArrayList(Record.CREATOR);
        // Read after the list because writeToParcel writes the int last; swapping the order would
        // misalign the values read.
        this.totalRecordCount = in.readInt();
    }

    public static final Parcelable.Creator<SubsDirectList> CREATOR = new Parcelable.Creator<SubsDirectList>() {
        @Override
        public SubsDirectList createFromParcel(Parcel source) {
            return new SubsDirectList(source);
        }

        @Override
        public SubsDirectList[] newArray(int size) {
            return new SubsDirectList[size];
        }
    };
}
