// Stands in for Realm (the io.realm library) as a small in-memory replacement: the objects a query found, in a
// read-only list. asObservable() emits them, and on a Looper thread emits again after each commit that
// changed what the query finds (the objects or any stored value they reach), as Realm's live results do.
// Async results (on a Looper thread) start empty and not loaded; the query runs on a later turn of that
// thread's looper, and then the results are loaded and emitted to their observers.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private List<E> rows;
    private Object state;
    private boolean loaded;
    // told when async results have loaded
    private final List<Runnable> loadListeners = new CopyOnWriteArrayList<>();

    /** Async results load later on the looper of this thread; without a looper (and when not async) at once. */
    RealmResults(Realm realm, RealmQuery<E> query, String sortField, boolean async) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        Looper looper = async ? Looper.myLooper() : null;
        if (looper == null) {
            refresh();
            loaded = true;
        } else {
            rows = Collections.emptyList();
            new Handler(looper).post(() -> {
                if (realm == null || !realm.isClosed()) {
                    refresh();
                    loaded = true;
                    for (Runnable listener : loadListeners) {
                        listener.run();
                    }
                }
            });
        }
    }

    /** Runs the query again; true if what it finds changed. */
    private boolean refresh() {
        synchronized (Realm.LOCK) {
            List<E> now = query.rows(sortField);
            Object nowState = Realm.state(now, Collections.newSetFromMap(new IdentityHashMap<>()));
            if (nowState.equals(state)) {
                return false;
            }
            rows = now;
            state = nowState;
            return true;
        }
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean deleteFirstFromRealm() {
        Realm.checkWrite();
        if (rows.isEmpty()) {
            return false;
        }
        Realm.deleteRows(Collections.singletonList(rows.get(0)));
        rows = new ArrayList<>(rows.subList(1, rows.size()));
        return true;
    }

    public boolean deleteAllFromRealm() {
        Realm.checkWrite();
        if (rows.isEmpty()) {
            return false;
        }
        Realm.deleteRows(rows);
        rows = new ArrayList<>();
        return true;
    }

    public Observable<RealmResults<E>> asObservable() {
        return Observable.unsafeCreate(subscriber -> {
            if (loaded) {
                refresh();
            } else {
                Runnable onLoad = () -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(this);
                    }
                };
                loadListeners.add(onLoad);
                subscriber.add(Subscriptions.create(() -> loadListeners.remove(onLoad)));
            }
            Looper looper = Looper.myLooper();
            if (looper != null && realm != null) {
                // registered first, so a commit made while the first emission is handled is seen
                Handler handler = new Handler(looper);
                Runnable update = () -> {
                    if (!subscriber.isUnsubscribed() && !realm.isClosed() && loaded && refresh()) {
                        subscriber.onNext(this);
                    }
                };
                Runnable onCommit = () -> handler.post(update);
                Realm.addCommitListener(onCommit);
                subscriber.add(Subscriptions.create(() -> Realm.removeCommitListener(onCommit)));
            }
            subscriber.onNext(this);
        });
    }
}
