/*
 * Counts down for RewardedVideoBannerHolder at the given interval. On each tick it writes the
 * remaining time as HH:mm:ss into the holder's title, and when time runs out it sends
 * ExpiredAction through the holder's current callback.
 */
package ui.bonus

import android.os.CountDownTimer
import common.time.formatToHHmmss

class RewardedVideoCountDownTimer(
        millisInFuture: Long,
        private val holder: RewardedVideoBannerHolder,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        holder.callback(BonusAction.ExpiredAction)
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.binding.titleText.text = millisUntilFinished.formatToHHmmss(true)
    }
}
