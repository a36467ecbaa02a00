/*
 * Stores a whole list as one Gson JSON string under a single preference key. saveItems overwrites
 * that string through apply, and getItems parses it back.
 */
package com.synorio.norbevex.core_prefs_impl.base

import android.content.SharedPreferences
import com.google.gson.Gson as JsonMapper
import com.google.gson.reflect.TypeToken

class ListPrefs<T> constructor(
    private val preferences: SharedPreferences,
    private val key: String?) {

    private val gson = JsonMapper()

    private val editor = preferences.edit()
    private val type = object : TypeToken<List<T>>() {}.type

    fun saveItems(items: List<T>) {
        gson.toJson(items).let { json ->
            editor.putString(key, json).apply()
        }
    }

    /**
     * If nothing is stored under key, this returns a new empty ArrayList, not null.
     */
    fun getItems(): List<T> = preferences
        .getString(key, null)?.let {
            gson.fromJson<List<T>>(it, type)
        } ?: ArrayList()
}
