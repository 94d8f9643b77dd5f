// Stands in for Realm (the io.realm library) as a small in-memory replacement. The store lives only as long
// as the process, so there is never an older stored schema to migrate from.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
