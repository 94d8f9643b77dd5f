/*
 * Stores a category in Realm, keyed by id. It holds a synthetic group id, a name, a visibility
 * flag and a list of EcurSubCategory children, and it is parcelable. The parcel order is id, name,
 * visible, syntheticGroup, then the subcategories. That order differs from the field declarations,
 * so the constructor and writeToParcel must both follow it.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EcurCategory extends RealmObject implements Parcelable {
    @PrimaryKey
    long id;
    long syntheticGroup;
    String name;
    boolean visible;
    /**
     * In a Realm-managed object this list is backed by the database. One read from a parcel is a
     * standalone list.
     */
    RealmList<EcurSubCategory> includedSubcategories;


    /**
     * Fixed category id kept as a constant; nothing in this class compares against it.
     */
    public final static long ECUR_CATEGORY_BUILDING = 2160;


    /**
     * Realm requires a public no-argument constructor for its model classes.
     */
    public EcurCategory() {}

    public EcurCategory(Parcel in)
    {
        id = in.readLong();
        name = in.readString();
        // visible travels as a byte: writeToParcel sends 1 or 0, and any nonzero value reads back
        // as true.
        visible = in.readByte() != 0;
        syntheticGroup = in.readLong();
        // A new standalone RealmList is created first because readList adds into an existing list.
        // Nothing here stores the rebuilt subcategories in Realm.
        includedSubcategories = new RealmList<>();
        in.readList(includedSubcategories, EcurSubCategory.class.getClassLoader());
    }

    public static final Creator<EcurCategory> CREATOR = new Creator<EcurCategory>() {
        @Override
        public EcurCategory createFromParcel(Parcel in) {
            return new EcurCategory(in);
        }

        @Override
        public EcurCategory[] newArray(int size)
        {
            return new EcurCategory[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSyntheticGroup(long syntheticGroup) {
        this.syntheticGroup = syntheticGroup;
    }

    public void setIncludedSubcategories(RealmList<EcurSubCategory> includedSubcategories) {
        this.includedSubcategories = includedSubcategories;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public long getSyntheticGroup() {
        return syntheticGroup;
    }

    public RealmList<EcurSubCategory> getIncludedSubcategories() {
        return includedSubcategories;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeLong(syntheticGroup);
        // The subcategory list goes last, so it is read last in the Parcel constructor.
        dest.writeList(includedSubcategories);
    }


}
