/*
 * Custom frame view that shows a titled countdown alert. showAlert sets the title and picks the
 * subtitle's color selector from the alert mode. It then replaces any running timer with an
 * AlertCountDownTimer, which updates this view's binding on every tick. The binding is internal so
 * that the timer can reach the subtitle and clock icon.
 */
package com.synorio.norbevex.prize_timer

import android.content.Context
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import compat.ContextDrawables as a_2
import com.synorio.norbevex.R
import kotlinx.parcelize.Parcelize
import timerbinding.ViewPrizeTimerBinding
import time.TimeFormatter

class PrizeTimerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    internal val binding = ViewPrizeTimerBinding.inflate(LayoutInflater.from(context), this, true)
    var timer: CountDownTimer? = null


    fun showAlert(text: String, mode: AlertMode, duration: Long, onFinished: () -> Unit) {
        binding.title.text = text
        // MaxAlertMode uses the dark selector, and every other mode (here only RegularAlertMode)
        // uses the light one.
        val colorStateList: ColorStateList = if (mode is AlertMode.MaxAlertMode) {
            a_2.getColorStateList(context, R.color.selector_prize_timer_dark_color)
        } else {
            a_2.getColorStateList(context, R.color.selector_prize_timer_light_color)
        }
        binding.subtitle.setTextColor(colorStateList)

        // Cancelling first stops an earlier timer from still writing into these same views.
        timer?.cancel()
        timer = AlertCountDownTimer(
            duration,
            this,
            mode,
            onFinished,
            TimeFormatter.TICK_INTERVAL,
        ).start()
    }

    sealed class AlertMode(
        open val alertModePeriod: Long,
    ) : Parcelable {

        @Parcelize
        data class MaxAlertMode(override val alertModePeriod: Long) : AlertMode(alertModePeriod)

        @Parcelize
        data class RegularAlertMode(override val alertModePeriod: Long) : AlertMode(alertModePeriod)
    }
}
