/*
 * Holds one record of the list carried by LodResponse, with an id, an inn number, text fields and
 * a float licence number, and passes it between Android components as a Parcelable. The getters
 * and setters only store and return values.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Lod implements Parcelable {

    long id, inn;
    String builder, name, address, status;
    float licenseNumber;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInn(long inn) {
        this.inn = inn;
    }

    public void setLicenseNumber(float licenseNumber) {
        this.licenseNumber = licenseNumber;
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

    public String getBuilder() {
        return builder;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public float getLicenseNumber() {
        return licenseNumber;
    }

    public String getStatus() {
        return status;
    }

    public long getInn() {
        return inn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order; the private Parcel constructor
        // reads in this same order, and the two must change together.
        dest.writeLong(id);
        dest.writeString(builder);
        dest.writeString(name);
        dest.writeFloat(licenseNumber);
        dest.writeString(status);
        dest.writeLong(inn);
        dest.writeString(address);
    }

    /**
     * Private, so code outside this class gets instances from a Parcel through CREATOR; each read
     * matches the write at the same position.
     */
    private Lod(Parcel in) {
        id = in.readLong();
        builder = in.readString();
        name = in.readString();
        licenseNumber = in.readFloat();
        status = in.readString();
        inn = in.readLong();
        address = in.readString();
    }

    /**
     * Static CREATOR that Android looks up to rebuild Lod objects and arrays from a Parcel.
     */
    public static final Creator<Lod> CREATOR = new Creator<Lod>() {
        @Override
        public Lod createFromParcel(Parcel in) {
            return new Lod(in);
        }

        @Override
        public Lod[] newArray(int size) {
            return new Lod[size];
        }
    };

}
