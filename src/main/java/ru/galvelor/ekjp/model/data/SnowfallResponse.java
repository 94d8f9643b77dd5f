package ru.galvelor.ekjp.model.data;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SnowfallResponse extends BaseModel implements Parcelable {

    /**
     * Filled by Gson from the JSON key snowfall.
     */
    @SerializedName("snowfall")
    private Snowfall snowfallInfo;

    public Snowfall getSnowfallInfo() {
        return snowfallInfo;
    }
}
