/*
 * Holds one server-defined group record that bundles a list of EcurCategory objects, stored in
 * Realm and passed between Android components as a Parcel. Public getters and setters route
 * through realmGet$/realmSet$ accessors. A managed Realm proxy overrides these to reach the
 * database, while an unmanaged instance uses its own fields. Parcelling writes the five scalar
 * fields first and the category list last, and the Parcel constructor reads them back in the same
 * order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.EcurSyntheticGroupRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

/*
    созданная  в бэке сборная категория, с полями:
-- идентификатор,
-- описание,
--  список привязанных категорий
 */
public class EcurSyntheticGroup extends RealmObject implements Parcelable, RealmModel,
        EcurSyntheticGroupRealmProxyInterface {

    /**
     * Fixed values for comparison with getBusinessTag(). The long constants just below are ids for
     * comparison with getId() instead.
     */
    public static final String ECUR_SYNTH_GROUP_AGRICULTURE_BUSINESS_TAG = "AGRICULTURE";

    public static final long ECUR_SYNTH_GROUP_ENERGETICS = 23;
    public static final long ECUR_SYNTH_GROUP_BUILDING = 20;
    public static final long ECUR_SYNTH_GROUP_ARCHITECTURE = 6;

    public static final String ECUR_SYNTH_GROUP_YARD_BUSINESS_TAG = "YARD";
    public static final String ECUR_SYNTH_GROUP_MKD_BUSINESS_TAG = "MKD";
    public static final String ECUR_SYNTH_GROUP_FORESTRY_BUSINESS_TAG = "FORESTRY";
    public static final String ECUR_SYNTH_GROUP_SECURITY_BUSINESS_TAG = "SAFETY";
    public static final String ECUR_SYNTH_GROUP_MEDICINE_BUSINESS_TAG = "MEDICINE";
    public static final String ECUR_SYNTH_GROUP_ECOLOGY_BUSINESS_TAG = "ECOLOGY";

    /**
     * Realm primary key, so no two stored groups share an id.
     */
    @PrimaryKey
    long id;
    String name;
    String description;
    String businessTag;
    String imageMemo;
    /**
     * Realm keeps this as a to-many link to EcurCategory records. On an unmanaged instance it is
     * an ordinary list and stays null until something sets it.
     */
    RealmList<EcurCategory> categoriesIncluded;

    public void setBusinessTag(String businessTag) {
        realmSet$businessTag(businessTag);
    }

    /**
     * On an unmanaged object the accessor stores the given list reference itself.
     */
    public void setCategoriesIncluded(RealmList<EcurCategory> categoriesIncluded) {
        realmSet$categoriesIncluded(categoriesIncluded);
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

    public EcurSyntheticGroup() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getDescription(){
        return realmGet$description();
    }

    public String getBusinessTag(){
        return realmGet$businessTag();
    }

    public String getImageMemo(){
        return realmGet$imageMemo();
    }

    /**
     * Returns the list object itself, so changes to it change this group's list. On a managed
     * object those changes also need a Realm write transaction.
     */
    public RealmList<EcurCategory> getCategoriesIncluded(){
        return realmGet$categoriesIncluded();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an unmanaged group from a Parcel, reading the five scalar fields in the same order
     * writeToParcel writes them.
     */
    public EcurSyntheticGroup(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        realmSet$description(in.readString());
        realmSet$businessTag(in.readString());
        realmSet$imageMemo(in.readString());

        // A fresh empty list is needed first because readList appends into the list it is given
        // and cannot fill a null one. A null list on the writing side is sent as a count of -1 and
        // arrives here as this empty list.
        realmSet$categoriesIncluded(new RealmList<EcurCategory>());
        in.readList(realmGet$categoriesIncluded(), EcurCategory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$businessTag());
        dest.writeString(realmGet$imageMemo());

        // writeList stores the size and then writes each element with Parcel.writeValue, so each
        // EcurCategory must be a type Parcel can write. The list must stay last to match the
        // reading side.
        dest.writeList(realmGet$categoriesIncluded());
    }

    /**
     * Each group it builds is unmanaged and must be copied into a Realm before it is stored.
     */
    public static final Creator<EcurSyntheticGroup> CREATOR = new Creator<EcurSyntheticGroup>() {
        @Override
        public EcurSyntheticGroup createFromParcel(Parcel in) {
            return new EcurSyntheticGroup(in);
        }

        @Override
        public EcurSyntheticGroup[] newArray(int size) {
            return new EcurSyntheticGroup[size];
        }
    };

    /**
     * Unmanaged field reads and writes. A managed proxy subclass overrides all of them.
     */
    @Override
    public String realmGet$businessTag() {
        return businessTag;
    }

    @Override
    public RealmList realmGet$categoriesIncluded() {
        return categoriesIncluded;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$businessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    @Override
    public void realmSet$categoriesIncluded(RealmList categoriesIncluded) {
        this.categoriesIncluded = categoriesIncluded;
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
    public void realmSet$name(String name) {
        this.name = name;
    }
}
