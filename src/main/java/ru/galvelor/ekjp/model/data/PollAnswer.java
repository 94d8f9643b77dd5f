/*
 * Holds one answer option of a poll question: id, active flag, timestamp, owning question id,
 * text, counter, image and sort value. Gson fills it from JSON, mapping the key "active" to
 * isActive. PollFull parcels lists of these inside its answers map through CREATOR and the
 * protected Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PollAnswer implements Parcelable {

    public static final Creator<PollAnswer> CREATOR = new Creator<PollAnswer>() {
        @Override
        public PollAnswer createFromParcel(Parcel in) {
            return new PollAnswer(in);
        }

        @Override
        public PollAnswer[] newArray(int size) {
            return new PollAnswer[size];
        }
    };

    long id;
    /**
     * Gson uses the JSON key "active" for this field.
     */
    @SerializedName("active")
    boolean isActive;
    String timestampX;
    /**
     * Holds the id of the question this answer belongs to.
     */
    long questionId;
    String message;
    int counter;
    long imageId;
    String image;
    int csort;

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCsort(int csort) {
        this.csort = csort;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTimestampX(String timestampX) {
        this.timestampX = timestampX;
    }

    public long getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getTimestampX() {
        return timestampX;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getMessage() {
        return message;
    }

    public int getCounter() {
        return counter;
    }

    public long getImageId() {
        return imageId;
    }

    public String getImage() {
        return image;
    }

    public int getCsort() {
        return csort;
    }

    /**
     * This order is the contract with the Parcel constructor below: long, byte, string, long,
     * string, int, long, string, int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong( id );
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte( (byte) (isActive ? 1 : 0) );
        dest.writeString( timestampX );
        dest.writeLong( questionId );
        dest.writeString( message );
        dest.writeInt( counter );
        dest.writeLong( imageId );
        dest.writeString( image );
        dest.writeInt( csort );
    }

    /**
     * Reads the same nine values in the same order; a nonzero byte restores isActive as true.
     */
    protected PollAnswer(Parcel in) {
        id = in.readLong();
        isActive = in.readByte() != 0;
        timestampX = in.readString();
        questionId = in.readLong();
        message = in.readString();
        counter = in.readInt();
        imageId = in.readLong();
        image = in.readString();
        csort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
