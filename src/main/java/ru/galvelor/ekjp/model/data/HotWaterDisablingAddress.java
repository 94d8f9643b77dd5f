/*
 * Pairs a numeric id with a full address string and passes both through a Parcel. Gson fills id
 * from the JSON key "id" and fullAddress from a key matching its field name; callers can also
 * build one from an id alone, leaving the address null, or from both values.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotWaterDisablingAddress implements Parcelable {

    @SerializedName("id")
    private long id;

    private String fullAddress;

    /**
     * *
     *
     * @param fullAddress адрес дома
     */
    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /**
     * *
     *
     * @param id id дома
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * *
     *
     * @return id дома
     */
    public long getId() {

        return id;
    }

    /**
     * *
     *
     * @return адрес дома
     */
    public String getFullAddress() {
        return fullAddress;
    }

    public HotWaterDisablingAddress(Parcel in) {
        // The long id is read before the string, matching writeToParcel; a null fullAddress
        // written there comes back as null.
        id = in.readLong();

        fullAddress = in.readString();
    }

    /**
     * Leaves fullAddress null until setFullAddress is called; writeToParcel still works because
     * writeString accepts null.
     */
    public HotWaterDisablingAddress(long id) {
        this.id = id;
    }

    public HotWaterDisablingAddress(long id, String fullAddress) {
        this.id = id;
        this.fullAddress = fullAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);

        dest.writeString(fullAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<HotWaterDisablingAddress> CREATOR = new Creator<HotWaterDisablingAddress>() {

        public HotWaterDisablingAddress createFromParcel(Parcel in) {

            return new HotWaterDisablingAddress(in);
        }

        public HotWaterDisablingAddress[] newArray(int size) {

            return new HotWaterDisablingAddress[size];
        }
    };
}
