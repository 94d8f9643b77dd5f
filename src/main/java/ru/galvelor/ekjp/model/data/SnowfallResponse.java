/*
 * Adds one Snowfall, read from JSON under the key snowfall, to the shared BaseModel fields of a
 * response. Parcelling writes the base fields through super first and then the nested Snowfall.
 * The Parcel constructor reads them in that same order, passing Snowfall's class loader so
 * readParcelable can find its CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SnowfallResponse extends BaseModel implements Parcelable {

    @SerializedName("snowfall")
    private Snowfall snowfallInfo;

    public Snowfall getSnowfallInfo() {
        return snowfallInfo;
    }

    public SnowfallResponse(Parcel in) {
        super(in);
        snowfallInfo = in.readParcelable(Snowfall.class.getClassLoader());
    }

    public static final Creator<SnowfallResponse> CREATOR = new Creator<SnowfallResponse>() {
        @Override
        public SnowfallResponse createFromParcel(Parcel in) {
            return new SnowfallResponse(in);
        }

        @Override
        public SnowfallResponse[] newArray(int size) {
            return new SnowfallResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null snowfallInfo is written as a null marker, and readParcelable then returns null
        // for it.
        dest.writeParcelable(snowfallInfo, flags);
    }
}
