/*
 * Describes one route stop tied to a claim. It holds the route id, name and number, the stop's id
 * and name, a date kept as a long, and a card field. Gson fills it from JSON, where three fields
 * arrive under the keys given by @SerializedName instead of their field names. The object also
 * travels through a Parcel: writeToParcel writes it, and the private constructor reads it back in
 * the same field order. Unlike Route, it is not a Realm model.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteInClaim implements Parcelable {

    private long routeId;
    private String routeName;
    private String routeNum;
    /**
     * Gson reads and writes this field under the JSON key stoppingPointId, so renaming the Java
     * field keeps the mapping, but changing the annotation value breaks it.
     */
    @SerializedName("stoppingPointId")
    private long routeStationId;
    @SerializedName("stoppingPointName")
    private String routeStationName;
    private long date;
    /**
     * Mapped from the JSON key cardArrowNumber; as with the other annotated fields, the Java name
     * does not have to match the key.
     */
    @SerializedName("cardArrowNumber")
    private String cardStrelka;

    public void setCardStrelka(String cardStrelka) {
        this.cardStrelka = cardStrelka;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public RouteInClaim() {
    }

    public long getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNum() {
        return routeNum;
    }

    public long getRouteStationId() {
        return routeStationId;
    }

    public String getRouteStationName() {
        return routeStationName;
    }

    public long getDate() {
        return date;
    }

    public String getCardStrelka() {
        return cardStrelka;
    }

    /**
     * Field order must mirror writeToParcel exactly, and longs and strings are interleaved here,
     * so a swapped read would return wrong values or misread the rest of the parcel.
     */
    private RouteInClaim(Parcel in) {
        routeId = in.readLong();
        routeName = in.readString();
        routeNum = in.readString();
        routeStationId = in.readLong();
        routeStationName = in.readString();
        date = in.readLong();
        cardStrelka = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(routeId);
        dest.writeString(routeName);
        dest.writeString(routeNum);
        dest.writeLong(routeStationId);
        dest.writeString(routeStationName);
        dest.writeLong(date);
        dest.writeString(cardStrelka);
    }

    public static final Creator<RouteInClaim> CREATOR = new Creator<RouteInClaim>() {
        @Override
        public RouteInClaim createFromParcel(Parcel dest) {
            return new RouteInClaim(dest);
        }

        @Override
        public RouteInClaim[] newArray(int size) {
            return new RouteInClaim[size];
        }
    };

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNum(String routeNum) {
        this.routeNum = routeNum;
    }

    public void setRouteStationId(long routeStationId) {
        this.routeStationId = routeStationId;
    }

    public void setRouteStationName(String routeStationName) {
        this.routeStationName = routeStationName;
    }
}
