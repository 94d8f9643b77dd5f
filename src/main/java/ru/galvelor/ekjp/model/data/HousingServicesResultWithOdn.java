/*
 * Holds one keyed housing-services result paired with a second "odn" result, plus two maps of
 * further results keyed by string, and moves the whole set across Android Parcels. Values are
 * filled through setters after the no-arg constructor, or rebuilt by CREATOR through the private
 * Parcel constructor. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: two strings, two parcelable results, then each map as an entry count followed by
 * key/value pairs.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Set;

public class HousingServicesResultWithOdn implements Parcelable {
    private String key;
    private String odnKey;
    private HousingServicesResult result;
    private HousingServicesResult odnResult;
    /**
     * Starts as an empty map so a fresh instance can be parcelled without calling a setter.
     * writeToParcel calls keySet on both maps, so setting either one to null makes writing throw
     * NullPointerException.
     */
    private HashMap<String,HousingServicesResult> optionsResult = new HashMap<>();
    private HashMap<String,HousingServicesResult> optionsOdnResult = new HashMap<>();

    public void setKey(String key) {
        this.key = key;
    }

    public void setOdnKey(String odnKey) {
        this.odnKey = odnKey;
    }

    public void setOdnResult(HousingServicesResult odnResult) {
        this.odnResult = odnResult;
    }

    public void setOptionsOdnResult(HashMap<String, HousingServicesResult> optionsOdnResult) {
        this.optionsOdnResult = optionsOdnResult;
    }

    public void setOptionsResult(HashMap<String, HousingServicesResult> optionsResult) {
        this.optionsResult = optionsResult;
    }

    public void setResult(HousingServicesResult result) {
        this.result = result;
    }

    public HousingServicesResultWithOdn() {
    }

    public String getKey() {
        return key;
    }

    public String getOdnKey() {
        return odnKey;
    }

    public HousingServicesResult getResult() {
        return result;
    }

    public HousingServicesResult getOdnResult() {
        return odnResult;
    }
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and a mismatch shifts every
     * later read. Each map comes back as its entry count followed by that many pairs, so a count
     * of 2 gives two readString/readParcelable pairs.
     */
    private HousingServicesResultWithOdn(Parcel in) {
        key = in.readString();
        odnKey = in.readString();
        result = in.readParcelable(HousingServicesResult.class.getClassLoader());
        odnResult = in.readParcelable(HousingServicesResult.class.getClassLoader());
        int size1 = in.readInt();
        // A fresh HashMap is built here, so the rebuilt map has the same entries but not the
        // sender's map instance or iteration order.
        optionsResult = new HashMap<>();
        for (int i1 = 0; i1<size1; i1++){
            optionsResult.put(in.readString(),in.readParcelable(HousingServicesResult.class.getClassLoader()));
        }
        int size2 = in.readInt();
        optionsOdnResult = new HashMap<>();
        for (int i2 = 0; i2<size2; i2++){
            optionsOdnResult.put(in.readString(),in.readParcelable(HousingServicesResult.class.getClassLoader()));
        }
    }

    public HashMap<String,HousingServicesResult> getOptionsResult() {
        return optionsResult;
    }
    public HashMap<String,HousingServicesResult> getOptionsOdnResult() {
        return optionsOdnResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(odnKey);
        dest.writeParcelable(result, flags);
        dest.writeParcelable(odnResult, flags);
        // The count goes first so the reader knows how many pairs follow. A null value is written
        // by writeParcelable and read back as null.
        Set<String> keys1 =optionsResult.keySet();
        dest.writeInt(keys1.size());
        for (String key:keys1){
            dest.writeString(key);
            dest.writeParcelable(optionsResult.get(key),flags);
        }
        Set<String> keys2 =optionsOdnResult.keySet();
        dest.writeInt(keys2.size());
        for (String key:keys2){
            dest.writeString(key);
            dest.writeParcelable(optionsOdnResult.get(key),flags);
        }
    }

    public static final Parcelable.Creator<HousingServicesResultWithOdn> CREATOR = new Parcelable.Creator<HousingServicesResultWithOdn>() {
        @Override
        public HousingServicesResultWithOdn createFromParcel(Parcel in) {
            return new HousingServicesResultWithOdn(in);
        }

        @Override
        public HousingServicesResultWithOdn[] newArray(int size) {
            return new HousingServicesResultWithOdn[size];
        }
    };
}
