/*
 * Holds a workType and a workStart string and passes them through a Parcel; the only constructor
 * reads from a Parcel, and setters change the values later.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ForestryWork implements Parcelable {

    String workType;

    String workStart;

    public void setWorkStart(String workStart) {
        this.workStart = workStart;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkType() {

        return workType;
    }

    public String getWorkStart() {
        return workStart;
    }

    /**
     * Reads workType then workStart, matching writeToParcel's order; either may be null because
     * writeString accepts null and readString returns it.
     */
    public ForestryWork(Parcel in) {


        workType = in.readString();
        workStart = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(workType);
        dest.writeString(workStart);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<ForestryWork> CREATOR = new Creator<ForestryWork>() {

        public ForestryWork createFromParcel(Parcel in) {

            return new ForestryWork(in);
        }

        public ForestryWork[] newArray(int size) {

            return new ForestryWork[size];
        }
    };
}
