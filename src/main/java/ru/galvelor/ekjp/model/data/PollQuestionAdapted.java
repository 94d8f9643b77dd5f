/*
 * Carries a question prepared for display, together with its answers as PollAnswerAdapted items
 * and a total answer count, and passes it between components as a Parcelable. The no-argument
 * constructor leaves every field at its default, and the setters fill them in. The private parcel
 * constructor restores the fields in write order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PollQuestionAdapted implements Parcelable {
    long id;
    String question;
    long imageId;
    String image;
    /**
     * This count is set on its own; nothing here derives it from answersAdapted or checks that the
     * two agree.
     */
    int totalCountAnswer;
    ArrayList<PollAnswerAdapted> answersAdapted;

    public void setAnswersAdapted(ArrayList<PollAnswerAdapted> answersAdapted) {
        this.answersAdapted = answersAdapted;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTotalCountAnswer(int totalCountAnswer) {
        this.totalCountAnswer = totalCountAnswer;
    }

    public PollQuestionAdapted() {
    }

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public long getImageId() {
        return imageId;
    }

    public String getImage() {
        return image;
    }

    public int getTotalCountAnswer() {
        return totalCountAnswer;
    }

    public ArrayList<PollAnswerAdapted> getAnswersAdapted() {
        return answersAdapted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.question);
        dest.writeLong(this.imageId);
        dest.writeString(this.image);
        dest.writeInt(this.totalCountAnswer);
        // writeTypedList writes each PollAnswerAdapted through its own writeToParcel. A null list
        // is written as a null marker, which createTypedArrayList reads back as null rather than
        // as an empty list.
        dest.writeTypedList(this.answersAdapted);
    }

    private PollQuestionAdapted(Parcel in) {
        this.id = in.readLong();
        this.question = in.readString();
        this.imageId = in.readLong();
        this.image = in.readString();
        this.totalCountAnswer = in.readInt();
        // Each element is rebuilt through PollAnswerAdapted.CREATOR, so that class's reader must
        // match its writeToParcel.
        this.answersAdapted = in.createTypedArrayList(PollAnswerAdapted.CREATOR);
    }

    public static final Parcelable.Creator<PollQuestionAdapted> CREATOR = new Parcelable.Creator<PollQuestionAdapted>() {
        public PollQuestionAdapted createFromParcel(Parcel source) {
            return new PollQuestionAdapted(source);
        }

        public PollQuestionAdapted[] newArray(int size) {
            return new PollQuestionAdapted[size];
        }
    };
}
