/*
 * Combines a header DistrictStatistic, an InWorkClaimsStatistic and a list of
 * CatWithTop3SubCatClaimsStatistic with BaseModel's data, and sends them through a Parcel. The
 * write and read paths mirror each other: BaseModel part, then header, then the claims statistic,
 * then the list.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FullDistrictStatistic extends BaseModel {

    DistrictStatistic header;

    InWorkClaimsStatistic inWorkClaimsStatistic;

    ArrayList<CatWithTop3SubCatClaimsStatistic> catWithTop3SubCatClaimsStatistic;

    public void setCatWithTop3SubCatClaimsStatistic(ArrayList<CatWithTop3SubCatClaimsStatistic> catWithTop3SubCatClaimsStatistic) {
        this.catWithTop3SubCatClaimsStatistic = catWithTop3SubCatClaimsStatistic;
    }

    public void setHeader(DistrictStatistic header) {
        this.header = header;
    }

    public void setInWorkClaimsStatistic(InWorkClaimsStatistic inWorkClaimsStatistic) {
        this.inWorkClaimsStatistic = inWorkClaimsStatistic;
    }

    public DistrictStatistic getHeader() {

        return header;
    }

    public InWorkClaimsStatistic getInWorkClaimsStatistic() {
        return inWorkClaimsStatistic;
    }

    public ArrayList<CatWithTop3SubCatClaimsStatistic> getCatWithTop3SubCatClaimsStatistic() {
        return catWithTop3SubCatClaimsStatistic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name before its contents, which is why the
        // read side passes a class loader to find the matching type; a null header is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.inWorkClaimsStatistic, flags);
        dest.writeTypedList(this.catWithTop3SubCatClaimsStatistic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FullDistrictStatistic(Parcel in) {
        super(in);
        this.header = in.readParcelable(DistrictStatistic.class.getClassLoader());
        this.inWorkClaimsStatistic = in.readParcelable(InWorkClaimsStatistic.class.getClassLoader());
        // Uses the element type's CREATOR directly, so list entries carry no class name in the
        // stream; a written count of -1 yields a null list.
        this.catWithTop3SubCatClaimsStatistic = in.createTypedArrayList(CatWithTop3SubCatClaimsStatistic.CREATOR);
    }

    public static final Parcelable.Creator<FullDistrictStatistic> CREATOR = new Parcelable.Creator<FullDistrictStatistic>() {

        public FullDistrictStatistic createFromParcel(Parcel source) {

            return new FullDistrictStatistic(source);
        }

        public FullDistrictStatistic[] newArray(int size) {

            return new FullDistrictStatistic[size];
        }
    };
}
