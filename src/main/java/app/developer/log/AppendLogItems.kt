package app.developer.log

import com.synorio.norbevex.model.api.game.LogItemModel
import com.synorio.norbevex.model.api.game.LogModel
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel
import kotlinx.coroutines.flow.update

class AppendLogItems(private val viewModel: LogListViewModel): (LogModel) -> Unit {
    override fun invoke(model: LogModel) {
        // New page items go in front of the current list.
        val items = model.items.map { LogItemModel.LogItemListModel(it) as LogItemModel }

        viewModel.mutableLogs.update {
            items.asSequence().plus(it).toList()
        }

        // Offset grows by the whole list size after merging, e.g. 20 existing plus 10 new adds 30,
        // not 10.
        viewModel.offset += viewModel.logs.value.size
        viewModel.total = model.total
    }
}
