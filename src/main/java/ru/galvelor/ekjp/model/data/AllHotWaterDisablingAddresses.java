/*
 * Wraps a list of HotWaterDisablingAddress entries that Gson fills from the JSON key "value", on
 * top of BaseModel, with accessors and Parcelable methods.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllHotWaterDisablingAddresses extends BaseModel {

    @SerializedName("value")
    ArrayList<HotWaterDisablingAddress> hotWaterAddressesList;

    public void setHotWaterAddressesList(ArrayList<HotWaterDisablingAddress> hotWaterAddressesList) {
        this.hotWaterAddressesList = hotWaterAddressesList;
    }

    public ArrayList<HotWaterDisablingAddress> getHotWaterAddressesList() {
        return hotWaterAddressesList;
    }

    /**
     * Calls super(source) first so BaseModel reads its own part of the Parcel, then reads the list
     * using the HotWaterDisablingAddress class loader to resolve element classes.
     */
    public AllHotWaterDisablingAddresses(Parcel source) {
        super(source);
        ArrayList<HotWaterDisablingAddress> list = new ArrayList<>();
        source.readList(list, HotWaterDisablingAddress.class.getClassLoader());
        // The filled list is copied into a new ArrayList before it is stored, so the field does
        // not hold the temporary list passed to readList.
        hotWaterAddressesList = new ArrayList<>(list);
    }

    public static final Parcelable.Creator<AllHotWaterDisablingAddresses> CREATOR =
            new Parcelable.Creator<AllHotWaterDisablingAddresses>() {
                @Override
                public AllHotWaterDisablingAddresses createFromParcel(Parcel in) {
                    return null;
                }

                @Override
                public AllHotWaterDisablingAddresses[] newArray(int size) {
                    return new AllHotWaterDisablingAddresses[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList records each element together with its type, which is what readList relies on
        // to rebuild the entries.
        parcel.writeList(hotWaterAddressesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
