/*
 * Declares the accessors a Realm proxy for Category implements: seventeen getters in alphabetical
 * order, then the seventeen matching setters in the same order. Each stored field is reached
 * through its getter and setter pair, so a field added to the model needs both methods here.
 */
package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for Category: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface CategoryRealmProxyInterface {
    String realmGet$actionName();
    String realmGet$altName();
    String realmGet$description();
    long realmGet$id();
    boolean realmGet$isNeedCarNumber();
    boolean realmGet$isNeedPhoto();
    boolean realmGet$isNeedPolicy();
    boolean realmGet$isNeedRoute();
    boolean realmGet$isNeedVideo();
    boolean realmGet$isVisible();
    /**
     * A byte, so a bitmask kept here has room for at most eight flags.
     */
    byte realmGet$needRouteBitmask();
    long realmGet$parent();
    String realmGet$shortDescription();
    String realmGet$sid();
    /**
     * A raw RealmList with no element type, so callers cast the elements they read.
     */
    RealmList realmGet$subCategory();
    String realmGet$title();
    String realmGet$type();
    void realmSet$actionName(String actionName);
    void realmSet$altName(String altName);
    void realmSet$description(String description);
    void realmSet$id(long id);
    void realmSet$isNeedCarNumber(boolean isNeedCarNumber);
    void realmSet$isNeedPhoto(boolean isNeedPhoto);
    void realmSet$isNeedPolicy(boolean isNeedPolicy);
    void realmSet$isNeedRoute(boolean isNeedRoute);
    void realmSet$isNeedVideo(boolean isNeedVideo);
    void realmSet$isVisible(boolean isVisible);
    void realmSet$needRouteBitmask(byte needRouteBitmask);
    void realmSet$parent(long parent);
    void realmSet$shortDescription(String shortDescription);
    void realmSet$sid(String sid);
    /**
     * Unlike every other setter here, the parameter is named realmList rather than after its
     * field.
     */
    void realmSet$subCategory(RealmList realmList);
    void realmSet$title(String title);
    void realmSet$type(String type);
}
