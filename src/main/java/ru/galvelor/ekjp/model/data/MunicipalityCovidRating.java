/*
 * Map item carrying a municipality's name, coordinates, id and a rating value, parcelled for
 * passing between components.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * Lombok generates getters for every field, including the getLatitude and getLongitude that
 * MapClusterItem.addItem calls through SourceMapItem.
 */
@Getter
public class MunicipalityCovidRating extends BaseModel implements SourceMapItem, Parcelable {

    private String municipalityName;
    private double latitude;
    private double longitude;
    private long municipalityId;
    private double covidRate;

    /**
     * Reads the fields in the order writeToParcel writes them: name, latitude, longitude, id,
     * rate.
     */
    public MunicipalityCovidRating(Parcel source) {
        municipalityName = source.readString();
        latitude = source.readDouble();
        longitude = source.readDouble();
        municipalityId = source.readLong();
        covidRate = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(municipalityName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(municipalityId);
        dest.writeDouble(covidRate);
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays of this class.
     */
    public static final Creator<MunicipalityCovidRating> CREATOR = new Creator<MunicipalityCovidRating>() {
        @Override
        public MunicipalityCovidRating createFromParcel(Parcel source) {
            return new MunicipalityCovidRating(source);
        }

        @Override
        public MunicipalityCovidRating[] newArray(int size) {
            return new MunicipalityCovidRating[size];
        }
    };
}
