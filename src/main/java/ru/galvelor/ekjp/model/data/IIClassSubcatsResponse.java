/*
 * Adds a pack size, an image id, a pack id and a map from string to lists of IIClassSubcats on top
 * of BaseModel. Both the Parcel constructor and writeToParcel call the superclass first, so the
 * base data always sits at the front of the parcel. The subclass fields follow in the order
 * availablePackSize, map, imageId, packId.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IIClassSubcatsResponse extends BaseModel implements Parcelable {

    long availablePackSize;
    Map<String, ArrayList<IIClassSubcats>> iiClassSubcats;
    long imageId;
    long packId;

    public void setAvailablePackSize(long availablePackSize) {
        this.availablePackSize = availablePackSize;
    }

    public void setIiClassSubcats(Map<String, ArrayList<IIClassSubcats>> iiClassSubcats) {
        this.iiClassSubcats = iiClassSubcats;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setPackId(long packId) {
        this.packId = packId;
    }

    public long getAvailablePackSize() {
        return availablePackSize;
    }

    public Map<String, ArrayList<IIClassSubcats>> getIiClassSubcats() {
        return iiClassSubcats;
    }

    public long getImageId() {
        return imageId;
    }

    public long getPackId() {
        return packId;
    }

    public IIClassSubcatsResponse(Parcel in) {
        super(in);
        availablePackSize = in.readLong();
        // readMap fills an existing map instead of returning one, so an empty HashMap is made
        // first. The result is a HashMap whatever Map type was parcelled.
        iiClassSubcats = new HashMap<>();
        // The IIClassSubcats class loader is passed so the Parcelable elements inside the list
        // values can be resolved while unparcelling.
        in.readMap(iiClassSubcats, IIClassSubcats.class.getClassLoader());
        imageId = in.readLong();
        packId = in.readLong();
    }

    public static final Creator<IIClassSubcatsResponse> CREATOR = new Creator<IIClassSubcatsResponse>() {
        @Override
        public IIClassSubcatsResponse createFromParcel(Parcel in) {
            return new IIClassSubcatsResponse(in);
        }

        @Override
        public IIClassSubcatsResponse[] newArray(int size) {
            return new IIClassSubcatsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Defers to BaseModel so any content flags the base class reports are kept.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(availablePackSize);
        dest.writeMap(iiClassSubcats);
        dest.writeLong(imageId);
        dest.writeLong(packId);
    }
}
