/*
 * Wraps the list of Lod records that the JSON delivers under the key content, exposed through a
 * setter and getter.
 */
package ru.galvelor.ekjp.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LodResponse {

    @SerializedName("content") private ArrayList<Lod> lodResponseArray;

    public void setLodResponseArray(ArrayList<Lod> lodResponseArray) {
        this.lodResponseArray = lodResponseArray;
    }

    public ArrayList<Lod> getLodResponseArray() {
        return lodResponseArray;
    }
}
