/*
 * Builds view holders for the developer log list. Log rows get a text holder, and any other view
 * type gets the progress holder from the base adapter. Binding passes each item along with a
 * callback that ignores every action.
 */
package app.developer.log

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TwoTextBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.LogItemModel

class LogListAdapter(context: Context): ProgressAdapter<LogItemModel, LogItemAction>(context) {
    /**
     * Any action a holder reports goes to this no-op.
     */
    val callback: (LogItemAction) -> Unit = NoOpCallback

    private object NoOpCallback: (LogItemAction) -> Unit {
        override fun invoke(action: LogItemAction) {
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LogItemModel, LogItemAction>, position: Int) {
        val model = getItem(position)
        holder.bind(model, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LogItemModel, LogItemAction> {
        // The view type is matched against the LOG ordinal, and every other value falls to the
        // progress holder.
        return if(viewType == LogItemModel.LogItemModelType.LOG.ordinal) {
            val view = inflater.inflate(R.layout.holder_developer_log, parent, false)
                ?: throw NullPointerException("rootView")
            // The inflated root must itself be an AppCompatTextView, or this cast throws. The same
            // view then fills both binding fields.
            val textView = view as AppCompatTextView
            val twoTextBinding = TwoTextBinding(textView, textView)
            LogItemViewHolder(twoTextBinding)
        } else {
            parent.createProgressHolder()
        }
    }
}
