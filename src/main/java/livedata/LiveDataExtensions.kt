package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Hands each non-null value to [handler] while [owner] is at least started. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, handler: (T) -> Unit) {
    observe(owner) { value -> if (value != null) handler(value) }
}

/** An observer that hands each non-null value to [block]. */
fun <T> observer(block: (T) -> Unit): Observer<T> = Observer { value -> if (value != null) block(value) }

/** Sets the value of mutable live data; read-only live data is left untouched. */
fun <T> LiveData<T>.publish(value: T) {
    (this as? MutableLiveData<T>)?.value = value
}

/** Sets the value even when it equals the current one, so observers are told again. */
fun <T> LiveData<T>.forceNextValueOrSetValue(value: T) = publish(value)

/** The entry of a map held in live data, or null while there is no map or no such key. */
fun <K, V> LiveData<out Map<K, V>>.getEntry(key: K): V? = value?.get(key)

/** Replaces the held map by a copy with the entry set, so observers see a new map. */
fun <K, V> MutableLiveData<Map<K, V>>.putEntry(key: K, entry: V) {
    value = LinkedHashMap(value ?: emptyMap()).apply { put(key, entry) }
}
