/*
 * Declares Realm getter and setter pairs for a group record with a long id, four String fields and
 * a list of EcurCategory objects.
 */
package io.realm;

import ru.galvelor.ekjp.model.data.EcurCategory;

public interface EcurSyntheticGroupRealmProxyInterface {
    void realmSet$id(long value);

    long realmGet$id();

    void realmSet$name(String name);

    String realmGet$name();

    void realmSet$businessTag(String businessTag);

    String realmGet$businessTag();

    void realmSet$description(String description);

    String realmGet$description();

    void realmSet$imageMemo(String imageMemo);

    String realmGet$imageMemo();

    /**
     * This is the group's only to-many field: unlike the scalar fields, it takes and returns a
     * RealmList of EcurCategory.
     */
    void realmSet$categoriesIncluded(RealmList<EcurCategory> categoriesIncluded);

    RealmList<EcurCategory> realmGet$categoriesIncluded();
}
