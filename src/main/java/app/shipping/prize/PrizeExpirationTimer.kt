/*
 * Counts down to a key prize's expiry. On each tick it writes a label and the formatted remaining
 * time into the panel, and when it finishes it sends OnTimerFinished with the prize id through the
 * holder's current callback.
 */
package app.shipping.prize

import android.os.CountDownTimer
import app.norbevex.StringResources
import app.ui.binding2.GradientPanelBinding
import time.TimeFormatter
import java.util.concurrent.TimeUnit
import shipping.ShippingAction2

class PrizeExpirationTimer(millisInFuture: Long, private val holder: KeyPrizeHolder, private val binding: GradientPanelBinding,
                           private val expirationMillis: Long, private val prizeId: String,
                           countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // expirationMillis is converted as minutes here. With a value of 5, both labels switch to
        // the selected state once 300,000 ms or less remain.
        val displayRedColor = TimeUnit.MINUTES.toMillis(expirationMillis) >= millisUntilFinished

        binding.bottomLabel.text = StringResources.getByKey("key_prize_expiration_timer")
        binding.bottomLabel.isSelected = displayRedColor

        val expirationTime = TimeFormatter.formatDuration(millisUntilFinished)

        binding.topLabel.text = expirationTime
        binding.topLabel.isSelected = displayRedColor
    }

    override fun onFinish() {
        holder.clickCallback(ShippingAction2.OnTimerFinished(prizeId))
    }
}
