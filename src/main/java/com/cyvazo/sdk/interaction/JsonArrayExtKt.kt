/*
 * Copies the ints into a new JSONArray in the same order.
 */
package com.cyvazo.sdk.interaction

import org.json.JSONArray

fun IntArray.toJsonArray(): JSONArray = JSONArray().apply {
    this@toJsonArray.forEach {
        put(it)
    }
}
