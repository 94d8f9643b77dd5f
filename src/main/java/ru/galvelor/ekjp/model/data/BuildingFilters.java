/*
 * Holds seven nullable filter lists for buildings, six of String values and one of
 * NationalProjectType, and carries them across Android boundaries as a Parcelable. writeToParcel
 * writes the lists in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuildingFilters implements Parcelable {


    /**
     * Getters return the stored list itself and setters store the given list, so changes a caller
     * makes to it show in this object; each list is null until set.
     */
    private ArrayList<String> purposes;

    public ArrayList<String> getPurposes() {
        return purposes;
    }

    public void setPurposes(ArrayList<String> purposes) {
        this.purposes = purposes;
    }

    private ArrayList<String> constructionStatusesMa;

    public ArrayList<String> getConstructionStatusesMa() {
        return constructionStatusesMa;
    }

    public void setConstructionStatusesMa(ArrayList<String> constructionStatusesMa) {
        this.constructionStatusesMa = constructionStatusesMa;
    }

    private ArrayList<String> supervisionDepartments;

    public ArrayList<String> getSupervisionDepartments() {
        return supervisionDepartments;
    }

    public void setSupervisionDepartments(ArrayList<String> supervisionDepartments) {
        this.supervisionDepartments = supervisionDepartments;
    }

    private ArrayList<String> developers;

    public ArrayList<String> getDevelopers() {
        return developers;
    }

    public void setDevelopers(ArrayList<String> developers) {
        this.developers = developers;
    }

    private ArrayList<String> municipalities;

    public ArrayList<String> getMunicipalities() {
        return municipalities;
    }

    public void setMunicipalities(ArrayList<String> municipalities) {
        this.municipalities = municipalities;
    }

    private ArrayList<String> housingComplexes;
    public ArrayList<String> getHousingComplexes() {
        return housingComplexes;
    }

    public void setHousingComplexes(ArrayList<String> housingComplexes) {
        this.housingComplexes = housingComplexes;
    }

    private ArrayList<NationalProjectType> natTypes;

    public ArrayList<NationalProjectType> getNatTypes() {
        return natTypes;
    }

    public void setNatTypes(ArrayList<NationalProjectType> natTypes) {
        this.natTypes = natTypes;
    }

    public BuildingFilters() {
    }

    /**
     * The reads must follow the order of writeToParcel exactly: purposes, constructionStatusesMa,
     * supervisionDepartments, developers, municipalities, housingComplexes, natTypes. Swapping two
     * lines would put one list's values into another field or misread the typed list. A list
     * written as null comes back as null.
     */
    protected BuildingFilters(Parcel in) {
        this.purposes = in.createStringArrayList();
        this.constructionStatusesMa = in.createStringArrayList();
        this.supervisionDepartments = in.createStringArrayList();
        this.developers = in.createStringArrayList();
        this.municipalities = in.createStringArrayList();
        this.housingComplexes = in.createStringArrayList();
        this.natTypes = in.createTypedArrayList(NationalProjectType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.purposes);
        dest.writeStringList(this.constructionStatusesMa);
        dest.writeStringList(this.supervisionDepartments);
        dest.writeStringList(this.developers);
        dest.writeStringList(this.municipalities);
        dest.writeStringList(this.housingComplexes);
        // Writes each NationalProjectType through its own writeToParcel, so that type must stay
        // Parcelable and keep a CREATOR for the read side.
        dest.writeTypedList(this.natTypes);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<BuildingFilters> CREATOR = new Creator<BuildingFilters>() {
        @Override
        public BuildingFilters createFromParcel(Parcel in) {
            return new BuildingFilters(in);
        }

        @Override
        public BuildingFilters[] newArray(int size) {
            return new BuildingFilters[size];
        }
    };
}
