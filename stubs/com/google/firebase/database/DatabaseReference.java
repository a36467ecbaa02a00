// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database):
// a path in the in-memory tree, with reads, writes and value listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;

public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public String getKey() {
        return Paths.key(path);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, Paths.parent(path));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, "");
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, Paths.child(path, pathString));
    }

    /** A child with a new key that sorts after the keys pushed before it (time first, then random). */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            // When two pushes share a millisecond, Firebase keeps the time and increments the
            // random part; here the time is moved one millisecond ahead instead.
            if (now <= lastPushTime) {
                now = lastPushTime + 1;
            }
            lastPushTime = now;
        }
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 8; i < 20; i++) {
            id[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return child(new String(id));
    }

    /**
     * The write is applied at once and the Task is already complete, whereas Firebase completes it
     * only when the server confirms the write.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, Values.normalize(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        database.merge(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(this, database.read(path)));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(this, new ChildEvents(listener), false);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregisterChildListener(path, listener);
    }

    /** The whole tree lives in memory, so every node is always synced. */
    public void keepSynced(boolean keepSynced) {
        if (path.equals(".info") || path.startsWith(".info/")) {
            throw new DatabaseException("Can't call keepSynced() on .info paths.");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // Firebase returns the full database URL of the location; this gives only the path after a
        // slash.
        return "/" + path;
    }
}
