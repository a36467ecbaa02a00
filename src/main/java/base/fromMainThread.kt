package base

import androidx.lifecycle.MutableLiveData

/** Sets the value; called on the main thread, it reaches the observers at once. */
fun <T> MutableLiveData<T>.fromMainThread(value: T) = setOrPost(value)
