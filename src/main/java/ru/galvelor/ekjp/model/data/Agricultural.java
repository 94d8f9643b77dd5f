/*
 * Stores a start and an end value, as strings, for each of three successive stages, with setters,
 * getters and Parcelable support. writeToParcel and the Parcel constructor move the six strings in
 * one fixed order: first start, first end, second start, second end, third start, third end.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Agricultural implements Parcelable {
    /**
     * Values are kept as raw strings. Nothing here parses them or checks that a stage's start
     * comes before its end.
     */
    String firstStageStart;
    String firstStageEnd;
    String secondStageStart;
    String secondStageEnd;
    String thirdStageStart;
    String thirdStageEnd;

    public void setFirstStageEnd(String firstStageEnd) {
        this.firstStageEnd = firstStageEnd;
    }

    public void setFirstStageStart(String firstStageStart) {
        this.firstStageStart = firstStageStart;
    }

    public void setSecondStageEnd(String secondStageEnd) {
        this.secondStageEnd = secondStageEnd;
    }

    public void setSecondStageStart(String secondStageStart) {
        this.secondStageStart = secondStageStart;
    }

    public void setThirdStageEnd(String thirdStageEnd) {
        this.thirdStageEnd = thirdStageEnd;
    }

    public void setThirdStageStart(String thirdStageStart) {
        this.thirdStageStart = thirdStageStart;
    }

    public String getFirstStageStart() {
        return firstStageStart;
    }

    public String getFirstStageEnd() {
        return firstStageEnd;
    }

    public String getSecondStageStart() {
        return secondStageStart;
    }

    public String getSecondStageEnd() {
        return secondStageEnd;
    }

    public String getThirdStageStart() {
        return thirdStageStart;
    }

    public String getThirdStageEnd() {
        return thirdStageEnd;
    }

    /**
     * This is the only constructor, so instances here come from a Parcel through CREATOR. Reads
     * must follow the write order in writeToParcel, or stage values land in the wrong fields.
     */
    public Agricultural(Parcel in) {
        firstStageStart = in.readString();
        firstStageEnd = in.readString();
        secondStageStart = in.readString();
        secondStageEnd = in.readString();
        thirdStageStart = in.readString();
        thirdStageEnd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(firstStageStart);
        parcel.writeString(firstStageEnd);
        parcel.writeString(secondStageStart);
        parcel.writeString(secondStageEnd);
        parcel.writeString(thirdStageStart);
        parcel.writeString(thirdStageEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the entry point Android calls to rebuild Agricultural objects, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<Agricultural> CREATOR = new Creator<Agricultural>() {
        @Override
        public Agricultural createFromParcel(Parcel in) {
            return new Agricultural(in);
        }

        @Override
        public Agricultural[] newArray(int size) {
            return new Agricultural[size];
        }
    };
}
