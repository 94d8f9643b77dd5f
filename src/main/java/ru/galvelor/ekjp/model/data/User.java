/*
 * Carries a user account between Android components as a Parcelable. Lombok generates a getter for
 * every field but a setter only for the fields marked @Setter, so the seven fields from locked to
 * districtShortName have no setters. The Parcel constructor and writeToParcel handle the same 27
 * fields in one fixed order, and CREATOR connects them to Android's unmarshalling.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's account as the server sends it. The rating figures and the lock fields are read
 * only; the rest is also restored from the saved settings (UserController).
 */
@Getter
public class User implements Parcelable {

    @Setter private long id;
    @Setter private String pseudonym;
    @Setter private String realName;
    @Setter private String login;
    @Setter private String email;
    @Setter private String phone;
    @Setter private String policy;
    @Setter private boolean active;
    @Setter private boolean unsubscribed;
    @Setter private long districtId;
    @Setter private String photo;
    /**
     * "ROLE_ESIA_IGNORE" means the user declined the ESIA confirmation.
     */
    @Setter private String role;
    @Setter private boolean confirmed;
    @Setter private boolean nameUpdated;
    @Setter private boolean _esia;
    @Setter private boolean SSO;
    @Setter private boolean esia;
    @Setter private boolean soc;
    @Setter private boolean united;
    @Setter private boolean unitedSoc;

    /**
     * No setter is generated for these seven fields, so within this class only the Parcel
     * constructor assigns them.
     */
    private boolean locked;
    private String lockedCause;
    /**
     * Epoch milliseconds; 0 or less when unknown.
     */
    private long unlockedDate;
    private int rating;
    private int goodDeedCount;
    private int claimsCount;
    private String districtShortName;

    public User() {
    }

    /**
     * Reads each field in the order writeToParcel wrote it. A Parcel holds no field names, so
     * adding, removing or reordering a field on one side only shifts every later read and yields
     * wrong values or a failed read.
     */
    protected User(Parcel in) {
        id = in.readLong();
        pseudonym = in.readString();
        realName = in.readString();
        login = in.readString();
        email = in.readString();
        phone = in.readString();
        policy = in.readString();
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        active = in.readByte() != 0;
        unsubscribed = in.readByte() != 0;
        districtId = in.readLong();
        photo = in.readString();
        role = in.readString();
        confirmed = in.readByte() != 0;
        nameUpdated = in.readByte() != 0;
        _esia = in.readByte() != 0;
        SSO = in.readByte() != 0;
        esia = in.readByte() != 0;
        soc = in.readByte() != 0;
        united = in.readByte() != 0;
        unitedSoc = in.readByte() != 0;
        locked = in.readByte() != 0;
        lockedCause = in.readString();
        // Read as a long like id and districtId, so 0 or a negative value passes through
        // unchanged.
        unlockedDate = in.readLong();
        rating = in.readInt();
        goodDeedCount = in.readInt();
        claimsCount = in.readInt();
        districtShortName = in.readString();
    }

    /**
     * Same field order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, since Parcel.writeString accepts null and readString returns it
        // back.
        dest.writeLong(id);
        dest.writeString(pseudonym);
        dest.writeString(realName);
        dest.writeString(login);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(policy);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (unsubscribed ? 1 : 0));
        dest.writeLong(districtId);
        dest.writeString(photo);
        dest.writeString(role);
        dest.writeByte((byte) (confirmed ? 1 : 0));
        dest.writeByte((byte) (nameUpdated ? 1 : 0));
        dest.writeByte((byte) (_esia ? 1 : 0));
        dest.writeByte((byte) (SSO ? 1 : 0));
        dest.writeByte((byte) (esia ? 1 : 0));
        dest.writeByte((byte) (soc ? 1 : 0));
        dest.writeByte((byte) (united ? 1 : 0));
        dest.writeByte((byte) (unitedSoc ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeString(lockedCause);
        dest.writeLong(unlockedDate);
        dest.writeInt(rating);
        dest.writeInt(goodDeedCount);
        dest.writeInt(claimsCount);
        dest.writeString(districtShortName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a User from the bytes writeToParcel produced, and
     * newArray when it unparcels an array of User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
