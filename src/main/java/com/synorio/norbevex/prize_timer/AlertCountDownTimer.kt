/*
 * Runs the countdown for a PrizeTimerView. Each tick writes the formatted remaining time into the
 * subtitle. Below the mode's alert period it also selects the subtitle and shows the clock icon.
 * On finish it only calls the supplied callback.
 */
package com.synorio.norbevex.prize_timer

import android.os.CountDownTimer
import androidx.core.view.isVisible
import time.TimeFormatter

class AlertCountDownTimer(
    millisInFuture: Long,
    private val view: PrizeTimerView,
    private val mode: PrizeTimerView.AlertMode,
    private val onFinished: () -> Unit,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The check is a strict less-than: with a 10 000 ms period, 10 000 ms left is not yet an
        // alert, but 9 999 ms is.
        val alertPeriod = mode.alertModePeriod
        // Inside the alert period the time is highlighted and the clock icon is shown
        val isAlert = millisUntilFinished < alertPeriod

        with(view.binding) {
            subtitle.text = TimeFormatter.formatTime(millisUntilFinished)
            subtitle.isSelected = isAlert
            clockIconImageView.isVisible = isAlert
        }
    }

    override fun onFinish() {
        onFinished()
    }
}
