// Stands in for Realm (the io.realm library) as a small in-memory replacement. Here stored objects are
// instances of the model classes themselves, so no object is ever a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
