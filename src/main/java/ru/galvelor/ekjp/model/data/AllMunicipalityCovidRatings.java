/*
 * Wraps a list of MunicipalityCovidRating entries that Gson fills from the JSON key "value", on
 * top of BaseModel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllMunicipalityCovidRatings  extends BaseModel {

    @SerializedName("value")
    ArrayList<MunicipalityCovidRating> municipalityCovidRatingList;

    public ArrayList<MunicipalityCovidRating> getMunicipalityCovidRatingList() {
        return municipalityCovidRatingList;
    }

    public AllMunicipalityCovidRatings(Parcel source) {
        ArrayList<MunicipalityCovidRating> list = new ArrayList<>();
        // readList fills the new list in place; the class loader passed is the one that loaded
        // this wrapper class.
        source.readList(list, AllMunicipalityCovidRatings.class.getClassLoader());
        municipalityCovidRatingList = list;
    }
}
