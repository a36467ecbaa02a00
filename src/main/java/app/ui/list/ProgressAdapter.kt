/*
 * List adapter whose view type comes from each item's itemType, with a shared progress-row holder
 * and a recycling hook.
 */
package app.ui.list

import android.content.Context
import android.view.ViewGroup
import com.synorio.norbevex.R
import diff.DiffItem

abstract class ProgressAdapter<ITEM_TYPE, ITEM_CALLBACK>(context: Context) :
    BaseListAdapter<ITEM_TYPE, BaseViewHolder<ITEM_TYPE, ITEM_CALLBACK>>(context)
        where ITEM_TYPE : ProgressAdapter.ProgressItem {

    override fun getItemViewType(position: Int) = getItem(position).itemType

    /**
     * Inflated with this parent for layout params but not attached, since RecyclerView attaches it
     * itself.
     */
    fun ViewGroup.createProgressHolder(): EmptyClickHolder<ITEM_TYPE, ITEM_CALLBACK> =
        EmptyClickHolder(inflater.inflate(R.layout.holder_progress, this, false))

    /**
     * Gives the holder its onRecycled cleanup before the base adapter's recycling.
     */
    override fun onViewRecycled(holder: BaseViewHolder<ITEM_TYPE, ITEM_CALLBACK>) {
        holder
            .let { baseHolder ->
                baseHolder.onRecycled()
                super.onViewRecycled(baseHolder)
            }
    }

    interface ProgressItem : DiffItem<ProgressItem> {
        val itemType: Int
    }
}
