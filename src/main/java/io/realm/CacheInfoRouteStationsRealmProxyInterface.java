package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for CacheInfoRouteStations: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface CacheInfoRouteStationsRealmProxyInterface {
    long realmGet$lastUpdate();
    long realmGet$routeId();
    void realmSet$lastUpdate(long lastUpdate);
    void realmSet$routeId(long routeId);
}
