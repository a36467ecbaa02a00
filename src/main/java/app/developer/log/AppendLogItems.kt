package app.developer.log

import com.synorio.norbevex.model.api.game.LogItemModel
import com.synorio.norbevex.model.api.game.LogModel
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel
import kotlinx.coroutines.flow.update

class AppendLogItems(private val viewModel: LogListViewModel): (LogModel) -> Unit {
    override fun invoke(model: LogModel) {
        // New page items go after the current list.
        val items = model.items.map { LogItemModel.LogItemListModel(it) as LogItemModel }

        viewModel.mutableLogs.update {
            it.asSequence().plus(items).toList()
        }

        // Offset grows by the new page size, e.g. 20 existing plus 10 new adds 10,
        // not 30.
        viewModel.offset += items.size
        viewModel.total = model.total
    }
}
