/*
 * Plain Parcelable holder of three values: a resource id, a status code and a text description,
 * written and read in that order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/*
 describes the state of utilities at the location of the application for a particular category
 */
public class EmergencyShutDownPlace implements Parcelable {

    private long resourceId;
    /**
     * Kept and parcelled as a raw number. Nothing here checks or interprets its values.
     */
    private long status;
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    /**
     * Reads the three values in writeToParcel's order. A null description survives, because
     * readString returns null for a written null.
     */
    public EmergencyShutDownPlace(Parcel in) {
        resourceId = in.readLong();
        status = in.readLong();
        description = in.readString();
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Any new field must be added at the same position here and in the Parcel constructor, or
     * every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(resourceId);
        dest.writeLong(status);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EmergencyShutDownPlace> CREATOR = new Parcelable.Creator<EmergencyShutDownPlace>() {
        @Override
        public EmergencyShutDownPlace createFromParcel(Parcel in) {
            return new EmergencyShutDownPlace(in);
        }

        @Override
        public EmergencyShutDownPlace[] newArray(int size) {
            return new EmergencyShutDownPlace[size];
        }
    };
}
