/*
 * Parcelable record for one file attached to a message, holding its ids, stored path and original
 * name. Message carries a list of these through MessageFile.CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageFile implements Parcelable {
    long id;

    long msedId;
    String filePath;
    String originalName;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsedId(long msedId) {
        this.msedId = msedId;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    /**
     * Public no-argument constructor for use with the setters or by reflection. The Parcel
     * constructor is private and is reached only through CREATOR.
     */
    public MessageFile() {
    }

    public long getId() {
        return id;
    }

    public long getMsedId() {
        return msedId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getOriginalName() {
        return originalName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, msedId, filePath, originalName, the same order the private constructor
        // reads. A mismatch would shift every value after it, including inside a Message that
        // embeds a list of these.
        dest.writeLong(this.id);
        dest.writeLong(this.msedId);
        dest.writeString(this.filePath);
        dest.writeString(this.originalName);
    }

    private MessageFile(Parcel in) {
        this.id = in.readLong();
        this.msedId = in.readLong();
        this.filePath = in.readString();
        this.originalName = in.readString();
    }

    public static final Parcelable.Creator<MessageFile> CREATOR = new Parcelable.Creator<MessageFile>() {
        @Override
        public MessageFile createFromParcel(Parcel source) {
            return new MessageFile(source);
        }

        @Override
        public MessageFile[] newArray(int size) {
            return new MessageFile[size];
        }
    };
}
