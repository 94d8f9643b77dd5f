/*
 * Represents one complaint with its author, location, category, status, messages, images and
 * routing details. Gson fills it through the SerializedName keys, and Parcels carry it between
 * Android components. writeToParcel and the Parcel constructor share one fixed order of thirty-one
 * values, with nested objects written through their own Parcelable code. canRejectAnswer is the
 * only nullable flag and uses a three-state byte, while isPublicVisible and esiaConfirmed each
 * take one byte of 0 or 1.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Claim implements Parcelable {

    /**
     * Gson fills this from the address key; setName and getName read and write this same field, so
     * the name and the address are one value here.
     */
    @SerializedName("address")
    String address;
    String categoryMemo;
    String curatorName;
    String description;
    String url;
    String videoFileName;
    ArrayList<Image> images;
    ArrayList<Message> comments;
    ArrayList<Message> userMessages;
    @SerializedName("publicVisible")
    boolean isPublicVisible;
    /**
     * Boxed so that an unknown answer-rejection flag can be null, distinct from false; the Parcel
     * code keeps that third state.
     */
    Boolean canRejectAnswer;
    /**
     * Category of the claim as a full Category object carried as a nested Parcelable, alongside
     * the separate numeric complaintCategoryId and complaintSubcategoryId.
     */
    Category type;
    Counter counters;
    long complaintCategoryId;
    long complaintSubcategoryId;
    long curatorId;
    /**
     * dateChanged, dateCreated and deadline are longs copied as they are; nothing in this class
     * converts or checks them.
     */
    long dateChanged;
    long dateCreated;
    long deadline;
    long districtId;
    long id;
    RouteInClaim newRoute;
    /**
     * The status object and the statusId int are stored separately; setting one does not update
     * the other.
     */
    Status status;
    User author;
    /**
     * Gson reads this field from the syntheticGroup key and the next one from ecurSubcategory with
     * a lower-case c, so the JSON spellings differ from the Java field names.
     */
    @SerializedName("syntheticGroup")
    EcurSyntheticGroup ecurSyntheticGroup;
    @SerializedName("ecurSubcategory")
    EcurSubCategory ecurSubCategory;
    Organization organization;
    @SerializedName("esiaConfirmed")
    boolean esiaConfirmed;
    int statusId;

    public Claim() {
    }

    /**
     * Reads values in the exact order writeToParcel writes them, so inserting or moving one read
     * shifts every later one. Nested objects come back through readParcelable with their class
     * loader, and lists through createTypedArrayList with the element CREATOR.
     */
    protected Claim(Parcel in) {
        id = in.readLong();
        // readParcelable returns null when writeParcelable was given null, so nested objects may
        // stay absent after a round trip.
        author = in.readParcelable(User.class.getClassLoader());
        url = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        images = in.createTypedArrayList(Image.CREATOR);
        dateCreated = in.readLong();
        dateChanged = in.readLong();
        deadline = in.readLong();
        statusId = in.readInt();
        address = in.readString();
        isPublicVisible = in.readByte() != 0;
        complaintCategoryId = in.readLong();
        complaintSubcategoryId = in.readLong();
        description = in.readString();
        counters = in.readParcelable(Counter.class.getClassLoader());
        // Coordinates travel as raw doubles with no null marker, so an unset claim sends 0.0 for
        // both.
        latitude = in.readDouble();
        longitude = in.readDouble();
        categoryMemo = in.readString();
        status = in.readParcelable(Status.class.getClassLoader());
        ecurSyntheticGroup = in.readParcelable(EcurSyntheticGroup.class.getClassLoader());
        ecurSubCategory = in.readParcelable(EcurSubCategory.class.getClassLoader());
        // The type Category is rebuilt through its own Parcel constructor, subcategories included.
        type = in.readParcelable(Category.class.getClassLoader());
        userMessages = in.createTypedArrayList(Message.CREATOR);
        comments = in.createTypedArrayList(Message.CREATOR);
        organization = in.readParcelable(Organization.class.getClassLoader());
        districtId = in.readLong();
        curatorId = in.readLong();
        curatorName = in.readString();
        videoFileName = in.readString();
        newRoute = in.readParcelable(RouteInClaim.class.getClassLoader());
        // -1 marks a null value, otherwise the byte holds the flag itself
        byte canRejectAnswerByte = in.readByte();
        // Any non-negative byte gives a Boolean, with zero meaning false and non-zero meaning
        // true, while any negative byte gives null; for example 1 reads as TRUE, 0 as FALSE and -1
        // as null.
        canRejectAnswer = canRejectAnswerByte >= 0 ? Boolean.valueOf(canRejectAnswerByte != 0) : null;
        esiaConfirmed = in.readByte() != 0;
    }

    /**
     * Parcelable entry point that delegates to the Parcel constructor; newArray returns an array
     * of nulls.
     */
    public static final Creator<Claim> CREATOR = new Creator<Claim>() {
        @Override
        public Claim createFromParcel(Parcel in) {
            return new Claim(in);
        }

        @Override
        public Claim[] newArray(int size) {
            return new Claim[size];
        }
    };

    public void setAuthor(final User author) {
        this.author = author;
    }

    public void setCanRejectAnswer(final Boolean canRejectAnswer) {
        this.canRejectAnswer = canRejectAnswer;
    }

    public void setCategoryMemo(final String categoryMemo) {
        this.categoryMemo = categoryMemo;
    }

    public void setComments(final ArrayList<Message> comments) {
        this.comments = comments;
    }

    public void setComplaintCategoryId(final long complaintCategoryId) {
        this.complaintCategoryId = complaintCategoryId;
    }

    public void setComplaintSubcategoryId(final long complaintSubcategoryId) {
        this.complaintSubcategoryId = complaintSubcategoryId;
    }

    public void setCounters(final Counter counters) {
        this.counters = counters;
    }

    public void setCuratorId(final long curatorId) {
        this.curatorId = curatorId;
    }

    public void setCuratorName(final String curatorName) {
        this.curatorName = curatorName;
    }

    public void setDateChanged(final long dateChanged) {
        this.dateChanged = dateChanged;
    }

    public void setDateCreated(final long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDeadline(final long deadline) {
        this.deadline = deadline;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDistrictId(final long districtId) {
        this.districtId = districtId;
    }

    public void setEcurSubCategory(final EcurSubCategory ecurSubCategory) {
        this.ecurSubCategory = ecurSubCategory;
    }

    public void setEcurSyntheticGroup(final EcurSyntheticGroup ecurSyntheticGroup) {
        this.ecurSyntheticGroup = ecurSyntheticGroup;
    }

    public void setEsiaConfirmed(final boolean esiaConfirmed) {
        this.esiaConfirmed = esiaConfirmed;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setImages(final ArrayList<Image> images) {
        this.images = images;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public void setName(final String name) {
        this.address = name;
    }

    public void setNewRoute(final RouteInClaim newRoute) {
        this.newRoute = newRoute;
    }

    public void setOrganization(final Organization organization) {
        this.organization = organization;
    }

    public void setPublicVisible(final boolean publicVisible) {
        this.isPublicVisible = publicVisible;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public void setStatusId(final int statusId) {
        this.statusId = statusId;
    }

    public void setType(final Category type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setUserMessages(final ArrayList<Message> userMessages) {
        this.userMessages = userMessages;
    }

    public void setVideoFileName(final String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public long getId() {
        return id;
    }

    public User getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getDateChanged() {
        return dateChanged;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getName() {
        return address;
    }

    public boolean isPublicVisible() {
        return isPublicVisible;
    }

    public long getComplaintCategoryId() {
        return complaintCategoryId;
    }

    public long getComplaintSubcategoryId() {
        return complaintSubcategoryId;
    }

    public String getDescription() {
        return description;
    }

    public Counter getCounters() {
        return counters;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * GPS
     */

    double latitude;
    /**
     * Both coordinates stay 0.0 until Gson, setLatitude, setLongitude or the Parcel constructor
     * sets them.
     */
    double longitude;

    public String getCategoryMemo() {
        return categoryMemo;
    }

    public Status getStatus() {
        return status;
    }

    public EcurSyntheticGroup getEcurSyntheticGroup() {
        return ecurSyntheticGroup;
    }

    public EcurSubCategory getEcurSubCategory() {
        return ecurSubCategory;
    }

    public Category getType() {
        return type;
    }

    public ArrayList<Message> getUserMessages() {
        return userMessages;
    }

    public ArrayList<Message> getComments() {
        return comments;
    }

    public Organization getOrganization() {
        return organization;
    }

    public long getDistrictId() {
        return districtId;
    }

    public long getCuratorId() {
        return curatorId;
    }

    public String getCuratorName() {
        return curatorName;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public RouteInClaim getNewRoute() {
        return newRoute;
    }

    /**
     * May return null, so unboxing the result straight into a boolean throws NullPointerException.
     */
    public Boolean getCanRejectAnswer() {
        return canRejectAnswer;
    }

    public boolean isEsiaConfirmed() {
        return esiaConfirmed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(author, flags);
        dest.writeString(url);
        dest.writeTypedList(images);
        dest.writeLong(dateCreated);
        dest.writeLong(dateChanged);
        dest.writeLong(deadline);
        dest.writeInt(statusId);
        dest.writeString(address);
        dest.writeByte((byte) (isPublicVisible ? 1 : 0));
        dest.writeLong(complaintCategoryId);
        dest.writeLong(complaintSubcategoryId);
        dest.writeString(description);
        dest.writeParcelable(counters, flags);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(categoryMemo);
        dest.writeParcelable(status, flags);
        dest.writeParcelable(ecurSyntheticGroup, flags);
        dest.writeParcelable(ecurSubCategory, flags);
        dest.writeParcelable(type, flags);
        dest.writeTypedList(userMessages);
        dest.writeTypedList(comments);
        dest.writeParcelable(organization, flags);
        dest.writeLong(districtId);
        dest.writeLong(curatorId);
        dest.writeString(curatorName);
        dest.writeString(videoFileName);
        dest.writeParcelable(newRoute, flags);
        // Encodes the nullable flag in one byte: null becomes -1, TRUE 1 and FALSE 0. The nested
        // conditional unboxes canRejectAnswer only after the null test, so a null value does not
        // throw.
        dest.writeByte((byte) (canRejectAnswer == null ? -1 : canRejectAnswer ? 1 : 0));
        // esiaConfirmed is written last, so it must also stay the last value read in the
        // constructor.
        dest.writeByte((byte) (esiaConfirmed ? 1 : 0));
    }

}
