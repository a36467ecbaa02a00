/*
 * Shows the rewarded-video banner: a countdown to the next video while none is available by time,
 * and an action button. bind keeps the callback in a field so that RewardedVideoCountDownTimer,
 * which holds this holder, can write the countdown into titleText and report expiry through the
 * latest callback. At most one timer runs per holder, because each bind cancels the old timer
 * before starting a new one or clearing it.
 */
package ui.bonus

import android.os.CountDownTimer
import android.view.View
import app.strings.localizedString
import app.ui.binding2.ListItemBinding
import app.image.loadImage
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import java.util.concurrent.TimeUnit

class RewardedVideoBannerHolder(val binding: ListItemBinding) : BonusHolder(binding) {
    /**
     * Set only in bind; it is null whenever the video is available by time.
     */
    var timer: CountDownTimer? = null
    var callback: (BonusAction) -> Unit = {}

    init {
        binding.subtitleText.text = localizedString("rewarded_video_banner_timer")
    }

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        (item as? BonusItem.RewardedVideoBannerModel)?.also { model ->
            this.callback = callback
            binding.run {
                // isEnabled is true when the video is not yet available by time, which is the case
                // that needs a countdown.
                val isEnabled = !model.isRewardedVideoAvailableByTime
                // A missing nextVideoAvailableFrom becomes 0. It is passed as the timer length in
                // milliseconds, so the timer then finishes at once and sends ExpiredAction.
                val expirationTime = model.nextVideoAvailableFrom ?: 0L

                if (isEnabled) {
                    timer?.cancel()
                    timer = null
                    timer = RewardedVideoCountDownTimer(
                            expirationTime,
                            this@RewardedVideoBannerHolder,
                            TimeUnit.SECONDS.toMillis(1L)
                    ).apply {
                        start()
                    }
                } else {
                    timer?.cancel()
                    timer = null
                }

                subtitleText.visibility = if (model.isRewardedVideoAvailableByTime) View.GONE else View.VISIBLE
                iconImage.loadImage(model.rewardedVideoBannerImage)
                localizedString("rewarded_video_banner_CTA").let {
                    actionButton.setButtonPressableText(it)
                    // The button is enabled only when the video is available by time.
                    actionButton.isEnabled = model.isRewardedVideoAvailableByTime
                }
                actionButton.setOnButtonPressedListener {
                    // This branch checks isVideoAvailable, a separate flag from the one that
                    // enables the button.
                    if (item.isVideoAvailable == true) {
                        this@RewardedVideoBannerHolder.callback(BonusAction.PlayAction)
                    } else {
                        // left, top, bottom, right of the banner on screen
                        val location = IntArray(2).also { root.getLocationOnScreen(it) }
                        val position = intArrayOf(location[0], location[1], location[1] + root.height, location[0] + root.width)
                        // Sends the banner's top center. With left 100 and width 200, right is 300
                        // and x is (300 + 100) / 2 = 200; y is the top edge.
                        this@RewardedVideoBannerHolder.callback(BonusAction.PlayOnUnavailableVideoClick(
                                (position.component4() + position.component1()) / 2,
                                position.component2()
                        ))
                    }
                }
            }
        }
    }
}
