/*
 * Holds the data of one violation record together with its sending status, in a single object that
 * Realm stores and that Android can pass between components as a Parcelable. The status is kept as
 * the integer statusRaw, and getStatus and setStatus convert it to and from ViolationSendingStatus
 * on every call. The Parcel constructor and writeToParcel must handle the fields in exactly the
 * same order. The copy constructor duplicates a record field by field.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Implementing RealmModel lets Realm store this plain class directly. localViolationId is the
 * Realm primary key, so no two stored records share it. statusRaw, not the enum, is the persisted
 * status, so a value outside 0 to 6 reads back as UNDEFINED through getStatus.
 */
public class ViolationSending implements Parcelable, RealmModel {

    /**
     * Первичный ключ записи о нарушении
     */

    @PrimaryKey
    private long localViolationId;

    /**
     * Статус текущего нарушения.
     * Это целочисленное значение, которое соответствует значению {@link ViolationSendingStatus#getStatus()}
     */
    private int statusRaw;
    @Ignore
    private transient ViolationSendingStatus status;
    /**
     * Every field from here on, like localViolationId and statusRaw above, is both stored by Realm
     * and written to the Parcel, so a new field must be added to the Parcel constructor,
     * writeToParcel and the copy constructor.
     */
    private String captchaToken;
    private String initUdid;
    private String completeUdid;
    private double locationLatitude;
    private double locationLongitude;
    private long locationTime;
    private String addressLine;
    private String originalVideoPath;
    private String processedVideoPath;
    private long lengthVideo;
    private boolean isNeedGenerateNewVideoFrames;

    /**
     * Nested objects that go into the Parcel with writeParcelable; the copy constructor shares
     * these instances with the source rather than cloning them.
     */
    private EcurSubCategory selectedSubcategory;
    private String carNumber;
    private String descriptionViolation;
    private District district;
    private String actionPhone;
    private String samlUserId;
    private boolean isUiCompleted;
    private long claimId;
    private String key;
    private long lastSendingTime;
    private int countErrorSending;
    private boolean isOfflineMessaging;
    private String fiasId;
    private String fiasCode;
    private String postalCode;

    /**
     * Android finds this static CREATOR to rebuild objects from a Parcel; it delegates to the
     * private Parcel constructor, whose read order must mirror writeToParcel.
     */
    public static final Creator<ViolationSending> CREATOR = new Creator<ViolationSending>() {
        @Override
        public ViolationSending createFromParcel(Parcel source) {
            return new ViolationSending(source);
        }

        @Override
        public ViolationSending[] newArray(int size) {
            return new ViolationSending[size];
        }
    };

    public void setActionPhone(String actionPhone) {
        this.actionPhone = actionPhone;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setClaimId(long claimId) {
        this.claimId = claimId;
    }

    public void setCompleteUdid(String completeUdid) {
        this.completeUdid = completeUdid;
    }

    public void setCountErrorSending(int countErrorSending) {
        this.countErrorSending = countErrorSending;
    }

    public void setDescriptionViolation(String descriptionViolation) {
        this.descriptionViolation = descriptionViolation;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setFiasCode(String fiasCode) {
        this.fiasCode = fiasCode;
    }

    public void setFiasId(String fiasId) {
        this.fiasId = fiasId;
    }

    public void setInitUdid(String initUdid) {
        this.initUdid = initUdid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastSendingTime(long lastSendingTime) {
        this.lastSendingTime = lastSendingTime;
    }

    public void setLengthVideo(long lengthVideo) {
        this.lengthVideo = lengthVideo;
    }

    public void setLocalViolationId(long localViolationId) {
        this.localViolationId = localViolationId;
    }

    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public void setNeedGenerateNewVideoFrames(boolean needGenerateNewVideoFrames) {
        isNeedGenerateNewVideoFrames = needGenerateNewVideoFrames;
    }

    public void setOfflineMessaging(boolean offlineMessaging) {
        isOfflineMessaging = offlineMessaging;
    }

    public void setOriginalVideoPath(String originalVideoPath) {
        this.originalVideoPath = originalVideoPath;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProcessedVideoPath(String processedVideoPath) {
        this.processedVideoPath = processedVideoPath;
    }

    public void setSamlUserId(String samlUserId) {
        this.samlUserId = samlUserId;
    }

    public void setSelectedSubcategory(EcurSubCategory selectedSubcategory) {
        this.selectedSubcategory = selectedSubcategory;
    }

    /**
     * Accepts any int without checking; a code with no matching constant, such as 9, later reads
     * back as UNDEFINED.
     */
    public void setStatusRaw(int statusRaw) {
        this.statusRaw = statusRaw;
    }

    public void setUiCompleted(boolean uiCompleted) {
        isUiCompleted = uiCompleted;
    }

    public long getLocalViolationId() {
        return localViolationId;
    }

    public int getStatusRaw() {
        return statusRaw;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public String getInitUdid() {
        return initUdid;
    }

    public String getCompleteUdid() {
        return completeUdid;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getOriginalVideoPath() {
        return originalVideoPath;
    }

    public String getProcessedVideoPath() {
        return processedVideoPath;
    }

    public long getLengthVideo() {
        return lengthVideo;
    }

    public boolean isNeedGenerateNewVideoFrames() {
        return isNeedGenerateNewVideoFrames;
    }

    public EcurSubCategory getSelectedSubcategory() {
        return selectedSubcategory;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDescriptionViolation() {
        return descriptionViolation;
    }

    public District getDistrict() {
        return district;
    }

    public String getActionPhone() {
        return actionPhone;
    }

    public String getSamlUserId() {
        return samlUserId;
    }

    public boolean isUiCompleted() {
        return isUiCompleted;
    }

    public long getClaimId() {
        return claimId;
    }

    public String getKey() {
        return key;
    }

    public long getLastSendingTime() {
        return lastSendingTime;
    }

    public int getCountErrorSending() {
        return countErrorSending;
    }

    public boolean isOfflineMessaging() {
        return isOfflineMessaging;
    }

    public String getFiasId() {
        return fiasId;
    }

    public String getFiasCode() {
        return fiasCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Realm needs a public no-argument constructor; this one starts the record as UNDEFINED, which
     * sets statusRaw to 0.
     */
    public ViolationSending() {
        setStatus(ViolationSendingStatus.UNDEFINED);
    }

    /**
     * Copies every field from other; String and nested object references are shared, not
     * duplicated. A null argument gives the same state as the no-argument constructor: status
     * UNDEFINED and every other field at its Java default.
     */
    public ViolationSending(ViolationSending other) {
        if (other != null) {
            localViolationId = other.getLocalViolationId();
            statusRaw = other.getStatusRaw();
            // Fills the ignored status field from other's derived status; statusRaw, copied on the
            // line above, is what getStatus actually reads.
            status = other.getStatus();

            captchaToken = other.getCaptchaToken();
            initUdid = other.getInitUdid();
            completeUdid = other.getCompleteUdid();

            locationLatitude = other.getLocationLatitude();
            locationLongitude = other.getLocationLongitude();
            locationTime = other.getLocationTime();
            addressLine = other.getAddressLine();

            originalVideoPath = other.getOriginalVideoPath();
            processedVideoPath = other.getProcessedVideoPath();
            lengthVideo = other.getLengthVideo();
            isNeedGenerateNewVideoFrames = other.isNeedGenerateNewVideoFrames();

            selectedSubcategory = other.getSelectedSubcategory();
            carNumber = other.getCarNumber();
            descriptionViolation = other.getDescriptionViolation();
            district = other.getDistrict();
            actionPhone = other.getActionPhone();
            samlUserId = other.getSamlUserId();

            isUiCompleted = other.isUiCompleted();
            claimId = other.getClaimId();

            key = other.getKey();
            lastSendingTime = other.getLastSendingTime();
            countErrorSending = other.getCountErrorSending();
            isOfflineMessaging = other.isOfflineMessaging();

            fiasId = other.getFiasId();
            fiasCode = other.getFiasCode();
            postalCode = other.getPostalCode();

        } else {
            setStatus(ViolationSendingStatus.UNDEFINED);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering a line, or adding a
     * field on only one side, shifts every later read and corrupts the rebuilt object.
     */
    private ViolationSending(Parcel in) {
        localViolationId = in.readLong();
        statusRaw = in.readInt();
        captchaToken = in.readString();
        initUdid = in.readString();
        completeUdid = in.readString();

        locationLatitude = in.readDouble();
        locationLongitude = in.readDouble();
        locationTime = in.readLong();
        addressLine = in.readString();

        originalVideoPath = in.readString();
        processedVideoPath = in.readString();
        lengthVideo = in.readLong();
        // Booleans come back from single bytes, and any nonzero byte counts as true.
        isNeedGenerateNewVideoFrames = in.readByte() != 0;

        // Nested Parcelables need a class loader that can find their class, so each read passes
        // the loader of the class it expects.
        selectedSubcategory = in.readParcelable(ru.galvelor.ekjp.model.data.EcurSubCategory.class.getClassLoader());
        carNumber = in.readString();
        descriptionViolation = in.readString();
        district = in.readParcelable(District.class.getClassLoader());
        actionPhone = in.readString();
        samlUserId = in.readString();

        isUiCompleted = in.readByte() != 0;
        claimId = in.readLong();
        key = in.readString();
        lastSendingTime = in.readLong();
        countErrorSending = in.readInt();
        isOfflineMessaging = in.readByte() != 0;

        fiasId = in.readString();
        fiasCode = in.readString();
        postalCode = in.readString();
    }

    /**
     * Writes all 28 persisted fields and leaves out the status enum, because statusRaw carries the
     * same information. Booleans go out as one byte, 1 or 0; for example, isUiCompleted true
     * becomes 1.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localViolationId);
        dest.writeInt(statusRaw);
        dest.writeString(captchaToken);
        dest.writeString(initUdid);
        dest.writeString(completeUdid);

        dest.writeDouble(locationLatitude);
        dest.writeDouble(locationLongitude);
        dest.writeLong(locationTime);
        dest.writeString(addressLine);

        dest.writeString(originalVideoPath);
        dest.writeString(processedVideoPath);
        dest.writeLong(lengthVideo);
        dest.writeByte((byte) (isNeedGenerateNewVideoFrames ? 1 : 0));

        // writeParcelable accepts null here, and readParcelable on the reading side then returns
        // null.
        dest.writeParcelable(selectedSubcategory, flags);
        dest.writeString(carNumber);
        dest.writeString(descriptionViolation);
        dest.writeParcelable(district, flags);
        dest.writeString(actionPhone);
        dest.writeString(samlUserId);

        dest.writeByte((byte) (isUiCompleted ? 1 : 0));
        dest.writeLong(claimId);

        dest.writeString(key);
        dest.writeLong(lastSendingTime);
        dest.writeInt(countErrorSending);
        dest.writeByte((byte) (isOfflineMessaging ? 1 : 0));

        dest.writeString(fiasId);
        dest.writeString(fiasCode);
        dest.writeString(postalCode);
    }

    /**
     * Converts on every call. For example, statusRaw 3 gives READY_TO_SEND, and 9 gives UNDEFINED
     * through the default branch of fromInt.
     */
    public ViolationSendingStatus getStatus() {
        return ViolationSendingStatus.fromInt(getStatusRaw());
    }

    /**
     * Stores only the integer code, so this is the change that Realm persists and that goes into a
     * Parcel; a null status throws NullPointerException.
     */
    public void setStatus(ViolationSendingStatus status) {
        setStatusRaw(status.getStatus());
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
