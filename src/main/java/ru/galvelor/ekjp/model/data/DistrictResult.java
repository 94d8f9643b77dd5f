/*
 * Adds one District to the fields BaseModel carries, and parcels both, with the base part first.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;

public class DistrictResult extends BaseModel
{
    District district;


    public void setDistrict(District district)
    {
        this.district = district;
    }

    public District getDistrict()
    {
        return district;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base fields are written before the district. The Parcel constructor likewise calls
        // super(in) before reading it, so each side consumes exactly the bytes the other produced.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(district, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    protected DistrictResult(Parcel in)
    {
        super(in);
        // Reading the District with its own class loader lets Android locate District.CREATOR.
        district = in.readParcelable(District.class.getClassLoader());
    }

    public static final Creator<DistrictResult> CREATOR = new Creator<DistrictResult>()
    {
        @Override
        public DistrictResult createFromParcel(Parcel in)
        {
            return new DistrictResult(in);
        }

        @Override
        public DistrictResult[] newArray(int size)
        {
            return new DistrictResult[size];
        }
    };
}
