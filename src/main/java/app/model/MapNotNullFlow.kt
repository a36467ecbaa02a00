package app.model

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps preferences from the underlying [DataStore] to the expected type and
 * filters nulls out.
 */
class MapNotNullFlow<T>(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<T>
) : Flow<T> {

    /**
     * Each upstream Preferences is mapped through key; snapshots without the key emit nothing.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(
            MapNotNullCollector(collector, key)
        )
    }

    class MapNotNullCollector<T>(
        private val collector: FlowCollector<T>,
        private val key: Preferences.Key<T>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing key is skipped rather than replaced by a default, so an unset preference
            // never emits.
            value[key]?.let { collector.emit(it) }
        }

    }

}
