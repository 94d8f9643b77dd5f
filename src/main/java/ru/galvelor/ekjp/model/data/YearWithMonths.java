/*
 * Groups a year with a list of month numbers and makes the pair Parcelable. The list can be set
 * whole through setMonths or grown one month at a time through addMonth, and CREATOR rebuilds
 * instances through the private Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class YearWithMonths implements Parcelable {
    private int year;
    /**
     * Stays null until setMonths or addMonth is called. After a Parcel round trip it is never
     * null, because writeList writes a null list as a count of -1, and readList then adds nothing
     * to the new empty list.
     */
    private ArrayList<Integer> months;

    public void setMonths(ArrayList<Integer> months) {
        this.months = months;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public YearWithMonths() {
    }

    public int getYear() {
        return year;
    }

    public ArrayList<Integer> getMonths() {
        return months;
    }

    private YearWithMonths(Parcel in) {
        year = in.readInt();
        months = new ArrayList<>();
        in.readList(months, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeList(months);
    }

    /**
     * Creates the list on first use. There is no range or duplicate check, so adding 3 twice gives
     * [3, 3].
     */
    public void addMonth(int month) {
        if (months == null) {
            months = new ArrayList<>();
        }
        months.add(month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YearWithMonths> CREATOR = new Creator<YearWithMonths>() {
        @Override
        public YearWithMonths createFromParcel(Parcel in) {
            return new YearWithMonths(in);
        }

        @Override
        public YearWithMonths[] newArray(int size) {
            return new YearWithMonths[size];
        }
    };
}
