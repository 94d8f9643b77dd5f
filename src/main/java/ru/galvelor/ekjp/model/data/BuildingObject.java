/*
 * Describes a construction object: its identifiers, coordinates, status strings, developer, images
 * and flags. Gson fills it from JSON by field name, and @SerializedName changes the key for three
 * fields. Setters let other code build it by hand, and the Parcel constructor and writeToParcel
 * carry its own fields across Android components. BuildingObjectDetails extends it, calling the
 * protected Parcel constructor and super.writeToParcel so that its own fields follow this block in
 * the parcel. A second constructor builds a plain object from a details instance.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuildingObject extends BaseModel implements SourceMapItem, Parcelable {

    private long id;
    private long extId;
    private String housingComplex;
    private String name;
    private double latitude;
    private double longitude;
    private String purpose;
    private String expectedEndDate;
    private String address;
    private String constructionStatus;
    private String constructionStatusMA;
    /**
     * The key "constructionStatusMa" differs in case from "constructionStatusMA", the default key
     * of the field above, so Gson fills these two fields from two separate JSON keys.
     */
    @SerializedName("constructionStatusMa")
    private String constructionStatusNewMA;
    private String developer;
    private String municipality;
    private ArrayList<String> images;
    /**
     * The key "fullimages" gives structured entries with name, timestamp and description, while
     * images above holds plain strings from its default key.
     */
    @SerializedName("fullimages")
    private ArrayList<BuildingImages> buildingImages;
    private int zoneId;
    /**
     * Boolean fields go into the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean favorite;
    private String registrationDduIsBlocked;
    private String recoveryStage;
    private String covidRate;
    private boolean builtWithEscrow;
    private String ddu;
    /**
     * The JSON key "natType" maps to this int; if the key is absent, the field keeps its default
     * of 0.
     */
    @SerializedName("natType")
    private int nationalProjectType;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingImages(ArrayList<BuildingImages> buildingImages) {
        this.buildingImages = buildingImages;
    }

    public void setBuiltWithEscrow(boolean builtWithEscrow) {
        this.builtWithEscrow = builtWithEscrow;
    }

    public void setConstructionStatus(String constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public void setConstructionStatusMA(String constructionStatusMA) {
        this.constructionStatusMA = constructionStatusMA;
    }

    public void setConstructionStatusNewMA(String constructionStatusNewMA) {
        this.constructionStatusNewMA = constructionStatusNewMA;
    }

    public void setCovidRate(String covidRate) {
        this.covidRate = covidRate;
    }

    public void setDdu(String ddu) {
        this.ddu = ddu;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setExpectedEndDate(String expectedEndDate) {
        this.expectedEndDate = expectedEndDate;
    }

    public void setExtId(long extId) {
        this.extId = extId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHousingComplex(String housingComplex) {
        this.housingComplex = housingComplex;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalProjectType(int nationalProjectType) {
        this.nationalProjectType = nationalProjectType;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRecoveryStage(String recoveryStage) {
        this.recoveryStage = recoveryStage;
    }

    public void setRegistrationDduIsBlocked(String registrationDduIsBlocked) {
        this.registrationDduIsBlocked = registrationDduIsBlocked;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public long getId() {
        return id;
    }

    public long getExtId() { return extId; }

    public String getHousingComplex() { return housingComplex; }

    public String getName() { return name; }

    /**
     * These override a supertype declaration, so code handling the object through that type reads
     * these two fields.
     */
    @Override
    public double getLatitude() { return latitude; }

    @Override
    public double getLongitude() { return longitude; }

    public String getPurpose() { return purpose; }

    public String getExpectedEndDate() { return expectedEndDate; }

    public String getAddress() { return address; }

    public String getConstructionStatus() { return constructionStatus; }

    public String getConstructionStatusMA() { return constructionStatusMA; }

    public String getConstructionStatusNewMA() { return constructionStatusNewMA; }

    public String getDeveloper() { return developer; }

    public String getMunicipality() { return municipality; }

    public ArrayList<String> getImages() { return images; }

    public ArrayList<BuildingImages> getBuildingImages() { return buildingImages; }

    public int getZoneId() { return zoneId; }

    public boolean isFavorite() { return favorite; }

    public String getRegistrationDduIsBlocked() { return registrationDduIsBlocked; }

    public String getRecoveryStage() { return recoveryStage; }

    public String getCovidRate() { return covidRate; }

    public boolean isBuiltWithEscrow() { return builtWithEscrow; }

    public String getDdu() { return ddu; }

    public int getNationalProjectType() { return nationalProjectType; }

    /**
     * Gson uses this no-argument constructor when one is present, so fields missing from the JSON
     * stay 0, null or false.
     */
    public BuildingObject(){

    }

    /**
     * Copies values one by one from a details instance. The lists are assigned by reference,
     * because getImages and getBuildingImages return the stored fields, so both objects share the
     * same list objects. A null argument returns at once, leaving id 0, strings null and favorite
     * false.
     */
    public BuildingObject(BuildingObjectDetails object) {
        if(object == null)
            return;
        id = object.getId();
        extId = object.getExtId();
        housingComplex = object.getHousingComplex();
        name = object.getName();
        latitude = object.getLatitude();
        longitude = object.getLongitude();
        purpose = object.getPurpose();
        expectedEndDate = object.getExpectedEndDate();
        address = object.getAddress();
        constructionStatus = object.getConstructionStatus();
        constructionStatusMA = object.getConstructionStatusMA();
        constructionStatusNewMA = object.getConstructionStatusNewMA();
        developer = object.getDeveloper();
        municipality = object.getMunicipality();
        images = object.getImages();
        buildingImages = object.getBuildingImages();
        zoneId = object.getZoneId();
        favorite = object.isFavorite();
        registrationDduIsBlocked = object.getRegistrationDduIsBlocked();
        recoveryStage = object.getRecoveryStage();
    }


    /**
     * Protected so BuildingObjectDetails can read this block first. The reads must follow
     * writeToParcel type by type: two longs, two strings, two doubles, and so on. One mismatch,
     * such as reading a string where a double was written, shifts every later field.
     */
    protected BuildingObject(Parcel in) {
        id = in.readLong();
        extId = in.readLong();
        housingComplex = in.readString();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        purpose = in.readString();
        expectedEndDate = in.readString();
        address = in.readString();
        constructionStatus = in.readString();
        constructionStatusMA = in.readString();
        constructionStatusNewMA = in.readString();
        developer = in.readString();
        municipality = in.readString();
        // A list written as null by writeStringList or writeTypedList comes back as null here, not
        // as an empty list.
        images = in.createStringArrayList();
        // BuildingImages.CREATOR rebuilds each element from the bytes that writeTypedList wrote
        // through BuildingImages.writeToParcel.
        buildingImages = in.createTypedArrayList(BuildingImages.CREATOR);
        zoneId = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        favorite = in.readByte() != 0;
        registrationDduIsBlocked = in.readString();
        recoveryStage = in.readString();
        covidRate = in.readString();
        builtWithEscrow = in.readByte() != 0;
        ddu = in.readString();
        nationalProjectType = in.readInt();
    }

    /**
     * Rebuilds a plain BuildingObject. A parcel written by a BuildingObjectDetails must go through
     * that class's CREATOR, or its extra fields stay unread.
     */
    public static final Creator<BuildingObject> CREATOR = new Creator<BuildingObject>() {
        @Override
        public BuildingObject createFromParcel(Parcel in) {
            return new BuildingObject(in);
        }

        @Override
        public BuildingObject[] newArray(int size) {
            return new BuildingObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BuildingObjectDetails appends its fields after this block, so any field added here needs a
     * matching read in the protected constructor, placed before the subclass block.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(extId);
        parcel.writeString(housingComplex);
        parcel.writeString(name);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(purpose);
        parcel.writeString(expectedEndDate);
        parcel.writeString(address);
        parcel.writeString(constructionStatus);
        parcel.writeString(constructionStatusMA);
        parcel.writeString(constructionStatusNewMA);
        parcel.writeString(developer);
        parcel.writeString(municipality);
        parcel.writeStringList(images);
        parcel.writeTypedList(buildingImages);
        parcel.writeInt(zoneId);
        // True becomes 1 and false becomes 0, matching the readByte() != 0 check on the read side.
        parcel.writeByte((byte) (favorite ? 1 : 0));
        parcel.writeString(registrationDduIsBlocked);
        parcel.writeString(recoveryStage);
        parcel.writeString(covidRate);
        parcel.writeByte((byte) (builtWithEscrow ? 1 : 0));
        parcel.writeString(ddu);
        parcel.writeInt(nationalProjectType);
    }
}
