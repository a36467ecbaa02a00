package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import java.lang.reflect.Type

/** Collects the settings of the app's JSON mapper, then creates it. */
class JsonBuilder {
    /** Writes null fields instead of leaving them out. */
    var serializeNulls: Boolean = false

    /** How to make an instance of a type that has no constructor without arguments. */
    val instanceCreators: MutableMap<Type, InstanceFactory<*>> = HashMap()

    /** The type adapters, tried in the order added. */
    val factories: MutableList<TypeAdapterFactory> = ArrayList()

    fun create(): Gson = GsonBuilder().apply {
        if (serializeNulls) serializeNulls()
        instanceCreators.forEach { (type, creator) -> registerTypeAdapter(type, creator) }
        factories.forEach { registerTypeAdapterFactory(it) }
    }.create()
}
