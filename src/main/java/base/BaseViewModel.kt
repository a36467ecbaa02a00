package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.LiveDataHelper
import app.user.api.UserDataSource
import core.ViewModelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * The saga screens' view model base: the user's repository, a scope for background work on the
 * context's io dispatcher and one for the UI, both ended with the view model, and live data
 * updates that work from any thread.
 */
open class BaseViewModel(
    val dependencies: ViewModelContext,
    val userRepository: UserDataSource,
) : ViewModel() {

    /** Background work; cancelled when the view model is cleared. */
    val scope: CoroutineScope by lazy { viewModelScope + dependencies.io }

    /** Work on the main thread; cancelled when the view model is cleared. */
    fun uiScope(): CoroutineScope = viewModelScope + dependencies.main

    fun <T> post(liveData: LiveData<T>, value: T) = LiveDataHelper.setLiveDataValue(liveData, value)

    fun <T> updateLiveData(liveData: LiveData<T>, value: T) = LiveDataHelper.setLiveDataValue(liveData, value)
}
