/*
 * Handles a failed log page load. It clears the view model's loading flag and drops every bottom
 * progress row from the log list. The model argument is not used.
 */
package app.developer.log

import com.synorio.norbevex.model.api.game.LogItemModel
import com.synorio.norbevex.model.api.game.LogModel
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel
import kotlinx.coroutines.flow.update

class RemoveBottomProgressUpdate(private val viewModel: LogListViewModel): (LogModel, Throwable) -> Unit {
    override fun invoke(model: LogModel, e: Throwable) {
        viewModel.isLoading.set(false)

        // Removal works on a copy, so [log, log, progress] becomes [log, log].
        viewModel.mutableLogs.update {
            val items = it.toMutableList()
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is LogItemModel.LogBottomProgressItem) {
                    iterator.remove()
                }
            }
            return@update items
        }
    }
}
