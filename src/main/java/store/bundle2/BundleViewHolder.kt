/*
 * Renders a bundle promotion card with an image, a price button, coin amounts, a discount badge
 * and a grid of reward views. bind casts the item, fills each view and rebuilds the reward rows
 * from scratch. It wires the purchase and info clicks to the supplied callback as StoreEvents. The
 * reward rows are ordered with this package's priority comparators and PrioritySorter.
 */
package store.bundle2

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.norbevex.StringResources
import app.ui.binding2.PromotionCardBinding
import app.ui.list.BaseViewHolder
import bonus.StoreEvent
import bonus.StoreItem
import bonus.StoreItem.BundleItem
import com.bumptech.glide.Glide
import com.synorio.norbevex.R
import common.util.FormatUtils
import store.bundle.BundleRewardView

class BundleViewHolder(
    private val binding: PromotionCardBinding
) : BaseViewHolder<StoreItem, StoreEvent>(binding.root) {

    private var item: BundleItem? = null

    override fun bind(data: StoreItem, callback: (StoreEvent) -> Unit) {
        // This is an unchecked cast, so any StoreItem other than BundleItem throws
        // ClassCastException; only bundle items may be routed to this holder.
        val bundleItem = data as BundleItem
        item = bundleItem

        // The image load gives up after 3000 ms and center-crops into the card's image view.
        Glide.with(itemView.context)
            .load(bundleItem.imageUrl)
            .timeout(3000)
            .centerCrop()
            .into(binding.homepagePrController6)

        item?.also {
            val priceString = FormatUtils.formatPrice(it.currency, it.price)

            with(binding.background1) {
                setButtonPressableText(priceString)

                setOnButtonPressedListener { callback.invoke(StoreEvent.BuyBundleClick(it.storeItemId, it.bundleItemId)) }
            }
        }

        // The coin label is hidden when coinAmount is null, so a recycled card does not keep the
        // previous item's number.
        item?.also { item ->
            item.coinAmount?.let {
                with(binding.descText) {
                    visibility = View.VISIBLE
                    text = FormatUtils.formatInteger(it)
                }
            } ?: run { binding.descText.visibility = View.GONE }

            // Badge and subtitle are shown when an original amount exists and hidden otherwise.
            item.originalCoinAmount?.let {
                binding.badge.visibility = View.VISIBLE
                binding.homepagePrController3.visibility = View.VISIBLE
                binding.homepagePrController3.text = FormatUtils.formatInteger(it)
            } ?: run {
                binding.badge.visibility = View.GONE
                binding.homepagePrController3.visibility = View.GONE
            }

            // Visibility follows only whether discountPercent is null; the discount text below is
            // still formatted when it is null.
            binding.promoContainer.visibility = item.discountPercent?.let { View.VISIBLE } ?: View.GONE
            val discountText = StringResources.getFormatted(R.string.store_discount_percentage, item.discountPercent)
            binding.homepagePrController4.text = discountText

            // The reward rows are cleared on every bind; otherwise a recycled holder would keep
            // appending rows from earlier items.
            binding.lin2.removeAllViews()
            val allRewards = item.rewards

            // Up to two rewards share one row in ascending priority. Larger sets are sorted by
            // descending priority and chunked in pairs, each pair is re-sorted ascending, and the
            // rows are reversed. For example, priorities 1..5 give [5,4],[3,2],[1], then
            // [4,5],[2,3],[1], then rows [1],[2,3],[4,5], so any odd leftover sits alone in the
            // top row.
            val rowsOfRewards = if (allRewards.size <= 2) {
                listOf (allRewards.sortedWith(PriorityAscComparator()))
            } else {
                allRewards.sortedWith(PriorityDescComparator()).windowed(2, 2, true, PrioritySorter).reversed()
            }

            rowsOfRewards.forEach {
                // Each row is a horizontal layout wrapped in its own vertical container, and both
                // are created fresh for every row.
                val rowContainer = createRow(LinearLayout.VERTICAL)
                val row = createRow(LinearLayout.HORIZONTAL)

                it.forEach {
                    val view = BundleRewardView(itemView.context)
                    // Weight 1 with wrap width splits the row's space evenly between its reward
                    // views.
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                        weight = 1.0f
                    }
                    view.setupReward(it)
                    // Info clicks report an OpenFreeShippingInfo event through the same callback
                    // passed to bind.
                    view.onInfoButtonClicked = { callback.invoke(StoreEvent.OpenFreeShippingInfo(it.amount)) }

                    row.addView(view)
                }

                rowContainer.addView(row)
                binding.lin2.addView(rowContainer)
            }
        }
    }

    /**
     * Builds a full-width, wrap-height LinearLayout in the given orientation, with weight 1 and
     * centered gravity.
     */
    private fun createRow(orientation: Int): LinearLayout =
        LinearLayout(itemView.context).apply {
            this.orientation = orientation
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                weight = 1.0f
            }
        }
}
