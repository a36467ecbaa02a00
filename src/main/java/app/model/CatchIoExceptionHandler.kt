/*
 * Catch handler for Preferences flows: an IOException becomes one empty Preferences emission, and
 * anything else is rethrown.
 */
package app.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchIoException(e: Throwable) {
    if (e is IOException) emit(emptyPreferences()) else throw e
}
