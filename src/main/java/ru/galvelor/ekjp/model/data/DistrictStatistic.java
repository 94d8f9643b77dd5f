/*
 * Groups four claim figures, totals and growth rates for all claims and for closed ones, with the
 * District they belong to, as a Parcelable. The class holds no logic beyond getters and setters.
 * The four ints are parcelled first and the District last.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictStatistic implements Parcelable
{
    /**
     * All four counters are ints and read 0 when never set.
     */
    int claimCount;
    int growthRate;
    int closedClaimCount;
    int closedGrowthRate;
    District district;


    public void setClaimCount(int claimCount)
    {
        this.claimCount = claimCount;
    }

    public void setClosedClaimCount(int closedClaimCount)
    {
        this.closedClaimCount = closedClaimCount;
    }

    public void setClosedGrowthRate(int closedGrowthRate)
    {
        this.closedGrowthRate = closedGrowthRate;
    }

    public void setDistrict(District district)
    {
        this.district = district;
    }

    public void setGrowthRate(int growthRate)
    {
        this.growthRate = growthRate;
    }

    public int getClaimCount()
    {
        return this.claimCount;
    }

    public int getGrowthRate()
    {
        return this.growthRate;
    }

    public int getClosedClaimCount()
    {
        return this.closedClaimCount;
    }

    public int getClosedGrowthRate()
    {
        return this.closedGrowthRate;
    }

    public District getDistrict()
    {
        return this.district;
    }

    public DistrictStatistic()
    {
    }

    /**
     * Reads claimCount, growthRate, closedClaimCount and closedGrowthRate, then the District.
     * Because all four are ints, reordering any two reads would swap their values with no error.
     */
    protected DistrictStatistic(Parcel in)
    {
        claimCount = in.readInt();
        growthRate = in.readInt();
        closedClaimCount = in.readInt();
        closedGrowthRate = in.readInt();
        // If district was null when written, readParcelable returns null here, so callers of
        // getDistrict may get null.
        district = in.readParcelable(District.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(claimCount);
        dest.writeInt(growthRate);
        dest.writeInt(closedClaimCount);
        dest.writeInt(closedGrowthRate);
        dest.writeParcelable(district, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DistrictStatistic> CREATOR = new Creator<DistrictStatistic>()
    {
        @Override
        public DistrictStatistic createFromParcel(Parcel in)
        {
            return new DistrictStatistic(in);
        }

        @Override
        public DistrictStatistic[] newArray(int size)
        {
            return new DistrictStatistic[size];
        }
    };
}
