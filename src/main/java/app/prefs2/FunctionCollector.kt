/*
 * Adapts a plain callback into a FlowCollector, calling it once for each emitted value.
 */
package app.prefs2

import kotlinx.coroutines.flow.FlowCollector

class FunctionCollector<T : Any>(val callback: (it: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        callback(value)
    }
}
