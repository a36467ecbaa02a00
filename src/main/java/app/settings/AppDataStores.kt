package app.settings

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Declared as a delegated property so each Context shares a single store instance.
 */
internal object AppDataStores {

    /** The store's file, and the shared preferences file its keys are first moved over from. */
    private const val STORE_NAME = "app_settings"

    // Store whose migrations move all keys over from the old shared preferences
    val Context.dataStore by preferencesDataStore(
        name = STORE_NAME,
        produceMigrations = { context: Context ->
            listOf(SharedPreferencesMigration(context, STORE_NAME))
        },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
}
