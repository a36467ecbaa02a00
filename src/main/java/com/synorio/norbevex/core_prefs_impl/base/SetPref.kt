/*
 * Keeps a set as one JSON string under a single preference key. Each add or remove reads the whole
 * set through getValues, changes that copy in memory, then writes the set back as JSON with apply.
 * contains parses the stored string again on every call.
 */
package com.synorio.norbevex.core_prefs_impl.base

import android.content.SharedPreferences
import com.google.gson.Gson as JsonMapper
import com.google.gson.reflect.TypeToken

class SetPref<T> constructor(
    private val preferences: SharedPreferences,
    private val key: String?) {

    private val gson = JsonMapper()
    private val editor = preferences.edit()
    private val type = object : TypeToken<Set<T>>() {}.type

    fun add(value: String) {
        getValues().let {
            it.add(value as T)
            val result = gson.toJson(it)
            editor.putString(key, result).apply()
        }
    }

    fun contains(value: String) = getValues().contains(value as T)

    fun remove(value: String) {
        getValues().let {
            it.remove(value as T)
            val result = gson.toJson(it)
            editor.putString(key, result).apply()
        }
    }

    /**
     * If the key is absent, this returns an empty mutable set, so the first add starts from
     * nothing.
     */
    fun getValues(): MutableSet<T> = preferences
        .getString(key, null)?.let {
            gson.fromJson<MutableSet<T>>(it, type)
        } ?: mutableSetOf()

}
