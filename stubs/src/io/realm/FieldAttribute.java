// Stands in for Realm (the io.realm library) as a small in-memory replacement: attributes of a schema field.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
