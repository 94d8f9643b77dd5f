/*
 * Pairs a definition text with a list of Instruction items and carries both across Android
 * components as a Parcelable, the string first and the typed list second.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InstructionFull implements Parcelable {

    private String definition;
    private ArrayList<Instruction> instructions;

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setInstructions(ArrayList<Instruction> instructions) {
        this.instructions = instructions;
    }

    public String getDefinition() {
        return definition;
    }

    public ArrayList<Instruction> getInstructions() {
        return instructions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(definition);
        dest.writeTypedList(instructions);
    }

    /**
     * Public no-argument constructor for building an instance and filling it through the setters.
     */
    public InstructionFull() {
    }

    private InstructionFull(Parcel in) {
        definition = in.readString();
        // Instruction.CREATOR rebuilds each element; a null list written earlier reads back as
        // null.
        instructions = in.createTypedArrayList(Instruction.CREATOR);

    }

    public static final Creator<InstructionFull> CREATOR = new Creator<InstructionFull>() {
        @Override
        public InstructionFull createFromParcel(Parcel in) {
            return new InstructionFull(in);
        }

        @Override
        public InstructionFull[] newArray(int size) {
            return new InstructionFull[size];
        }
    };

}
