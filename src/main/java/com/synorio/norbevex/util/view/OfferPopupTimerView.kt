package com.synorio.norbevex.util.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import time.TimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The countdown of an offer popup: a timer icon and the time left (HH:MM:SS) until a server time.
 * When it reaches zero, [onFinish] runs.
 */
class OfferPopupTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The icon and the text of the timer. */
    class Views(val timerIcon: ImageView, val timerText: TextView)

    val binding: Views

    var countDownTimer: CountDownTimer? = null

    var onFinish: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val icon = ImageView(context)
        val text = TextView(context)
        addView(icon)
        addView(text)
        binding = Views(icon, text)
    }

    @JvmName("setOnFinishListener")
    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    /** Counts down to [endTime] (server time in ms); a time already past finishes at once. */
    fun startTimer(endTime: Long) {
        stop()
        val left = endTime - TimeFormatter.now()
        if (left <= 0L) {
            showTime(0L)
            onFinish?.invoke()
            return
        }
        showTime(left)
        countDownTimer = object : CountDownTimer(left, TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) = showTime(millisUntilFinished)

            override fun onFinish() {
                showTime(0L)
                this@OfferPopupTimerView.onFinish?.invoke()
            }
        }.start()
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private fun showTime(millis: Long) {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        binding.timerText.text = String.format(
            Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60,
        )
    }
}
