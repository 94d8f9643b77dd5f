/*
 * Holds a status id, a name and two colour strings and moves them through a Parcel as a long
 * followed by three strings. The colours are kept as strings, and turning them into colour values
 * is left to the caller.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of a claim (or of the claim a notification is about): id, name and its colours.
 */
public class Status implements Parcelable {

    private long id;
    private String name;
    /**
     * color and colorRd are two separate values for the same status. Which one is shown where is
     * decided outside this class.
     */
    private String color;
    private String colorRd;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getColorRd() {
        return colorRd;
    }

    /**
     * Reads id, name, color and colorRd in the order they are written. The three strings carry no
     * tags, so reordering them would swap the name and colours without any error.
     */
    protected Status(Parcel in) {
        id = in.readLong();
        name = in.readString();
        color = in.readString();
        colorRd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(colorRd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
