package bq

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a type from its JSON value: a() gets the value (null for JSON null). */
interface m_2 : JsonDeserializer<Any?> {
    fun a(reader: JsonElement?): Any?

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? = a(json)
}
