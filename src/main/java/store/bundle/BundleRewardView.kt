/*
 * A frame view that inflates the bundle reward layout and fills it from a BundleReward. The reward
 * type picks both the icon and the text format. Only free-shipping rewards show the info image,
 * which calls onInfoButtonClicked. The click listener reads the callback when a click happens, so
 * the callback may be assigned before or after setupReward.
 */
package store.bundle

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.norbevex.StringResources
import app.garteria.ImageLoader
import app.ui.binding2.FrameOutlineBinding
import common.util.FormatUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.store.fragment.adapter.BundleReward
import com.synorio.norbevex.ui.store.fragment.adapter.BundleRewardType

class BundleRewardView : FrameLayout {

    private val binding: FrameOutlineBinding
    /**
     * Defaults to an empty lambda, so a click with no handler assigned does nothing.
     */
    var onInfoButtonClicked: () -> Unit = {}

    constructor(context: Context) : super(context, null) {
        // The layout is inflated without attaching and then added explicitly, and the binding is
        // made from that inflated view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bundle_reward, this, false)
        addView(view)
        binding = FrameOutlineBinding.bind(view)
    }

    fun setupReward(reward: BundleReward) {
        // Both when expressions are used as values and cover every reward type, so a new type
        // needs a branch in each.
        ImageLoader.setImageResource(
            binding.imageSecond,
            when (reward.type) {
                BundleRewardType.TICKETS -> R.drawable.two_tickets
                BundleRewardType.KEYS -> R.drawable.bundle_reward_key
                BundleRewardType.FREE_ROUND -> R.drawable.gumball_shade
                BundleRewardType.FREE_SHIPPING_DAYS -> R.drawable.monthly_free_shipping
            }
        )
        val amount = reward.amount
        binding.outlineText.setText(
            when (reward.type) {
                // Counts are formatted as integers into the store amount string. Free-shipping
                // days are inserted into their own pattern instead.
                BundleRewardType.TICKETS, BundleRewardType.KEYS, BundleRewardType.FREE_ROUND -> StringResources.getString(R.string.store_bundles_amount, FormatUtils.formatInteger(amount))
                BundleRewardType.FREE_SHIPPING_DAYS -> FormatUtils.formatUsing(StringResources.getString("store_bundles_free_shipping_days"), amount)
            }
        )
        // The info button is only shown for free shipping rewards
        binding.image.visibility = if (reward.type != BundleRewardType.FREE_SHIPPING_DAYS) GONE else VISIBLE
        binding.image.setOnClickListener {
            onInfoButtonClicked()
        }
    }
}
