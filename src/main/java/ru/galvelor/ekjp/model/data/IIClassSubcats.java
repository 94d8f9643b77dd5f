/*
 * Carries four plain fields, three longs and one string, and round-trips them through a Parcel via
 * CREATOR. writeToParcel and the Parcel constructor handle them in one fixed order: id, iiClassId,
 * iiClass, ecurSubcategoryId.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class IIClassSubcats implements Parcelable{
    long id;
    long iiClassId;
    String iiClass;
    long ecurSubcategoryId;

    public void setEcurSubcategoryId(long ecurSubcategoryId) {
        this.ecurSubcategoryId = ecurSubcategoryId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIiClass(String iiClass) {
        this.iiClass = iiClass;
    }

    public void setIiClassId(long iiClassId) {
        this.iiClassId = iiClassId;
    }

    public long getId() {
        return id;
    }

    public long getIiClassId() {
        return iiClassId;
    }

    public String getIiClass() {
        return iiClass;
    }

    public long getEcurSubcategoryId() {
        return ecurSubcategoryId;
    }

    /**
     * Reads the three longs and the string in the exact order writeToParcel writes them. Changing
     * the order on only one side corrupts every field after the change.
     */
    public IIClassSubcats(Parcel in) {
        id = in.readLong();
        iiClassId = in.readLong();
        iiClass = in.readString();
        ecurSubcategoryId = in.readLong();
    }

    public static final Creator<IIClassSubcats> CREATOR = new Creator<IIClassSubcats>() {
        @Override
        public IIClassSubcats createFromParcel(Parcel in) {
            return new IIClassSubcats(in);
        }

        @Override
        public IIClassSubcats[] newArray(int size) {
            return new IIClassSubcats[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(iiClassId);
        dest.writeString(iiClass);
        dest.writeLong(ecurSubcategoryId);
    }
}
