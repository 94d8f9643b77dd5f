/*
 * Holds a user's claim counts and ratings along with the related District and User on top of
 * BaseModel, and parcels them through CREATOR. writeToParcel writes the base fields, six ints,
 * then the district and user, and the private Parcel constructor reads the same sequence. Any new
 * field must therefore be added at the same position in both.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStatistic extends BaseModel {

    public void setClaimsRequestCount(int claimsRequestCount) {
        this.claimsRequestCount = claimsRequestCount;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setOnModerationClaimsCount(int onModerationClaimsCount) {
        this.onModerationClaimsCount = onModerationClaimsCount;
    }

    public void setRatingInDistrict(int ratingInDistrict) {
        this.ratingInDistrict = ratingInDistrict;
    }

    public void setRatingInMO(int ratingInMO) {
        this.ratingInMO = ratingInMO;
    }

    public void setRatingInOwnDistrict(int ratingInOwnDistrict) {
        this.ratingInOwnDistrict = ratingInOwnDistrict;
    }

    public void setSolvedClaimsCount(int solvedClaimsCount) {
        this.solvedClaimsCount = solvedClaimsCount;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Plain ints default to 0, so an unset count and a real zero look the same after parceling.
     */
    int solvedClaimsCount;
    int claimsRequestCount;
    int onModerationClaimsCount;
    /**
     * These are three separate rating values; nothing here derives one from another or from the
     * claim counts.
     */
    int ratingInDistrict;
    int ratingInMO;
    int ratingInOwnDistrict;
    District district;
    User user;

    public int getSolvedClaimsCount() {
        return solvedClaimsCount;
    }

    public int getClaimsRequestCount() {
        return claimsRequestCount;
    }

    public int getOnModerationClaimsCount() {
        return onModerationClaimsCount;
    }

    public int getRatingInDistrict() {
        return ratingInDistrict;
    }

    public int getRatingInMO() {
        return ratingInMO;
    }

    public int getRatingInOwnDistrict() {
        return ratingInOwnDistrict;
    }

    public User getUser() {
        return user;
    }

    public District getDistrict() {
        return district;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match super(in), which reads them before the six ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.solvedClaimsCount);
        dest.writeInt(this.claimsRequestCount);
        dest.writeInt(this.onModerationClaimsCount);
        dest.writeInt(this.ratingInDistrict);
        dest.writeInt(this.ratingInMO);
        dest.writeInt(this.ratingInOwnDistrict);
        // writeParcelable records the class name along with the data, so a null district or user
        // survives the round trip as null.
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.user, flags);
    }

    private UserStatistic(Parcel in) {
        super(in);
        this.solvedClaimsCount = in.readInt();
        this.claimsRequestCount = in.readInt();
        this.onModerationClaimsCount = in.readInt();
        this.ratingInDistrict = in.readInt();
        this.ratingInMO = in.readInt();
        this.ratingInOwnDistrict = in.readInt();
        // Uses each type's class loader so the nested objects can be created; reads must stay in
        // district-then-user order, as written.
        this.district = in.readParcelable(District.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserStatistic> CREATOR = new Parcelable.Creator<UserStatistic>() {
        @Override
        public UserStatistic createFromParcel(Parcel source) {
            return new UserStatistic(source);
        }

        @Override
        public UserStatistic[] newArray(int size) {
            return new UserStatistic[size];
        }
    };

    /**
     * Returns 0, meaning no special objects such as file descriptors are flagged as carried by
     * this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
