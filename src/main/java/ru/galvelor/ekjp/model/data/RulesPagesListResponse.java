/*
 * Wraps a list of RulePage entries on top of the shared fields of BaseModel. writeToParcel writes
 * the base fields through super first and then the list as a typed list. The private constructor
 * rebuilds the list with RulePage.CREATOR, so each element goes through RulePage's own parcel
 * methods.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RulesPagesListResponse extends BaseModel  {

    private List<RulePage> pages;

    public List<RulePage> getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    private RulesPagesListResponse(Parcel dest) {
        pages = dest.createTypedArrayList(RulePage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(pages);
    }

    public static final Parcelable.Creator<RulesPagesListResponse> CREATOR = new Parcelable.Creator<RulesPagesListResponse>() {
        @Override
        public RulesPagesListResponse createFromParcel(Parcel dest) {
            return new RulesPagesListResponse(dest);
        }

        @Override
        public RulesPagesListResponse[] newArray(int size) {
            return new RulesPagesListResponse[size];
        }
    };
}
