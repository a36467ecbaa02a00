package bq

import com.google.gson.GsonBuilder

/** Settings for a JSON mapper: j writes null fields too. a() makes the mapper. */
class j_2 {
    @JvmField
    var j: Boolean = false

    fun a(): i_2 = i_2(GsonBuilder().apply { if (j) serializeNulls() }.create())
}
