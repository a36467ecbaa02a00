/*
 * Reads, writes and observes one typed key in a Preferences DataStore. read takes the current
 * snapshot and falls back to the default when the key is absent or reading throws IOException,
 * while write edits the key and drops IOException. flow instead skips snapshots that lack the key,
 * so it never emits the default.
 */
package app.model

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.prefs2.FunctionCollector
import app.prefs2.PrefSource
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

abstract class DataStorePref<T : Any>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : PrefSource<T> {

    override suspend fun read(): T = readValue(this)

    override suspend fun write(value: T) = writeValue(this, value)

    /**
     * buffer lets the source run up to capacity values ahead of store, and distinctUntilChanged
     * then drops consecutive repeats.
     */
    suspend fun observe(capacity: Int, store: (T) -> Unit) {
        flow().buffer(capacity).distinctUntilChanged().collect(FunctionCollector(store))
    }

    fun flow(): MapNotNullFlow<T> {
        val preferences: Flow<Preferences> = dataStore.data
        // An IOException becomes one empty snapshot, which MapNotNullFlow then drops, so a read
        // error yields no value.
        val flow: Flow<Preferences> = preferences.catch { catchIoException(it) }
        return MapNotNullFlow(flow, key)
    }

    /**
     * Blocks the calling thread until read completes.
     */
    fun blockingGet(): T {
        return runBlocking { read() }
    }

    private suspend fun readValue(pref: DataStorePref<T>): T {
        // Example: if the key was never written, a BooleanDataStorePref read falls to the default
        // and yields false.
        return pref.dataStore.data.catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        }.map { preferences ->
            preferences[pref.key] ?: pref.defaultValue
        }.first()
    }

    private suspend fun writeValue(pref: DataStorePref<T>, value: T) {
        // Exceptions other than IOException reach the caller.
        try {
            pref.dataStore.edit { preferences ->
                preferences[pref.key] = value
            }
        } catch (e: IOException) {
            // Finish silently in case there has been any error writing.
        }
    }

}
