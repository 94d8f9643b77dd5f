/*
 * Parcelable claim statistics for one category: claim and closed-claim counts with a growth rate
 * for each, the category's id, name and memo, and a list of per-subcategory statistics. Values
 * arrive through setters and leave through getters unchanged, while writeToParcel and the
 * protected Parcel constructor move them in one fixed order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CatWithTop3SubCatClaimsStatistic implements Parcelable {

    int claimCount;
    int growthRate;
    int closedClaimCount;
    int closedGrowthRate;
    int categoryId;
    String categoryName;
    String categoryMemo;
    /**
     * Held as given; nothing in this class limits its length to three or checks it for null.
     */
    ArrayList<SubCatClaimsStatistics> subCatClaimsStatistics;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryMemo(String categoryMemo) {
        this.categoryMemo = categoryMemo;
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

    public void setClosedGrowthRate(int closedGrowthRate) {
        this.closedGrowthRate = closedGrowthRate;
    }

    public void setGrowthRate(int growthRate) {
        this.growthRate = growthRate;
    }

    public void setSubCatClaimsStatistics(ArrayList<SubCatClaimsStatistics> subCatClaimsStatistics) {
        this.subCatClaimsStatistics = subCatClaimsStatistics;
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

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryMemo() {
        return categoryMemo;
    }

    public ArrayList<SubCatClaimsStatistics> getSubCatClaimsStatistics() {
        return subCatClaimsStatistics;
    }

    /**
     * Order is five ints (claimCount, growthRate, closedClaimCount, closedGrowthRate, categoryId),
     * two strings (name, memo), then the typed list; the constructor below must read them in that
     * same order or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(claimCount);
        dest.writeInt(growthRate);
        dest.writeInt(closedClaimCount);
        dest.writeInt(closedGrowthRate);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryMemo);
        // Each element is written through its own writeToParcel, and a null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(subCatClaimsStatistics);
    }

    public CatWithTop3SubCatClaimsStatistic() {
    }

    /**
     * Protected so subclasses can reuse it.
     */
    protected CatWithTop3SubCatClaimsStatistic(Parcel in) {
        claimCount = in.readInt();
        growthRate = in.readInt();
        closedClaimCount = in.readInt();
        closedGrowthRate = in.readInt();
        categoryId = in.readInt();
        categoryName = in.readString();
        categoryMemo = in.readString();
        // SubCatClaimsStatistics.CREATOR rebuilds each element, so that class must write and read
        // its own fields in matching order.
        subCatClaimsStatistics = in.createTypedArrayList(SubCatClaimsStatistics.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CatWithTop3SubCatClaimsStatistic> CREATOR = new Creator<CatWithTop3SubCatClaimsStatistic>() {
        @Override
        public CatWithTop3SubCatClaimsStatistic createFromParcel(Parcel in) {
            return new CatWithTop3SubCatClaimsStatistic(in);
        }

        @Override
        public CatWithTop3SubCatClaimsStatistic[] newArray(int size) {
            return new CatWithTop3SubCatClaimsStatistic[size];
        }
    };
}
