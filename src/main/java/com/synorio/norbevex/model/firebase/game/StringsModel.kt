/*
 * Wraps a two-level map of strings, keyed first by an outer key, then an inner one.
 */
package com.synorio.norbevex.model.firebase.game

data class StringsModel(
    val strings: Map<String, Map<String, String>>
)
