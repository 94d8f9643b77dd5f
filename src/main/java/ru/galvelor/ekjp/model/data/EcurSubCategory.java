/*
 * Holds one subcategory record from the server, stored in Realm and passed between Android
 * components as a Parcel. Gson fills the fields from JSON and uses the @SerializedName keys where
 * the JSON name differs from the field name. Each public getter and setter goes through a
 * realmGet$/realmSet$ accessor. A managed Realm proxy subclass overrides these accessors so reads
 * and writes reach the database, while an unmanaged instance reads and writes its own fields. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.EcurSubCategoryRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

/*
    созданная  в бэке подкатегория, с полями:
- идентификатор
- название
 */
public class EcurSubCategory extends RealmObject implements Parcelable, RealmModel, EcurSubCategoryRealmProxyInterface {

    /**
     * Fixed subcategory ids, of the same long type as the id field, for comparison with getId().
     * They are plain constants and are not looked up from the database.
     */
    public static final long ECUR_SUB_CATEGORY_COMMUNAL_PAYMENT_ID = 381;
    public static final long ECUR_SUB_CATEGORY_HOUSE_SUPPORT_PAYMENT_ID = 383;
    /**
     * Стандарты коммунальных услуг
     */
    public static final long ECUR_SUB_CATEGORY_COMMUNAL_STANDARDS_ID = 384;


    /**
     * Fixed value of the same kind as businessTag, for comparison with getBusinessTag() rather
     * than with an id.
     */
    public static final String ECUR_SUB_CATEGORY_DDU_BUILDING_BUSINESS_TAG = "DDU_BUILDING";
    String businessTag;
    /**
     * Realm primary key, so two stored subcategories cannot share one id.
     */
    @PrimaryKey
    long id;
    String imageMemo;
    String name;
    /**
     * Gson reads the JSON key "visible" into isVisible. Without the annotation it would look for a
     * key named "isVisible". The other annotated flags below work the same way.
     */
    @SerializedName("visible")
    boolean isVisible;
    String category;
    /**
     * Stored and parcelled as a single int. This class never tests its individual bits.
     */
    int routeBitmask;
    @SerializedName("photoRequired")
    boolean isPhotoRequired;
    @SerializedName("needVideo")
    boolean isNeedVideo;
    @SerializedName("needPolicy")
    boolean isNeedPolicy;
    @SerializedName("onlyEsia")
    boolean isOnlyEsia;
    @SerializedName("needCarNumber")
    boolean isNeedCarNumber;

    String description;

    /**
     * Setters and getters call the realm accessors instead of touching fields. On a managed proxy
     * the value is therefore written to or read from Realm, and Realm rejects a write made outside
     * a write transaction.
     */
    public void setBusinessTag(String businessTag) {
        realmSet$businessTag(businessTag);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setImageMemo(String imageMemo) {
        realmSet$imageMemo(imageMemo);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNeedCarNumber(boolean needCarNumber) {
        realmSet$isNeedCarNumber(needCarNumber);
    }

    public void setNeedPolicy(boolean needPolicy) {
        realmSet$isNeedPolicy(needPolicy);
    }

    public void setNeedVideo(boolean needVideo) {
        realmSet$isNeedVideo(needVideo);
    }

    public void setOnlyEsia(boolean onlyEsia) {
        realmSet$isOnlyEsia(onlyEsia);
    }

    public void setPhotoRequired(boolean photoRequired) {
        realmSet$isPhotoRequired(photoRequired);
    }

    public void setRouteBitmask(int routeBitmask) {
        realmSet$routeBitmask(routeBitmask);
    }

    public void setVisible(boolean visible) {
        realmSet$isVisible(visible);
    }

    public EcurSubCategory() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the id through the accessor, so a managed object reports its stored value rather
     * than the plain field.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isVisible() {
        return realmGet$isVisible();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getImageMemo() {
        return realmGet$imageMemo();
    }

    public int getRouteBitmask() {
        return realmGet$routeBitmask();
    }

    public boolean isPhotoRequired() {
        return realmGet$isPhotoRequired();
    }

    public boolean isNeedVideo() {
        return realmGet$isNeedVideo();
    }

    public boolean isNeedPolicy() {
        return realmGet$isNeedPolicy();
    }

    public boolean isOnlyEsia() {
        return realmGet$isOnlyEsia();
    }

    public boolean isNeedCarNumber() {
        return realmGet$isNeedCarNumber();
    }

    public String getBusinessTag() {
        return realmGet$businessTag();
    }

    public String getDescription(){
        return realmGet$description();
    }

    /**
     * Rebuilds an unmanaged copy from a Parcel, reading strictly in the order writeToParcel
     * writes. A new field must go at the same position in both methods, or every later value is
     * read from the wrong bytes.
     */
    public EcurSubCategory(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        // Each boolean travels as one byte. Any nonzero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        realmSet$isVisible(in.readByte() != 0);
        realmSet$category(in.readString());
        realmSet$imageMemo(in.readString());
        // Read with readInt to match the writeInt on the writing side. A mismatch in width would
        // shift every value after it.
        realmSet$routeBitmask(in.readInt());
        realmSet$isPhotoRequired(in.readByte() != 0);
        realmSet$isNeedVideo(in.readByte() != 0);
        realmSet$isNeedPolicy(in.readByte() != 0);
        realmSet$isOnlyEsia(in.readByte() != 0);
        realmSet$isNeedCarNumber(in.readByte() != 0);
        // Strings may be null, because Parcel.writeString and readString carry a null through
        // unchanged.
        realmSet$businessTag(in.readString());
        realmSet$description(in.readString());

    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 13 values in the order the Parcel constructor reads them: id, name, visible,
        // category, imageMemo, routeBitmask, the five flags, businessTag, description.
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeByte((byte) (realmGet$isVisible() ? 1 : 0));
        dest.writeString(realmGet$category());
        dest.writeString(realmGet$imageMemo());
        dest.writeInt(realmGet$routeBitmask());
        dest.writeByte((byte) (realmGet$isPhotoRequired() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedVideo() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedPolicy() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isOnlyEsia() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedCarNumber() ? 1 : 0));
        dest.writeString(realmGet$businessTag());
        dest.writeString(realmGet$description());
    }

    /**
     * Android uses this to rebuild instances from a Parcel. Each object it creates is a new
     * unmanaged instance, not attached to any Realm.
     */
    public static final Parcelable.Creator<EcurSubCategory> CREATOR = new Parcelable.Creator<EcurSubCategory>() {
        @Override
        public EcurSubCategory createFromParcel(Parcel in) {
            return new EcurSubCategory(in);
        }

        @Override
        public EcurSubCategory[] newArray(int size) {
            return new EcurSubCategory[size];
        }
    };

    /**
     * Plain field reads from the Realm proxy interface. A managed proxy subclass overrides them,
     * so only unmanaged instances run these bodies.
     */
    @Override
    public String realmGet$businessTag() {
        return businessTag;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageMemo() {
        return imageMemo;
    }

    @Override
    public boolean realmGet$isNeedCarNumber() {
        return isNeedCarNumber;
    }

    @Override
    public boolean realmGet$isNeedPolicy() {
        return isNeedPolicy;
    }

    @Override
    public boolean realmGet$isNeedVideo() {
        return isNeedVideo;
    }

    @Override
    public boolean realmGet$isOnlyEsia() {
        return isOnlyEsia;
    }

    @Override
    public boolean realmGet$isPhotoRequired() {
        return isPhotoRequired;
    }

    @Override
    public boolean realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$routeBitmask() {
        return routeBitmask;
    }

    /**
     * Plain field writes for unmanaged instances. They do no validation, so null strings and any
     * int or long value are stored as given.
     */
    @Override
    public void realmSet$businessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageMemo(String imageMemo) {
        this.imageMemo = imageMemo;
    }

    @Override
    public void realmSet$isNeedCarNumber(boolean isNeedCarNumber) {
        this.isNeedCarNumber = isNeedCarNumber;
    }

    @Override
    public void realmSet$isNeedPolicy(boolean isNeedPolicy) {
        this.isNeedPolicy = isNeedPolicy;
    }

    @Override
    public void realmSet$isNeedVideo(boolean isNeedVideo) {
        this.isNeedVideo = isNeedVideo;
    }

    @Override
    public void realmSet$isOnlyEsia(boolean isOnlyEsia) {
        this.isOnlyEsia = isOnlyEsia;
    }

    @Override
    public void realmSet$isPhotoRequired(boolean isPhotoRequired) {
        this.isPhotoRequired = isPhotoRequired;
    }

    @Override
    public void realmSet$isVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$routeBitmask(int routeBitmask) {
        this.routeBitmask = routeBitmask;
    }

    /**
     * More fixed subcategory ids for comparison with getId().
     */
    public static final long ECUR_SUB_CATEGORY_EIRC_CHECK_ID = 427;
    public static final long ECUR_SUB_CATEGORY_DOCUMENTS_DELIVERY_ID = 453;
    public static final long ECUR_SUB_CATEGORY_EIRC_OFFICES_ID = 455;
    public static final long ECUR_SUB_CATEGORY_EIRC_WORKERS_ID = 456;
    public static final long ECUR_SUB_CATEGORY_EIRC_CONTACT_CENTER_ID = 454;
    public static final long ECUR_SUB_CATEGORY_QUESTIONS_ABOUT_EIRC_WORK_ID = 1014;
    public static final long ECUR_SUB_CATEGORY_VENTILATION = 601;

    /**
     * Declared as int while the other ids are long. Comparing it with getId() widens it to long,
     * so equal values still match.
     */
    public static final int SUBCATEGORY_ROAD_STRELKA = 354;

    /**
     * Another fixed subcategory id, compared like the others as a long.
     */
    public static final long ECUR_SUB_CATEGORY_EIRC_ONLINE = 18613;

    public static final long ECUR_SUB_CATEGORY_ILLEGAL_BUILDING = 8859;
    public static final long ECUR_SUB_CATEGORY_BUILDING_HOUSE_OBJECTS = 966;

    /**
     * Separate fixed ids that share a name prefix. Each is an independent value, and nothing in
     * this class links them.
     */
    public static final long ECUR_SUB_CATEGORY_SNOW_ON_ADDITIONAL_STUDY_INSTITUTIONS = 19839;
    public static final long ECUR_SUB_CATEGORY_SNOW_ON_TRAIN_ROADS_AND_TRANSITIONS = 19832;
    public static final long ECUR_SUB_CATEGORY_SNOW_ON_ROADS = 19831;
    public static final long ECUR_SUB_CATEGORY_SNOW_AT_COLLEGE = 19841;
    public static final long ECUR_SUB_CATEGORY_SNOW_AT_PUBLIC_PLACES = 19830;
    public static final long ECUR_SUB_CATEGORY_SNOW_AT_BACKYARDS = 19829;
}
