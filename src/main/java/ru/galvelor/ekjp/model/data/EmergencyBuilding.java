/*
 * Holds one building shown as a map item, taking the SourceMapItem latitude and longitude from its
 * BuildingLocation. It can be built from a Parcel or from an IllegalBuildingDetails. writeToParcel
 * writes the fields in the order the Parcel constructor reads them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmergencyBuilding implements SourceMapItem, Parcelable{
    private long id;
    private BuildingLocation location;
    private String name;
    private String address;
    private String stepName;

    private ArrayList<BuildingImages> images;

    private boolean favorite;

    public long getId(){
        return id;
    }

    public BuildingLocation getLocation(){
        return location;
    }

    public String getName(){
        return name;
    }

    public String getAddress(){
        return address;
    }

    public String getStepName(){
        return stepName;
    }

    public ArrayList<BuildingImages> getImages(){
        return images;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * A null location or null images list survives the round trip, because readParcelable and
     * createTypedArrayList return null for what writeParcelable and writeTypedList wrote as null.
     */
    public EmergencyBuilding(Parcel in) {
        id = in.readLong();
        location = in.readParcelable(BuildingLocation.class.getClassLoader());
        name = in.readString();
        address = in.readString();
        stepName = in.readString();
        images = in.createTypedArrayList(BuildingImages.CREATOR);
        favorite = in.readByte() != 0;
    }

    /**
     * Copies only id, location and name. address, stepName and images stay null, and favorite
     * stays false.
     */
    public EmergencyBuilding(IllegalBuildingDetails buildingDetails) {
        this.id = buildingDetails.getId();
        this.location = buildingDetails.getLocation();
        this.name = buildingDetails.getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(location, flags);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(stepName);
        dest.writeTypedList(images);
        dest.writeByte((byte) (favorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmergencyBuilding> CREATOR = new Creator<EmergencyBuilding>() {
        @Override
        public EmergencyBuilding createFromParcel(Parcel in) {
            return new EmergencyBuilding(in);
        }

        @Override
        public EmergencyBuilding[] newArray(int size) {
            return new EmergencyBuilding[size];
        }
    };

    /**
     * Both coordinate getters throw NullPointerException when location is null, for example when
     * the source details had no location.
     */
    @Override
    public double getLatitude() {
        return location.getLat();
    }

    @Override
    public double getLongitude() {
        return location.getLon();
    }
}
