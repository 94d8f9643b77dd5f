/*
 * Holds a dashboard snapshot of claim counters, averages, district data and user data, filled from
 * JSON through Gson field mapping and passed between Android components as a Parcelable. The
 * setters and getters only store and return values. The Parcel constructor and writeToParcel move
 * the thirteen fields in exactly the same order, because a Parcel carries no field names.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Info implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can bypass the accessors; any int the
     * JSON leaves out stays 0.
     */
    int districtClaimCount, averageDateToFixClaim;
    /**
     * Null when no list was supplied; getDistricts hands out this same reference, so a caller that
     * modifies the list modifies this object.
     */
    ArrayList<District> districts;
    District currentDistrict;
    int todayCreatedClaimCount, averageCreationTime;
    /**
     * The JSON key is spelled inVorkClaimCount, not the field name; changing the annotation value
     * changes which key fills this field, while renaming the field alone does not.
     */
    @SerializedName("inVorkClaimCount") int inWorkClaimCount;
    int todayClosedClaimCount, averageDateToFixProblemClaim, closedClaimCount,
            districtUsersCount;
    User user;
    int todayDistrictUsersCount;

    public void setAverageCreationTime(int averageCreationTime) {
        this.averageCreationTime = averageCreationTime;
    }

    public void setAverageDateToFixClaim(int averageDateToFixClaim) {
        this.averageDateToFixClaim = averageDateToFixClaim;
    }

    public void setAverageDateToFixProblemClaim(int averageDateToFixProblemClaim) {
        this.averageDateToFixProblemClaim = averageDateToFixProblemClaim;
    }

    public void setClosedClaimCount(int closedClaimCount) {
        this.closedClaimCount = closedClaimCount;
    }

    public void setCurrentDistrict(District currentDistrict) {
        this.currentDistrict = currentDistrict;
    }

    public void setDistrictClaimCount(int districtClaimCount) {
        this.districtClaimCount = districtClaimCount;
    }

    public void setDistrictUsersCount(int districtUsersCount) {
        this.districtUsersCount = districtUsersCount;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
    }

    public void setInWorkClaimCount(int inWorkClaimCount) {
        this.inWorkClaimCount = inWorkClaimCount;
    }

    public void setTodayClosedClaimCount(int todayClosedClaimCount) {
        this.todayClosedClaimCount = todayClosedClaimCount;
    }

    public void setTodayCreatedClaimCount(int todayCreatedClaimCount) {
        this.todayCreatedClaimCount = todayCreatedClaimCount;
    }

    public void setTodayDistrictUsersCount(int todayDistrictUsersCount) {
        this.todayDistrictUsersCount = todayDistrictUsersCount;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getDistrictClaimCount() {
        return districtClaimCount;
    }

    public int getAverageDateToFixClaim() {
        return averageDateToFixClaim;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public District getCurrentDistrict() {
        return currentDistrict;
    }

    public int getTodayCreatedClaimCount() {
        return todayCreatedClaimCount;
    }

    public int getAverageCreationTime() {
        return averageCreationTime;
    }

    public int getInWorkClaimCount() {
        return inWorkClaimCount;
    }

    public int getTodayClosedClaimCount() {
        return todayClosedClaimCount;
    }

    public int getAverageDateToFixProblemClaim() {
        return averageDateToFixProblemClaim;
    }

    public int getClosedClaimCount() {
        return closedClaimCount;
    }

    public int getDistrictUsersCount() {
        return districtUsersCount;
    }

    public User getUser() {
        return user;
    }

    public int getTodayDistrictUsersCount() {
        return todayDistrictUsersCount;
    }

    /**
     * Reads values in the exact order writeToParcel wrote them; inserting, dropping or reordering
     * one read shifts every later field onto bytes meant for another.
     */
    protected Info(Parcel in) {
        districtClaimCount = in.readInt();
        averageDateToFixClaim = in.readInt();
        // District.CREATOR rebuilds each element written by writeTypedList; a null list written
        // earlier comes back as null rather than empty.
        districts = in.createTypedArrayList(District.CREATOR);
        // The class loader lets the Parcel find District when it rebuilds the stored object; a
        // null currentDistrict round-trips as null.
        currentDistrict = in.readParcelable(District.class.getClassLoader());
        todayCreatedClaimCount = in.readInt();
        averageCreationTime = in.readInt();
        inWorkClaimCount = in.readInt();
        todayClosedClaimCount = in.readInt();
        averageDateToFixProblemClaim = in.readInt();
        closedClaimCount = in.readInt();
        districtUsersCount = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
        todayDistrictUsersCount = in.readInt();
    }

    /**
     * Each write here pairs with one read in the Parcel constructor, so a new field needs a write
     * and a read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(districtClaimCount);
        dest.writeInt(averageDateToFixClaim);
        dest.writeTypedList(districts);
        dest.writeParcelable(currentDistrict, flags);
        dest.writeInt(todayCreatedClaimCount);
        dest.writeInt(averageCreationTime);
        dest.writeInt(inWorkClaimCount);
        dest.writeInt(todayClosedClaimCount);
        dest.writeInt(averageDateToFixProblemClaim);
        dest.writeInt(closedClaimCount);
        dest.writeInt(districtUsersCount);
        dest.writeParcelable(user, flags);
        dest.writeInt(todayDistrictUsersCount);
    }

    /**
     * 0 means no special contents such as file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild Info objects and arrays from a
     * Parcel.
     */
    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
