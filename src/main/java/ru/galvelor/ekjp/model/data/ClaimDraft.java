/*
 * Wraps a Draft in a BaseModel-based object that Android can pass between components as a
 * Parcelable. The Draft is reached only through its setter and getter, while the parcel
 * constructor, writeToParcel and describeContents each defer to BaseModel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimDraft extends BaseModel implements Parcelable {

    Draft draft;

    public void setDraft(Draft draft) {
        this.draft = draft;
    }

    public Draft getDraft() {
        return draft;
    }

    public ClaimDraft(Parcel in) {
        super(in);
    }

    /**
     * Android calls this to rebuild instances from a parcel through the parcel constructor.
     */
    public static final Creator<ClaimDraft> CREATOR = new Creator<ClaimDraft>() {
        @Override
        public ClaimDraft createFromParcel(Parcel in) {
            return new ClaimDraft(in);
        }

        @Override
        public ClaimDraft[] newArray(int size) {
            return new ClaimDraft[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
