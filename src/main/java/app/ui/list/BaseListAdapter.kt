/*
 * Base RecyclerView list adapter whose diffing is delegated to the items themselves through
 * DiffItem, keeping one LayoutInflater for subclasses to build holders.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diff.DiffItem

/**
 * The bound DiffItem<in ITEM_TYPE> lets items that compare against a supertype, such as
 * ProgressItem, still be used.
 */
abstract class BaseListAdapter<ITEM_TYPE : DiffItem<in ITEM_TYPE>, VIEW_HOLDER_TYPE : RecyclerView.ViewHolder>(
    context: Context
) : ListAdapter<ITEM_TYPE, VIEW_HOLDER_TYPE>(ItemDiffCallback()) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Each check asks the old item to compare itself with the new one; the payload supports
     * partial rebinds.
     */
    class ItemDiffCallback<ITEM_TYPE : DiffItem<in ITEM_TYPE>> : DiffUtil.ItemCallback<ITEM_TYPE>() {

        override fun areContentsTheSame(oldItem: ITEM_TYPE, newItem: ITEM_TYPE): Boolean =
            oldItem.areContentsTheSame(newItem)

        override fun areItemsTheSame(oldItem: ITEM_TYPE, newItem: ITEM_TYPE): Boolean =
            oldItem.areItemsTheSame(newItem)

        override fun getChangePayload(oldItem: ITEM_TYPE, newItem: ITEM_TYPE): Any? =
            oldItem.getChangePayload(newItem)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
