// Part of the Firebase Realtime Database stand-in: slash-separated node paths ("" is the root).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

final class Paths {
    private Paths() {
    }

    static String normalize(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.contains(".") || part.contains("#") || part.contains("$") || part.contains("[") || part.contains("]")) {
                // Here .info passes at any depth, while Firebase accepts it only as the first
                // segment of a path.
                if (!part.equals(".info")) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            if (out.length() > 0) {
                out.append('/');
            }
            out.append(part);
        }
        return out.toString();
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    static String child(String parent, String child) {
        String normalized = normalize(child);
        if (parent.isEmpty()) {
            return normalized;
        }
        return normalized.isEmpty() ? parent : parent + "/" + normalized;
    }

    static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    static String key(String path) {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** True when one path is the other or lies under it, so a write at one changes the other. */
    static boolean related(String a, String b) {
        return a.equals(b) || a.isEmpty() || b.isEmpty() || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
