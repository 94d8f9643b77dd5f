// Stands in for Realm (the io.realm library) as a small in-memory replacement: a filter over the stored objects
// of one class (or over a RealmList). Conditions are ANDed; or() starts an alternative within the current
// beginGroup()/endGroup() level. Field names are the Java field names.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Unlike Realm, which throws an IllegalStateException when a query is used on a thread other than
 * its Realm's, this stub checks no thread and only reads the table while holding Realm.LOCK.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> list;
    // per open group: its alternatives, each a list of conditions that must all hold
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
        beginGroup();
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without beginGroup()");
        }
        return add(matchesGroup(groups.pop()));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return test(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return test(fieldName, v -> value == null ? v == null : v != null && compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return test(fieldName, v -> value == null ? v == null : v != null && compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return test(fieldName, v -> value == null ? v != null : v == null || compare(v, value) != 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return test(fieldName, v -> v == null);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, double from, double to) {
        return test(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return test(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, false);
    }

    /** Not loaded yet when returned: the query runs on a later turn of this thread's looper. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, null, true);
    }

    /** As findAllAsync, ascending by the field, nulls first. */
    public RealmResults<E> findAllSortedAsync(String fieldName) {
        check(fieldName);
        return new RealmResults<>(realm, this, fieldName, true);
    }

    public E findFirst() {
        List<E> rows = rows(null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows(null).size();
    }

    /** Null when nothing matches. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    /** Null when nothing matches. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    private Number extreme(String fieldName, int sign) {
        check(fieldName);
        Number result = null;
        for (E row : rows(null)) {
            Object value = value(row, fieldName);
            // A value that is not a Number is skipped, so a field with no numeric values gives
            // null here, whereas Realm refuses a non-numeric field with an
            // IllegalArgumentException.
            if (value instanceof Number && (result == null || sign * compare(value, result) > 0)) {
                result = (Number) value;
            }
        }
        if (result == null) {
            return null;
        }
        return result instanceof Double || result instanceof Float ? (Number) result.doubleValue() : (Number) result.longValue();
    }

    /** The matching objects, in stored order or sorted by sortField. */
    List<E> rows(String sortField) {
        synchronized (Realm.LOCK) {
            Predicate<Object> matches = matchesGroup(groups.getLast());
            List<E> source = list != null ? list : castTable();
            List<E> rows = new ArrayList<>();
            for (E row : source) {
                if (matches.test(row)) {
                    rows.add(row);
                }
            }
            if (sortField != null) {
                rows.sort((a, b) -> compare(value(a, sortField), value(b, sortField)));
            }
            return rows;
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> castTable() {
        return (List<E>) Realm.table(clazz);
    }

    private RealmQuery<E> test(String fieldName, Predicate<Object> test) {
        check(fieldName);
        return add(row -> test.test(value(row, fieldName)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> matchesGroup(List<List<Predicate<Object>>> alternatives) {
        return row -> {
            for (List<Predicate<Object>> conditions : alternatives) {
                boolean all = true;
                for (Predicate<Object> condition : conditions) {
                    all = all && condition.test(row);
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }

    /** Unknown field names fail when the condition is added (for a RealmList, when it is evaluated). */
    private void check(String fieldName) {
        if (clazz != null) {
            Realm.field(clazz, fieldName);
        }
    }

    private static Object value(Object row, String fieldName) {
        return Realm.get(Realm.field(row.getClass(), fieldName), row);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
