// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry
// does not serve. One in-memory JSON tree per process: references address it by slash paths, writes
// replace or merge nodes, and value listeners get the node's snapshot when they register and again
// each time a write changes the node (delivered on the main looper when there is one).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: nested maps of String keys to Long, Double, Boolean, String or maps. */
    private Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The same instance, under the name the app's settings code uses. */
    public static FirebaseDatabase obtain() {
        return getInstance();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Paths.normalize(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    // ---- tree access (used by DatabaseReference and DataSnapshot) ----

    synchronized Object read(String path) {
        Object node = root;
        for (String key : Paths.segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return Values.copy(node);
    }

    /** Sets the node at path to value (already normalised; null deletes it), then notifies. */
    void write(String path, Object value) {
        synchronized (this) {
            Map<String, Object> updated = putAt(root, Paths.segments(path), 0, value);
            root = updated == null ? new LinkedHashMap<>() : updated;
        }
        notifyChanged(path);
    }

    /** Sets each child path of the node at path to its value in one change. */
    void merge(String path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                String childPath = Paths.child(path, entry.getKey());
                Map<String, Object> updated = putAt(root, Paths.segments(childPath), 0, Values.normalize(entry.getValue()));
                root = updated == null ? new LinkedHashMap<>() : updated;
            }
        }
        notifyChanged(path);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> putAt(Map<String, Object> node, List<String> keys, int index, Object value) {
        Map<String, Object> copy = node == null ? new LinkedHashMap<>() : new LinkedHashMap<>(node);
        if (index == keys.size()) {
            return value instanceof Map ? (Map<String, Object>) value : null;
        }
        String key = keys.get(index);
        if (index == keys.size() - 1) {
            if (value == null) {
                copy.remove(key);
            } else {
                copy.put(key, value);
            }
        } else {
            Object child = copy.get(key);
            Map<String, Object> updated = putAt(child instanceof Map ? (Map<String, Object>) child : null, keys, index + 1, value);
            if (updated == null || updated.isEmpty()) {
                copy.remove(key);
            } else {
                copy.put(key, updated);
            }
        }
        return copy.isEmpty() && index > 0 ? null : copy;
    }

    // ---- listeners ----

    synchronized void register(DatabaseReference ref, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(ref, listener, single);
        registrations.add(registration);
        deliver(registration);
    }

    synchronized void unregister(String path, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.ref.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    synchronized void unregisterChildListener(String path, ChildEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener instanceof ChildEvents
                    && ((ChildEvents) registration.listener).listener == listener
                    && registration.ref.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private synchronized void notifyChanged(String changedPath) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (Paths.related(registration.ref.path, changedPath)) {
                deliver(registration);
            }
        }
    }

    /** Hands the registration its node's current snapshot unless it already saw that value. */
    private void deliver(final Registration registration) {
        final Object value = read(registration.ref.path);
        if (registration.delivered && Objects.equals(value, registration.lastValue)) {
            return;
        }
        registration.delivered = true;
        registration.lastValue = value;
        if (registration.single) {
            registrations.remove(registration);
        }
        final DataSnapshot snapshot = new DataSnapshot(registration.ref, value);
        Runnable call = () -> {
            if (registration.active || registration.single) {
                registration.listener.onDataChange(snapshot);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            call.run();
        } else {
            new Handler(main).post(call);
        }
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;
        final boolean single;
        boolean active = true;
        boolean delivered;
        Object lastValue;

        Registration(DatabaseReference ref, ValueEventListener listener, boolean single) {
            this.ref = ref;
            this.listener = listener;
            this.single = single;
        }
    }
}
