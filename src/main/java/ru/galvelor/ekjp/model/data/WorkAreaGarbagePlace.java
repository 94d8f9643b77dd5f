/*
 * Carries one garbage place record, made of an id, a string ro and three Long last-export values,
 * and lets Android write it to and rebuild it from a Parcel. The Parcel constructor and
 * writeToParcel handle the same five values in the same order, and CREATOR hands that constructor
 * to the framework when a parcel is unpacked. A field added to or moved on one side must be
 * mirrored on the other, or every later value is read from the wrong position.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkAreaGarbagePlace implements Parcelable {

    public static final int GARBAGE_CONTAINER_PLACE_AND_CONDITION = 790;
    public static final int GARBAGE_CONTAINER_AREA_MBU = 816;
    public static final int GARBAGE_CONTAINER = 14006;
    public static final int GARBAGE_TKO_CALL = 14005;
    public static final int YARD_TERRITORY = 4;
    public static final int GARBAGE_ON_CONTAINER_AREA_SYNTH = 11;

    /**
     * writeLong takes a primitive long, so each of the four Long fields is unboxed when written
     * and must be non-null before writeToParcel runs, or a NullPointerException is thrown; ro may
     * be null because writeString accepts null.
     */
    Long id;
    String ro;
    Long lastExportBunker;
    Long lastExportGray;
    Long lastExportBlue;

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastExportBlue(Long lastExportBlue) {
        this.lastExportBlue = lastExportBlue;
    }

    public void setLastExportBunker(Long lastExportBunker) {
        this.lastExportBunker = lastExportBunker;
    }

    public void setLastExportGray(Long lastExportGray) {
        this.lastExportGray = lastExportGray;
    }

    public void setRo(String ro) {
        this.ro = ro;
    }

    public Long getId() {
        return id;
    }

    public String getRo() {
        return ro;
    }

    public Long getLastExportBunker() {
        return lastExportBunker;
    }

    public Long getLastExportGray() {
        return lastExportGray;
    }

    public Long getLastExportBlue() {
        return lastExportBlue;
    }

    /**
     * This is the only constructor in the class, so instances come from a Parcel or from CREATOR.
     * It must read id, ro, bunker, gray, blue in exactly the order writeToParcel writes them.
     */
    public WorkAreaGarbagePlace(Parcel in) {
        id = in.readLong();
        ro = in.readString();
        lastExportBunker = in.readLong();
        lastExportGray = in.readLong();
        lastExportBlue = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(ro);
        dest.writeLong(lastExportBunker);
        dest.writeLong(lastExportGray);
        dest.writeLong(lastExportBlue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkAreaGarbagePlace> CREATOR = new Creator<WorkAreaGarbagePlace>() {
        @Override
        public WorkAreaGarbagePlace createFromParcel(Parcel in) {
            return new WorkAreaGarbagePlace(in);
        }

        @Override
        public WorkAreaGarbagePlace[] newArray(int size) {
            return new WorkAreaGarbagePlace[size];
        }
    };
}
