/*
 * Year and month pair, deserialized by Gson and passed between components as a Parcelable.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PeriodHousingServices implements Parcelable{
    /**
     * Gson reads this field from the upper-case JSON key YEAR, and month below from MONTH. Gson
     * matches these keys case-sensitively.
     */
    @SerializedName("YEAR")
    private int year;
    @SerializedName("MONTH")
    private int month;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * No-argument constructor for use with the setters and by Gson.
     */
    public PeriodHousingServices() {
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Year is written before month, and the private constructor reads them in the same order.
        dest.writeInt(this.year);
        dest.writeInt(this.month);
    }

    private PeriodHousingServices(Parcel in) {
        this.year = in.readInt();
        this.month = in.readInt();
    }

    public static final Parcelable.Creator<PeriodHousingServices> CREATOR = new Parcelable.Creator<PeriodHousingServices>() {
        @Override
        public PeriodHousingServices createFromParcel(Parcel source) {
            return new PeriodHousingServices(source);
        }

        @Override
        public PeriodHousingServices[] newArray(int size) {
            return new PeriodHousingServices[size];
        }
    };
}
