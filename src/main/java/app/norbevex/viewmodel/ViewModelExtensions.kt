package app.norbevex.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Sets the value of a mutable live data: directly on the main thread, posted from any other.
 * A read-only live data is left untouched.
 */
fun <T> LiveData<T>.setLiveDataValue(value: T) {
    val liveData = this as? MutableLiveData<T> ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        liveData.value = value
    } else {
        liveData.postValue(value)
    }
}

@JvmName("setLiveDataValueOf")
fun <T> setLiveDataValue(liveData: LiveData<T>, value: T) {
    liveData.setLiveDataValue(value)
}

/** Hands [value] to a mutable live data, like setLiveDataValue. */
infix fun <T> LiveData<T>.emitValue(value: T) {
    setLiveDataValue(value)
}

/** Emits [value] into a mutable flow, suspending until it is taken; read-only flows are left alone. */
suspend fun <T> Flow<T>.emitValue(value: T) {
    (this as? MutableSharedFlow<T>)?.emit(value)
}

@JvmName("emitValueTo")
suspend fun <T> emitValue(flow: Flow<T>, value: T) {
    flow.emitValue(value)
}

/** Replaces the state with [reduce] of it, atomically; read-only state flows are left alone. */
fun <T> StateFlow<T>.reduceState(reduce: (T) -> T) {
    (this as? MutableStateFlow<T>)?.update { state -> reduce(state) }
}

@JvmName("reduceStateOf")
fun <T> reduceState(state: StateFlow<T>, reduce: (T) -> T) {
    state.reduceState(reduce)
}

/** The view model's own handling of [throwable], with its default completion. */
fun handleThrowableDefault(viewModel: BaseViewModel, throwable: Throwable) {
    viewModel.handleThrowable(exception = throwable)
}

object ViewModelExtensions {
    /** Posts [value] to [liveData] (see setLiveDataValue). */
    @JvmStatic
    fun <T> post(liveData: LiveData<T>, value: T) {
        liveData.setLiveDataValue(value)
    }
}
