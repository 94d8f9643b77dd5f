/*
 * Holds the id and name of one list entry and moves them through a Parcel, the id as a long before
 * the name. Unlike most models here, it has a public no-argument constructor and setters, and
 * getEmptyItem uses them to build its item.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the housing-services lists (district, municipality, service, provider, ...). Gson
 * reads it from the upper-case keys ID and NAME, like PeriodHousingServices.
 */
public class ItemHousingServices implements Parcelable {

    /**
     * Without these annotations, Gson would look for the lower-case keys id and name and leave the
     * fields at 0 and null.
     */
    @SerializedName("ID")
    private long id;
    @SerializedName("NAME")
    private String name;

    public ItemHousingServices() {
    }

    /**
     * Stands for "nothing chosen": id -1 and an empty name.
     */
    public static ItemHousingServices getEmptyItem() {
        // Each call returns a new object, so code that checks for the empty item has to compare
        // the id with -1, not compare references.
        ItemHousingServices item = new ItemHousingServices();
        item.setId(-1);
        item.setName("");
        return item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the long id and then the name, in the order writeToParcel writes them.
     */
    protected ItemHousingServices(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemHousingServices> CREATOR = new Creator<ItemHousingServices>() {
        @Override
        public ItemHousingServices createFromParcel(Parcel in) {
            return new ItemHousingServices(in);
        }

        @Override
        public ItemHousingServices[] newArray(int size) {
            return new ItemHousingServices[size];
        }
    };
}
