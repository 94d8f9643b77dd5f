/*
 * Holds one feedback theme, made of an id, a name and a description, that Realm can store and
 * Android can pass as a Parcel. It implements RealmModel directly instead of extending
 * RealmObject, so RealmObject's instance methods are unavailable and its static helpers must be
 * used instead. Getters and setters go through realmGet$/realmSet$, which a managed proxy
 * overrides to reach the database.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.FeedbackThemeRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class FeedbackTheme implements Parcelable, RealmModel, FeedbackThemeRealmProxyInterface {

    /**
     * Realm primary key, so two stored themes cannot share one id.
     */
    @PrimaryKey
    private long id;
    private String name;
    private String description;

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public FeedbackTheme() {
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

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Private, so parcels become themes only through CREATOR. The three values are read in
     * writeToParcel's order, and the result is an unmanaged object.
     */
    private FeedbackTheme(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        realmSet$description(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$description());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedbackTheme> CREATOR = new Creator<FeedbackTheme>() {
        @Override
        public FeedbackTheme createFromParcel(Parcel in) {
            return new FeedbackTheme(in);
        }

        @Override
        public FeedbackTheme[] newArray(int size) {
            return new FeedbackTheme[size];
        }
    };

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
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
    public void realmSet$name(String name) {
        this.name = name;
    }
}
