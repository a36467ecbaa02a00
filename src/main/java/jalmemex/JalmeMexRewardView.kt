/*
 * Badge view for one JalmeMexReward, inflated from BadgeBinding and attached to itself.
 * setupReward fills the label, picks a trailing icon by reward type and shows the info icon only
 * for free shipping days. Tapping the info icon calls onInfoButtonClicked. The property is read at
 * click time, so it can be assigned before or after setup.
 */
package jalmemex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexRewardType
import app.ui.binding2.BadgeBinding
import common.util.FormatUtils
import app.norbevex.StringResources

class JalmeMexRewardView(
    context: Context
) : FrameLayout(context, null) {

    val binding = BadgeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to EmptyAction, so a tap before anything is assigned does nothing.
     */
    var onInfoButtonClicked: () -> Unit = EmptyAction

    fun setupReward(reward: JalmeMexReward) {
        // Neither when expression has an else branch, so adding a reward type requires a case in
        // both, or the code stops compiling.
        binding.labelText.text = when (reward.type) {
            JalmeMexRewardType.COINS,
            JalmeMexRewardType.FREE_ROUND,
            JalmeMexRewardType.TICKETS,
            JalmeMexRewardType.KEYS -> FormatUtils.formatInteger(reward.amount)
            // Free shipping days pass the amount through a looked-up format string rather than
            // showing the bare number that the other types show.
            JalmeMexRewardType.FREE_SHIPPING_DAYS -> FormatUtils.formatDefaultLocale(
                StringResources.getString("rolling_offer_popup_free_shipping_days"),
                reward.amount
            )
        }
        binding.trailingIcon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, when(reward.type) {
                JalmeMexRewardType.FREE_SHIPPING_DAYS -> R.drawable.rolling_offer_free_shipping
                JalmeMexRewardType.FREE_ROUND -> R.drawable.rolling_offer_dialog_item_free_round
                JalmeMexRewardType.TICKETS -> R.drawable.rolling_offer_dialog_item_ticket
                JalmeMexRewardType.KEYS -> R.drawable.rolling_offer_dialog_item_key
                JalmeMexRewardType.COINS -> R.drawable.rolling_offer_dialog_item_coins
            }, null)
        )
        binding.iconImage.apply {
            visibility = when {
                reward.type == JalmeMexRewardType.FREE_SHIPPING_DAYS -> View.VISIBLE
                else -> View.GONE
            }
            // The listener is attached for every type, but the icon can only be tapped when it is
            // visible, which is only for free shipping days.
            setOnClickListener { onInfoButtonClicked() }
        }
    }
}
