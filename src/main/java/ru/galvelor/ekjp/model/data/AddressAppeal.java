/*
 * Holds one address record for an appeal: a free-form name and text, the address split into
 * country, area, locality, street and premise parts, two coordinate pairs, and identifier and
 * postal codes, each with a plain setter and getter. It implements Parcelable so it can be passed
 * between Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressAppeal implements Parcelable {

    /**
     * Android calls CREATOR to rebuild instances, and arrays of them, from a Parcel;
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Creator<AddressAppeal> CREATOR = new Creator<AddressAppeal>() {
        @Override
        public AddressAppeal createFromParcel(Parcel in) {
            return new AddressAppeal(in);
        }

        @Override
        public AddressAppeal[] newArray(int size) {
            return new AddressAppeal[size];
        }
    };

    /**
     * Fields are package-private, so classes in the same package can read or write them without
     * going through the accessors.
     */
    String name;
    String text;
    String addressLine;
    String countryName;
    String administrativeAreaName;
    String subAdministrativeAreaName;
    String localityName;
    String dependentLocality;
    String thoroughfareName;
    String premiseNumber;
    /**
     * No boolean write is used for this flag; it travels through the Parcel as a single byte, 1
     * for true and 0 for false.
     */
    boolean isManual;
    double latitude;
    double longitude;
    /**
     * A second coordinate pair kept apart from latitude and longitude; like them, it stays 0.0
     * until a setter is called.
     */
    double latitudeDistrictManual;
    double longitudeDistrictManual;
    String fiasId;
    String fiasCode;
    String postalCode;

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setAdministrativeAreaName(String administrativeAreaName) {
        this.administrativeAreaName = administrativeAreaName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDependentLocality(String dependentLocality) {
        this.dependentLocality = dependentLocality;
    }

    public void setFiasCode(String fiasCode) {
        this.fiasCode = fiasCode;
    }

    public void setFiasId(String fiasId) {
        this.fiasId = fiasId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeDistrictManual(double latitudeDistrictManual) {
        this.latitudeDistrictManual = latitudeDistrictManual;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeDistrictManual(double longitudeDistrictManual) {
        this.longitudeDistrictManual = longitudeDistrictManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPremiseNumber(String premiseNumber) {
        this.premiseNumber = premiseNumber;
    }

    public void setSubAdministrativeAreaName(String subAdministrativeAreaName) {
        this.subAdministrativeAreaName = subAdministrativeAreaName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThoroughfareName(String thoroughfareName) {
        this.thoroughfareName = thoroughfareName;
    }

    /**
     * Leaves every String null, isManual false and every double 0.0, so callers fill the record
     * through the setters.
     */
    public AddressAppeal(){
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAdministrativeAreaName() {
        return administrativeAreaName;
    }

    public String getSubAdministrativeAreaName() {
        return subAdministrativeAreaName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public String getDependentLocality() {
        return dependentLocality;
    }

    public String getThoroughfareName() {
        return thoroughfareName;
    }

    public String getPremiseNumber() {
        return premiseNumber;
    }

    public boolean isManual() {
        return isManual;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitudeDistrictManual() {
        return latitudeDistrictManual;
    }

    public double getLongitudeDistrictManual() {
        return longitudeDistrictManual;
    }

    public String getFiasId() {
        return fiasId;
    }

    public String getFiasCode() {
        return fiasCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: ten strings, one byte, four doubles, then three strings.
     * Adding, removing or reordering a write without making the same change in the Parcel
     * constructor shifts every later read onto the wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(text);
        parcel.writeString(addressLine);
        parcel.writeString(countryName);
        parcel.writeString(administrativeAreaName);
        parcel.writeString(subAdministrativeAreaName);
        parcel.writeString(localityName);
        parcel.writeString(dependentLocality);
        parcel.writeString(thoroughfareName);
        parcel.writeString(premiseNumber);
        parcel.writeByte((byte) (isManual ? 1 : 0));
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitudeDistrictManual);
        parcel.writeDouble(longitudeDistrictManual);
        parcel.writeString(fiasId);
        parcel.writeString(fiasCode);
        parcel.writeString(postalCode);
    }

    /**
     * Reads must mirror writeToParcel exactly, because a Parcel stores no field names; a null
     * string written by writeString comes back as null.
     */
    protected AddressAppeal(Parcel in) {
        name = in.readString();
        text = in.readString();
        addressLine = in.readString();
        countryName = in.readString();
        administrativeAreaName = in.readString();
        subAdministrativeAreaName = in.readString();
        localityName = in.readString();
        dependentLocality = in.readString();
        thoroughfareName = in.readString();
        premiseNumber = in.readString();
        // Any nonzero byte decodes as true, which matches the 1 or 0 written in writeToParcel.
        isManual = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        latitudeDistrictManual = in.readDouble();
        longitudeDistrictManual = in.readDouble();
        fiasId = in.readString();
        fiasCode = in.readString();
        postalCode = in.readString();
    }
}
