// Stands in for Realm (the io.realm library) as a small in-memory replacement: the untyped view a migration
// works on. Classes are named by their simple names.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }

    public void deleteAll() {
        Realm.deleteWhere(clazz -> true);
    }

    public void delete(String className) {
        Realm.deleteWhere(clazz -> clazz.getSimpleName().equals(className));
    }
}
