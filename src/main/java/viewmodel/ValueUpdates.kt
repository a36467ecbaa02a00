package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The same rules as SimpleViewModel's own helpers: only mutable live data and flows receive a
// value, read-only ones are left untouched.

fun <T> LiveData<T>.setLiveDataValue(value: T) {
    (this as? MutableLiveData<T>)?.value = value
}

@JvmName("setLiveDataValueOf")
fun <T> setLiveDataValue(liveData: LiveData<T>, value: T) = liveData.setLiveDataValue(value)

fun <T> LiveData<T>.update(value: T) = setLiveDataValue(value)

fun <T> LiveData<T>.updateValue(value: T) = setLiveDataValue(value)

fun <T> LiveData<T>.emitEvent(value: T) = setLiveDataValue(value)

suspend fun <T> Flow<T>.emitValue(value: T) {
    (this as? MutableSharedFlow<T>)?.emit(value)
}

@JvmName("emitValueTo")
suspend fun <T> emitValue(flow: Flow<T>, value: T) = flow.emitValue(value)

/**
 * Emits without suspending the caller: a state flow takes the value at once, a shared flow takes it
 * from its buffer if there is room, and otherwise the emit waits for the collectors on the main
 * thread.
 */
fun <T> Flow<T>.updateValue(value: T) {
    when (this) {
        is MutableStateFlow<T> -> this.value = value
        is MutableSharedFlow<T> -> if (!tryEmit(value)) {
            CoroutineScope(Dispatchers.Main.immediate).launch { emit(value) }
        }
    }
}

fun <T> Flow<T>.emitSafely(value: T) = updateValue(value)

fun <T> Flow<T>.sendEvent(value: T) = updateValue(value)

fun <T> Flow<T>.emitEvent(value: T) = updateValue(value)

/** Atomic update that retries reduce on contention, so reduce must be side-effect free. */
fun <T> StateFlow<T>.reduceState(reduce: (T) -> T) {
    val state = this as? MutableStateFlow<T> ?: return
    while (true) {
        val current = state.value
        if (state.compareAndSet(current, reduce(current))) return
    }
}

@JvmName("reduceStateOf")
fun <T> reduceState(stateFlow: StateFlow<T>, reduce: (T) -> T) = stateFlow.reduceState(reduce)

fun <T> StateFlow<T>.reduce(reduce: (T) -> T) = reduceState(reduce)
