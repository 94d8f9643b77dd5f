/*
 * Wraps the list of suggestions from one response and passes it between Android components as a
 * Parcelable, delegating each element to DadataSuggestions' own parcel code.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DadataResult implements Parcelable {

    private ArrayList<DadataSuggestions> suggestions;

    public void setSuggestions(ArrayList<DadataSuggestions> suggestions) {
        this.suggestions = suggestions;
    }

    public DadataResult() {
    }

    public ArrayList<DadataSuggestions> getSuggestions() {
        return suggestions;
    }

    /**
     * createTypedArrayList reads back what writeTypedList wrote: a null list returns as null, an
     * empty list as an empty ArrayList.
     */
    private DadataResult(Parcel in) {
        suggestions = in.createTypedArrayList(DadataSuggestions.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(suggestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DadataResult> CREATOR = new Creator<DadataResult>() {
        @Override
        public DadataResult createFromParcel(Parcel in) {
            return new DadataResult(in);
        }

        @Override
        public DadataResult[] newArray(int size) {
            return new DadataResult[size];
        }
    };
}
