package io.realm;

/**
 * Stands for the interface Realm's annotation processor generates for FeedbackTheme: one
 * realmGet$/realmSet$ pair per stored field, named and typed as the field.
 */
public interface FeedbackThemeRealmProxyInterface {
    String realmGet$description();
    long realmGet$id();
    String realmGet$name();
    void realmSet$description(String description);
    void realmSet$id(long id);
    void realmSet$name(String name);
}
