/*
 * Holds two strings and moves them between components through a Parcel, title before text. CREATOR
 * rebuilds an instance through the protected Parcel constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paragraph of an instruction (assets/solution_evaluation.json): title and text (HTML).
 */
public class Instruction implements Parcelable {

    private String title;
    private String descriptionFirstPart;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the HTML text as stored. Rendering it is left to the caller.
     */
    public String getDescriptionFirstPart() {
        return descriptionFirstPart;
    }

    /**
     * Has to read in the order writeToParcel writes, title and then descriptionFirstPart. Both are
     * strings, so a swap would go unnoticed at runtime.
     */
    protected Instruction(Parcel in) {
        title = in.readString();
        descriptionFirstPart = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(descriptionFirstPart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Instruction> CREATOR = new Creator<Instruction>() {
        @Override
        public Instruction createFromParcel(Parcel in) {
            return new Instruction(in);
        }

        @Override
        public Instruction[] newArray(int size) {
            return new Instruction[size];
        }
    };
}
