/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields a fresh empty instance.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The upload record of a work-area image; it is only carried along with the image.
 */
public class WorkAreaUploadImage implements Parcelable {

    /**
     * The only constructor is protected, so code outside the package and subclasses gets instances
     * through CREATOR.
     */
    protected WorkAreaUploadImage(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkAreaUploadImage> CREATOR = new Creator<WorkAreaUploadImage>() {
        @Override
        public WorkAreaUploadImage createFromParcel(Parcel in) {
            return new WorkAreaUploadImage(in);
        }

        @Override
        public WorkAreaUploadImage[] newArray(int size) {
            return new WorkAreaUploadImage[size];
        }
    };
}
