/*
 * Parcelable pair of an address and its list of WorkAreaNonLegalBuildingImage entries, for moving
 * a building between components.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NonLegalBuilding implements Parcelable {
    String address;
    ArrayList<WorkAreaNonLegalBuildingImage> images;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImages(ArrayList<WorkAreaNonLegalBuildingImage> images) {
        this.images = images;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<WorkAreaNonLegalBuildingImage> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        // The image list is written with its size and rebuilt element by element by
        // WorkAreaNonLegalBuildingImage.CREATOR. A null list stays null.
        dest.writeTypedList(this.images);
    }

    /**
     * This is the only constructor, so the setters can only change an instance that was already
     * read from a Parcel. Fields are read in write order, address before images.
     */
    public NonLegalBuilding(Parcel parcel) {
        this.address = parcel.readString();
        this.images = parcel.createTypedArrayList(WorkAreaNonLegalBuildingImage.CREATOR);
    }

    public static final Creator<NonLegalBuilding> CREATOR = new Creator<NonLegalBuilding>() {
        @Override
        public NonLegalBuilding createFromParcel(Parcel source) {
            return new NonLegalBuilding(source);
        }

        @Override
        public NonLegalBuilding[] newArray(int size) {
            return new NonLegalBuilding[size];
        }
    };
}
