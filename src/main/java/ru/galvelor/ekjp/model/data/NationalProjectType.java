/*
 * Holds an int id and a name and moves them through a Parcel, id first. CREATOR rebuilds an
 * instance through the protected Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * National project type of a building (getAllOKS natTypes).
 */
public class NationalProjectType implements Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    protected NationalProjectType(Parcel in) {
        // The id is an int here, unlike the long ids of the other models, so reading and writing
        // have to stay readInt and writeInt together.
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NationalProjectType> CREATOR = new Creator<NationalProjectType>() {
        @Override
        public NationalProjectType createFromParcel(Parcel in) {
            return new NationalProjectType(in);
        }

        @Override
        public NationalProjectType[] newArray(int size) {
            return new NationalProjectType[size];
        }
    };
}
