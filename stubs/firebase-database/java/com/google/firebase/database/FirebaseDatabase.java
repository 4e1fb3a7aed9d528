// Stand-in for com.google.firebase:firebase-database (not served here): one in-memory database per
// process. Values written through a DatabaseReference stay in memory, keyed by their path, and can
// be read back with getValue(path); nothing leaves the device.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    /**
     * Firebase throws here when no default FirebaseApp is initialised; this stub never does.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The value last written at the path ("ServerLogs/123"), or null. */
    public Object getValue(String path) {
        return values.get(path);
    }

    void put(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }
}
