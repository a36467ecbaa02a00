package app.norbevex.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rw.q0_2

class ReTestStateCollector(val viewModel: BaseViewModel) {

    /**
     * Suspends while observing; every connection change starts a new coroutine on q0_2.c that
     * calls onConnectionChanged.
     */
    suspend fun collect() {
        viewModel.networkPrefs.getSecondaryAccount().observe(0) {
            viewModel.viewModelScope.launch(q0_2.c) {
                viewModel.onConnectionChanged(it)
            }
        }
    }
}
