/*
 * Bundles a Claim with the haveSubscribed and hasVisibleImgForSmev flags on top of BaseModel, and
 * carries all of it across Android parcels. writeToParcel and the private parcel constructor must
 * handle BaseModel's part, the Claim and the two flags in the same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimInfo extends BaseModel {

    Claim claim;
    boolean haveSubscribed;
    boolean hasVisibleImgForSmev;

    public void setClaim(Claim claim) {
        this.claim = claim;
    }

    public void setHasVisibleImgForSmev(boolean hasVisibleImgForSmev) {
        this.hasVisibleImgForSmev = hasVisibleImgForSmev;
    }

    public void setHaveSubscribed(boolean haveSubscribed) {
        this.haveSubscribed = haveSubscribed;
    }

    public ClaimInfo() {

    }

    public Claim getClaim() {
        return claim;
    }

    public boolean isHaveSubscribed() {
        return haveSubscribed;
    }

    public boolean isHasVisibleImgForSmev() {
        return hasVisibleImgForSmev;
    }

    /**
     * Reads in exactly the order writeToParcel writes: BaseModel's part, then the Claim through
     * Claim's class loader, then one byte per flag, where any nonzero byte means true.
     */
    private ClaimInfo(Parcel in) {
        super(in);
        claim = in.readParcelable(Claim.class.getClassLoader());
        haveSubscribed = in.readByte() != 0;
        hasVisibleImgForSmev = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClaimInfo> CREATOR = new Parcelable.Creator<ClaimInfo>() {
        @Override
        public ClaimInfo createFromParcel(Parcel in) {
            return new ClaimInfo(in);
        }

        @Override
        public ClaimInfo[] newArray(int size) {
            return new ClaimInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(claim, flags);
        // Booleans go out as single bytes, 1 for true and 0 for false, to match the readByte
        // checks in the parcel constructor.
        dest.writeByte((byte) (haveSubscribed ? 1 : 0));
        dest.writeByte((byte) (hasVisibleImgForSmev ? 1 : 0));
    }
}
