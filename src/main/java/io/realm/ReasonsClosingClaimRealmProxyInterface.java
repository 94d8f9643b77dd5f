package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for ReasonsClosingClaim: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface ReasonsClosingClaimRealmProxyInterface {
    int realmGet$reasonId();
    String realmGet$reasonName();
    int realmGet$reasonType();
    void realmSet$reasonId(int reasonId);
    void realmSet$reasonName(String reasonName);
    void realmSet$reasonType(int reasonType);
}
