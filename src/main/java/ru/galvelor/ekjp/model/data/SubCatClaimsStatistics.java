/*
 * Counts claims for one category: the category id and name, the total number of claims and the
 * number of closed ones. Setters fill the fields and getters read them. The object is Parcelable:
 * writeToParcel writes the fields in the order id, name, total count, closed count, and the
 * private Parcel constructor rebuilds them in that order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCatClaimsStatistics implements Parcelable {

    long categoryId;
    String categoryName;
    int claimCount;
    int closedClaimCount;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClaimCount(int claimCount) {
        this.claimCount = claimCount;
    }

    public void setClosedClaimCount(int closedClaimCount) {
        this.closedClaimCount = closedClaimCount;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getClaimCount() {
        return claimCount;
    }

    public int getClosedClaimCount() {
        return closedClaimCount;
    }

    /**
     * The two ints are read last, total before closed; swapping those reads would exchange the
     * counts without any error, since both have the same type.
     */
    private SubCatClaimsStatistics(Parcel in) {
        categoryId = in.readLong();
        categoryName = in.readString();
        claimCount = in.readInt();
        closedClaimCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(claimCount);
        dest.writeInt(closedClaimCount);
    }

    public static final Creator<SubCatClaimsStatistics> CREATOR = new Creator<SubCatClaimsStatistics>() {
        @Override
        public SubCatClaimsStatistics createFromParcel(Parcel dest) {
            return new SubCatClaimsStatistics(dest);
        }

        @Override
        public SubCatClaimsStatistics[] newArray(int size) {
            return new SubCatClaimsStatistics[size];
        }
    };
}
