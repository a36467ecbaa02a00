package data.json

import bq.i_2
import bq.m_2
import bq.n_2
import com.synorio.norbevex.core_data.Localized
import com.google.gson.internal.bind.b_2
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LocalizedLoader(val type: Type) : m_2 {

    override fun a(reader: n_2?): Localized {
        val gson = i_2()
        val token = TypeToken.get(type)
        // A null reader gives null json, and the !! below then throws.
        val json = if (reader == null) null else gson.c(b_2(reader), token)

        // The cast is unchecked, so a type that does not yield a HashMap fails here.
        return Localized("", json!! as HashMap<String, String>)
    }
}
