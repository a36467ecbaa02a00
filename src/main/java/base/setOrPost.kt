package base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value at once on the main thread; from any other thread it is posted there. */
fun <T> MutableLiveData<T>.setOrPost(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
