package app.norbevex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public open class SimpleViewModel : ViewModel() {
  internal var disposables = ms.a_2()

  override fun onCleared() {
    disposables.d()
  }

  /**
   * Disposes current subscriptions and installs a fresh container, so the view model can keep
   * subscribing afterwards.
   */
  public fun clearDisposables() {
    disposables.d()
    disposables = ms.a_2()
  }

  /**
   * Launched in viewModelScope, so the emit is dropped if the scope is already cancelled.
   */
  @JvmName("updateFlowValue")
  public fun <T> Flow<T>.updateValue(value: T) {
    viewModelScope.launch { emitValue(value) }
  }

  public fun <T> updateValue(flow: Flow<T>, value: T) {
    flow.updateValue(value)
  }

  /** Emits [value] into [flow] in viewModelScope, as updateValue does. */
  public fun <T> sendEvent(flow: Flow<T>, value: T) {
    flow.updateValue(value)
  }

  public fun <T> postEvent(flow: Flow<T>, value: T) {
    flow.updateValue(value)
  }

  public fun <T> postValue(flow: Flow<T>, value: T) {
    flow.updateValue(value)
  }

  public companion object {
    // Only mutable flows receive the value; read-only flows are left untouched.
    internal suspend fun <T> Flow<T>.emitValue(value: T) {
      (this as? MutableSharedFlow<T>)?.emit(value)
    }

    // Only mutable live data receives the value; read-only live data is left untouched.
    @JvmName("setValueOf")
    internal fun <T> LiveData<T>.setLiveDataValue(value: T) {
      (this as? MutableLiveData<T>)?.value = value
    }

    internal fun <T> setLiveDataValue(liveData: LiveData<T>, value: T) {
      liveData.setLiveDataValue(value)
    }

    /** Posts [value] to a mutable live data from any thread; read-only live data is left untouched. */
    @JvmStatic
    public fun <T> postValue(liveData: LiveData<T>, value: T) {
      (liveData as? MutableLiveData<T>)?.postValue(value)
    }

    /**
     * Atomic update that retries reduce on contention, so reduce must be side-effect free.
     */
    public inline fun <T> StateFlow<T>.reduceState(reduce: T.() -> T) {
      (this as? MutableStateFlow<T>)?.update { state -> reduce(state) }
    }
  }
}
