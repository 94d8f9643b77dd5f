/*
 * Parcelable holder for a card record's id, name, claim and user ids, radius, two long values and
 * active and deleted flags, with plain getters and setters and a Parcel round trip whose write and
 * read orders match field by field.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CardRecord implements Parcelable {

    long id;
    String name;
    long claimId;
    long userId;
    int radius;
    long lastSend;
    long changed;
    boolean active;
    boolean deleted;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setChanged(long changed) {
        this.changed = changed;
    }

    public void setClaimId(long claimId) {
        this.claimId = claimId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastSend(long lastSend) {
        this.lastSend = lastSend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getClaimId() {
        return claimId;
    }

    public long getUserId() {
        return userId;
    }

    public int getRadius() {
        return radius;
    }

    public long getLastSend() {
        return lastSend;
    }

    public long getChanged() {
        return changed;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Writes fields in declaration order: id, name, claimId, userId, radius, lastSend, changed,
     * then the two flags; the Parcel constructor must read them in exactly this order, so a new
     * field needs the same slot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(claimId);
        dest.writeLong(userId);
        dest.writeInt(radius);
        dest.writeLong(lastSend);
        dest.writeLong(changed);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(active ? (byte) 1 : 0);
        dest.writeByte(deleted ? (byte) 1 : 0);
    }

    public CardRecord() {
    }

    /**
     * Protected so a subclass can reuse this parsing; name comes back null when null was written.
     */
    protected CardRecord(Parcel in) {
        id = in.readLong();
        name = in.readString();
        claimId = in.readLong();
        userId = in.readLong();
        radius = in.readInt();
        lastSend = in.readLong();
        changed = in.readLong();
        // Any nonzero byte counts as true, so the 1 written above reads back as true.
        active = in.readByte() != 0;
        deleted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardRecord> CREATOR = new Creator<CardRecord>() {
        @Override
        public CardRecord createFromParcel(Parcel in) {
            return new CardRecord(in);
        }

        @Override
        public CardRecord[] newArray(int size) {
            return new CardRecord[size];
        }
    };
}
