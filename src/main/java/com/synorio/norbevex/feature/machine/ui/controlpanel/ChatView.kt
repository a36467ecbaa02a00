/*
 * Slides a carousel's chat frame by animating its translationX between -width and +width,
 * converting dp to pixels, with optional fade-ins for a header image and a counter text. updateUI
 * gets a first animator and an array of other animators from updateChatView and starts them.
 * collapse moves the frame back to +width and hides it. The shown flag is set directly when the
 * frame slides in, and CollapseListener also sets and clears it as its animator starts and ends.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnStart
import app.animation.EmptyAnimatorListener
import app.binding.machine.CarouselBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ChatView(
private val binding: CarouselBinding,
) {

    private var chatViewShown = false

    val isShown: Boolean
        get() = chatViewShown

    private fun updateChatView(
        width: Int,
        effect: Effect.ToggleChat,
        duration: Long,
        timeBuffer: Long,
    ): Pair<Animator, Array<Animator>> {
        // Holds the first animator built in this call. The slide animator is assigned before any
        // fade, so when the toggle runs, the slide is the animator returned and started first.
        var firstScheduledAction: Animator? = null
        val animators = mutableListOf<Animator>()

        // The comparison is in pixels: for a width of 300 dp at density 2.0 the threshold is 600
        // px, so a translationX of 600 counts as collapsing and the frame slides to -600.
        val isCollapsing = binding.frameLayout.translationX >= adjustDensity(width)

        // The animation runs only when the shown flag differs from the position check, so a
        // repeated toggle that already matches the current state adds nothing to the returned
        // animators.
        if (chatViewShown != isCollapsing) {
            val collapseToChatAnimator = ObjectAnimator.ofFloat(
                binding.frameLayout,
                "translationX",
                when {
                    isCollapsing -> {
                        // Visibility and the flag are set while the animator is being built,
                        // before it starts, so isShown reports true as soon as updateUI runs.
                        binding.frameLayout.visibility = View.VISIBLE
                        chatViewShown = true
                        adjustDensity(-width)
                    }
                    else -> adjustDensity(width)
                },
            ).setDuration(duration).apply {
                if (!isCollapsing) {
                    // Only the slide back to +width gets a listener. With hideOnEnd false, the
                    // frame stays visible at the end and only the flag is cleared.
                    addListener(CollapseListener(binding, this@ChatView, false, this))
                }
                if (firstScheduledAction == null) {
                    firstScheduledAction = this
                }
            }

            if (effect.enableHeader) {
                updateHeaderView(binding, effect, duration)
                    .apply {
                        if (firstScheduledAction == null) {
                            firstScheduledAction = this
                        }
                        animators += this
                    }
            }

            if (effect.enableCounter) {
                updateCounterView(binding, effect, duration, timeBuffer)
                    .apply {
                        if (firstScheduledAction == null) {
                            firstScheduledAction = this
                        }
                        animators += this
                    }
            } else if (!isCollapsing) {
                binding.counterText.visibility = View.GONE
            }

            animators += collapseToChatAnimator
        }

        if (isCollapsing) {
            firstScheduledAction?.doOnStart {
                binding.frameLayout.visibility = View.VISIBLE
            }
        }
        // If the toggle was skipped, an empty set stands in as the first action.
        return (firstScheduledAction ?: AnimatorSet()) to animators.toTypedArray()
    }

    /**
     * Slides the frame to +width over TIME_6 minus timeBuffer ms, for example 600 - 100 = 500 ms.
     * Its listener hides the frame and clears the flag when the slide ends. It uses the passed
     * binding, not the field.
     */
    suspend fun collapse(
        binding: CarouselBinding,
        width: Int,
        timeBuffer: Long
    ) {
        val collapseToChatAnimator = ObjectAnimator.ofFloat(
            binding.frameLayout,
            "translationX",
            adjustDensity(width),
        ).setDuration(TIME_6 - timeBuffer.toLong()).apply {
            addListener(CollapseListener(binding, this@ChatView, true, this))
        }
        coroutineScope {
            // Animator.start returns at once, so collapse resumes after the start call and does
            // not wait for the slide to finish.
            launch { collapseToChatAnimator.start() }
        }
    }

    suspend fun updateUI(
        effect: Effect.ToggleChat,
        width: Int,
        duration: Long,
        timeBuffer: Long,
    ) {
        val (collapseAction, animators) = updateChatView(
            width,
            effect,
            duration,
            timeBuffer,
        )
        // The remaining animators start after this one, in array order: header, counter, then
        // slide.
        collapseAction.start()
        animators.forEach { it.start() }
    }

    /** Converts a width in dp to pixels with the card's display density. */
    private fun adjustDensity(value: Int): Float =
        value * binding.root.resources.displayMetrics.density

    /** Fades the header image in over the slide's duration. */
    private fun updateHeaderView(
        binding: CarouselBinding,
        effect: Effect.ToggleChat,
        duration: Long,
    ): Animator = ObjectAnimator.ofFloat(binding.imageView, "alpha", 0f, 1f).setDuration(duration)

    /** Shows the counter and fades it in, finishing timeBuffer before the slide ends. */
    private fun updateCounterView(
        binding: CarouselBinding,
        effect: Effect.ToggleChat,
        duration: Long,
        timeBuffer: Long,
    ): Animator = ObjectAnimator.ofFloat(binding.counterText, "alpha", 0f, 1f)
        .setDuration((duration - timeBuffer).coerceAtLeast(0L))
        .apply { doOnStart { binding.counterText.visibility = View.VISIBLE } }

    private companion object {
        /** Duration of the slide-out, in ms, before the caller's time buffer is taken off. */
        const val TIME_6 = 600L
    }

    /**
     * Each listener is bound to one animator. The start callback shows the frame and sets the
     * flag. The end callback hides the frame if hideOnEnd is set, detaches itself from that
     * animator, and clears the flag.
     */
    private class CollapseListener(
        private val binding: CarouselBinding,
        private val chatView: ChatView,
        private val hideOnEnd: Boolean,
        private val animator: Animator,
    ) : EmptyAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            if (hideOnEnd) {
                binding.frameLayout.visibility = View.GONE
            }
            animator.removeListener(this)
            chatView.chatViewShown = false
        }

        override fun onAnimationStart(animation: Animator) {
            binding.frameLayout.visibility = View.VISIBLE
            chatView.chatViewShown = true
        }
    }
}
