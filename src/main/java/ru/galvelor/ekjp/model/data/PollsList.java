/*
 * Holds a list of polls plus a total record count, and extends BaseModel so the base fields travel
 * in the same parcel. The base class writes and reads its own part first. This class then appends
 * the poll list and the count, and its constructor reads them in that same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PollsList extends BaseModel {

    ArrayList<Poll> pools;
    int totalRecordCount;

    public void setPools(ArrayList<Poll> pools) {
        this.pools = pools;
    }

    public void setTotalRecordCount(int totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public ArrayList<Poll> getPools() {
        return pools;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PollsList(Parcel in) {
        // super(in) must come first because super.writeToParcel put the base values at the front
        // of the parcel.
        super(in);
        // Each Poll is rebuilt through Poll.CREATOR; a list written as null comes back as null.
        this.pools = in.createTypedArrayList(Poll.CREATOR);
        this.totalRecordCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.pools);
        dest.writeInt(this.totalRecordCount);
    }

    public static final Parcelable.Creator<PollsList> CREATOR = new Parcelable.Creator<PollsList>() {
        public PollsList createFromParcel(Parcel source) {
            return new PollsList(source);
        }

        public PollsList[] newArray(int size) {
            return new PollsList[size];
        }
    };
}
