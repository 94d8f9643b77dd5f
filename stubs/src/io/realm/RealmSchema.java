// Stands in for Realm (the io.realm library) as a small in-memory replacement: a plain description of the
// stored classes, kept in memory.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** Null when no class of that name is described. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        if (classes.containsKey(newClassName) || !classes.containsKey(oldClassName)) {
            throw new IllegalArgumentException("Cannot rename " + oldClassName + " to " + newClassName);
        }
        RealmObjectSchema objectSchema = classes.remove(oldClassName);
        objectSchema.className = newClassName;
        classes.put(newClassName, objectSchema);
        return objectSchema;
    }
}
