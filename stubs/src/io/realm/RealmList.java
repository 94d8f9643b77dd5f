// Stands in for Realm (the io.realm library) as a small in-memory replacement: a to-many link of a model.
// A plain list; the one held by a stored object holds stored objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }
}
