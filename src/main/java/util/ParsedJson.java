package util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A parsed JSON value with the accessors the server-error parsing uses: o() the value as an
 * object, y(name) the named member (null when absent or JSON null), m() the value as an int and
 * r() as a string. The accessors throw, as Gson's own do, when the value is not of that kind.
 */
public final class ParsedJson {

    private final JsonElement element;

    public ParsedJson(JsonElement element) {
        this.element = element;
    }

    public static ParsedJson parse(String json) {
        return new ParsedJson(JsonParser.parseString(json));
    }

    public ParsedJson o() {
        return new ParsedJson(element.getAsJsonObject());
    }

    public ParsedJson y(String name) {
        JsonObject object = element.getAsJsonObject();
        JsonElement member = object.get(name);
        return member == null || member.isJsonNull() ? null : new ParsedJson(member);
    }

    public int m() {
        return element.getAsInt();
    }

    public String r() {
        return element.getAsString();
    }
}
