package base

import androidx.lifecycle.MutableLiveData

/** Gives the live data the value unless it is null. */
fun <T : Any> MutableLiveData<T>.setNotNullValue(value: T?) {
    if (value != null) setOrPost(value)
}
