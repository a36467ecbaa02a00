package base

import androidx.lifecycle.MutableLiveData

/** Gives the live data its new value, from whichever thread. */
fun <T> MutableLiveData<T>.setLiveDataValue(value: T) = setOrPost(value)

@JvmName("setLiveDataValueOf")
fun <T> setLiveDataValue(liveData: MutableLiveData<T>, value: T) = liveData.setOrPost(value)
