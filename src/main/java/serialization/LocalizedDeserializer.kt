package serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synorio.norbevex.core_data.Localized
import java.lang.reflect.Type

/**
 * Reads a Localized text: a JSON object of language code to text, read as [mapType], or a bare
 * string, taken as the English text. JSON null gives null.
 */
class LocalizedDeserializer(private val mapType: Type) : JsonDeserializer<Localized> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Localized? {
        if (json.isJsonNull) return null
        if (json.isJsonPrimitive) return Localized("", hashMapOf("en" to json.asString))
        val texts: Map<String, String> = context.deserialize(json, mapType)
        return Localized("", HashMap(texts))
    }
}
