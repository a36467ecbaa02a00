/*
 * Lets Java code push a value into live data or a flow through the viewmodel package's extension
 * helpers.
 */
package util

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import viewmodel.setLiveDataValue
import viewmodel.updateValue

object Emitters {

    @JvmStatic
    fun <T> update(liveData: LiveData<T>, value: T) = liveData.setLiveDataValue(value)

    @JvmStatic
    fun <T> update(flow: Flow<T>, value: T) = flow.updateValue(value)
}
