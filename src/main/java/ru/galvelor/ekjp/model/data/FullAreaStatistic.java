/*
 * Groups a header DistrictStatistic, a list of DistrictStatistic and a list of CategoryStatistic
 * on top of BaseModel's own data, and moves the whole tree through a Parcel. writeToParcel and the
 * Parcel constructor both handle the BaseModel part first and then the three fields in one fixed
 * order, so a new field must be added at the same position in both.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FullAreaStatistic extends BaseModel {

    DistrictStatistic header;

    ArrayList<DistrictStatistic> top3District;

    ArrayList<CategoryStatistic> topByCategory;

    public void setHeader(DistrictStatistic header) {
        this.header = header;
    }

    public void setTop3District(ArrayList<DistrictStatistic> top3District) {
        this.top3District = top3District;
    }

    public void setTopByCategory(ArrayList<CategoryStatistic> topByCategory) {
        this.topByCategory = topByCategory;
    }

    public DistrictStatistic getHeader() {

        return header;
    }

    public ArrayList<DistrictStatistic> getTop3District() {
        return top3District;
    }

    public ArrayList<CategoryStatistic> getTopByCategory() {
        return topByCategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must go first because the constructor calls super(in) before reading any
        // field of its own.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.header, flags);
        // writeTypedList stores a count and then each element; a null list is written as -1 and
        // comes back from createTypedArrayList as null, not as an empty list.
        dest.writeTypedList(this.top3District);
        dest.writeTypedList(this.topByCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FullAreaStatistic(Parcel in) {
        super(in);
        this.header = in.readParcelable(DistrictStatistic.class.getClassLoader());
        this.top3District = in.createTypedArrayList(DistrictStatistic.CREATOR);
        this.topByCategory = in.createTypedArrayList(CategoryStatistic.CREATOR);
    }

    public static final Parcelable.Creator<FullAreaStatistic> CREATOR = new Parcelable.Creator<FullAreaStatistic>() {

        public FullAreaStatistic createFromParcel(Parcel source) {

            return new FullAreaStatistic(source);
        }

        public FullAreaStatistic[] newArray(int size) {

            return new FullAreaStatistic[size];
        }
    };
}
