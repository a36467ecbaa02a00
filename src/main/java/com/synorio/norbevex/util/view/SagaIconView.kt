/*
 * Shows a saga promotion icon with a heart count, a progress bar toward the next heart and a
 * countdown to the promotion's end date. Callers push data through updateModel: the first model is
 * shown directly, and later ones are compared with the shown oldModel into a Diff that
 * animateHeartsGain plays out before oldModel catches up to newModel. The heart count text always
 * reads oldModel, so a gained heart appears only when its animation ends. A one-second Countdown
 * fills the timer text and runs onFinish on expiry; it is cancelled on detach and rebuilt on
 * reattach.
 */
package com.synorio.norbevex.util.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.q_2
import blink.HeartsBlink
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.user.SagaUserStatusApiModel
import com.synorio.norbevex.ui.promotion.model.SagaPromotionIconModel
import databinding.SagaIconViewBinding
import promotion.isVisibleModel
import session.UserSession
import styleable.SagaIconStyleable
import time.TimeFormatter.currentTimeMs
import time.TimeFormatter.formatDuration
import java.util.concurrent.TimeUnit

class SagaIconView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, android.R.attr.textViewStyle) {

    private val heartsBlink: HeartsBlink

    private var binding: SagaIconViewBinding

    private lateinit var oldModel: SagaPromotionIconModel
    private lateinit var newModel: SagaPromotionIconModel

    private var diff: Diff

    var onFinish: (() -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null
    private var animator: ValueAnimator? = null

    /**
     * Change still to animate: progress is the sum to add, in gameCostCurrentSum units, and
     * increaseHearts means the bar must fill and wrap around before the rest is shown.
     */
    data class Diff(val progress: Int, val increaseHearts: Boolean) {
        constructor(): this(0, false)
        val unchanged: Boolean = progress == 0 && !increaseHearts
    }

    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.view_saga_icon, this, false)
        addView(root)

        binding = SagaIconViewBinding.bind(root)

        binding.sagaIconViewTitle.text = q_2.text("saga_2_play_now")

        diff = Diff()

        heartsBlink = HeartsBlink().apply {
            views.add(binding.sagaIconViewHeart)
            views.add(binding.sagaIconViewHeartsQuantity)
        }

        try {
            context.obtainStyledAttributes(attributeSet, SagaIconStyleable.attrs).apply {
                val showTitle = getBoolean(0, false)
                binding.sagaIconViewTitle.visibility = if (showTitle) VISIBLE else GONE
            }.recycle()
        } catch (ex: NoSuchFieldException) {
        }
    }

    private fun animateHeartsGain() {
        // A call during a run returns at once; the end listener reads diff when it fires, so a
        // diff stored in the meantime is what it continues with.
        if (animator?.isRunning == true) return

        if (diff.unchanged) {
            setProgress(oldModel.gameCostCurrentSum.toFloat() / oldModel.gameCostSumToGetNewHeart)

            return
        }

        // sum at the start of the animation, used again once it ends
        val startSum = oldModel.gameCostCurrentSum

        // Clamped to the heart threshold so that one run never goes past a full bar.
        val target = (oldModel.gameCostCurrentSum + diff.progress).let {
            if (it > oldModel.gameCostSumToGetNewHeart) oldModel.gameCostSumToGetNewHeart else it
        }

        animator = ValueAnimator
            .ofFloat(
                startSum.toFloat() / oldModel.gameCostSumToGetNewHeart,
                target.toFloat() / oldModel.gameCostSumToGetNewHeart
            )
            .apply {
                duration = 800
                addUpdateListener { setProgress(it.animatedValue as Float) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (diff.increaseHearts) {
                            // Example: with threshold 100, old sum 30, and a new sum of 20 after
                            // one more heart, progress is 90. This run goes from 30 to 100,
                            // leaving 90 - 70 = 20, and the next run starts from a copy of
                            // newModel at 0 and goes from 0 to 0.2.
                            diff = Diff(
                                progress = diff.progress - (target - startSum),
                                increaseHearts = false
                            )

                            oldModel = newModel.copy(gameCostCurrentSum = 0)

                            if (!heartsBlink.animator.isRunning) {
                                heartsBlink.animator.start()
                            }
                            animateHeartsGain()
                        } else {
                            oldModel = newModel
                        }

                        updateHeartsText()
                    }
                })
            }

        animator?.start()
    }

    private fun setModel(model: SagaPromotionIconModel?) {
        // A null model falls back to one built from a default SagaUserStatusApiModel.
        oldModel = model
            ?: SagaPromotionIconModel(SagaUserStatusApiModel())

        updateHeartsText()
        // Progress is the current sum as a fraction of the heart threshold; converting to Float
        // avoids integer division.
        setProgress(oldModel.gameCostCurrentSum.toFloat() / oldModel.gameCostSumToGetNewHeart)
    }

    private fun startTimer() {
        countDownTimer?.cancel()

        val millisLeft = (newModel.availableTillDateMs - currentTimeMs())
            .coerceAtLeast(0)

        // An expired date shows the zero duration once and starts no timer.
        if (millisLeft == 0L) {
            binding.sagaIconViewTimer.text = formatDuration(millisLeft)
            return
        }

        countDownTimer = Countdown(
            millisLeft,
            this,
            TimeUnit.SECONDS.toMillis(1)
        ).start()
    }

    fun updateModel(model: SagaPromotionIconModel?) {
        // Hidden models cancel and clear the timer; clearing it stops onAttachedToWindow from
        // restarting it.
        if (!model.isVisibleModel()) {
            visibility = if (!UserSession.isLoggedIn()) View.GONE else View.VISIBLE
            countDownTimer?.cancel()
            countDownTimer = null

            return
        }

        newModel = model

        // The first model is shown as it is, with no animation.
        if (!::oldModel.isInitialized) {
            setModel(model)
            startTimer()

            return
        }

        updateHeartsText()
        startTimer()

        val increaseHearts = newModel.heartsQuantity > oldModel.heartsQuantity
        val sum = (newModel.gameCostCurrentSum - oldModel.gameCostCurrentSum)
            .let {
                // When a heart was gained the new sum restarted from 0, so one full threshold is
                // added back to get the total gained.
                if (increaseHearts) (it + oldModel.gameCostSumToGetNewHeart) else it
            }

        diff = Diff(sum, increaseHearts)

        if (diff.unchanged) {
            oldModel = model
            updateHeartsText()

            return
        }

        animateHeartsGain()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach only cancels the timer, so a non-null timer means one was running; startTimer
        // recomputes the time left from availableTillDateMs.
        if (countDownTimer != null && ::newModel.isInitialized) startTimer()
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun updateHeartsText() {
        val heartsAmount = oldModel.heartsQuantity.let {
            // Capped so the text shows at most 99.
            if (it > 99) 99 else it
        }

        binding.sagaIconViewHeartsQuantity.text = heartsAmount.toString()
    }

    private fun setProgress(progress: Float) {
        binding.progressRed.setProgressPercentage(progress)
    }

    private class Countdown(
        millis: Long,
        private val view: SagaIconView,
        interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onFinish() {
            view.onFinish?.invoke()
            // Once time runs out, the view is shown only to logged-in users.
            view.visibility = if (UserSession.isLoggedIn()) View.VISIBLE else View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            view.binding.sagaIconViewTimer.text = formatDuration(millisUntilFinished)
        }
    }

    companion object {
        const val VISIBLE = 0
    }
}
