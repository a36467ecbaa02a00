package com.synorio.norbevex.feature.machine.ui.controlpanel

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import app.binding.machine.CarouselBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.ui.util.ScheduledAnimator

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
    ): Pair<ScheduledAnimator, Array<Animator>> {
        var firstScheduledAction: ScheduledAnimator? = null
        val animators = mutableListOf<Animator>()

        val isCollapsing = binding.chatViewCard.translationX.fle(adjustDensity(width))

        // The animation runs only when the shown flag agrees with the position check, so a
        // repeated toggle that already matches the current state adds nothing to the returned
        // animators.
        if (chatViewShown == isCollapsing) {
            val collapseToChatAnimator = createObjectAnimator(
                binding.chatViewCard,
                "translationX",
                when {
                    // Sliding in is set up eagerly here: the card becomes visible and the flag is
                    // set before the animator is even started.
                    isCollapsing -> {
                        binding.chatViewCard.visibility = View.VISIBLE
                        chatViewShown = true
                        adjustDensity(-width)
                    }
                    else -> adjustDensity(width)
                },
                duration = duration
            ).apply {
                // Only the slide-out needs the listener; with hideOnEnd false the card stays
                // visible after it ends, but the flag is cleared.
                if (!isCollapsing) {
                    addListener(CollapseListener(binding, this@ChatView, false, this))
                }
                // The first animator created is the one the caller starts separately; later ones
                // join the returned array.
                if (firstScheduledAction == null) {
                    firstScheduledAction = ScheduledAnimator(this)
                }
            }

            if (effect.enableHeader) {
                updateHeaderView(binding, effect, duration)
                    .apply {
                        if (firstScheduledAction == null) {
                            firstScheduledAction = ScheduledAnimator(this)
                        }
                        animators += this
                    }
            }

            if (effect.enableCounter) {
                updateCounterView(binding, effect, duration, timeBuffer)
                    .apply {
                        if (firstScheduledAction == null) {
                            firstScheduledAction = ScheduledAnimator(this)
                        }
                        animators += this
                    }
            } else if (!isCollapsing) {
                binding.counterText.visibility = View.GONE
            }

            animators += collapseToChatAnimator
        }

        if (isCollapsing) {
            firstScheduledAction?.addStartAction {
                binding.chatViewCard.visibility = View.VISIBLE
            }
        }
        // Throws if the toggle was skipped, because no first action was ever recorded.
        return ScheduledAnimator(firstScheduledAction!!.animator, firstScheduledAction!!.startTime) to animators.toTypedArray()
    }

    /**
     * Slides the card out over TIME_6 minus timeBuffer and hides it when done; returns once the
     * launched start has completed.
     */
    suspend fun collapse(
        binding: CarouselBinding,
        width: Int,
        timeBuffer: Long
    ) {
        val collapseToChatAnimator = createObjectAnimator(
            binding.chatViewCard,
            "translationX",
            adjustDensity(width),
            duration = TIME_6 - timeBuffer.toLong()
        ).apply {
            addListener(CollapseListener(binding, this@ChatView, true, this))
        }
        val scheduled = ScheduledAnimator(collapseToChatAnimator)
        coroutineScope {
            launch { scheduled.start() }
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
        // The first action is started on its own before the rest of the animators.
        collapseAction.start()
        animators.start()
    }

    private class CollapseListener(
        private val binding: CarouselBinding,
        private val chatView: ChatView,
        private val hideOnEnd: Boolean,
        private val animator: Animator,
    ) : EmptyAnimatorListener() {

        /**
         * Clears the flag and detaches itself, so this listener fires at most once per animator.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (hideOnEnd) {
                binding.chatViewCard.visibility = View.GONE
            }
            animator.removeListener(this)
            chatView.chatViewShown = false
        }

        /**
         * Marks the card shown at start so isShown stays true while the slide is running.
         */
        override fun onAnimationStart(animation: Animator) {
            binding.chatViewCard.visibility = View.VISIBLE
            chatView.chatViewShown = true
        }
    }
}
