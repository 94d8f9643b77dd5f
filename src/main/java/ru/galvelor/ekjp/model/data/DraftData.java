/*
 * Collects the state of a claim being composed: photo pack and image directory ids, a geo point,
 * category and subcategory ids, and the appeal text. It also carries a from-draft flag and the
 * sending payload. Every field except appealSending is parcelled one by one. An unparcelled
 * instance therefore has appealSending null while appealSendingJson is restored.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DraftData implements Parcelable
{
    long packId; // id (directory) packet documents photos
    long imageId; // id (directory) photos
    double claimLatitude; // geo point coordinates
    double claimLongitude;
    long synthGroupId; // claim category id
    long subcategoryId;  // claim subcategory id
    String appealText;                    // Appeal message section draft (claim text)

    // additional properties for process
    boolean isFromDraft; // Created From Draft Flag
    /**
     * Kept in memory only; writeToParcel skips this object.
     */
    AppealSending appealSending;
    /**
     * JSON text of the sending payload, which is the form that crosses a parcel.
     */
    String appealSendingJson;


    public void setAppealSending(AppealSending appealSending)
    {
        this.appealSending = appealSending;
    }

    public void setAppealSendingJson(String appealSendingJson)
    {
        this.appealSendingJson = appealSendingJson;
    }

    public void setAppealText(String appealText)
    {
        this.appealText = appealText;
    }

    public void setClaimLatitude(double claimLatitude)
    {
        this.claimLatitude = claimLatitude;
    }

    public void setClaimLongitude(double claimLongitude)
    {
        this.claimLongitude = claimLongitude;
    }

    public void setFromDraft(boolean fromDraft)
    {
        isFromDraft = fromDraft;
    }

    public void setImageId(long imageId)
    {
        this.imageId = imageId;

    }

    public void setPackId(long packId)
    {
        this.packId = packId;

    }

    public void setSubcategoryId(long subcategoryId)
    {
        this.subcategoryId = subcategoryId;
    }

    public void setSynthGroupId(long synthGroupId)
    {
        this.synthGroupId = synthGroupId;
    }

    public long getPackId()
    {
        return packId;
    }

    public long getImageId()
    {
        return imageId;
    }

    public double getClaimLatitude()
    {
        return claimLatitude;
    }

    public double getClaimLongitude()
    {
        return claimLongitude;
    }

    public long getSynthGroupId()
    {
        return synthGroupId;
    }

    public long getSubcategoryId()
    {
        return subcategoryId;
    }

    public String getAppealText()
    {
        return appealText;
    }

    public boolean isFromDraft()
    {
        return isFromDraft;
    }

    public AppealSending getAppealSending()
    {
        return appealSending;
    }

    public String getAppealSendingJson()
    {
        return appealSendingJson;
    }

    public DraftData()
    {
    }

    /**
     * Reads nine values in writeToParcel's order: four longs and two doubles mixed, then the text,
     * the flag byte and the JSON string. A single misplaced read shifts every value after it.
     */
    public DraftData(Parcel in)
    {
        packId = in.readLong();
        imageId = in.readLong();
        claimLatitude = in.readDouble();
        claimLongitude = in.readDouble();
        synthGroupId = in.readLong();
        subcategoryId = in.readLong();
        appealText = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true returns true and the 0 written
        // for false returns false.
        isFromDraft = in.readByte() != 0;
        appealSendingJson = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(packId);
        dest.writeLong(imageId);
        dest.writeDouble(claimLatitude);
        dest.writeDouble(claimLongitude);
        dest.writeLong(synthGroupId);
        dest.writeLong(subcategoryId);
        dest.writeString(appealText);
        // Parcel has no boolean write used here, so the flag goes out as a byte: true becomes 1
        // and false becomes 0.
        dest.writeByte((byte) (isFromDraft ? 1 : 0));
        // Only the JSON form is written. appealSending itself is absent from the parcel.
        dest.writeString(appealSendingJson);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DraftData> CREATOR = new Creator<DraftData>()
    {
        @Override
        public DraftData createFromParcel(Parcel in)
        {
            return new DraftData(in);
        }

        @Override
        public DraftData[] newArray(int size)
        {
            return new DraftData[size];
        }
    };
}
