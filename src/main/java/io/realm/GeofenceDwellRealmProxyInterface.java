package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for GeofenceDwell: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface GeofenceDwellRealmProxyInterface {
    long realmGet$geofenceId();
    long realmGet$startDwellDate();
    void realmSet$geofenceId(long geofenceId);
    void realmSet$startDwellDate(long startDwellDate);
}
