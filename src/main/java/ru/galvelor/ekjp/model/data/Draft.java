/*
 * Wraps a single JSON string so it can be passed as a Parcelable.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Draft implements Parcelable
{

    String json;

    public void setJson(String json)
    {
        this.json = json;
    }


    public String getJson()
    {
        return json;
    }


    /**
     * The only constructor reads from a Parcel, so every instance starts from parcelled data, and
     * setJson can replace the text afterwards.
     */
    public Draft(Parcel in)
    {
        json = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(json);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<Draft> CREATOR = new Creator<Draft>()
    {
        @Override
        public Draft createFromParcel(Parcel in)
        {
            return new Draft(in);
        }

        @Override
        public Draft[] newArray(int size)
        {
            return new Draft[size];
        }

    };


}
