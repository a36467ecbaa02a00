package app.norbevex.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ReTestStateCollector(val viewModel: BaseViewModel) {

    /**
     * Suspends while observing; every connection change starts a new coroutine on Dispatchers.IO that
     * calls onConnectionChanged.
     */
    suspend fun collect() {
        viewModel.networkPrefs.secondaryAccount.observe(0) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.onConnectionChanged(it)
            }
        }
    }
}
