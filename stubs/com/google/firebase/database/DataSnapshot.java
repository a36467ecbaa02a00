// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database): an
// unchanging copy of one node of the in-memory tree as it was when it was read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    public Object getValue() {
        return Values.toPlain(node);
    }

    /**
     * The flag is ignored here; in Firebase, export format also carries each node's priority,
     * which this stub does not keep.
     */
    public Object getValue(boolean useExportFormat) {
        return getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object childNode = node;
        for (String key : Paths.segments(Paths.normalize(path))) {
            childNode = childNode instanceof Map ? ((Map<?, ?>) childNode).get(key) : null;
        }
        return new DataSnapshot(childRef, childNode);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return node instanceof Map && !((Map<?, ?>) node).isEmpty();
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /**
     * Children come in the order their keys were inserted, whereas Firebase returns them sorted by
     * key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
