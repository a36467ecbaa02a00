package data.json

import bq.i_2
import bq.m_2
import com.google.gson.JsonElement
import com.synorio.norbevex.core_data.Localized
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LocalizedLoader(val type: Type) : m_2 {

    override fun a(reader: JsonElement?): Localized {
        val gson = i_2()
        val token = TypeToken.get(type)
        // A null reader gives null json, and the !! below then throws.
        val json = if (reader == null) null else gson.c(JsonTreeReader(reader), token)

        // The cast is unchecked, so a type that does not yield a HashMap fails here.
        return Localized("", json!! as HashMap<String, String>)
    }
}
