/*
 * Shipping prize row for key prizes that adds pricing, a tier background and an expiry countdown
 * on top of the base bind. For a KeyPrizeItem it shows the shipping cost. It shows the original
 * cost in the gradient frame only when one is given, and hides the frame otherwise. It then starts
 * a PrizeExpirationTimer that updates the countdown labels and reports through this holder's
 * callback when time runs out.
 */
package app.shipping.prize

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.norbevex.StringResources
import app.norbevex.TierUiUtils
import app.ui.binding2.GradientPanelBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import common.util.FormatUtils
import time.TimeFormatter
import shipping.ShippingAction2

class KeyPrizeHolder(private val binding: GradientPanelBinding) : ShippingPrizeHolder(binding) {
    /**
     * Kept so that a rebind can cancel the previous timer; two running timers would otherwise
     * write into the same recycled views.
     */
    var countDownTimer: CountDownTimer? = null

    override fun getExchangeButton(): FrameLayout? = binding.holderShippingKeyPrizeExchangeButton

    override fun getPrizeImage(): ImageView = binding.holderShippingKeyPrizeImage

    override fun getPrizeName(): AppCompatTextView = binding.holderShippingKeyPrizeName

    override fun getPrizeDate(): AppCompatTextView = binding.holderShippingKeyPrizeDate

    override fun getRemoveButton(): ImageView = binding.holderShippingKeyPrizeRemoveButton

    override fun bind(item: ShippingPrizeItem, callback: (ShippingAction2) -> Unit) {
        super.bind(item, callback)

        if (item is ShippingPrizeItem.PrizeItem.KeyPrizeItem) {
            with(binding) {
                valueText.text = StringResources.getString(R.string.store_price, FormatUtils.formatDecimal(item.shippingCost))

                item.shippingCostOriginal?.let {
                    gradientFrame.visibility = View.VISIBLE
                    footerText.text = StringResources.getString(R.string.store_price, FormatUtils.formatDecimal(it))
                } ?: run {
                    gradientFrame.visibility = View.GONE
                }

                TierUiUtils.applyTierBackground(holderShippingKeyPrizeTierBackground, item.prizeSkillTier)

                // An already passed availableTill makes this zero or negative, and CountDownTimer
                // then finishes right away, so the prize is reported as finished.
                val remainingMillis = item.availableTill - TimeFormatter.currentTimeMillis()

                val expirationPeriodMillis = item.expirationAlertModePeriod

                countDownTimer?.cancel()

                countDownTimer = PrizeExpirationTimer(remainingMillis, this@KeyPrizeHolder, this,
                    expirationPeriodMillis, item.userPrizeId3, TimeFormatter.countdownInterval).start()
            }
        }
    }
}
