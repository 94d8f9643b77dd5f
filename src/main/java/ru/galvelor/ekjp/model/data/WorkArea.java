/*
 * Groups seven optional parts of a work area, each of its own Parcelable type, so they can travel
 * together in one Parcel. Each part is written with writeParcelable and read back with
 * readParcelable in a fixed order, and any part may be null. The only constructor reads from a
 * Parcel, so an instance of this class is built by unparceling and then changed through the
 * setters.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkArea implements Parcelable {
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * without going through the accessors.
     */
    ForestryWork forestryWork;
    ForestryProtection forestryProtection;
    Agricultural agricultural;
    NonLegalBuilding nonlegalBuilding;
    Garbage garbage;
    WorkAreaGarbagePlace workAreaGarbagePlace;
    EmergencyShutDownPlace emergencyShutdownPlace;

    public void setAgricultural(Agricultural agricultural) {
        this.agricultural = agricultural;
    }

    public void setEmergencyShutdownPlace(EmergencyShutDownPlace emergencyShutdownPlace) {
        this.emergencyShutdownPlace = emergencyShutdownPlace;
    }

    public void setForestryProtection(ForestryProtection forestryProtection) {
        this.forestryProtection = forestryProtection;
    }

    public void setForestryWork(ForestryWork forestryWork) {
        this.forestryWork = forestryWork;
    }

    public void setGarbage(Garbage garbage) {
        this.garbage = garbage;
    }

    public void setNonlegalBuilding(NonLegalBuilding nonlegalBuilding) {
        this.nonlegalBuilding = nonlegalBuilding;
    }

    public void setWorkAreaGarbagePlace(WorkAreaGarbagePlace workAreaGarbagePlace) {
        this.workAreaGarbagePlace = workAreaGarbagePlace;
    }

    public ForestryWork getForestryWork() {
        return forestryWork;
    }

    public ForestryProtection getForestryProtection() {
        return forestryProtection;
    }

    public Agricultural getAgricultural() {
        return agricultural;
    }

    public NonLegalBuilding getNonlegalBuilding() {
        return nonlegalBuilding;
    }

    public Garbage getGarbage() {
        return garbage;
    }

    public WorkAreaGarbagePlace getWorkAreaGarbagePlace() {
        return workAreaGarbagePlace;
    }

    public EmergencyShutDownPlace getEmergencyShutdownPlace() {
        return emergencyShutdownPlace;
    }

    /**
     * Android finds this static CREATOR to rebuild a WorkArea from a Parcel; it calls the Parcel
     * constructor, whose read order must match writeToParcel.
     */
    public static final Creator<WorkArea> CREATOR = new Creator<WorkArea>() {
        @Override
        public WorkArea createFromParcel(Parcel source) {
            return new WorkArea(source);
        }

        @Override
        public WorkArea[] newArray(int size) {
            return new WorkArea[size];
        }
    };

    /**
     * Reads the seven parts in the same order that writeToParcel writes them. Swapping two lines
     * would hand each read the wrong data and the wrong class loader, so both methods must change
     * together. A part written as null comes back as null.
     */
    public WorkArea(Parcel in) {
        forestryWork = in.readParcelable(ForestryWork.class.getClassLoader());
        forestryProtection = in.readParcelable(ForestryProtection.class.getClassLoader());
        agricultural = in.readParcelable(Agricultural.class.getClassLoader());
        nonlegalBuilding = in.readParcelable(NonLegalBuilding.class.getClassLoader());
        garbage = in.readParcelable(Garbage.class.getClassLoader());
        workAreaGarbagePlace = in.readParcelable(WorkAreaGarbagePlace.class.getClassLoader());
        emergencyShutdownPlace = in.readParcelable(EmergencyShutDownPlace.class.getClassLoader());
    }

    /**
     * writeParcelable records each object's class along with its data, which lets readParcelable
     * recreate the right type, or return null for a part that was never set.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(forestryWork, flags);
        dest.writeParcelable(forestryProtection, flags);
        dest.writeParcelable(agricultural, flags);
        dest.writeParcelable(nonlegalBuilding, flags);
        dest.writeParcelable(garbage, flags);
        dest.writeParcelable(workAreaGarbagePlace, flags);
        dest.writeParcelable(emergencyShutdownPlace, flags);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }


}
