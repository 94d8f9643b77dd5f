/*
 * Holds one Gson-decoded suggestion entry and lets it travel between Android components as a
 * Parcelable. The entry has a display value, an unrestricted value and a nested DadataData.
 * writeToParcel and the Parcel constructor handle the three fields in the same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DadataSuggestions implements Parcelable
{

    private String value;
    /**
     * Gson maps the JSON key unrestricted_value onto this field, while value and data use their
     * own field names as keys.
     */
    @SerializedName("unrestricted_value")
    private String unrestrictedValue;
    private DadataData data;


    public void setData(DadataData data)
    {
        this.data = data;
    }

    public void setUnrestrictedValue(String unrestrictedValue)
    {
        this.unrestrictedValue = unrestrictedValue;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public DadataSuggestions()
    {
    }

    public String getValue()
    {
        return value;
    }

    public String getUnrestrictedValue()
    {
        return unrestrictedValue;
    }

    public DadataData getData()
    {
        return data;
    }

    /**
     * Reads value, unrestrictedValue, then data, in exactly the order writeToParcel writes them.
     * Swapping the two string reads would silently exchange their contents. The nested object is
     * rebuilt through DadataData's class loader so its CREATOR can be found.
     */
    protected DadataSuggestions(Parcel in)
    {
        value = in.readString();
        unrestrictedValue = in.readString();
        data = in.readParcelable(DadataData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(value);
        dest.writeString(unrestrictedValue);
        // The nested object goes last and may be null; writeParcelable records a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DadataSuggestions> CREATOR = new Creator<DadataSuggestions>()
    {
        @Override
        public DadataSuggestions createFromParcel(Parcel in)
        {
            return new DadataSuggestions(in);
        }

        @Override
        public DadataSuggestions[] newArray(int size)
        {
            return new DadataSuggestions[size];
        }
    };
}
