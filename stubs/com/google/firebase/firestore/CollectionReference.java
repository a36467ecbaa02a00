// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore).
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        // The segment count goes unchecked here; Firestore requires a document path.
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.trim(documentPath));
    }
}
