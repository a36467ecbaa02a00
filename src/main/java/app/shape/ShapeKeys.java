/*
 * Holds a reusable JsonReader.Options of six field names, which selectName matches by position.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
