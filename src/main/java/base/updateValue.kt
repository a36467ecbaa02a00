package base

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/** Gives the live data its new value, from whichever thread. */
fun <T> MutableLiveData<T>.updateValue(value: T) = setOrPost(value)

fun <T> MutableStateFlow<T>.updateValue(value: T) {
    this.value = value
}

/** Gives the view model's live data its new value, from whichever thread. */
fun <T> androidx.lifecycle.ViewModel.updateValue(liveData: MutableLiveData<T>, value: T) = liveData.setOrPost(value)

/** Gives the view model's state its new value. */
fun <T> androidx.lifecycle.ViewModel.updateValue(state: MutableStateFlow<T>, value: T) {
    state.value = value
}
