/*
 * Holds a list of per-subcategory claim statistics on top of BaseModel and carries it across
 * Android parcels. writeToParcel lays down the base fields and then the typed list, and the
 * private Parcel constructor reads them back in that same order through CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubCategoryStatisticsOnMap extends BaseModel {

    public void setSubCatClaimsStatistics(ArrayList<SubCatClaimsStatistics> subCatClaimsStatistics) {
        this.subCatClaimsStatistics = subCatClaimsStatistics;
    }

    ArrayList<SubCatClaimsStatistics> subCatClaimsStatistics;

    public ArrayList<SubCatClaimsStatistics> getSubCatClaimsStatistics() {
        return subCatClaimsStatistics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write must stay after the base write, because the Parcel constructor reads the list
        // only after super(in) has consumed the base fields.
        dest.writeTypedList(subCatClaimsStatistics);
    }

    private SubCategoryStatisticsOnMap(Parcel in) {
        super(in);
        // Yields null when a null list was written, so the getter can then return null.
        this.subCatClaimsStatistics = in.createTypedArrayList(SubCatClaimsStatistics.CREATOR);
    }

    public static final Parcelable.Creator<SubCategoryStatisticsOnMap> CREATOR = new Parcelable.Creator<SubCategoryStatisticsOnMap>() {
        @Override
        public SubCategoryStatisticsOnMap createFromParcel(Parcel source) {
            return new SubCategoryStatisticsOnMap(source);
        }

        @Override
        public SubCategoryStatisticsOnMap[] newArray(int size) {
            return new SubCategoryStatisticsOnMap[size];
        }
    };
}
