/*
 * Links a subscription id to a claim id and the claim object, and moves all three through a
 * Parcel, with the nested claim going through writeParcelable. setId is the only setter, so this
 * class's API lets only the id change after parsing.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subscription to one claim: the subscription id, the claim id and the claim.
 */
public class Record implements Parcelable {

    private long id;
    /**
     * claimId is kept apart from the claim object, so the id can still be read when the nested
     * claim is null.
     */
    private long claimId;
    private Claim claim;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClaimId() {
        return claimId;
    }

    public Claim getClaim() {
        return claim;
    }

    protected Record(Parcel in) {
        id = in.readLong();
        claimId = in.readLong();
        // The Claim class loader lets readParcelable find Claim's CREATOR. A null claim comes back
        // as null.
        claim = in.readParcelable(Claim.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(claimId);
        dest.writeParcelable(claim, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
