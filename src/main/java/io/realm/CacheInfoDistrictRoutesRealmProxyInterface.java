package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for CacheInfoDistrictRoutes: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface CacheInfoDistrictRoutesRealmProxyInterface {
    long realmGet$districtId();
    long realmGet$lastUpdate();
    void realmSet$districtId(long districtId);
    void realmSet$lastUpdate(long lastUpdate);
}
