// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:firebase-database),
// which the registry does not serve: called with the node's snapshot when its data changes.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
