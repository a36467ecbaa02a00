/*
 * Gson deserializer that reads a JSON object of string pairs into a Localized value and puts the
 * whole map into its locale field. It ignores both the requested type and the context it is given.
 */
package com.synorio.norbevex.api.local

import com.synorio.norbevex.core_data.Localized
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object RetrofitServiceBuildGsonClosure1x1 : JsonDeserializer<Localized> {

    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Localized {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic map type that erasure would otherwise
        // drop.
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val localizedMap: HashMap<String, String> = gson.fromJson(JsonTreeReader(json), type)

        // The key is always empty here; only the per-language texts are read.
        return Localized(key = "", locale = localizedMap)
    }
}
