/*
 * Represents one entry of a rules page list, with an id, two names and an address, and exposes
 * only getters. Its only constructor is private and reads from a Parcel, so code elsewhere obtains
 * instances through CREATOR. writeToParcel writes the four fields in the order that constructor
 * reads them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RulePage implements Parcelable {
    private long id;
    private String name;
    private String namePage;
    private String address;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePage() {
        return namePage;
    }

    public String getAddress() {
        return address;
    }

    private RulePage(Parcel dest) {
        id = dest.readLong();
        name = dest.readString();
        namePage = dest.readString();
        address = dest.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(namePage);
        dest.writeString(address);
    }

    /**
     * RulesPagesListResponse passes this creator to createTypedArrayList, which rebuilds each page
     * of its list.
     */
    public static final Parcelable.Creator<RulePage> CREATOR = new Creator<RulePage>() {
        @Override
        public RulePage[] newArray(int size) {
            return new RulePage[size];
        }

        @Override
        public RulePage createFromParcel(Parcel source) {
            return new RulePage(source);
        }
    };
}
