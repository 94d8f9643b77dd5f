/*
 * Carries one string through a Parcel so the image can be passed between components. CREATOR
 * rebuilds an instance through the protected Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image attached to a claim; name is its file name on the image server.
 */
public class Image implements Parcelable {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * name is the only field, so the Parcel holds a single string, which may be null.
     */
    protected Image(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
