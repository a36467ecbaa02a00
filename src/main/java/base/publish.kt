package base

import androidx.lifecycle.MutableLiveData

/** Hands the value to the observers of the live data, from whichever thread. */
fun <T> MutableLiveData<T>.publish(value: T) = setOrPost(value)
