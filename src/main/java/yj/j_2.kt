package yj

import com.google.gson.Gson

/** Gson under the name the saga repository uses, with fromJson as c. */
class j_2 {

    private val gson = Gson()

    fun <T> c(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
