/*
 * Holds one image entry, a nested uploadImage object plus a file name and an MD5 string, and makes
 * it Parcelable. writeToParcel and the Parcel constructor keep the same order: the nested object
 * first, then fileName, then md5, and CREATOR routes unpacking through that constructor.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkAreaNonLegalBuildingImage implements Parcelable {

    WorkAreaUploadImage uploadImage;
    String fileName;
    String md5;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUploadImage(WorkAreaUploadImage uploadImage) {
        this.uploadImage = uploadImage;
    }

    public WorkAreaUploadImage getUploadImage() {
        return uploadImage;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMd5() {
        return md5;
    }

    public WorkAreaNonLegalBuildingImage(Parcel in) {
        // writeParcelable records the nested object's class name before its contents, so
        // readParcelable needs a class loader that can find WorkAreaUploadImage; a null
        // uploadImage is written as a null marker and comes back as null, while null strings also
        // survive the round trip.
        uploadImage = in.readParcelable(WorkAreaUploadImage.class.getClassLoader());
        fileName = in.readString();
        md5 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uploadImage, flags);
        dest.writeString(fileName);
        dest.writeString(md5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkAreaNonLegalBuildingImage> CREATOR = new Creator<WorkAreaNonLegalBuildingImage>() {
        @Override
        public WorkAreaNonLegalBuildingImage createFromParcel(Parcel in) {
            return new WorkAreaNonLegalBuildingImage(in);
        }

        @Override
        public WorkAreaNonLegalBuildingImage[] newArray(int size) {
            return new WorkAreaNonLegalBuildingImage[size];
        }
    };
}
