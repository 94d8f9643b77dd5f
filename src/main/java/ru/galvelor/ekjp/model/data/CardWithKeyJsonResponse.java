/*
 * Parcelable response carrying a claim id and a key string on top of the state held by BaseModel.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CardWithKeyJsonResponse extends BaseModel {

    long claimId;
    String key;

    public void setClaimId(long claimId) {
        this.claimId = claimId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getClaimId() {
        return claimId;
    }

    public String getKey() {
        return key;
    }

    public CardWithKeyJsonResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields are written first, then claimId and key; the private Parcel
        // constructor calls super(in) and reads the same two values in the same order, so both
        // sides must change together.
        super.writeToParcel(dest, flags);
        dest.writeLong(claimId);
        dest.writeString(key);
    }

    private CardWithKeyJsonResponse(Parcel in) {
        super(in);
        claimId = in.readLong();
        key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it is the only caller of the private
     * Parcel constructor.
     */
    public static final Creator<CardWithKeyJsonResponse> CREATOR = new Parcelable.Creator<CardWithKeyJsonResponse>() {
        @Override
        public CardWithKeyJsonResponse createFromParcel(Parcel in) {
            return new CardWithKeyJsonResponse(in);
        }

        @Override
        public CardWithKeyJsonResponse[] newArray(int size) {
            return new CardWithKeyJsonResponse[size];
        }
    };
}
