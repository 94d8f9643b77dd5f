/*
 * Holds one photo or video record from device storage (type, id, album, URIs, thumbnail, date,
 * MIME type, location, size and duration) and passes it between Android components as a
 * Parcelable. Callers create it with the no-arg constructor and fill it through the setters.
 * CREATOR rebuilds a copy through the protected Parcel constructor, which must read values in
 * exactly the order writeToParcel writes them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneMultimedia implements Parcelable {

    /**
     * Intended values for type; setType accepts any int, so nothing restricts type to these two.
     */
    public static final int MULTIMEDIA_TYPE_PHOTO = 0;
    public static final int MULTIMEDIA_TYPE_VIDEO = 1;


    /**
     * Parcel uses this to rebuild instances and arrays; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<PhoneMultimedia> CREATOR = new Creator<PhoneMultimedia>() {
        @Override
        public PhoneMultimedia createFromParcel(Parcel in) {
            return new PhoneMultimedia(in);
        }

        @Override
        public PhoneMultimedia[] newArray(int size) {
            return new PhoneMultimedia[size];
        }
    };

    /**
     * Defaults to 0, which equals MULTIMEDIA_TYPE_PHOTO, when setType is never called.
     */
    int type;
    long id;
    String albumName;
    String mediaUri;
    String compressMediaUri;
    String thumbnail;
    long dateTaken;
    String mimeType;
    double latitude;
    double longitude;
    long sizeInBytes;
    long duration;

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCompressMediaUri(String compressMediaUri) {
        this.compressMediaUri = compressMediaUri;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PhoneMultimedia() {
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public String getCompressMediaUri() {
        return compressMediaUri;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public String getMimeType() {
        return mimeType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Reads int, long, string, string, string, long, string, double, double, long, long, matching
     * writeToParcel step for step; adding or reordering a field on one side only shifts every
     * later read onto the wrong bytes.
     */
    protected PhoneMultimedia(Parcel in) {
        type = in.readInt();
        id = in.readLong();
        albumName = in.readString();
        mediaUri = in.readString();
        thumbnail = in.readString();
        dateTaken = in.readLong();
        mimeType = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        sizeInBytes = in.readLong();
        duration = in.readLong();
    }

    /**
     * String fields may be null, since writeString encodes null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(id);
        dest.writeString(albumName);
        dest.writeString(mediaUri);
        dest.writeString(thumbnail);
        dest.writeLong(dateTaken);
        dest.writeString(mimeType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(sizeInBytes);
        dest.writeLong(duration);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
