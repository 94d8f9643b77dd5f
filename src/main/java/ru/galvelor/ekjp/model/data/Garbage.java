/*
 * Carries three strings, plotCategory, garbageVolume and plannedEliminationDate, through a Parcel.
 * The volume and date stay as text, so no parsing or number checks happen here, and the Parcel
 * constructor and writeToParcel share one field order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Garbage implements Parcelable {

    private String plotCategory;

    private String garbageVolume;

    private String plannedEliminationDate;

    public void setGarbageVolume(String garbageVolume) {
        this.garbageVolume = garbageVolume;
    }

    public void setPlannedEliminationDate(String plannedEliminationDate) {
        this.plannedEliminationDate = plannedEliminationDate;
    }

    public void setPlotCategory(String plotCategory) {
        this.plotCategory = plotCategory;
    }

    public String getPlotCategory() {
        return plotCategory;
    }

    public String getGarbageVolume() {
        return garbageVolume;
    }

    public String getPlannedEliminationDate() {
        return plannedEliminationDate;
    }

    /**
     * Reads plotCategory, garbageVolume and plannedEliminationDate in that order; this is the only
     * constructor, so an instance always starts from Parcel data.
     */
    public Garbage(Parcel in) {
        plotCategory = in.readString();
        garbageVolume = in.readString();
        plannedEliminationDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(plotCategory);
        dest.writeString(garbageVolume);
        dest.writeString(plannedEliminationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<Garbage> CREATOR = new Parcelable.Creator<Garbage>() {

        public Garbage createFromParcel(Parcel in) {

            return new Garbage(in);
        }

        public Garbage[] newArray(int size) {

            return new Garbage[size];
        }
    };
}
