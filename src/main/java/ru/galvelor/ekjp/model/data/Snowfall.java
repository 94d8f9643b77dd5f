/*
 * Carries one snowfall period for a district: start and end times held as longs, plus the district
 * id and name. Gson maps the JSON keys startDate and endDate onto the two time fields. The object
 * is Parcelable, written and read in the order start, end, district id, district name.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Snowfall implements Parcelable {

    @SerializedName("startDate")
    private long snowFallStartDate;
    @SerializedName("endDate")
    private long snowFallEndDate;
    private int districtId;
    private String districtName;

    public long getSnowFallStartDate() {
        return snowFallStartDate;
    }

    public long getSnowFallEndDate() {
        return snowFallEndDate;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Reads the district id as an int to match writeInt in writeToParcel; changing only one side
     * to long would misalign the district name that follows.
     */
    public Snowfall(Parcel in) {
        snowFallStartDate = in.readLong();
        snowFallEndDate = in.readLong();
        districtId = in.readInt();
        districtName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(snowFallStartDate);
        dest.writeLong(snowFallEndDate);
        dest.writeInt(districtId);
        dest.writeString(districtName);
    }

    public static Parcelable.Creator<Snowfall> CREATOR = new Creator<Snowfall>() {
        @Override
        public Snowfall createFromParcel(Parcel source) {
            return new Snowfall(source);
        }

        @Override
        public Snowfall[] newArray(int size) {
            return new Snowfall[size];
        }
    };
}
