/*
 * Base holder that binds an item with a callback and offers no-op hooks for restoring state and
 * recycling.
 */
package app.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ms.a_2 as HolderState

abstract class BaseViewHolder<ITEM_TYPE, CALLBACK_ARGUMENT>(view: View) : RecyclerView.ViewHolder(view) {

    val stateHolder = HolderState()

    abstract fun bind(item: ITEM_TYPE, callback: (CALLBACK_ARGUMENT) -> Unit)

    open fun restoreState(bundle: Bundle) {}

    open fun onRecycled() {}
}
