/*
 * Holds the full detail record for one building: identity, address, status and step name,
 * liquidation date, location, images, a distance string and a favorite flag. Gson fills it from
 * JSON, taking the image list from "images" and every other field by its own name. The Parcel
 * constructor and writeToParcel move the ten fields in one fixed order through CREATOR, and
 * IllegalBuilding can be built from an instance of this class.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IllegalBuildingDetails implements BuildingObjectDetailsItem, Parcelable {
    protected long id;
    protected String name;
    protected String address;
    protected String status;
    /**
     * Kept separate from status. Nothing here maps "stepName" onto status, so Gson reads both
     * fields by their own names.
     */
    protected String stepName;
    protected String liquidationDate;
    protected BuildingLocation location;
    @SerializedName("images")
    protected ArrayList<BuildingImages> buildingImages;
    /**
     * Held as text exactly as delivered, so no number parsing or unit conversion happens in this
     * class.
     */
    protected String distance;
    protected boolean favorite;

    public void setAddress(String address) {
        this.address = address;
    }
    public void setBuildingImages(ArrayList<BuildingImages> buildingImages) {
        this.buildingImages = buildingImages;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setLiquidationDate(String liquidationDate) {
        this.liquidationDate = liquidationDate;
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
    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public long getId() {
        return id;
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
    public String getStepName() {
        return stepName;
    }
    public String getLiquidationDate() {
        return liquidationDate;
    }
    public BuildingLocation getLocation() {
        return location;
    }
    public ArrayList<BuildingImages> getBuildingImages() {
        return buildingImages;
    }
    public String getDistance() {
        return distance;
    }
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Reads the ten fields in the order writeToParcel writes them. A change to one side must be
     * mirrored on the other, or every later field is misread.
     */
    public IllegalBuildingDetails(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        status = in.readString();
        stepName = in.readString();
        liquidationDate = in.readString();
        location = in.readParcelable(BuildingImages.class.getClassLoader());
        buildingImages = in.createTypedArrayList(BuildingImages.CREATOR);
        distance = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true.
        favorite = in.readByte() != 0;
    }

    public static final Creator<IllegalBuildingDetails> CREATOR = new Creator<IllegalBuildingDetails>() {
        @Override
        public IllegalBuildingDetails createFromParcel(Parcel in) {
            return new IllegalBuildingDetails(in);
        }

        @Override
        public IllegalBuildingDetails[] newArray(int size) {
            return new IllegalBuildingDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(status);
        dest.writeString(stepName);
        dest.writeString(liquidationDate);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(buildingImages);
        dest.writeString(distance);
        // Writes true as byte 1 and false as byte 0, which is the form the Parcel constructor
        // reads back.
        dest.writeByte((byte) (favorite ? 1 : 0));
    }
}
