/*
 * Flattens a Claim into a compact record of id, texts, timestamps, status, category, coordinates
 * and images that can travel in an Android Parcel. Instances come from the Claim-based
 * constructor, from the no-argument constructor plus setters, or from the parcel constructor
 * through CREATOR. The parcel constructor and writeToParcel must keep the same field order and
 * types, because a Parcel stores values by position. getLocationPoint turns the stored coordinates
 * into a MapKit Point.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

public class ClaimLite implements Parcelable {

    private long id;
    private String name;
    private String description;
    private long dateCreated;
    private long dateChanges;
    private long statusId;
    private String statusName;
    private String statusColor;
    private String statusColorRd;
    private long categoryId;
    private String categoryTitle;
    private String subcategoryTitle;
    private String categoryDescription;
    private double latitude;
    private double longitude;

    /**
     * Parceled as a typed list, so each element is written by Image's own writeToParcel and
     * rebuilt through Image.CREATOR.
     */
    private ArrayList<Image> images;

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setDateChanges(long dateChanges) {
        this.dateChanges = dateChanges;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusColorRd(String statusColorRd) {
        this.statusColorRd = statusColorRd;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubcategoryTitle(String subcategoryTitle) {
        this.subcategoryTitle = subcategoryTitle;
    }

    public ClaimLite(){

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getDateChanges() {
        return dateChanges;
    }

    public long getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusColorRd() {
        return statusColorRd;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getSubcategoryTitle() {
        return subcategoryTitle;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * A null claim leaves every field at its default: zero ids, times and coordinates, null
     * strings and a null image list.
     */
    public ClaimLite(Claim claim){
        if(claim != null) {
            this.id = claim.getId();
            this.name = claim.getName();
            this.description = claim.getDescription();
            this.dateCreated = claim.getDateCreated();
            this.dateChanges = claim.getDateChanged();

            // Without a status object only the bare status id is copied, so statusName and both
            // colours stay null.
            if (claim.getStatus() != null) {
                this.statusId = claim.getStatus().getId();
                this.statusName = claim.getStatus().getName();
                this.statusColor = claim.getStatus().getColor();
                this.statusColorRd = claim.getStatus().getColorRd();
            } else {
                this.statusId = claim.getStatusId();
            }

            // The category memo is the first choice for the description. It is replaced below only
            // when a synthetic group exists, the memo is null or empty, and a subcategory is
            // present. Example: memo empty, group and subcategory both set, so the description
            // becomes the subcategory name.
            this.categoryDescription = claim.getCategoryMemo();

            if (claim.getEcurSyntheticGroup() != null) {
                this.categoryId = claim.getEcurSyntheticGroup().getId();
                this.categoryTitle = claim.getEcurSyntheticGroup().getName();

                if (TextUtils.isEmpty(this.categoryDescription) && claim.getEcurSubCategory() != null) {
                    this.categoryDescription = claim.getEcurSubCategory().getName();
                }
            }

            // Checked apart from the synthetic group, so the subcategory title is filled even when
            // no group is present.
            if (claim.getEcurSubCategory() != null) {
                this.subcategoryTitle = claim.getEcurSubCategory().getName();
            }

            this.latitude = claim.getLatitude();
            this.longitude = claim.getLongitude();
            // Keeps the list object the claim returns; no copy is made here.
            this.images = claim.getImages();
        }
    }

    /**
     * Each read matches the write at the same position in writeToParcel; adding or reordering a
     * field on one side only shifts every later value.
     */
    private ClaimLite(Parcel in) {
        id = in.readLong();
        name = in.readString();
        description = in.readString();
        dateCreated = in.readLong();
        dateChanges = in.readLong();

        statusId = in.readLong();
        statusName = in.readString();
        statusColor = in.readString();
        statusColorRd = in.readString();

        categoryId = in.readLong();
        categoryTitle = in.readString();
        subcategoryTitle = in.readString();
        categoryDescription = in.readString();

        latitude = in.readDouble();
        longitude = in.readDouble();

        // A null list written by writeTypedList comes back as null here.
        images = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Creator<ClaimLite> CREATOR = new Creator<ClaimLite>() {
        @Override
        public ClaimLite createFromParcel(Parcel in) {
            return new ClaimLite(in);
        }

        @Override
        public ClaimLite[] newArray(int size) {
            return new ClaimLite[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(dateCreated);
        dest.writeLong(dateChanges);

        dest.writeLong(statusId);
        dest.writeString(statusName);
        dest.writeString(statusColor);
        dest.writeString(statusColorRd);

        dest.writeLong(categoryId);
        dest.writeString(categoryTitle);
        dest.writeString(subcategoryTitle);
        dest.writeString(categoryDescription);

        dest.writeDouble(latitude);
        dest.writeDouble(longitude);

        dest.writeTypedList(images);
    }

    public Point getLocationPoint(){

        // The larger of the two values is taken as the latitude
        double lon = longitude;
        double lat = latitude;
        // Example: latitude 37.6 and longitude 55.7 fail the test, so the point becomes (55.7,
        // 37.6); with latitude 55.7 and longitude 37.6 nothing is swapped. Equal values take the
        // swap branch with no effect, and a NaN in either field also takes it because the
        // comparison is false.
        if(!(latitude > longitude)){
            lat = longitude;
            lon = latitude;
        }
        // MapKit's Point takes latitude first, then longitude.
        return new Point(lat, lon);
    }
}
