/*
 * Holds one set of roads and a total count. The roads come from the JSON "content" array. The
 * object is parcelled as a long followed by a typed list, and the private constructor reads them
 * back in that order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoadsResult implements Parcelable {
    /**
     * totalCount is kept as a long and set on its own; nothing here ties it to roadsList.size().
     */
    private long totalCount;
    @SerializedName("content")
    private ArrayList<Road> roadsList;

    public void setRoadsList(ArrayList<Road> roadsList) {
        this.roadsList = roadsList;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public ArrayList<Road> getRoadsList() {
        return roadsList;
    }

    private RoadsResult(Parcel parcel) {
        totalCount = parcel.readLong();
        // Each element is rebuilt through Road.CREATOR. A list written as null by writeTypedList
        // comes back as null rather than empty.
        roadsList = parcel.createTypedArrayList(Road.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(totalCount);
        parcel.writeTypedList(roadsList);
    }


    public static final Parcelable.Creator<RoadsResult> CREATOR = new Parcelable.Creator<RoadsResult>() {
        public RoadsResult createFromParcel(Parcel in) {
            return new RoadsResult(in);
        }

        public RoadsResult[] newArray(int size) {
            return new RoadsResult[size];
        }
    };
}
