/*
 * Holds the claim statistics for one category and carries them across Android Parcels. It keeps
 * the category's name, memo and id, claim and closed-claim counts with their growth rates, and a
 * list of per-district statistics. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoryStatistic implements Parcelable {

    String categoryName;
    String categoryMemo;
    long categoryId;
    int claimCount;
    int growthRate;
    int closedClaimCount;
    int closedGrowthRate;
    /**
     * Per-district entries; nothing in this class limits the list to three, and it stays null
     * until set.
     */
    ArrayList<DistrictStatistic> top3DistrictStatistics;

    public CategoryStatistic() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: name, memo, id, claim count,
     * growth rate, closed count, closed growth rate, then the district list.
     */
    protected CategoryStatistic(Parcel in) {
        categoryName = in.readString();
        categoryMemo = in.readString();
        categoryId = in.readLong();
        claimCount = in.readInt();
        growthRate = in.readInt();
        closedClaimCount = in.readInt();
        closedGrowthRate = in.readInt();
        // createTypedArrayList pairs with writeTypedList and builds each entry through
        // DistrictStatistic.CREATOR; a list written as null reads back as null, not as an empty
        // list.
        top3DistrictStatistics = in.createTypedArrayList(DistrictStatistic.CREATOR);
    }

    /**
     * Parcelable entry point that delegates to the Parcel constructor; newArray returns an array
     * of nulls.
     */
    public static final Creator<CategoryStatistic> CREATOR = new Creator<CategoryStatistic>() {
        @Override
        public CategoryStatistic createFromParcel(Parcel in) {
            return new CategoryStatistic(in);
        }

        @Override
        public CategoryStatistic[] newArray(int size) {
            return new CategoryStatistic[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryMemo() {
        return categoryMemo;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getClaimCount() {
        return claimCount;
    }

    public int getGrowthRate() {
        return growthRate;
    }

    public int getClosedClaimCount() {
        return closedClaimCount;
    }

    public int getClosedGrowthRate() {
        return closedGrowthRate;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<DistrictStatistic> getTop3DistrictStatistics() {
        return top3DistrictStatistics;
    }

    public void setCategoryId(final long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryMemo(final String categoryMemo) {
        this.categoryMemo = categoryMemo;
    }

    public void setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClaimCount(final int claimCount) {
        this.claimCount = claimCount;
    }

    public void setClosedClaimCount(final int closedClaimCount) {
        this.closedClaimCount = closedClaimCount;
    }

    public void setClosedGrowthRate(final int closedGrowthRate) {
        this.closedGrowthRate = closedGrowthRate;
    }

    public void setGrowthRate(final int growthRate) {
        this.growthRate = growthRate;
    }

    public void setTop3DistrictStatistics(final ArrayList<DistrictStatistic> top3DistrictStatistics) {
        this.top3DistrictStatistics = top3DistrictStatistics;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryMemo);
        dest.writeLong(categoryId);
        dest.writeInt(claimCount);
        dest.writeInt(growthRate);
        dest.writeInt(closedClaimCount);
        dest.writeInt(closedGrowthRate);
        // writeTypedList stores no class names, so the reader must already know the element type,
        // which is why the constructor passes DistrictStatistic.CREATOR.
        dest.writeTypedList(top3DistrictStatistics);
    }
}
