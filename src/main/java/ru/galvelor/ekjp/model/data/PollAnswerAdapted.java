/*
 * Holds a reduced answer row: id, text, counter, image id, image and an integer percent. Callers
 * fill it through setters after the no-arg constructor. It travels as a Parcelable, and PollFull
 * parcels lists of PollQuestionAdapted alongside it. The class stores percent as given and
 * computes nothing itself.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PollAnswerAdapted implements Parcelable {

    public static final Creator<PollAnswerAdapted> CREATOR = new Creator<PollAnswerAdapted>() {
        @Override
        public PollAnswerAdapted createFromParcel(Parcel in) {
            return new PollAnswerAdapted( in );
        }

        @Override
        public PollAnswerAdapted[] newArray(int size) {
            return new PollAnswerAdapted[size];
        }
    };

    long id;
    String message;
    int counter;
    long imageId;
    String image;
    /**
     * This is an int, so any fractional part is already gone by the time it is set. The class does
     * not check its range.
     */
    int percent;

    public void setCounter(int counter) {
        this.counter = counter;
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

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public PollAnswerAdapted() {
    }

    public long getId() {
        return id;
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

    public int getPercent() {
        return percent;
    }

    /**
     * Writes long, string, int, long, string, int; the private constructor reads them back in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong( id );
        dest.writeString( message );
        dest.writeInt( counter );
        dest.writeLong( imageId );
        dest.writeString( image );
        dest.writeInt( percent );
    }

    /**
     * Private, so it is reached only through CREATOR when a parcel is read.
     */
    private PollAnswerAdapted(Parcel in) {
        id = in.readLong();
        message = in.readString();
        counter = in.readInt();
        imageId = in.readLong();
        image = in.readString();
        percent = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
