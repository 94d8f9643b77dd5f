/*
 * Stores a district row in Realm, keyed by id, and passes it between components as a Parcelable.
 * The string constants and DISTRICT_ID_MO are plain values kept beside the fields, and this class
 * never checks type or id against them. Parcelling writes id and then five strings in declaration
 * order, and the private constructor reads them back in that same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class District implements Parcelable, RealmModel
{
    public final static String DISTRICT_TYPE_MO = "MO";
    public final static String DISTRICT_TYPE_MR = "MR";
    public final static String DISTRICT_TYPE_GO = "GO";

    public final static long DISTRICT_ID_MO = 1;


    /**
     * Realm treats id as the primary key, so it must be unique among stored Districts. An unset id
     * stays 0.
     */
    @PrimaryKey
    long id;
    String type;
    String fullName;
    String shortName;
    String altName;
    String iconFileName;


    public void setAltName(String altName)
    {
        this.altName = altName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public void setIconFileName(String iconFileName)
    {
        this.iconFileName = iconFileName;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setShortName(String shortName)
    {
        this.shortName = shortName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public long getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getShortName()
    {
        return shortName;
    }

    public String getAltName()
    {
        return altName;
    }

    public String getIconFileName()
    {
        return iconFileName;
    }

    /**
     * Realm requires a public no-argument constructor to create instances of a model class.
     */
    public District()
    {
    }

    /**
     * Private, so outside code turns a parcel into a District only through CREATOR. It reads id as
     * a long, then type, fullName, shortName, altName and iconFileName, mirroring writeToParcel
     * field for field.
     */
    private District(Parcel in)
    {
        id = in.readLong();
        type = in.readString();
        fullName = in.readString();
        shortName = in.readString();
        altName = in.readString();
        iconFileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The long id is written first. Any field added later must go in at the same position here
        // and in the Parcel constructor, or every later string shifts by one.
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(fullName);
        dest.writeString(shortName);
        dest.writeString(altName);
        dest.writeString(iconFileName);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<District> CREATOR = new Creator<District>()
    {
        @Override
        public District createFromParcel(Parcel in)
        {
            return new District(in);
        }

        @Override
        public District[] newArray(int size)
        {
            return new District[size];
        }
    };
}
