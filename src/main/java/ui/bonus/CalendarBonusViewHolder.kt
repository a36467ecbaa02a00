/*
 * Shows the reward calendar banner. bind stores the callback and model, switches the background
 * and height between daily and monthly styles, starts a one-second countdown to the next reward,
 * and sets the days-left label or image. restoreState replays those steps from saved keys, so it
 * depends on calendarModel from an earlier bind for the daily flag. Clicks on the root report
 * ClaimRewardAction, and the end of the countdown reports TimerFinishedAction, both through the
 * stored callback.
 */
package ui.bonus

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.norbevex.getFirebaseString
import app.ui.binding2.IconLabelsBinding
import app.ui.util.setVisibilityState
import app.util.dateformat.TimeFormatter
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem.CalendarBannerModel
import java.util.concurrent.TimeUnit

class CalendarBonusViewHolder(private val binding: IconLabelsBinding): BonusHolder(binding) {
    companion object {
        /**
         * Chooses between label and image. With daysLeft 3 on a monthly calendar the label shows
         * and the image hides; with 0 the image shows. A daily calendar hides both, the label only
         * as INVISIBLE so it keeps its space.
         */
        fun bindCalendarState(binding: IconLabelsBinding,
                              daysLeft: Int,
                              dailyCalendar:Boolean) {
            val bookHidden = daysLeft < 1
            binding.label.visibility = if (!bookHidden && !dailyCalendar) View.VISIBLE else View.INVISIBLE
            binding.image.isVisible = bookHidden && !dailyCalendar

            // The text is set even when the label is hidden.
            binding.label.text = TimeFormatter.formatDaysLeft(daysLeft)
        }
    }

    /**
     * Starts as a no-op, so a click, or a timer started by restoreState before any bind, reports
     * nothing.
     */
    private var callback: (BonusAction) -> Unit = {}
    private var calendarModel: CalendarBannerModel? = null
    var countDownTimer: CountDownTimer? = null

    init {
        // does not change
        binding.label3.text = getFirebaseString("reward_calendar_banner_timer")

        binding.root.setOnClickListener {
            onEvent(CalendarBonusEvents.Clicked)
        }
    }

    /**
     * A click on the banner claims the calendar reward.
     */
    fun onEvent(event: CalendarBonusEvents) {
        when (event) {
            CalendarBonusEvents.Clicked -> callback(BonusAction.ClaimRewardAction)
        }
    }

    override fun restoreState(bundle: Bundle) {
        bundle.keySet().forEach { key ->
            when(key) {
                "KEY_NEXT_REWARD_TIME" -> {
                    val nextRewardTime = bundle.getLong(key)
                    startCountdown(nextRewardTime)
                }
                "KEY_DAYS_LEFT" -> {
                    val daysLeft = bundle.getInt(key)
                    // Without an earlier bind, calendarModel is null and the state is drawn as
                    // monthly.
                    val dailyCalendar = calendarModel?.isDailySelnoZo ?: false
                    bindCalendarState(binding, daysLeft, dailyCalendar)
                }
            }
        }
    }

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        if (item is CalendarBannerModel) {
            this.callback = callback
            calendarModel = item

            val showTimer = !item.isDailySelnoZo
            setVisibilityState(showTimer,true, binding.label3, binding.label2)

            val bgRes = if(item.isDailySelnoZo) R.drawable.daily_reward_banner else R.drawable.calendar_bonus_banner_bg
            binding.icon.setImageResource(bgRes)

            val dimenRes = if(item.isDailySelnoZo) R.dimen.calendar_daily_banner_height else R.dimen.calendar_monthly_banner_height
            with (binding.root) {
                updateLayoutParams<RecyclerView.LayoutParams> {
                    height = resources.getDimensionPixelSize(dimenRes)
                }
            }

            startCountdown(item.nextRewardTime)
            bindCalendarState(binding, item.daysLeft, item.isDailySelnoZo)
        }
    }

    private fun startCountdown(nextRewardTime: Long) {
        // The previous timer is cancelled first, so a rebound or restored holder does not run two
        // timers writing into label2.
        countDownTimer?.cancel()
        var timeLeftMillis = nextRewardTime - TimeFormatter.now()
        // Negative time is clamped to zero. For example, a nextRewardTime 5000 ms before now gives
        // 0, the label shows a zero countdown, no timer starts, and TimerFinishedAction is not
        // sent.
        if (timeLeftMillis < 0) {
            timeLeftMillis = 0
        }

        if (timeLeftMillis == 0L) {
            binding.label2.text = TimeFormatter.formatCountdown(0, true)
            return
        }

        countDownTimer = CalendarCountdownTimer(timeLeftMillis, this, TimeUnit.SECONDS.toMillis(1))
        countDownTimer?.start()
    }

    /**
     * Keeps the view holder itself, so ticks write straight into its label2, and the finish goes
     * to whichever callback is stored at that moment.
     */
    private class CalendarCountdownTimer(
        millisInFuture: Long,
        private val holder: CalendarBonusViewHolder,
        interval: Long
    ) : CountDownTimer(millisInFuture, interval) {
        override fun onFinish() {
            holder.callback(BonusAction.TimerFinishedAction)
        }

        override fun onTick(millisUntilFinished: Long) {
            holder.binding.label2.text = TimeFormatter.formatCountdown(millisUntilFinished, true)
        }
    }
}
