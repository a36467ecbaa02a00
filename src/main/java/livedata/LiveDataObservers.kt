package livedata

import androidx.lifecycle.Observer

object LiveDataObservers {

    /** Hands each value, null ones included, to [callback]. */
    class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            callback(value)
        }
    }
}
