/*
 * Models a geocoder JSON reply for Gson to fill: Response wraps a GeoObjectCollection, whose
 * featureMember list holds Wrapper entries, each with one GeoObject whose metadata descends
 * through GeocoderMetaData, AddressDetails, Country and AdministrativeArea down to Locality,
 * Thoroughfare and Premise. Fields marked @SerializedName take the capitalised JSON keys, and the
 * rest are matched by their own field names. Coordinates arrive as strings, and Point and
 * GeocoderResponseMetaData turn them into Geopoint values through Geopoint.newInstance, which
 * reads them longitude first. Any level missing from the JSON is left null, so callers walking
 * down the tree must check each step.
 */
package ru.galvelor.ekjp.model.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class YandexGeocode {

    /**
     * Root of the parsed tree; Gson leaves it null when the reply has no response key.
     */
    Response response;

    public void setResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Plain latitude and longitude pair. Unlike the other nested classes it is static, so
     * newInstance can build one without a YandexGeocode instance; no field in this model has this
     * type, so Gson never fills it directly.
     */
    public static class Geopoint {
        private double latitude;
        private double longitude;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public Geopoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        // The geocode string holds longitude first, then latitude
        static public Geopoint newInstance(String geocode, String separator) {
            // Null or empty input returns null before any splitting.
            if (TextUtils.isEmpty(geocode))
                return null;
            try {
                // split takes a regular expression; the two separators passed in this class, a
                // space and a comma, have no special meaning in a pattern. Example: "37.62 55.75"
                // split on " " gives ["37.62", "55.75"], so the result is latitude 55.75 and
                // longitude 37.62; any parts after the second are ignored.
                String[] pointArr = geocode.split(separator);
                return new Geopoint(Double.parseDouble(pointArr[1]), Double.parseDouble(pointArr[0]));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public class Premise {
        @SerializedName("PremiseNumber")
        String premiseNumber;

        public void setPremiseNumber(String premiseNumber) {
            this.premiseNumber = premiseNumber;
        }

        public String getPremiseNumber() {
            return premiseNumber;
        }
    }

    public class Thoroughfare {
        @SerializedName("Premise")
        Premise premise;
        @SerializedName("ThoroughfareName")
        String thoroughfareName;

        public void setPremise(Premise premise) {
            this.premise = premise;
        }

        public void setThoroughfareName(String thoroughfareName) {
            this.thoroughfareName = thoroughfareName;
        }

        public String getThoroughfareName() {
            return thoroughfareName;
        }

        public Premise getPremise() {
            return premise;
        }
    }

    public class DependentLocality {
        @SerializedName("DependentLocalityName")
        String dependentLocalityName;
        @SerializedName("Thoroughfare")
        Thoroughfare thoroughfare;

        public void setDependentLocalityName(String dependentLocalityName) {
            this.dependentLocalityName = dependentLocalityName;
        }

        public void setThoroughfare(Thoroughfare thoroughfare) {
            this.thoroughfare = thoroughfare;
        }

        public String getDependentLocalityName() {
            return dependentLocalityName;
        }

        public Thoroughfare getThoroughfare() {
            return thoroughfare;
        }
    }

    /**
     * Gson fills whichever of dependentLocality, thoroughfare and premise the JSON holds at this
     * level, so a street can sit directly under the locality or one level deeper inside
     * DependentLocality; code reading a street name has to try both paths.
     */
    public class Locality {
        @SerializedName("LocalityName")
        String localityName;
        @SerializedName("DependentLocality")
        DependentLocality dependentLocality;
        @SerializedName("Thoroughfare")
        Thoroughfare thoroughfare;
        @SerializedName("Premise")
        Premise premise;

        public void setDependentLocality(DependentLocality dependentLocality) {
            this.dependentLocality = dependentLocality;
        }

        public void setLocalityName(String localityName) {
            this.localityName = localityName;
        }

        public void setPremise(Premise premise) {
            this.premise = premise;
        }

        public void setThoroughfare(Thoroughfare thoroughfare) {
            this.thoroughfare = thoroughfare;
        }

        public String getLocalityName() {
            return localityName;
        }

        public DependentLocality getDependentLocality() {
            return dependentLocality;
        }

        public Thoroughfare getThoroughfare() {
            return thoroughfare;
        }

        public Premise getPremise() {
            return premise;
        }
    }

    public class SubAdministrativeArea {
        @SerializedName("Locality")
        Locality locality;
        @SerializedName("SubAdministrativeAreaName")
        String subAdministrativeAreaName;

        public void setLocality(Locality locality) {
            this.locality = locality;
        }

        public void setSubAdministrativeAreaName(String subAdministrativeAreaName) {
            this.subAdministrativeAreaName = subAdministrativeAreaName;
        }

        public String getSubAdministrativeAreaName() {
            return subAdministrativeAreaName;
        }

        public Locality getLocality() {
            return locality;
        }
    }

    /**
     * Likewise a Locality can appear here directly or inside subAdministrativeArea, depending on
     * how deep the reply nests the address, so both fields need checking.
     */
    public class AdministrativeArea {
        @SerializedName("AdministrativeAreaName")
        String administrativeAreaName;
        @SerializedName("SubAdministrativeArea")
        SubAdministrativeArea subAdministrativeArea;
        @SerializedName("Locality")
        Locality locality;

        public void setAdministrativeAreaName(String administrativeAreaName) {
            this.administrativeAreaName = administrativeAreaName;
        }

        public void setLocality(Locality locality) {
            this.locality = locality;
        }

        public void setSubAdministrativeArea(SubAdministrativeArea subAdministrativeArea) {
            this.subAdministrativeArea = subAdministrativeArea;
        }

        public String getAdministrativeAreaName() {
            return administrativeAreaName;
        }

        public SubAdministrativeArea getSubAdministrativeArea() {
            return subAdministrativeArea;
        }

        public Locality getLocality() {
            return locality;
        }
    }

    public class Country {

        @SerializedName("AddressLine")
        String addressLine;
        @SerializedName("CountryName")
        String countryName;
        @SerializedName("AdministrativeArea")
        AdministrativeArea administrativeArea;

        public void setAddressLine(String addressLine) {
            this.addressLine = addressLine;
        }

        public void setAdministrativeArea(AdministrativeArea administrativeArea) {
            this.administrativeArea = administrativeArea;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getAddressLine() {
            return addressLine;
        }

        public String getCountryName() {
            return countryName;
        }

        public AdministrativeArea getAdministrativeArea() {
            return administrativeArea;
        }
    }

    public class AddressDetails {
        @SerializedName("Country")
        Country country;

        public void setCountry(Country country) {
            this.country = country;
        }

        public Country getCountry() {
            return country;
        }
    }

    public class GeocoderMetaData {
        String text;
        @SerializedName("AddressDetails")
        AddressDetails addressDetails;

        public void setAddressDetails(AddressDetails addressDetails) {
            this.addressDetails = addressDetails;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }


        public AddressDetails getAddressDetails() {
            return addressDetails;
        }
    }

    public class MetaDataProperty {
        @SerializedName("GeocoderMetaData")
        GeocoderMetaData geocoderMetaData;

        public void setGeocoderMetaData(GeocoderMetaData geocoderMetaData) {
            this.geocoderMetaData = geocoderMetaData;
        }

        public GeocoderMetaData getGeocoderMetaData() {
            return geocoderMetaData;
        }
    }

    public class GeoObject {
        /**
         * Uses the same JSON key as GeoObjectCollection.metaDataProperty but a different type: at
         * this level it leads to address details, while at the collection level it leads to
         * ResponseMetaDataProperty and the request data.
         */
        MetaDataProperty metaDataProperty;
        String description;
        String name;
        @SerializedName("Point")
        Point point;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMetaDataProperty(MetaDataProperty metaDataProperty) {
            this.metaDataProperty = metaDataProperty;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(Point point) {
            this.point = point;
        }

        public MetaDataProperty getMetaDataProperty() {
            return metaDataProperty;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public Point getPoint() {
            return point;
        }
    }

    public class Point {
        String pos;

        public void setPos(String pos) {
            this.pos = pos;
        }

        public String getPos() {
            return pos;
        }

        /**
         * pos is space-separated, longitude first. The string is parsed afresh on each call, and
         * the result is null when pos is empty or cannot be parsed.
         */
        public Geopoint getGeopoint(){
            return Geopoint.newInstance(pos, " ");
        }
    }


    /**
     * Mirrors each element of the featureMember array, an object holding a single GeoObject key;
     * the list keeps the order of the JSON array.
     */
    public class Wrapper {
        @SerializedName("GeoObject")
        GeoObject geoObject;

        public void setGeoObject(GeoObject geoObject) {
            this.geoObject = geoObject;
        }

        public GeoObject getGeoObject() {
            return geoObject;
        }
    }

    public class GeocoderResponseMetaData {
        String request;
        @SerializedName("Point")
        Point point;

        public void setPoint(Point point) {
            this.point = point;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getRequest() {
            return request;
        }

        public Point getPoint() {
            return point;
        }

        /**
         * Splits on a comma, unlike Point.pos which is split on a space, so a value only parses
         * when request is a comma-separated longitude,latitude pair. For example "37.62,55.75"
         * gives latitude 55.75 and longitude 37.62, while a one-word text such as "Moscow" has no
         * second part and yields null.
         */
        public Geopoint getRequestGeopoint() {
            return Geopoint.newInstance(request, ",");
        }
    }

    public class ResponseMetaDataProperty {
        @SerializedName("GeocoderResponseMetaData")
        GeocoderResponseMetaData geocoderResponseMetaData;

        public void setGeocoderResponseMetaData(GeocoderResponseMetaData geocoderResponseMetaData) {
            this.geocoderResponseMetaData = geocoderResponseMetaData;
        }

        public GeocoderResponseMetaData getGeocoderResponseMetaData() {
            return geocoderResponseMetaData;
        }
    }

    public class GeoObjectCollection {
        ResponseMetaDataProperty metaDataProperty;
        /**
         * Null when the key is absent and possibly empty, so callers must check both before taking
         * an element.
         */
        ArrayList<Wrapper> featureMember;

        public void setFeatureMember(ArrayList<Wrapper> featureMember) {
            this.featureMember = featureMember;
        }

        public void setMetaDataProperty(ResponseMetaDataProperty metaDataProperty) {
            this.metaDataProperty = metaDataProperty;
        }

        public ResponseMetaDataProperty getMetaDataProperty() {
            return metaDataProperty;
        }

        public ArrayList<Wrapper> getFeatureMember() {
            return featureMember;
        }
    }

    public class Response {
        @SerializedName("GeoObjectCollection")
        GeoObjectCollection geoObjectCollection;

        public void setGeoObjectCollection(GeoObjectCollection geoObjectCollection) {
            this.geoObjectCollection = geoObjectCollection;
        }

        public GeoObjectCollection getGeoObjectCollection() {
            return geoObjectCollection;
        }
    }
}
