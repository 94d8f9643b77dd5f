/*
 * Describes one poll question, filled by Gson and passed between screens as a Parcelable. It holds
 * the question text, the owning poll id, counters, an answer type, a required flag, an optional
 * image and a sort value. writeToParcel writes twelve values and the protected Parcel constructor
 * reads them back in the same order, with the two booleans carried as single bytes.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PollQuestion implements Parcelable {

    /**
     * These are the defined values for the type field; 2 and 3 have no constant here. The type
     * field itself is a raw int, and nothing in this class checks it against these constants.
     */
    public static final int TYPE_ONE_ANSWER = 0;
    public static final int TYPE_MULTIPLE_ANSWER = 1;
    public static final int TYPE_MANUAL_ANSWER = 4;
    public static final int TYPE_SELECT_DISTRICT_ANSWER = 5;
    public static final int TYPE_SELECT_LPU_ANSWER = 6;

    long id;
    /**
     * Gson fills isActive from the JSON key "active" and isRequired from "required", so the Java
     * names can differ from the wire names.
     */
    @SerializedName("active")
    boolean isActive;
    String timestampX;
    long pollId;
    int counter;
    int maxCounter;
    String question;
    int type;
    @SerializedName("required")
    boolean isRequired;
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

    public void setMaxCounter(int maxCounter) {
        this.maxCounter = maxCounter;
    }

    public void setPollId(long pollId) {
        this.pollId = pollId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setTimestampX(String timestampX) {
        this.timestampX = timestampX;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getPollId() {
        return pollId;
    }

    public int getCounter() {
        return counter;
    }

    public int getMaxCounter() {
        return maxCounter;
    }

    public String getQuestion() {
        return question;
    }

    public int getType() {
        return type;
    }

    public boolean isRequired() {
        return isRequired;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format: id, active, timestampX, pollId, counter,
        // maxCounter, question, type, required, imageId, image, csort. A new field must go at the
        // same position in the Parcel constructor, or every later value is read from the wrong
        // slot.
        dest.writeLong(this.id);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        dest.writeString(this.timestampX);
        dest.writeLong(this.pollId);
        dest.writeInt(this.counter);
        dest.writeInt(this.maxCounter);
        dest.writeString(this.question);
        dest.writeInt(this.type);
        // Written as 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeLong(this.imageId);
        dest.writeString(this.image);
        dest.writeInt(this.csort);
    }

    public static final Creator<PollQuestion> CREATOR = new Creator<PollQuestion>() {
        public PollQuestion createFromParcel(Parcel source) {
            return new PollQuestion(source);
        }

        public PollQuestion[] newArray(int size) {
            return new PollQuestion[size];
        }
    };

    /**
     * Called through CREATOR. Each value must be read with the same primitive type it was written
     * with, because reading an int where a long was written shifts every later read.
     */
    protected PollQuestion(Parcel in) {
        this.id = in.readLong();
        this.isActive = in.readByte() != 0;
        this.timestampX = in.readString();
        this.pollId = in.readLong();
        this.counter = in.readInt();
        this.maxCounter = in.readInt();
        this.question = in.readString();
        this.type = in.readInt();
        this.isRequired = in.readByte() != 0;
        this.imageId = in.readLong();
        this.image = in.readString();
        this.csort = in.readInt();
    }
}
