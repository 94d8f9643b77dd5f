/*
 * Wraps one IllegalBuildingDetails, which Gson takes from the JSON "value" field, on top of
 * BaseModel's own data. Parcelling writes the BaseModel part first and the details after it, and
 * the Parcel constructor reads them back in that same order. describeContents is not overridden
 * here, so the superclass's version applies.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IllegalBuildingDetailResponse extends BaseModel implements Parcelable {
    @SerializedName("value")
    private IllegalBuildingDetails illegalBuildingDetails;

    public void setIllegalBuildingDetails(IllegalBuildingDetails illegalBuildingDetails) {
        this.illegalBuildingDetails = illegalBuildingDetails;
    }
    public IllegalBuildingDetails getIllegalBuildingDetails() {
        return illegalBuildingDetails;
    }

    public IllegalBuildingDetailResponse(Parcel in) {
        super(in);
        // Must come after super(in), because the superclass reads its own fields from the front of
        // the parcel.
        illegalBuildingDetails = in.readParcelable(IllegalBuildingDetails.class.getClassLoader());
    }

    public static final Creator<IllegalBuildingDetailResponse> CREATOR = new Creator<IllegalBuildingDetailResponse>() {
        @Override
        public IllegalBuildingDetailResponse createFromParcel(Parcel in) {
            return new IllegalBuildingDetailResponse(in);
        }

        @Override
        public IllegalBuildingDetailResponse[] newArray(int size) {
            return new IllegalBuildingDetailResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(illegalBuildingDetails, flags);
    }
}
