/*
 * Collects a user's reply to a message, made of an optional route answer, free text and attached
 * phone media, as a Parcelable. writeToParcel writes the route, text and media list in that order,
 * and the private Parcel constructor reads them back in the same order through CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserAnswerForMessage implements Parcelable {
    public void setAnswerRoute(UserRouteAnswerForMessage answerRoute) {
        this.answerRoute = answerRoute;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setSelectedPhoto(ArrayList<PhoneMultimedia> selectedPhoto) {
        this.selectedPhoto = selectedPhoto;
    }

    UserRouteAnswerForMessage answerRoute;
    String answerText;
    /**
     * Non-null after either constructor unless setSelectedPhoto is given null.
     */
    ArrayList<PhoneMultimedia> selectedPhoto;

    public UserAnswerForMessage() {
        // Starts empty so callers can add media without a null check.
        this.selectedPhoto = new ArrayList<>();
    }

    public UserRouteAnswerForMessage getAnswerRoute() {
        return answerRoute;
    }

    public String getAnswerText() {
        return answerText;
    }

    private UserAnswerForMessage(Parcel in) {
        // Uses the route class's loader so the nested Parcelable can be instantiated; a null route
        // written by writeParcelable reads back as null.
        this.answerRoute = in.readParcelable(UserRouteAnswerForMessage.class.getClassLoader());
        this.answerText = in.readString();
        ArrayList<PhoneMultimedia> pm = in.createTypedArrayList(PhoneMultimedia.CREATOR);
        // createTypedArrayList returns null when a null list was written, so that case is replaced
        // with an empty list to keep selectedPhoto non-null.
        if(pm == null)
            this.selectedPhoto = new ArrayList<>();
        else
            this.selectedPhoto = pm;
    }

    public ArrayList<PhoneMultimedia> getSelectedPhoto() {
        return selectedPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.answerRoute, flags);
        dest.writeString(this.answerText);
        dest.writeTypedList(this.selectedPhoto);
    }

    public static final Parcelable.Creator<UserAnswerForMessage> CREATOR = new Parcelable.Creator<UserAnswerForMessage>() {
        @Override
        public UserAnswerForMessage createFromParcel(Parcel source) {
            return new UserAnswerForMessage(source);
        }

        @Override
        public UserAnswerForMessage[] newArray(int size) {
            return new UserAnswerForMessage[size];
        }
    };
}
