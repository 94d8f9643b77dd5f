/*
 * Declares matching realmGet$ and realmSet$ accessors for one stored record: a long id, five
 * String fields, six boolean flags and an int bitmask. Realm model classes and their proxies
 * implement such interfaces, so every field read and write goes through these methods.
 */
package io.realm;

public interface EcurSubCategoryRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);
    String realmGet$category();
    void realmSet$category(String value);
    String realmGet$name();
    void realmSet$name(String value);
    boolean realmGet$isNeedCarNumber();
    void realmSet$isNeedCarNumber(boolean value);
    boolean realmGet$isNeedVideo();
    void realmSet$isNeedVideo(boolean value);
    boolean realmGet$isNeedPolicy();
    void realmSet$isNeedPolicy(boolean value);
    boolean realmGet$isPhotoRequired();
    void realmSet$isPhotoRequired(boolean value);
    boolean realmGet$isOnlyEsia();
    void realmSet$isOnlyEsia(boolean value);
    /**
     * The int holds up to 32 independent bits, and the interface sets no meaning or range on them.
     */
    int realmGet$routeBitmask();
    void realmSet$routeBitmask(int value);
    String realmGet$description();
    void realmSet$description(String value);
    boolean realmGet$isVisible();
    void realmSet$isVisible(boolean value);
    String realmGet$businessTag();
    void realmSet$businessTag(String value);
    String realmGet$imageMemo();
    void realmSet$imageMemo(String value);
}
