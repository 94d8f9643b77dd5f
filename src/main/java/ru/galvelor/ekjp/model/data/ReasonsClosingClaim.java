/*
 * Stores a reason for closing a claim, made of an id, a name and a type code, as a Realm model
 * that can also be passed as a Parcelable. Every getter, setter and parcel step goes through the
 * realmGet$/realmSet$ accessors rather than the fields. When the instance is a Realm proxy, its
 * overrides of these accessors handle the calls; otherwise the accessors just read or write the
 * plain fields. Each constructor calls realm$injectObjectContext only when the object is such a
 * proxy.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.ReasonsClosingClaimRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ReasonsClosingClaim implements Parcelable, RealmModel, ReasonsClosingClaimRealmProxyInterface {

    public static final int TYPE_REASON_FOR_EARLY_CLOSING = 1;
    public static final int TYPE_REASON_FOR_ACCEPT_DECISION = 2;

    /**
     * reasonId is the Realm primary key, so it must be unique among stored reasons.
     */
    @PrimaryKey
    private int reasonId;
    private String reasonName;
    /**
     * Intended to hold one of the two TYPE_ constants above, though the setters accept any int.
     */
    private int reasonType;

    public void setReasonId(int reasonId) {
        realmSet$reasonId(reasonId);
    }

    public void setReasonName(String reasonName) {
        realmSet$reasonName(reasonName);
    }

    public void setReasonType(int reasonType) {
        realmSet$reasonType(reasonType);
    }

    public ReasonsClosingClaim(int reasonId, String reasonName, int reasonType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$reasonId(reasonId);
        realmSet$reasonName(reasonName);
        realmSet$reasonType(reasonType);
    }

    public int getReasonId() {
        return realmGet$reasonId();
    }

    public String getReasonName() {
        return realmGet$reasonName();
    }

    public int getReasonType() {
        return realmGet$reasonType();
    }

    public ReasonsClosingClaim() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read through the accessors, so a Realm-managed instance parcels its stored
        // values. The order (id, name, type) must match the Parcel constructor.
        dest.writeInt(realmGet$reasonId());
        dest.writeString(realmGet$reasonName());
        dest.writeInt(realmGet$reasonType());
    }

    /**
     * This constructor runs through new ReasonsClosingClaim, so the result is a plain object that
     * holds copies of the three values and is not bound to any Realm.
     */
    private ReasonsClosingClaim(Parcel in) {
        realmSet$reasonId(in.readInt());
        realmSet$reasonName(in.readString());
        realmSet$reasonType(in.readInt());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static final Creator<ReasonsClosingClaim> CREATOR = new Creator<ReasonsClosingClaim>() {
        public ReasonsClosingClaim createFromParcel(Parcel source) {
            return new ReasonsClosingClaim(source);
        }

        public ReasonsClosingClaim[] newArray(int size) {
            return new ReasonsClosingClaim[size];
        }
    };

    /**
     * On this class the accessors read and write the fields directly; a proxy subclass supplies
     * its own versions.
     */
    @Override
    public int realmGet$reasonId() {
        return reasonId;
    }

    @Override
    public String realmGet$reasonName() {
        return reasonName;
    }

    @Override
    public int realmGet$reasonType() {
        return reasonType;
    }

    @Override
    public void realmSet$reasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    @Override
    public void realmSet$reasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    @Override
    public void realmSet$reasonType(int reasonType) {
        this.reasonType = reasonType;
    }
}
