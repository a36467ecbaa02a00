package app.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Publishes the event to the live data's observers, from any thread. */
fun <T> MutableLiveData<T>.sendEvent(event: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = event
    } else {
        postValue(event)
    }
}
