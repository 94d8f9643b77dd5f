/*
 * Holds one user's reply to a poll question and passes it between Android components as a
 * Parcelable. The reply is made of the chosen answer ids, a single-choice flag, a free-text
 * answer, a picked District and a picked Lpu. The parcel constructor reads the values in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PollMyAnswer implements Parcelable {
    /**
     * The public constructor starts this as an empty HashSet, and setPollAnswerIds swaps in the
     * caller's set. It must be non-null when writeToParcel runs, because it is copied into an
     * ArrayList there.
     */
    private Set<Long> pollAnswerIds;
    private boolean isSingleChoice;
    private String manualAnswer;
    private District selectedDistrict;
    private Lpu selectedLpu;

    public void setManualAnswer(String manualAnswer) {
        this.manualAnswer = manualAnswer;
    }

    public void setPollAnswerIds(Set<Long> pollAnswerIds) {
        this.pollAnswerIds = pollAnswerIds;
    }

    public void setSelectedDistrict(District selectedDistrict) {
        this.selectedDistrict = selectedDistrict;
    }

    public void setSelectedLpu(Lpu selectedLpu) {
        this.selectedLpu = selectedLpu;
    }

    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }

    public PollMyAnswer() {
        pollAnswerIds = new HashSet<>();
    }

    private PollMyAnswer(Parcel in) {
        List<Long> pollAnswersList = new ArrayList<>();
        // The set is carried as a list and rebuilt into a new HashSet, so iteration order can
        // change after unparcelling: a set holding 3 and 7 comes back holding 3 and 7 in whatever
        // order HashSet gives.
        in.readList(pollAnswersList, Long.class.getClassLoader());
        pollAnswerIds = new HashSet<>(pollAnswersList);
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isSingleChoice = in.readByte() != 0;
        manualAnswer = in.readString();
        selectedDistrict = in.readParcelable(District.class.getClassLoader());
        selectedLpu = in.readParcelable(Lpu.class.getClassLoader());
    }

    public Set<Long> getPollAnswerIds() {
        return pollAnswerIds;
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public String getManualAnswer() {
        return manualAnswer;
    }

    public District getSelectedDistrict() {
        return selectedDistrict;
    }

    public Lpu getSelectedLpu() {
        return selectedLpu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList takes a List, so the set is copied into one first. This value has to come
        // first because the parcel constructor reads the list before anything else.
        dest.writeList(new ArrayList<>(pollAnswerIds));
        dest.writeByte((byte) (isSingleChoice ? 1 : 0));
        dest.writeString(manualAnswer);
        // A null District or Lpu is written as a null marker by writeParcelable and comes back as
        // null from readParcelable.
        dest.writeParcelable(selectedDistrict, flags);
        dest.writeParcelable(selectedLpu, flags);
    }

    public static final Parcelable.Creator<PollMyAnswer> CREATOR = new Parcelable.Creator<PollMyAnswer>() {
        public PollMyAnswer createFromParcel(Parcel in) {
            return new PollMyAnswer(in);
        }

        public PollMyAnswer[] newArray(int size) {
            return new PollMyAnswer[size];
        }
    };
}
