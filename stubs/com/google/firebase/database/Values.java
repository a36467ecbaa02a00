// Part of the Firebase Realtime Database stand-in: turns written Java values into the tree's JSON-like
// form (maps, Long, Double, Boolean, String) and tree nodes back into plain values or model classes.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private static final Gson GSON = new Gson();

    private Values() {
    }

    /** The tree form of a written value; null for null, empty maps and empty lists. */
    static Object normalize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Long) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (value instanceof Double || value instanceof Float) {
                double d = number.doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15) {
                    return (long) d;
                }
                return d;
            }
            return number.longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    out.put(String.valueOf(entry.getKey()), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 0; i < items.size(); i++) {
                Object child = normalize(items.get(i));
                if (child != null) {
                    out.put(Integer.toString(i), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof JsonElement) {
            return normalize(GSON.fromJson((JsonElement) value, Object.class));
        }
        // A model object is written as the map of its fields.
        JsonElement tree = GSON.toJsonTree(value);
        if (tree instanceof JsonObject) {
            return normalize(GSON.fromJson(tree, Map.class));
        }
        return normalize(GSON.fromJson(tree, Object.class));
    }

    /** A deep copy of a tree node, so snapshots do not change with later writes. */
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                out.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return out;
        }
        return node;
    }

    /** The plain value of a node: maps whose keys are mostly the indices 0..n come back as lists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean allIndices = !map.isEmpty();
        for (Object key : map.keySet()) {
            String k = (String) key;
            if (k.isEmpty() || k.length() > 9 || !k.chars().allMatch(Character::isDigit) || (k.length() > 1 && k.charAt(0) == '0')) {
                allIndices = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (allIndices && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(Integer.toString(i))));
            }
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return out;
    }

    /** The node read as the given class: plain values as they are, model classes field by field. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        Object plain = toPlain(node);
        if (type.isInstance(plain)) {
            return (T) plain;
        }
        if (type == String.class && !(plain instanceof Map) && !(plain instanceof List)) {
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to String");
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(plain), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert a value to " + type.getName(), e);
        }
    }
}
