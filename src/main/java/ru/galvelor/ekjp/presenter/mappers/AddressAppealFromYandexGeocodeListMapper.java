/*
 * Converts a Yandex geocoder response into one AddressAppeal per feature member, in order. For
 * each feature it picks coordinates in a mode-dependent order and copies the text and country
 * line. It then walks the nested address tree from administrative area down through locality,
 * street and premise, filling whichever levels are present. The parse helpers chain into each
 * other and all return the object they were given, so an early return from the lambda yields the
 * same object as the final one.
 */
package ru.galvelor.ekjp.presenter.mappers;

import java.util.ArrayList;

import ru.galvelor.ekjp.model.data.AddressAppeal;
import ru.galvelor.ekjp.model.data.YandexGeocode;

import rx.Observable;
import rx.functions.Func1;

public class AddressAppealFromYandexGeocodeListMapper implements Func1<YandexGeocode, ArrayList<AddressAppeal>> {
    /**
     * Selects the coordinate lookup order. It is package-visible and set only by the constructor.
     */
    int geocodeType;
    
    private final static int GEOCODE_BY_COORDINATES = 1;
    private final static int GEOCODE_BY_NAME = 2;
    
    /**
     * Any value other than GEOCODE_BY_COORDINATES behaves as name mode, because the lookup tests
     * only for that one constant.
     */
    public AddressAppealFromYandexGeocodeListMapper(int geocodeType) {
        this.geocodeType = geocodeType;
    }
    
    public static AddressAppealFromYandexGeocodeListMapper instanceByCoordinates() {
        return new AddressAppealFromYandexGeocodeListMapper(GEOCODE_BY_COORDINATES);
    }
    
    public static AddressAppealFromYandexGeocodeListMapper instanceByName() {
        return new AddressAppealFromYandexGeocodeListMapper(GEOCODE_BY_NAME);
    }
    
    @Override
    public ArrayList<AddressAppeal> call(YandexGeocode yandexGeocode) {
        // The response, collection and feature member list are read without null checks. A null
        // feature or geoObject still adds an AddressAppeal with no fields set, so the result has
        // as many entries as featureMember.
        return new ArrayList<>(
                Observable.from(yandexGeocode.getResponse().getGeoObjectCollection().getFeatureMember())
                        .map(feature -> {
                            AddressAppeal addressAppeal = new AddressAppeal();
                            if (feature != null) {
                                YandexGeocode.GeoObject geoObject = feature.getGeoObject();
                                if (geoObject != null) {
                                    addressAppeal.setName(geoObject.getName());
                                    
                                    YandexGeocode.Geopoint geopoint = null;
                                    // In coordinate mode the response-level point is tried first
                                    // and the feature's own point is the fallback; name mode
                                    // reverses this order. The response-level point is shared by
                                    // the whole response, so when it exists every feature in
                                    // coordinate mode gets the same latitude and longitude.
                                    if (geocodeType == GEOCODE_BY_COORDINATES) {
                                        geopoint = getGeopointByCoordinates(yandexGeocode.getResponse().getGeoObjectCollection().getMetaDataProperty());
                                        if (geopoint == null) {
                                            geopoint = getGeopointByName(geoObject.getPoint());
                                        }
                                    } else {
                                        geopoint = getGeopointByName(geoObject.getPoint());
                                        if (geopoint == null) {
                                            geopoint = getGeopointByCoordinates(yandexGeocode.getResponse().getGeoObjectCollection().getMetaDataProperty());
                                        }
                                    }
                                    // If neither source yields a point, latitude and longitude
                                    // keep whatever values a new AddressAppeal starts with.
                                    if (geopoint != null) {
                                        addressAppeal.setLatitude(geopoint.getLatitude());
                                        addressAppeal.setLongitude(geopoint.getLongitude());
                                    }
                                    
                                    if (geoObject.getMetaDataProperty() != null) {
                                        YandexGeocode.GeocoderMetaData geocoderMetaData = geoObject.getMetaDataProperty().getGeocoderMetaData();
                                        if (geocoderMetaData != null) {
                                            addressAppeal.setText(geocoderMetaData.getText());
                                            
                                            if (geocoderMetaData.getAddressDetails() != null){
                                                YandexGeocode.Country country = geocoderMetaData.getAddressDetails().getCountry();
                                                if (country != null){
                                                    addressAppeal.setCountryName(country.getCountryName());
                                                    addressAppeal.setAddressLine(country.getAddressLine());
                                                    
                                                    YandexGeocode.AdministrativeArea administrativeArea = country.getAdministrativeArea();
                                                    if (administrativeArea != null){
                                                        addressAppeal.setAdministrativeAreaName(administrativeArea.getAdministrativeAreaName());
    
                                                        // A sub-administrative area takes precedence. The
                                                        // locality directly under the administrative area is
                                                        // read only when there is no sub-administrative
                                                        // area.
                                                        if (administrativeArea.getSubAdministrativeArea() != null){
                                                            return parseSubAdministrativeArea(addressAppeal, administrativeArea.getSubAdministrativeArea());
                                                        } else if (administrativeArea.getLocality() != null){
                                                            return parseLocality(addressAppeal, administrativeArea.getLocality());
                                                        }
                                                    }
                                                }
                                            }
                                            
                                        }
                                    }
                                
                                }
                            }
                            return addressAppeal;
                        })
                        .toList()
                        .toBlocking()
                        .first());
    }
    
    /**
     * Prefers the point in the response metadata and falls back to the request point only when
     * that point object is absent. A present point with no geopoint returns null without trying
     * the request point. The method also returns null if either metadata level is missing.
     */
    private YandexGeocode.Geopoint getGeopointByCoordinates(YandexGeocode.ResponseMetaDataProperty responseMetaDataProperty) {
        if (responseMetaDataProperty != null) {
            YandexGeocode.GeocoderResponseMetaData geocoderResponseMetaData = responseMetaDataProperty.getGeocoderResponseMetaData();
            if (geocoderResponseMetaData != null) {
                YandexGeocode.Point point = geocoderResponseMetaData.getPoint();
                if (point != null) {
                    return point.getGeopoint();
                } else {
                    return geocoderResponseMetaData.getRequestGeopoint();
                }
            }
        }
        return null;
    }
    
    /**
     * Reads the feature's own point, or returns null when the feature has none.
     */
    private YandexGeocode.Geopoint getGeopointByName(YandexGeocode.Point featurePoint) {
        if (featurePoint != null) {
            return featurePoint.getGeopoint();
        }
        return null;
    }
    
    /**
     * Records the sub-area name, then continues into its locality if there is one.
     */
    private AddressAppeal parseSubAdministrativeArea(AddressAppeal addressAppeal, YandexGeocode.SubAdministrativeArea subAdministrativeArea){
        addressAppeal.setSubAdministrativeAreaName(subAdministrativeArea.getSubAdministrativeAreaName());
        if (subAdministrativeArea.getLocality() != null){
            return parseLocality(addressAppeal, subAdministrativeArea.getLocality());
        } else {
            return addressAppeal;
        }
    }
    
    /**
     * Follows only one child. A dependent locality wins over a thoroughfare, which wins over a
     * premise. So a locality holding both takes the street only from inside the dependent
     * locality.
     */
    private AddressAppeal parseLocality(AddressAppeal addressAppeal, YandexGeocode.Locality locality){
        addressAppeal.setLocalityName(locality.getLocalityName());
        if (locality.getDependentLocality() != null){
            return parseDependentLocality(addressAppeal, locality.getDependentLocality());
        } else if (locality.getThoroughfare() != null){
            return parseThoroughfare(addressAppeal, locality.getThoroughfare());
        } else if (locality.getPremise() != null){
            return parsePremise(addressAppeal, locality.getPremise());
        } else {
            return addressAppeal;
        }
    }
    
    /**
     * Below a dependent locality only a thoroughfare is followed; a premise placed directly under
     * it is not read.
     */
    private AddressAppeal parseDependentLocality(AddressAppeal addressAppeal, YandexGeocode.DependentLocality dependentLocality){
        addressAppeal.setDependentLocality(dependentLocality.getDependentLocalityName());
        if (dependentLocality.getThoroughfare() != null){
            return parseThoroughfare(addressAppeal, dependentLocality.getThoroughfare());
        } else {
            return addressAppeal;
        }
    }
    
    /**
     * Sets the street name and, if present, the premise number beneath it.
     */
    private AddressAppeal parseThoroughfare(AddressAppeal addressAppeal, YandexGeocode.Thoroughfare thoroughfare){
        addressAppeal.setThoroughfareName(thoroughfare.getThoroughfareName());
        if (thoroughfare.getPremise() != null){
            return parsePremise(addressAppeal, thoroughfare.getPremise());
        } else {
            return addressAppeal;
        }
    }
    
    /**
     * End of the chain: the premise number is the deepest field filled.
     */
    private AddressAppeal parsePremise(AddressAppeal addressAppeal, YandexGeocode.Premise premise){
        addressAppeal.setPremiseNumber(premise.getPremiseNumber());
        return addressAppeal;
    }
}
