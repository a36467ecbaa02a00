/*
 * Gson deserializer that reads a JSON element as the type given to the constructor and wraps the
 * parsed result, treated as a string-to-string map, in a Localized value.
 */
package data.json

import com.synorio.norbevex.core_data.Localized
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LocalizedLoader(val type: Type) : JsonDeserializer<Localized> {

    override fun deserialize(element: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Localized {
        val gson = Gson()
        // The token comes from the constructor's type, not from typeOfT, so the loader parses the
        // shape it was built with whatever type Gson asks for.
        val token = TypeToken.get(type)
        // A null element gives null json, and the !! below then throws.
        val json = if (element == null) null else gson.fromJson(JsonTreeReader(element), token)

        // The cast to HashMap<String, String> fails at runtime if the configured type parses into
        // something other than a HashMap.
        return Localized("", json!! as HashMap<String, String>)
    }
}
