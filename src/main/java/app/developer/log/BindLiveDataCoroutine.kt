/*
 * Feeds the fragment's list adapter from the view model's log item flow while the fragment is at
 * least started. Collection restarts each time it reaches STARTED again and is cancelled when it
 * drops below.
 */
package app.developer.log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util.fragmentLifecycle
import com.synorio.norbevex.model.api.game.LogItemModel
import com.synorio.norbevex.ui.developer.loglist.LogListFragment
import kotlinx.coroutines.flow.FlowCollector

class BindLiveDataCoroutine(private val fragment: LogListFragment) {
    suspend fun run() {
        fragmentLifecycle(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
            val vm = fragment.viewModel
            vm.logItems.collect(LogsCollector(fragment))
        }
    }

    private class LogsCollector(private val fragment: LogListFragment): FlowCollector<List<LogItemModel>> {
        override suspend fun emit(value: List<LogItemModel>) {
            // If no adapter is set, this emission is dropped and not retried.
            val adapter = fragment.adapter ?: return
            adapter.submitList(value)
        }

    }
}
