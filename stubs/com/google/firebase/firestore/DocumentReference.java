// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore): one
// document of the in-memory store, with writes, a read and snapshot listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.util.Map;

public class DocumentReference {
    private static final Gson GSON = new Gson();

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public Task<Void> set(Object data) {
        firestore.write(path, fields(data), false);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (firestore.read(path) == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        // Keys become top-level fields here; Firestore reads dotted keys as paths into nested
        // maps.
        firestore.write(path, data, true);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null, false);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, listener);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(Object data) {
        if (data instanceof Map) {
            return (Map<String, Object>) data;
        }
        // Gson reads every number as a Double, whereas Firestore keeps whole-number fields as
        // Long.
        return GSON.fromJson(GSON.toJsonTree(data), Map.class);
    }
}
