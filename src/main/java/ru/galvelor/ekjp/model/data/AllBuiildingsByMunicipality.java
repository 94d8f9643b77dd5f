/*
 * Wraps a list of Long identifiers that Gson fills from the JSON key "value", on top of BaseModel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllBuiildingsByMunicipality extends BaseModel {
    @SerializedName("value")
    ArrayList<Long> extIdList;

    public ArrayList<Long> getExtIdList() {
        return extIdList;
    }

    public AllBuiildingsByMunicipality(Parcel parcel) {
        ArrayList<Long> objects = new ArrayList<>();
        // readList fills the new list in place, using this class's class loader to resolve any
        // element classes stored in the Parcel.
        parcel.readList(objects, AllBuiildingsByMunicipality.class.getClassLoader());
        extIdList = objects;
    }
}
