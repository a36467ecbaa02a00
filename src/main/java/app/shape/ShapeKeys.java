package app.shape;

import app.json.JsonReader;

/**
 * Field-name table for shape properties; index order is what callers switch on.
 */
public final class ShapeKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
