package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {

    /** Posts the value from any thread; read-only live data is left untouched. */
    @JvmStatic
    fun <T> postEvent(liveData: LiveData<T>, value: T) {
        (liveData as? MutableLiveData<T>)?.postValue(value)
    }
}
