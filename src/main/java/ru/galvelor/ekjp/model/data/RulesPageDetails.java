/*
 * Holds the title and text of a single rules page; code outside the class can only read them,
 * since there are getters but no setters. It moves through a Parcel by writing title and then
 * text, and CREATOR reads them back in that order through the private constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RulesPageDetails implements Parcelable {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    private RulesPageDetails(Parcel dest) {
        title = dest.readString();
        text = dest.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
    }

    public static final Creator<RulesPageDetails> CREATOR = new Creator<RulesPageDetails>() {
        @Override
        public RulesPageDetails createFromParcel(Parcel dest) {
            return new RulesPageDetails(dest);
        }

        @Override
        public RulesPageDetails[] newArray(int size) {
            return new RulesPageDetails[size];
        }
    };
}
