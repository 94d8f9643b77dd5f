/*
 * Holds a login result of a reload string, a User and a user id, parcelled on top of BaseModel's
 * own state.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;

public class LogIn extends BaseModel {

    String reload;
    User user;
    long userId;

    public void setReload(String reload) {
        this.reload = reload;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getReload() {
        return reload;
    }

    public User getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first and the constructor calls super(in) first, so
        // both sides stay aligned; moving either call breaks the read order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.reload);
        // User is written with its own Parcelable code; a null user reads back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.userId);
    }

    private LogIn(Parcel in) {
        super(in);
        this.reload = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.userId = in.readLong();
    }

    public static final Creator<LogIn> CREATOR = new Creator<LogIn>() {
        @Override
        public LogIn createFromParcel(Parcel in) {
            return new LogIn(in);
        }

        @Override
        public LogIn[] newArray(int size) {
            return new LogIn[size];
        }
    };
}
