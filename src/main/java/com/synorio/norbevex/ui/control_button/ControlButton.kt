/*
 * Drives an animated button view through a small press state machine, drawing each state from an
 * optional skin made of frame sequences or Lottie animations. applyState is the single entry
 * point: it stores the new state, then either rebuilds the idle visuals or calls transitionTo.
 * transitionTo plays the skin's step list for Pressed or Triggered and runs a completion action
 * when it ends, or otherwise shows one static frame and runs the action at once. advanceState
 * walks ControlState.next from Idle to Pressed, Released, Triggered and back to Idle, and
 * setIdleOrDisabled picks the resting state from the behavior. Two shared handles, idleDisposable
 * for the idle loop and pendingDisposable for a transition, are each disposed before a replacement
 * starts and are also added to the view's disposable bag.
 */
package com.synorio.norbevex.ui.control_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import app.animation.playSequence
import app.glide.loadAppVersioned
import app.glide.loadWithSignature
import app.sequence.SequenceType
import app.sequence.SequenceValue
import app.ui.util.GrayscaleFilters.applyGrayscaleMatrix
import app.ui.util.GrayscaleFilters.clearFilter
import app.view.rx.DisposableFrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import controlbutton.ui.ActionWrapper
import controlbutton.ui.AnimationEndListener
import controlbutton.ui.BehaviorUpdateAction
import controlbutton.ui.ControlBehavior
import controlbutton.ui.DefaultControlBehavior
import controlbutton.ui.NotFoundLogger
import controlbutton.ui.ResetActionLambda
import controlbutton.ui.ShowAnimationAction
import databinding.ViewControlButtonBinding
import io.reactivex.rxjava3.disposables.Disposable as DisposableTask
import reward.ui.TouchHandler

class ControlButton(
    context: Context,
    attrs: AttributeSet?,
) : DisposableFrameLayout(context, attrs, 0) {

    var active: Boolean = false

    var state: ControlState = ControlState.Idle

    var behavior: ControlBehavior = DefaultControlBehavior()

    private val binding: ViewControlButtonBinding

    var skin: SequenceValue? = null

    var lastActionTime: Long = 0

    var idleDisposable: DisposableTask? = null
    var pendingDisposable: DisposableTask? = null

    init {
        // Passing this as parent with attachToRoot false gives the child layout params from this
        // FrameLayout; addView then attaches it, so bind receives the inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_control_button, this, false)
        addView(view)
        binding = ViewControlButtonBinding.bind(view)

        // The first idle setup runs at once if the view is already laid out with no layout request
        // pending, otherwise once after the next layout pass; the layout editor preview skips it
        // in both cases.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (!isInEditMode) {
                setIdleResource(true)
            }
        } else {
            doOnNextLayout {
                if (!isInEditMode) {
                    setIdleResource(true)
                }
            }
        }

        binding.controlButtonImage.setOnTouchListener(TouchHandler(this, 1))
    }

    /**
     * skipAction forces Idle; otherwise a repeating behavior rests in Disabled and a non-repeating
     * one returns to Idle.
     */
    fun setIdleOrDisabled(skipAction: Boolean) {
        return if (skipAction || !behavior.isRepeating) {
            advanceState(ControlState.Idle)
        } else {
            advanceState(ControlState.Disabled)
        }
    }

    // With firstLaunch the idle animation of the skin is restarted, otherwise only the idle image is shown.
    fun setIdleResource(firstLaunch: Boolean) {
        // A running transition sequence is disposed first so its frames stop replacing the idle
        // image.
        pendingDisposable?.let { a1_2.disposeIfRunning(it) }
        binding.apply {
            // On firstLaunch this visibility is overridden to hidden just below, before the
            // animation is reloaded.
            controlButtonIdleView.isVisible = skin?.getRaw() != null && skin?.type == SequenceType.LOTTIE
            if (firstLaunch) {
                a1_2.disposeIfRunning(idleDisposable)
                idleDisposable = null
                controlButtonIdleView.isVisible = false
                controlButtonIdleView.cancelAnimation()

                skin?.apply {
                    when (type) {
                        SequenceType.FRAMES -> {
                            getSubItems()?.apply {
                                // The isEnabled lambda reads the field on each call, so it turns
                                // false as soon as applyState stores any state other than Idle; a
                                // missing duration becomes 0.
                                idleDisposable = controlButtonImage
                                    .playSequence(
                                        list = this,
                                        duration = skin?.getDuration() ?: 0L,
                                        repeatDelay = behavior.repeatDelay,
                                        isEnabled = { this@ControlButton.state == ControlState.Idle },
                                    )?.also { a1_2.addDisposable(it, getDisposableBag()) }
                            }
                        }

                        SequenceType.LOTTIE -> {
                            // An Int raw value is set directly as the animation and played; a
                            // String goes to loadLottieFromUrl with callbacks built from this view
                            // and the source.
                            when (val value = getRaw()) {
                                is Int -> {
                                    controlButtonIdleView.setAnimation(value)
                                    playIdleAnimation(controlButtonIdleView)
                                }

                                is String -> {
                                    a1_2.loadLottieFromUrl(controlButtonIdleView, value, ShowAnimationAction(controlButtonIdleView, this@ControlButton), NotFoundLogger(value))
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            } else {
                // Without firstLaunch only the static Idle frame is loaded, which is the skin's
                // first frame by getValueBy; idle playback already running is left alone.
                setResource(ControlState.Idle)
            }
        }
    }

    /**
     * Int values go through loadAppVersioned and String values through loadWithSignature with the
     * skin duration (0 when absent); a null skin or value clears the image.
     */
    private fun setResource(state: ControlState) {
        binding.controlButtonImage.apply {
            when (val value = skin?.getValueBy(state)) {
                is Int -> loadAppVersioned(value, null)
                is String -> loadWithSignature(value, skin?.getDuration() ?: 0L)
                else -> setImageDrawable(null)
            }
        }
    }

    fun applyState(state: ControlState) {
        // The state is stored before any visual work, so the idle loop's check and any completion
        // action read the new state.
        this.state = state
        when (state) {
            ControlState.Disabled -> transitionTo(ControlState.Disabled) {}

            ControlState.Idle -> setIdleResource(false)

            ControlState.Pressed -> {
                // start is called before the press sequence begins; the Triggered branch calls
                // stop to pair with it.
                behavior.start()
                transitionTo(ControlState.Pressed, ResetActionLambda(this))
            }

            ControlState.Released -> {
                transitionTo(ControlState.Released) {}
            }

            is ControlState.Triggered -> {
                // The enabled flag is read before the transition because the sequence is always
                // started with Triggered(false); when it ends, the behavior is told the flag (a
                // completed press is false), which then decides between Idle and Disabled.
                val isEnabled = state.enabled
                behavior.stop()
                transitionTo(ControlState.Triggered(false), BehaviorUpdateAction(this, isEnabled))
            }
        }
    }

    /**
     * Passing null steps through next: Released yields Triggered(false), and Disabled stays
     * Disabled.
     */
    fun advanceState(state: ControlState?) {
        applyState(state ?: this.state.next())
    }

    fun playIdleAnimation(lottieAnimationView: LottieAnimationView) {
        // With a repeat delay, earlier animator listeners are removed so repeated calls leave only
        // one AnimationEndListener; without a delay the animation loops forever.
        if (behavior.repeatDelay > 0) {
            lottieAnimationView.removeAllAnimatorListeners()
            lottieAnimationView.addAnimatorListener(AnimationEndListener(lottieAnimationView, this))
        } else {
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE)
        }
        lottieAnimationView.playAnimation()
    }

    fun transitionTo(state: ControlState, action: () -> Unit) {
        binding.controlButtonIdleView.isVisible = false
        pendingDisposable?.let { a1_2.disposeIfRunning(it) }
        // Only Pressed and Triggered have step lists, from getItems and getChildren; every other
        // state, and any state without a skin, takes the static path. For example, Released shows
        // the last press frame and runs its action immediately.
        val skinSteps = skin?.let {
            when (state) {
                ControlState.Pressed -> it.getItems()
                is ControlState.Triggered -> it.getChildren()
                else -> null
            }
        }
        if (skinSteps == null) {
            setResource(state)
            action.invoke()
        } else {
            // The action runs only from onEnd, wrapped in ActionWrapper; the handle is kept so the
            // next transition or idle reset can dispose it.
            pendingDisposable = binding.controlButtonImage
                .playSequence(
                    skinSteps,
                    skin?.getDuration() ?: 0L,
                    onEnd = ActionWrapper(action),
                )?.also { a1_2.addDisposable(it, getDisposableBag()) }
        }
    }

    fun applySkin(skin: SequenceValue) {
        this.skin = skin
        // The idle visuals are rebuilt from the new skin, then the current state is reapplied so
        // the shown frame matches it; a Disabled button, for instance, ends up showing the skin's
        // disabled image.
        setIdleResource(true)
        applyState(state)
    }

    fun setDimmed(isDimmed: Boolean) {
        // Only the main image gets the grayscale filter; the Lottie idle view is left unchanged.
        binding.controlButtonImage.apply {
            if (isDimmed) {
                applyGrayscaleMatrix()
            } else {
                clearFilter()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
