/*
 * Represents one building entry with an id, location, name, address, status and image list, and
 * serves as a map item through its latitude and longitude. Gson fills it from JSON, taking status
 * from the "stepName" field and the image list from "images". It can also be parcelled, or built
 * from an IllegalBuildingDetails, which copies only the id, location and name.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IllegalBuilding implements SourceMapItem, Parcelable {
    private long id;
    private BuildingLocation location;
    private String name;
    private String address;
    /**
     * The JSON key differs from the field name, so renaming the field in Java does not change what
     * Gson reads.
     */
    @SerializedName("stepName")
    private String status;

    @SerializedName("images")
    private ArrayList<BuildingImages> buildingImages;

    public void setAddress(String address) {
        this.address = address;
    }
    public void setBuildingImages(ArrayList<BuildingImages> buildingImages) {
        this.buildingImages = buildingImages;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setLocation(BuildingLocation location) {
        this.location = location;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }
    public BuildingLocation getLocation() {
        return location;
    }
    public String getName() {
        return name;
    }
    public String getAddress() {
        return address;
    }
    public String getStatus() {
        return status;
    }
    public ArrayList<BuildingImages> getBuildingImages() {
        return buildingImages;
    }

    /**
     * Reads in the same order writeToParcel writes. The image list is rebuilt with
     * BuildingImages.CREATOR, and a list written as null comes back as null.
     */
    public IllegalBuilding(Parcel in) {
        id = in.readLong();
        location = in.readParcelable(BuildingLocation.class.getClassLoader());
        name = in.readString();
        address = in.readString();
        status = in.readString();
        buildingImages = in.createTypedArrayList(BuildingImages.CREATOR);
    }

    /**
     * Only id, location and name are copied. Address, status and buildingImages stay null, so code
     * that reads them from an instance built this way must allow for null.
     */
    public IllegalBuilding(IllegalBuildingDetails illegalBuilding) {
        this.id = illegalBuilding.getId();
        this.location = illegalBuilding.getLocation();
        this.name = illegalBuilding.getName();
    }

    public static final Creator<IllegalBuilding> CREATOR = new Creator<IllegalBuilding>() {
        @Override
        public IllegalBuilding createFromParcel(Parcel in) {
            return new IllegalBuilding(in);
        }

        @Override
        public IllegalBuilding[] newArray(int size) {
            return new IllegalBuilding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(location, flags);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeTypedList(buildingImages);
    }

    @Override
    public double getLatitude() {
        // Delegates to location, so location must be set before coordinates are read. A null
        // location throws NullPointerException here and in getLongitude.
        return location.getLat();
    }

    @Override
    public double getLongitude() {
        return location.getLon();
    }
}
