/*
 * Stores a user's route answer and parcels it for passing between Android components. It holds the
 * candidate routes and stations, the chosen route and station (each as an id plus display text), a
 * card string and a chosen Calendar. Setters and getters only copy references. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two methods must
 * be edited together.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;

public class UserRouteAnswerForMessage implements Parcelable {
    public void setRouteStations(ArrayList<RouteStation> routeStations) {
        this.routeStations = routeStations;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public void setSelectedCalendar(Calendar selectedCalendar) {
        this.selectedCalendar = selectedCalendar;
    }

    public void setSelectedCardStrelka(String selectedCardStrelka) {
        this.selectedCardStrelka = selectedCardStrelka;
    }

    public void setSelectedRouteId(long selectedRouteId) {
        this.selectedRouteId = selectedRouteId;
    }

    public void setSelectedRouteStationId(long selectedRouteStationId) {
        this.selectedRouteStationId = selectedRouteStationId;
    }

    public void setSelectedRouteStationText(String selectedRouteStationText) {
        this.selectedRouteStationText = selectedRouteStationText;
    }

    public void setSelectedRouteText(String selectedRouteText) {
        this.selectedRouteText = selectedRouteText;
    }

    private ArrayList<Route> routes;
    private ArrayList<RouteStation> routeStations;
    /**
     * This is a primitive, so an unset value parcels and reads back as 0.
     */
    private long selectedRouteId;
    /**
     * Nothing in this class keeps the text consistent with selectedRouteId or with the routes
     * list.
     */
    private String selectedRouteText;
    private long selectedRouteStationId;
    private String selectedRouteStationText;
    private String selectedCardStrelka;
    /**
     * Parceled as a Java-serialized object, not field by field.
     */
    private Calendar selectedCalendar;

    /**
     * Leaves lists and strings null and ids at 0.
     */
    public UserRouteAnswerForMessage() {
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public ArrayList<RouteStation> getRouteStations() {
        return routeStations;
    }

    public long getSelectedRouteId() {
        return selectedRouteId;
    }

    public String getSelectedRouteText() {
        return selectedRouteText;
    }

    public long getSelectedRouteStationId() {
        return selectedRouteStationId;
    }

    public String getSelectedRouteStationText() {
        return selectedRouteStationText;
    }

    public String getSelectedCardStrelka() {
        return selectedCardStrelka;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    private UserRouteAnswerForMessage(Parcel in) {
        // Each list read returns null if a null list was written, so routes and routeStations may
        // be null after unparceling.
        this.routes = in.createTypedArrayList(Route.CREATOR);
        this.routeStations = in.createTypedArrayList(RouteStation.CREATOR);
        this.selectedRouteId = in.readLong();
        this.selectedRouteText = in.readString();
        this.selectedRouteStationId = in.readLong();
        this.selectedRouteStationText = in.readString();
        this.selectedCardStrelka = in.readString();
        // The cast is needed because readSerializable returns Serializable; a calendar written as
        // null comes back as null.
        this.selectedCalendar = (Calendar) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: two typed lists, then long, string, long,
        // string, string and serializable.
        dest.writeTypedList(this.routes);
        dest.writeTypedList(this.routeStations);
        dest.writeLong(this.selectedRouteId);
        dest.writeString(this.selectedRouteText);
        dest.writeLong(this.selectedRouteStationId);
        dest.writeString(this.selectedRouteStationText);
        dest.writeString(this.selectedCardStrelka);
        dest.writeSerializable(this.selectedCalendar);
    }

    public static final Parcelable.Creator<UserRouteAnswerForMessage> CREATOR = new Parcelable.Creator<UserRouteAnswerForMessage>() {
        @Override
        public UserRouteAnswerForMessage createFromParcel(Parcel source) {
            return new UserRouteAnswerForMessage(source);
        }

        @Override
        public UserRouteAnswerForMessage[] newArray(int size) {
            return new UserRouteAnswerForMessage[size];
        }
    };
}
