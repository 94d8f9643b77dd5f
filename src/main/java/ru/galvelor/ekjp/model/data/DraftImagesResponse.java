/*
 * Extends BaseModel with a list of DraftImage entries that Gson reads from the JSON key images. It
 * parcels the base fields first and the list after them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DraftImagesResponse extends BaseModel implements Parcelable
{
    /**
     * Gson fills this from the images array. If the key is absent, the field stays null.
     */
    @SerializedName("images")
    ArrayList<DraftImage> draftImagesList;


    public void setDraftImagesList(ArrayList<DraftImage> draftImagesList)
    {
        this.draftImagesList = draftImagesList;
    }

    public ArrayList<DraftImage> getDraftImagesList()
    {
        return draftImagesList;
    }

    public DraftImagesResponse(Parcel in)
    {
        super(in);

        // readList appends into an existing list, so an empty ArrayList is created first to
        // receive the entries. DraftImage's class loader lets each element be rebuilt through its
        // CREATOR.
        draftImagesList = new ArrayList<>();
        in.readList(draftImagesList, DraftImage.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        // Delegates to BaseModel rather than returning 0 directly.
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the constructor, which calls super(in) before
        // reading the list.
        dest.writeList(draftImagesList);
    }

    public static final Creator<DraftImagesResponse> CREATOR = new Creator<DraftImagesResponse>()
    {
        @Override
        public DraftImagesResponse createFromParcel(Parcel in)
        {
            return new DraftImagesResponse(in);
        }

        @Override
        public DraftImagesResponse[] newArray(int size)
        {
            return new DraftImagesResponse[size];
        }
    };
}
