/*
 * Gson fills the building list from the JSON "value" array. The getter returns that list itself,
 * or null when the key is absent.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmergencyBuildingsResponse extends BaseModel implements Parcelable {
    @SerializedName("value")
    private ArrayList<EmergencyBuilding> EmergencyBuildingsList;

    public ArrayList<EmergencyBuilding> getEmergencyBuildingsList(){
        return EmergencyBuildingsList;
    }
}
