/*
 * Holds the data for one draft image as a Parcelable. That data is a file name, an int type, EXIF
 * creation text, a date-time string, coordinates, and the ids of the image and its message. The
 * class has no no-argument constructor, so code creates instances from a Parcel and then adjusts
 * them through setters. Writing and reading both follow the order of the field declarations.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DraftImage implements Parcelable {
    String createEXIF;
    String dateTime;
    long id;
    double latitude;
    double longitude;
    long messageId;
    String name;  // file name
    /**
     * A bare int; this class defines no named values for it.
     */
    int type;




    public void setCreateEXIF(String createEXIF)
    {
        this.createEXIF = createEXIF;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setMessageId(long messageId)
    {
        this.messageId = messageId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getCreateEXIF()
    {
        return this.createEXIF;
    }

    public String getDateTime()
    {
        return this.dateTime;
    }

    public long getId()
    {
        return this.id;
    }

    public double getLatitude()
    {
        return this.latitude;
    }

    public double getLongitude()
    {
        return this.longitude;
    }

    public long getMessageId()
    {
        return this.messageId;
    }

    public String getName()
    {
        return this.name;
    }

    public int getType()
    {
        return this.type;
    }



    /**
     * Reads createEXIF, dateTime, id, latitude, longitude, messageId, name and type, matching
     * writeToParcel. Because strings, longs and doubles are interleaved, one misplaced read
     * misaligns every later field.
     */
    public DraftImage(Parcel in)
    {
        createEXIF = in.readString();
        dateTime = in.readString();
        id = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        messageId = in.readLong();
        name = in.readString();
        type = in.readInt();
    }

    /**
     * Strings may be null; writeString records a null and readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(createEXIF);
        dest.writeString(dateTime);
        dest.writeLong(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(messageId);
        dest.writeString(name);
        dest.writeInt(type);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<DraftImage> CREATOR = new Creator<DraftImage>()
    {
        @Override
        public DraftImage createFromParcel(Parcel in)
        {
            return new DraftImage(in);
        }

        @Override
        public DraftImage[] newArray(int size)
        {
            return new DraftImage[size];
        }
    };

}
