// Stands in for Realm (the io.realm library) as a small in-memory replacement: base class of some models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
