package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets live data values from any thread. */
object LiveDataHelper {
    /** Sets the value at once on the main thread, or posts it from another thread. */
    @JvmStatic
    fun <T> setLiveDataValue(liveData: LiveData<T>, value: T) {
        val mutable = liveData as MutableLiveData<T>
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutable.value = value
        } else {
            mutable.postValue(value)
        }
    }
}
