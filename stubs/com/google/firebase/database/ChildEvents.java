// Part of the Firebase Realtime Database stand-in: turns the node's value updates into the child
// events a ChildEventListener gets (every existing child is "added" first, as in Firebase).
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This stub never calls onChildMoved, unlike Firebase, which calls it when a child's place in the
 * query's order changes.
 */
final class ChildEvents implements ValueEventListener {
    final ChildEventListener listener;
    private final Map<String, DataSnapshot> previous = new LinkedHashMap<>();

    ChildEvents(ChildEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Map<String, DataSnapshot> current = new LinkedHashMap<>();
        String previousKey = null;
        for (DataSnapshot child : snapshot.getChildren()) {
            String key = child.getKey();
            current.put(key, child);
            DataSnapshot before = previous.get(key);
            if (before == null) {
                listener.onChildAdded(child, previousKey);
            } else if (!Objects.equals(before.getValue(), child.getValue())) {
                listener.onChildChanged(child, previousKey);
            }
            previousKey = key;
        }
        for (Map.Entry<String, DataSnapshot> entry : previous.entrySet()) {
            if (!current.containsKey(entry.getKey())) {
                listener.onChildRemoved(entry.getValue());
            }
        }
        previous.clear();
        previous.putAll(current);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        listener.onCancelled(error);
    }
}
