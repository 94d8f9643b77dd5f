// Stands in for Realm (the io.realm library) as a small in-memory replacement. One store per app process start:
// a table (list) per model class holding the stored ("managed") instances. Queries hand out those instances, so
// setters called on them inside a transaction change the stored data; cancelTransaction puts the values taken
// at beginTransaction back. Fields are stored by reflection under their Java names; static, transient and
// @Ignore fields are not stored; @PrimaryKey decides which row an update replaces. Nested models and
// RealmLists are stored in their own tables, as Realm does.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

/**
 * Data lives in static tables shared by every Realm instance and thread, and stored objects are
 * plain instances. So, unlike Realm, writes show at once to other instances before commit, and
 * setters on stored objects work outside a transaction without the IllegalStateException that
 * Realm throws. A deleted object also stays readable here instead of becoming invalid.
 */
public class Realm {
    static final Object LOCK = new Object();

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    // called after every commit (RealmResults.asObservable posts its refresh to its looper)
    private static final List<Runnable> commitListeners = new ArrayList<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();
    private static ReentrantLock writeLock = new ReentrantLock();

    private final RealmConfiguration configuration;
    private boolean closed;
    private ReentrantLock heldLock;
    private Map<Object, Object[]> snapshot;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** A new application context starts an empty store; further calls from the same app keep it. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            // Realm keeps its data on disk across init calls, but this stub starts an empty store
            // and drops all commit listeners whenever the application context changes.
            if (appContext != applicationContext) {
                applicationContext = appContext;
                defaultConfiguration = new RealmConfiguration.Builder().build();
                tables.clear();
                managed.clear();
                commitListeners.clear();
                writeLock = new ReentrantLock();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            // Realm caches one reference-counted instance per thread and configuration and rejects
            // use from other threads. This stub returns a new instance on each call, with no
            // thread checks.
            return new Realm(defaultConfiguration);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    // *** transactions ***

    public void beginTransaction() {
        checkOpen();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        ReentrantLock lock;
        synchronized (LOCK) {
            lock = writeLock;
        }
        lock.lock();
        synchronized (LOCK) {
            heldLock = lock;
            snapshot = takeSnapshot();
        }
    }

    public void commitTransaction() {
        endTransaction(false);
        List<Runnable> listeners;
        synchronized (LOCK) {
            listeners = new ArrayList<>(commitListeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public void cancelTransaction() {
        endTransaction(true);
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    private void endTransaction(boolean restore) {
        checkOpen();
        if (snapshot == null) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        synchronized (LOCK) {
            if (restore) {
                restoreSnapshot(snapshot);
            }
            snapshot = null;
        }
        if (heldLock.isHeldByCurrentThread()) {
            heldLock.unlock();
        }
        heldLock = null;
    }

    /** An open transaction is cancelled. */
    public void close() {
        if (closed) {
            return;
        }
        if (snapshot != null) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // *** writes ***

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        synchronized (LOCK) {
            return store(object, false, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite();
        synchronized (LOCK) {
            Map<Object, Object> done = new IdentityHashMap<>();
            List<E> stored = new ArrayList<>();
            for (E object : objects) {
                stored.add(store(object, false, done));
            }
            return stored;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (LOCK) {
            return store(object, true, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        synchronized (LOCK) {
            store(object, true, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        synchronized (LOCK) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (RealmModel object : objects) {
                store(object, true, done);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        deleteWhere(clazz::equals);
    }

    /** Detached deep copies of stored objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        synchronized (LOCK) {
            Map<Object, Object> done = new IdentityHashMap<>();
            ArrayList<E> copies = new ArrayList<>();
            for (E object : realmObjects) {
                // Realm throws IllegalArgumentException for unmanaged or deleted objects, but this
                // stub deep-copies any model given, stored or not.
                copies.add(detach(object, done));
            }
            return copies;
        }
    }

    // *** store (all under LOCK) ***

    static List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void checkWrite() {
        synchronized (LOCK) {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /** Stores a copy of the object and of the models it holds, or updates the row with its primary key. */
    @SuppressWarnings("unchecked")
    private static <E> E store(E object, boolean update, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        // a stored object is kept; only the unstored models it was given since are stored
        Object target = managed.contains(object) ? object : null;
        if (target == null && key != null) {
            Object keyValue = get(key, object);
            for (Object row : table(clazz)) {
                // A null primary key never matches here, so every object with a null key becomes a
                // new row and copyToRealm raises no duplicate error. Realm treats null as a key
                // value that may be held only once.
                if (keyValue != null && keyValue.equals(get(key, row))) {
                    target = row;
                }
            }
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + clazz.getSimpleName() + "." + key.getName() + " = " + keyValue);
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = store(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? store(element, update, done) : element);
                }
                value = list;
            }
            set(field, target, value);
        }
        if (isNew) {
            table(clazz).add(target);
            managed.add(target);
        }
        return (E) target;
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, Map<Object, Object> done) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) {
                list.add(detach(element, done));
            }
            return (E) list;
        }
        if (!(object instanceof RealmModel)) {
            return object;
        }
        Object copy = done.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            done.put(object, copy);
            for (Field field : fields(object.getClass())) {
                set(field, copy, detach(get(field, object), done));
            }
        }
        return (E) copy;
    }

    /** Deletes rows, and drops the links other stored objects hold to them. */
    static void deleteRows(Collection<?> rows) {
        synchronized (LOCK) {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object row : rows) {
                if (managed.remove(row)) {
                    gone.add(row);
                    table(row.getClass()).removeIf(stored -> stored == row);
                }
            }
            if (gone.isEmpty()) {
                return;
            }
            for (Object row : managed) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        set(field, row, null);
                    }
                }
            }
        }
    }

    static void deleteWhere(Predicate<Class<?>> classes) {
        List<Object> rows = new ArrayList<>();
        synchronized (LOCK) {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                if (classes.test(entry.getKey())) {
                    rows.addAll(entry.getValue());
                }
            }
            deleteRows(rows);
        }
    }

    /** Field values of every stored object, and the contents of the tables and lists, taken by identity. */
    private static Map<Object, Object[]> takeSnapshot() {
        Map<Object, Object[]> values = new IdentityHashMap<>();
        values.put(tables, tables.keySet().toArray());
        for (List<Object> table : tables.values()) {
            values.put(table, table.toArray());
        }
        for (Object row : managed) {
            List<Field> fields = fields(row.getClass());
            Object[] rowValues = new Object[fields.size()];
            for (int i = 0; i < rowValues.length; i++) {
                rowValues[i] = get(fields.get(i), row);
                if (rowValues[i] instanceof RealmList) {
                    values.put(rowValues[i], ((RealmList<?>) rowValues[i]).toArray());
                }
            }
            values.put(row, rowValues);
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void restoreSnapshot(Map<Object, Object[]> values) {
        tables.keySet().retainAll(Arrays.asList(values.get(tables)));
        managed.clear();
        for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
            Object key = entry.getKey();
            if (key == tables) {
                continue;
            }
            if (key instanceof List) {
                List<Object> list = (List<Object>) key;
                list.clear();
                list.addAll(Arrays.asList(entry.getValue()));
            } else {
                List<Field> fields = fields(key.getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), key, entry.getValue()[i]);
                }
            }
        }
        for (List<Object> table : tables.values()) {
            managed.addAll(table);
        }
    }

    /** A value that changes when the objects in the list, or any stored value they reach, change. */
    static Object state(Object value, Set<Object> path) {
        if (value instanceof List) {
            List<Object> state = new ArrayList<>();
            for (Object element : (List<?>) value) {
                state.add(state(element, path));
            }
            return state;
        }
        if (value instanceof RealmModel) {
            List<Object> state = new ArrayList<>();
            state.add(System.identityHashCode(value));
            if (path.add(value)) {
                for (Field field : fields(value.getClass())) {
                    state.add(state(get(field, value), path));
                }
                path.remove(value);
            }
            return state;
        }
        return value instanceof byte[] ? Arrays.toString((byte[]) value) : value;
    }

    static void addCommitListener(Runnable listener) {
        synchronized (LOCK) {
            commitListeners.add(listener);
        }
    }

    static void removeCommitListener(Runnable listener) {
        synchronized (LOCK) {
            commitListeners.remove(listener);
        }
    }

    // *** reflection ***

    /** Stored fields of the class and its superclasses. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (fieldCache) {
            List<Field> fields = fieldCache.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        // Realm's annotation processor rejects field types it does not support,
                        // but this stub stores any field that passes these checks, whatever its
                        // type.
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                                && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                fieldCache.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName() + ": " + e);
        }
    }
}
