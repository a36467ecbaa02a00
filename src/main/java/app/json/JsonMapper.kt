package app.json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** Reads and writes the app's stored JSON (settings caches, prefs values) with Gson. */
class JsonMapper(private val gson: Gson = Gson()) {

    /** The value the JSON text holds (as Gson reads it: null for null or empty text); malformed text throws. */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
