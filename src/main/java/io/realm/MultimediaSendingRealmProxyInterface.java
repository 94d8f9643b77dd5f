package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for MultimediaSending: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface MultimediaSendingRealmProxyInterface {
    String realmGet$compressMediaUri();
    int realmGet$countErrorSending();
    long realmGet$imageId();
    long realmGet$imgPackId();
    boolean realmGet$isUploading();
    long realmGet$lastSendingTime();
    long realmGet$localAppealId();
    int realmGet$mediaType();
    String realmGet$mediaUri();
    void realmSet$compressMediaUri(String compressMediaUri);
    void realmSet$countErrorSending(int countErrorSending);
    void realmSet$imageId(long imageId);
    void realmSet$imgPackId(long imgPackId);
    void realmSet$isUploading(boolean isUploading);
    void realmSet$lastSendingTime(long lastSendingTime);
    void realmSet$localAppealId(long localAppealId);
    void realmSet$mediaType(int mediaType);
    void realmSet$mediaUri(String mediaUri);
}
