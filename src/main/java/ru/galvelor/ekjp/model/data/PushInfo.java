/*
 * Holds a notification's text, its send time, the two ids it can point to and a nested Status, and
 * moves all of them through a Parcel. The Status is written with writeParcelable, which records
 * its class name. It is read back with the Status class loader so that Status's CREATOR can be
 * found.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A personal notification: text, sending time (epoch milliseconds), the claim (cardId) or building (oksId) it is about and that claim's status.
 */
public class PushInfo implements Parcelable {

    private String body;
    private long sent;
    private long cardId;
    private long oksId;
    private Status status;

    public String getBody() {
        return body;
    }

    public long getSent() {
        return sent;
    }

    public long getCardId() {
        return cardId;
    }

    public long getOksId() {
        return oksId;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Reads body, sent, cardId and oksId in the order writeToParcel writes them. The three longs
     * carry no tags, so reordering any of them would swap values without any error.
     */
    protected PushInfo(Parcel in) {
        body = in.readString();
        sent = in.readLong();
        cardId = in.readLong();
        oksId = in.readLong();
        // A null status is written as a null marker and comes back as null.
        status = in.readParcelable(Status.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeLong(sent);
        dest.writeLong(cardId);
        dest.writeLong(oksId);
        dest.writeParcelable(status, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
