/*
 * Holds one building image entry: a file name, a timestamp string and a description. Gson fills it
 * from JSON, or setters fill it by hand, and it moves between Android components as a Parcelable.
 * The parcel constructor and writeToParcel handle the three strings in the same order, and CREATOR
 * rebuilds an instance from a parcel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BuildingImages implements Parcelable {

    /**
     * The JSON key "filename" fills this field, so getImages returns one file name string, not a
     * list.
     */
    @SerializedName("filename")
    private String images;

    @SerializedName("timestamp")
    private String timeStamp;

    /**
     * This field has no annotation, so Gson matches it to the key "description" under its default
     * naming.
     */
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BuildingImages(){}

    public String getImages() {
        return images;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads images, timeStamp and description in the order writeToParcel wrote them; swapping
     * either side would put values into the wrong fields.
     */
    public BuildingImages(Parcel in) {
        images = in.readString();
        timeStamp = in.readString();
        description = in.readString();
    }

    public static final Creator<BuildingImages> CREATOR = new Creator<BuildingImages>() {
        @Override
        public BuildingImages createFromParcel(Parcel in) {
            return new BuildingImages(in);
        }

        @Override
        public BuildingImages[] newArray(int size) {
            return new BuildingImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(images);
        dest.writeString(timeStamp);
        dest.writeString(description);
    }
}
