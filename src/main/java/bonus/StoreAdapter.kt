/*
 * Shows the store list through a ListAdapter that diffs its items, typed as Any. The view type
 * comes from each item's StoreItem subclass. Each type has a holder with its own layout, and every
 * holder gets the same callback for StoreEvents. Items that are not one of the four known kinds
 * get the empty holder and are bound as StoreItem.Header.
 */
package bonus

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.FrameButtonBinding
import app.ui.binding2.FrameEditBinding
import app.ui.binding2.PromotionCardBinding
import app.ui.list.BaseViewHolder
import binding.ButtonLayoutBinding
import binding.FrameLayoutBinding
import store.bundle2.BundleViewHolder
import store.bundle2.CouponViewHolder
import store.bundle2.EmptyViewHolder
import store.bundle2.NewItemViewHolder
import store.bundle2.SubscriptionViewHolder

/**
 * The store list: one holder kind per StoreItem kind; every holder reports its clicks to callback.
 */
class StoreAdapter(
    context: Context,
    private val callback: (StoreEvent) -> Unit
) : ListAdapter<Any, BaseViewHolder<StoreItem, StoreEvent>>(StoreItemDiff) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Picks the view type from the item's runtime class. Anything else, including a plain
     * StoreItem.Header or a non-StoreItem, falls back to TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StoreItem.SubscriptionItem -> TYPE_SUBSCRIPTION
        is StoreItem.BundleItem -> TYPE_BUNDLE
        is StoreItem.NewItem -> TYPE_ITEM
        is StoreItem.Coupon -> TYPE_COUPON
        else -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StoreItem, StoreEvent> =
        when (viewType) {
            TYPE_SUBSCRIPTION -> SubscriptionViewHolder(FrameButtonBinding.inflate(inflater, parent, false))
            TYPE_BUNDLE -> BundleViewHolder(PromotionCardBinding.inflate(inflater, parent, false))
            TYPE_ITEM -> NewItemViewHolder(ButtonLayoutBinding.inflate(inflater, parent, false))
            TYPE_COUPON -> CouponViewHolder(FrameEditBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(FrameLayoutBinding.inflate(inflater, parent, false))
        }

    override fun onBindViewHolder(holder: BaseViewHolder<StoreItem, StoreEvent>, position: Int) {
        // An item that is not a StoreItem is bound as StoreItem.Header, so the holder always
        // receives a StoreItem.
        holder.bind(getItem(position) as? StoreItem ?: StoreItem.Header, callback)
    }

    private object StoreItemDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity for DiffUtil: NewItems match by id and BundleItems by bundleItemId. A NewItem
         * with the same id but a new price then counts as a change, not as a removal and
         * insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is StoreItem.NewItem && newItem is StoreItem.NewItem -> oldItem.id == newItem.id
            oldItem is StoreItem.BundleItem && newItem is StoreItem.BundleItem -> oldItem.bundleItemId == newItem.bundleItemId
            else -> oldItem == newItem
        }

        /**
         * The warning is suppressed because equals is called on Any. Content checks therefore
         * depend on each item's own equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * These values only need to be distinct. 0 is the fallback type used by getItemViewType
         * and onCreateViewHolder.
         */
        const val TYPE_EMPTY = 0
        const val TYPE_SUBSCRIPTION = 1
        const val TYPE_BUNDLE = 2
        const val TYPE_ITEM = 3
        const val TYPE_COUPON = 4
    }
}
