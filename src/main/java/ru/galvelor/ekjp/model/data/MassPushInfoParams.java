/*
 * Parcelable carrier for a single URL string. Its only constructor takes a Parcel, so the value
 * always arrives through CREATOR.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MassPushInfoParams implements Parcelable {

    private String url;

    public MassPushInfoParams(Parcel in) {
        this.url= in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the url is written, which matches the single readString in the constructor.
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MassPushInfoParams> CREATOR
            = new Parcelable.Creator<MassPushInfoParams>() {
        public MassPushInfoParams createFromParcel(Parcel in) {
            return new MassPushInfoParams(in);
        }

        public MassPushInfoParams[] newArray(int size) {
            return new MassPushInfoParams[size];
        }
    };

}
