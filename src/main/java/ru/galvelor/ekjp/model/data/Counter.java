package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The claim's counters; nothing reads them, they are only carried along with the claim.
 */
public class Counter implements Parcelable {

    protected Counter(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Counter> CREATOR = new Creator<Counter>() {
        @Override
        public Counter createFromParcel(Parcel in) {
            return new Counter(in);
        }

        @Override
        public Counter[] newArray(int size) {
            return new Counter[size];
        }
    };
}
