package app.developer.log

import app.ui.binding2.TwoTextBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.model.api.game.LogItemModel

/**
 * Both binding fields refer to the one text view, which is the item view and shows the entry.
 */
class LogItemViewHolder(private val binding: TwoTextBinding): BaseViewHolder<LogItemModel, LogItemAction>(binding.firstText) {
    override fun bind(model: LogItemModel, callback: (LogItemAction) -> Unit) {
        // Throws ClassCastException if a non-LOG item reaches this holder.
        model as LogItemModel.LogItemListModel
        binding.firstText.text = model.log
    }
}
