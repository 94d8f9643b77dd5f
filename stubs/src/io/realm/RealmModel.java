// Stands in for Realm (the io.realm library) as a small in-memory replacement: marker of a stored model class.
package io.realm;

public interface RealmModel {
}
