/*
 * Wraps a single Poll so it can be passed as one Parcelable. writeToParcel stores the poll with
 * writeParcelable, and the private constructor reads it back with Poll's class loader. If the
 * wrapper held null when written, it holds null again after reading.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PollWithFirstQuestion implements Parcelable {

    Poll poll;

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public Poll getPoll() {
        return poll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.poll, flags);
    }

    private PollWithFirstQuestion(Parcel in) {
        this.poll = in.readParcelable(Poll.class.getClassLoader());
    }

    public static final Creator<PollWithFirstQuestion> CREATOR = new Creator<PollWithFirstQuestion>() {
        public PollWithFirstQuestion createFromParcel(Parcel source) {
            return new PollWithFirstQuestion(source);
        }

        public PollWithFirstQuestion[] newArray(int size) {
            return new PollWithFirstQuestion[size];
        }
    };
}
