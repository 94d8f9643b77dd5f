package ru.galvelor.ekjp.model.data;

/**
 * Body of the Dadata reverse geocoding (address by coordinates) request.
 */
public class DadataQueryByGeolocation {

    private double lat;
    private double lon;
    private int count;

    public DadataQueryByGeolocation(double lat, double lon, int count) {
        this.lat = lat;
        this.lon = lon;
        this.count = count;
    }
}
