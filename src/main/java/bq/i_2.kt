package bq

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.lang.reflect.Type

/** The app's JSON mapper (Gson) under the names the code calls it by. */
class i_2(val gson: Gson = Gson()) {
    /** The JSON text read as the type. */
    fun <T> f(json: String, type: Type): T = gson.fromJson(json, type)

    /** The JSON text read as the class; null for empty text. */
    fun d(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)

    /** The next JSON value of the reader read as the type. */
    fun <T> c(reader: JsonReader, type: TypeToken<T>): T = gson.fromJson(reader, type)

    /** The value as JSON text. */
    fun g(value: Any?): String = gson.toJson(value)
}
