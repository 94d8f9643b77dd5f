/*
 * Holds the reload, success, Result, id and title values on top of BaseModel and moves them
 * through Android parcels. getResult and setResult override BaseModel's versions, so they read and
 * write this class's own Result field.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimSolutionResult extends BaseModel {

    String reload;
    String success;
    /**
     * Backs the overridden getResult and setResult, so callers holding a BaseModel reference get
     * this field.
     */
    String Result;
    long id;
    String title;

    public void setId(long id) {
        this.id = id;
    }

    public void setReload(String reload) {
        this.reload = reload;
    }

    @Override
    public void setResult(String result) {
        Result = result;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReload() {
        return reload;
    }

    public String getSuccess() {
        return success;
    }

    @Override
    public String getResult() {
        return Result;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // BaseModel's part goes first, followed by the five fields in the order the parcel
        // constructor reads them back.
        super.writeToParcel(dest, flags);

        dest.writeString(reload);
        dest.writeString(success);
        dest.writeString(Result);
        dest.writeLong(id);
        dest.writeString(title);
    }

    /**
     * Protected, so only CREATOR, subclasses and the package can call it; it must read in the same
     * order writeToParcel writes.
     */
    protected ClaimSolutionResult(Parcel in) {
        super(in);

        reload = in.readString();
        success = in.readString();
        Result = in.readString();
        id = in.readLong();
        title = in.readString();
    }

    public static final Parcelable.Creator<ClaimSolutionResult> CREATOR = new Parcelable.Creator<ClaimSolutionResult>() {
        @Override
        public ClaimSolutionResult createFromParcel(Parcel in) {
            return new ClaimSolutionResult(in);
        }

        @Override
        public ClaimSolutionResult[] newArray(int size) {
            return new ClaimSolutionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
