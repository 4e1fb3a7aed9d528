// Stand-in for com.google.firebase:firebase-database (not served here): a path in the in-memory
// FirebaseDatabase stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new unique key: the time first, so later keys sort after earlier ones. */
    public DatabaseReference push() {
        return child(System.currentTimeMillis() + "-" + UUID.randomUUID());
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public Task<Void> setValue(Object value) {
        database.put(path, value);
        // The returned task is already complete once the value is stored in memory, unlike
        // Firebase, whose write task completes when the server confirms it.
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return path;
    }
}
