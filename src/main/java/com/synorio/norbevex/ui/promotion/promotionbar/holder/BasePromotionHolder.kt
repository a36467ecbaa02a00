/*
 * Base view holder for promotion bar icons that binds only models of its declared subtype and
 * keeps the bound model and callback for its timer, pulse and visibility helpers. Subclasses
 * supply their views by overriding iconView, dismissableView and timerTextView, whose null
 * defaults turn the matching feature off, and react to binding in onModelBound. The countdown
 * cancels any earlier timer, writes the remaining time every second and, when it ends, reports
 * InnerTimerFinished and hides the root view. The pulse is a scale animation that restarts itself
 * until cancelPulseAnimation removes its listener.
 */
package com.synorio.norbevex.ui.promotion.promotionbar.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.prefs.TimerPrefs
import app.time.TimeFormatter
import app.ui.list.BaseViewHolder
import app.ui.util.ViewAnimations
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

abstract class BasePromotionHolder<SPECIFIC_PROMOTION_MODEL: PromotionIconModel>(
    val promotionPrefs: TimerPrefs,
    open val binding: ViewBinding,
    val actualPromotionModelClass : KClass<SPECIFIC_PROMOTION_MODEL>,
) : BaseViewHolder<PromotionIconModel, PromotionHolderCallback>(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The same values go from 1.0 to the given factor and back to 1.0 on both axes, so the
         * view ends at its normal size; 300 is passed on to animateScaleXY.
         */
        fun createScaleAnimator(view: View, scaleFactorTo: Float): ObjectAnimator {
            val values = floatArrayOf(
                1.0f,
                scaleFactorTo,
                1.0f
            )
            return ViewAnimations.animateScaleXY(view, values, values, 300)
        }

        /**
         * A press shrinks the view to 0.9, while the pulse in startPulseAnimation grows it to 1.1.
         */
        fun BasePromotionHolder<*>.createPressAnimator(pressedView: View): ObjectAnimator {
            return createScaleAnimator(pressedView, 0.9f)
        }
    }

    var currentModel: SPECIFIC_PROMOTION_MODEL? = null
    /**
     * The no-op default lets the timer or a click handler invoke the callback before any bind
     * without a null check.
     */
    var callback: (PromotionHolderCallback) -> Unit = NoOpCallback
    var countDownTimer: CountDownTimer? = null
    open val iconView: ImageView? get() = null
    open val dismissableView: ImageView? get() = null
    open val timerTextView: TextView? get() = null

    private var pulseAnimator: ObjectAnimator? = null

    /**
     * The subtype is checked at runtime through the KClass because the generic type is erased. A
     * model of another subtype leaves the previous model and callback in place and does not call
     * onModelBound.
     */
    final override fun bind(item: PromotionIconModel, callback: (PromotionHolderCallback) -> Unit) {
        (item as? PromotionIconModel)?.let { model ->
            if (actualPromotionModelClass.isInstance(model)) {
                @Suppress("UNCHECKED_CAST")
                currentModel = model as SPECIFIC_PROMOTION_MODEL
                this.callback = callback
                onModelBound(model)
            }
        }
    }

    open fun onModelBound(model: PromotionIconModel) {}

    object NoOpCallback : (PromotionHolderCallback) -> Unit {
        override fun invoke(p1: PromotionHolderCallback) = Unit
    }

    private class PromotionCountdownTimer(
        millisInFuture: Long,
        private val holder: BasePromotionHolder<*>,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The finish is reported before the root view is hidden; with no bound model nothing is
         * reported, but the root view is still hidden.
         */
        override fun onFinish() {
            with(holder) {
                currentModel?.let { model ->
                    callback(PromotionHolderCallback.InnerTimerFinished(model.promotion))
                }
                setRootVisible(false)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            holder.timerTextView?.text = TimeFormatter.format(millisUntilFinished)
        }
    }

    /**
     * The argument is used as the remaining milliseconds: 90000 gives a tick every second for 90
     * seconds. A value of 0 or less is shown once and starts no timer, and in both cases any
     * earlier timer is cancelled first.
     */
    fun startCountdown(startDateMs: Long) {
        countDownTimer?.cancel()
        if (startDateMs <= 0L) {
            timerTextView?.text = TimeFormatter.format(startDateMs)
            return
        }

        val interval = TimeUnit.SECONDS.toMillis(1)
        countDownTimer = PromotionCountdownTimer(
            startDateMs,
            holder = this,
            countDownInterval = interval
        ).also { it.start() }
    }



    fun setRootVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.root.visibility = visibility
    }

    fun startPulseAnimation() {
        // A pulse that is already running for a model with updates is left alone
        if (currentModel?.hasUpdates == true && pulseAnimator?.isRunning == true) return
        // Cancelling first ensures that only one animator and one restarting listener act on the
        // icon at a time.
        cancelPulseAnimation()
        val model = currentModel ?: return
        if (!model.hasUpdates) return
        val targetView = iconView ?: return
        val animator = createScaleAnimator(targetView, 1.1f)
        animator.addListener(RestartingAnimatorListener(animator))
        pulseAnimator = animator
        animator.start()
    }

    fun cancelPulseAnimation() {
        // Listeners are removed before cancel because an Android animator also calls
        // onAnimationEnd when cancelled, and the restarting listener would then start the pulse
        // again.
        pulseAnimator?.removeAllListeners()
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    // Starts the pulse again after a pause each time it ends
    private class RestartingAnimatorListener(private val pulse: ObjectAnimator) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            // The delay is set only once a run ends, so the first pulse starts at once and each
            // later one starts after 1700 ms.
            pulse.startDelay = 1700L
            pulse.start()
        }
    }

    /**
     * The dismissable view is hidden once the current model's id is marked seen in the timer
     * prefs.
     */
    fun updateVisibility() {
        // Nothing changes when no model is bound or the subclass has no dismissable view;
        // otherwise the view is shown until the model's id is among the shown promotions.
        val model = currentModel ?: return
        dismissableView?.apply {
            visibility = if (promotionPrefs.shownPromotions.contains(model.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
