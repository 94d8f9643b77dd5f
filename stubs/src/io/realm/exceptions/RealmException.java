// Stands in for Realm (the io.realm library) as a small in-memory replacement: a refused write.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
