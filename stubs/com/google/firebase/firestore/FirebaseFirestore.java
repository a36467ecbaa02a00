// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which the registry does not
// serve. An in-memory store of documents by path ("collection/docId"): writes replace or merge a
// document's fields, and snapshot listeners get the document when they register and after each change
// (delivered on the main looper when there is one).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Segment counts are not checked here; Firestore throws when a collection path has an even
     * number of segments or a document path an odd one.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, trim(documentPath));
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty()) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        return p;
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else if (merge && documents.containsKey(path)) {
                Map<String, Object> updated = new LinkedHashMap<>(documents.get(path));
                updated.putAll(data);
                documents.put(path, updated);
            } else {
                documents.put(path, new LinkedHashMap<>(data));
            }
        }
        // Listeners are called after every write, even one that leaves the fields as they were;
        // Firestore raises no event when the document's data is unchanged and metadata changes
        // were not requested.
        for (Listener listener : snapshotListeners(path)) {
            deliver(listener);
        }
    }

    private synchronized List<Listener> snapshotListeners(String path) {
        List<Listener> out = new ArrayList<>();
        for (Listener listener : listeners) {
            if (listener.ref.getPath().equals(path)) {
                out.add(listener);
            }
        }
        return out;
    }

    ListenerRegistration listen(DocumentReference ref, EventListener<DocumentSnapshot> eventListener) {
        final Listener listener = new Listener(ref, eventListener);
        synchronized (this) {
            listeners.add(listener);
        }
        deliver(listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listener.active = false;
                listeners.remove(listener);
            }
        };
    }

    private void deliver(final Listener listener) {
        final DocumentSnapshot snapshot = new DocumentSnapshot(listener.ref, read(listener.ref.getPath()));
        Runnable call = () -> {
            if (listener.active) {
                listener.eventListener.onEvent(snapshot, null);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main == null) {
            call.run();
        } else {
            new Handler(main).post(call);
        }
    }

    private static final class Listener {
        final DocumentReference ref;
        final EventListener<DocumentSnapshot> eventListener;
        volatile boolean active = true;

        Listener(DocumentReference ref, EventListener<DocumentSnapshot> eventListener) {
            this.ref = ref;
            this.eventListener = eventListener;
        }
    }
}
