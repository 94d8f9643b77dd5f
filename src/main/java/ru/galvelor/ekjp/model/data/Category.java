/*
 * Models a complaint category or subcategory. Gson fills it from JSON, Realm stores it, Android
 * Parcels carry it between components, and an expandable RecyclerView adapter shows it as a parent
 * row with its subcategories as children. Every public getter, every setter and the Parcel code go
 * through the matching realmGet$ or realmSet$ method instead of touching a field, so any override
 * of those accessors sees each read and write. The Parcel constructor must read values in exactly
 * the order writeToParcel writes them. Subcategories are written recursively, each child being
 * another Category.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import io.realm.CategoryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable, RealmModel, Parent<Category>, CategoryRealmProxyInterface {

    /**
     * Codes this class defines for the type field. TYPE_CATEGORY_ALT is a further top-level code
     * written as a Unicode escape rather than ASCII; it is a different string, so equals against
     * TYPE_CATEGORY does not match it.
     */
    public static final String TYPE_CATEGORY = "C";
    public static final String TYPE_CATEGORY_ALT = "\u0421";
    public static final String TYPE_SUB_CATEGORY = "S";

    /**
     * Memo keys for category groups, held as constants so callers compare against one spelling;
     * CategoryStatistic and Claim also carry a categoryMemo string.
     */
    public static final String CATEGORY_MEMO_ROAD = "road";
    public static final String CATEGORY_MEMO_AGRICULTURE = "agriculture";
    public static final String CATEGORY_MEMO_FORESTRY = "forestry";
    public static final String CATEGORY_MEMO_MEDICINE = "medicine";
    public static final String CATEGORY_MEMO_SECURITY = "security";
    public static final String CATEGORY_MEMO_EQUITY = "equity";

    /**
     * Constant string id for the digital TV category, separate from the numeric id field.
     */
    public static final String STRING_ID_DIGITAL_TV = "CAT_DIGITAL_TV";

    String actionName;
    String altName;
    String description;
    long id;
    /**
     * Gson maps the JSON keys needCarNumber, needPhoto, needPolicy, needRoute, needVideo and
     * visible onto these is-prefixed fields. Renaming a Java field leaves the JSON mapping intact,
     * while changing an annotation value changes which key is read.
     */
    @SerializedName("needCarNumber")
    boolean isNeedCarNumber;
    @SerializedName("needPhoto")
    boolean isNeedPhoto;
    @SerializedName("needPolicy")
    boolean isNeedPolicy;
    @SerializedName("needRoute")
    boolean isNeedRoute;
    @SerializedName("needVideo")
    boolean isNeedVideo;
    @SerializedName("visible")
    boolean isVisible;
    /**
     * Route requirement held as a raw byte next to the isNeedRoute flag; the class never decodes
     * its bits, it only stores the byte and copies it through the Parcel unchanged.
     */
    byte needRouteBitmask;
    /**
     * Numeric id of the parent category as a plain long, kept apart from the subCategory list;
     * nothing in this class keeps the two in step.
     */
    long parent;
    String shortDescription;
    String title;
    String type;
    String sid;
    RealmList<Category> subCategory; // Parent интеграция

    /**
     * When the instance is a RealmObjectProxy subclass, the Realm object context is injected
     * before anything else runs on it; the Parcel constructor repeats the same step.
     */
    public Category() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds a category in the exact order writeToParcel wrote it: id, altName, isVisible,
     * description, shortDescription, isNeedPhoto, isNeedVideo, title, type, parent, actionName,
     * isNeedCarNumber, isNeedPolicy, isNeedRoute, needRouteBitmask, sid, then the subcategory
     * list. Any shift in this order makes every later value read the wrong bytes.
     */
    protected Category(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$altName(in.readString());
        // Booleans travel as one byte and any non-zero byte reads back as true, so 1 gives true
        // and 0 gives false.
        realmSet$isVisible(in.readByte() != 0);
        realmSet$description(in.readString());
        realmSet$shortDescription(in.readString());
        realmSet$isNeedPhoto(in.readByte() != 0);
        realmSet$isNeedVideo(in.readByte() != 0);
        realmSet$title(in.readString());
        realmSet$type(in.readString());
        realmSet$parent(in.readLong());
        realmSet$actionName(in.readString());
        realmSet$isNeedCarNumber(in.readByte() != 0);
        realmSet$isNeedPolicy(in.readByte() != 0);
        realmSet$isNeedRoute(in.readByte() != 0);
        // The bitmask byte is stored exactly as read, with no conversion to a boolean.
        realmSet$needRouteBitmask(in.readByte());
        realmSet$sid(in.readString());
        // readList appends into a list it is given rather than creating one, so an empty RealmList
        // is set first; after this constructor subCategory is non-null, even when the written list
        // was empty.
        realmSet$subCategory(new RealmList<>());
        // Each child is itself a Category written by writeList, so reading it needs this class
        // loader and recurses into this constructor for every nested level.
        in.readList(realmGet$subCategory(), Category.class.getClassLoader());
    }

    /**
     * Parcelable entry point: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public void setActionName(String actionName) {
        realmSet$actionName(actionName);
    }

    public long getId() {
        return realmGet$id();
    }

    public String getAltName() {
        return realmGet$altName();
    }

    public boolean isVisible() {
        return realmGet$isVisible();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public boolean isNeedPhoto() {
        return realmGet$isNeedPhoto();
    }

    public boolean isNeedVideo() {
        return realmGet$isNeedVideo();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    public long getParent() {
        return realmGet$parent();
    }

    public String getActionName() {
        return realmGet$actionName();
    }

    public boolean isNeedCarNumber() {
        return realmGet$isNeedCarNumber();
    }

    public boolean isNeedPolicy() {
        return realmGet$isNeedPolicy();
    }

    public boolean isNeedRoute() {
        return realmGet$isNeedRoute();
    }

    public byte getNeedRouteBitmask() {
        return realmGet$needRouteBitmask();
    }

    public String getSid() {
        return realmGet$sid();
    }

    /**
     * Unlike getChildList, this returns the raw list, which is null when it was never set and
     * never created by addSubCategory.
     */
    public RealmList<Category> getSubCategory() {
        return realmGet$subCategory();
    }

    public void setAltName(final String altName) {
        realmSet$altName(altName);
    }

    public void setDescription(final String description) {
        realmSet$description(description);
    }

    public void setId(final long id) {
        realmSet$id(id);
    }

    public void setNeedCarNumber(final boolean isNeedCarNumber) {
        realmSet$isNeedCarNumber(isNeedCarNumber);
    }

    public void setNeedPhoto(final boolean isNeedPhoto) {
        realmSet$isNeedPhoto(isNeedPhoto);
    }

    public void setNeedPolicy(final boolean isNeedPolicy) {
        realmSet$isNeedPolicy(isNeedPolicy);
    }

    public void setNeedRoute(final boolean isNeedRoute) {
        realmSet$isNeedRoute(isNeedRoute);
    }

    public void setNeedRouteBitmask(final byte needRouteBitmask) {
        realmSet$needRouteBitmask(needRouteBitmask);
    }

    public void setNeedVideo(final boolean isNeedVideo) {
        realmSet$isNeedVideo(isNeedVideo);
    }

    public void setParent(final long parent) {
        realmSet$parent(parent);
    }

    public void setShortDescription(final String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public void setSid(final String sid) {
        realmSet$sid(sid);
    }

    public void setSubCategory(final RealmList<Category> subCategory) {
        realmSet$subCategory(subCategory);
    }

    public void setTitle(final String title) {
        realmSet$title(title);
    }

    public void setType(final String type) {
        realmSet$type(type);
    }

    public void setVisible(final boolean isVisible) {
        realmSet$isVisible(isVisible);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$altName());
        dest.writeByte((byte) (realmGet$isVisible() ? 1 : 0));
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$shortDescription());
        dest.writeByte((byte) (realmGet$isNeedPhoto() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedVideo() ? 1 : 0));
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$type());
        dest.writeLong(realmGet$parent());
        dest.writeString(realmGet$actionName());
        dest.writeByte((byte) (realmGet$isNeedCarNumber() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedPolicy() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isNeedRoute() ? 1 : 0));
        dest.writeByte(realmGet$needRouteBitmask());
        dest.writeString(realmGet$sid());
        // writeList writes each child Category through its own writeToParcel, so the whole subtree
        // of subcategories is copied, not just the first level.
        dest.writeList(getSubCategory());
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public List<Category> getChildList() {
        if (realmGet$subCategory() != null) {
            return realmGet$subCategory();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Creates the subcategory list on first use and then appends the child. It does not set the
     * child's parent field or check for duplicates, so adding the same category twice lists it
     * twice.
     */
    public void addSubCategory(Category subCategory) {
        if (realmGet$subCategory() == null) {
            realmSet$subCategory(new RealmList<>());
        }
        realmGet$subCategory().add(subCategory);
    }

    /**
     * Turns the stored actionName string into an ActionType through ActionType.createFromString;
     * what an unknown or null name yields is decided there.
     */
    public ActionType getActionType() {
        return ActionType.createFromString(realmGet$actionName());
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only code that reads or writes the fields
     * directly; every getter, setter and the Parcel code route through them.
     */
    @Override
    public String realmGet$actionName() {
        return actionName;
    }

    @Override
    public String realmGet$altName() {
        return altName;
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
    public boolean realmGet$isNeedCarNumber() {
        return isNeedCarNumber;
    }

    @Override
    public boolean realmGet$isNeedPhoto() {
        return isNeedPhoto;
    }

    @Override
    public boolean realmGet$isNeedPolicy() {
        return isNeedPolicy;
    }

    @Override
    public boolean realmGet$isNeedRoute() {
        return isNeedRoute;
    }

    @Override
    public boolean realmGet$isNeedVideo() {
        return isNeedVideo;
    }

    @Override
    public boolean realmGet$isVisible() {
        return isVisible;
    }

    @Override
    public byte realmGet$needRouteBitmask() {
        return needRouteBitmask;
    }

    @Override
    public long realmGet$parent() {
        return parent;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public String realmGet$sid() {
        return sid;
    }

    /**
     * Returns the list under the raw RealmList type the proxy interface declares; callers get the
     * same list object, not a copy.
     */
    @Override
    public RealmList realmGet$subCategory() {
        return subCategory;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$actionName(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public void realmSet$altName(String altName) {
        this.altName = altName;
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
    public void realmSet$isNeedCarNumber(boolean isNeedCarNumber) {
        this.isNeedCarNumber = isNeedCarNumber;
    }

    @Override
    public void realmSet$isNeedPhoto(boolean isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    @Override
    public void realmSet$isNeedPolicy(boolean isNeedPolicy) {
        this.isNeedPolicy = isNeedPolicy;
    }

    @Override
    public void realmSet$isNeedRoute(boolean isNeedRoute) {
        this.isNeedRoute = isNeedRoute;
    }

    @Override
    public void realmSet$isNeedVideo(boolean isNeedVideo) {
        this.isNeedVideo = isNeedVideo;
    }

    @Override
    public void realmSet$isVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void realmSet$needRouteBitmask(byte needRouteBitmask) {
        this.needRouteBitmask = needRouteBitmask;
    }

    @Override
    public void realmSet$parent(long parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public void realmSet$subCategory(RealmList realmList) {
        this.subCategory = realmList;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
