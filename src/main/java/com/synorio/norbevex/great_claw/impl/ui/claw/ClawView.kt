/*
 * Inflates a layout into this frame and drives a claw whose wire length and swing are set by
 * outside calls. setClawState picks the start image and the wire's start margin from the prize
 * state. While a prize is held, it also runs an endless back-and-forth rotation of the middle
 * column. updateWireHeight stores a height in wireHeight, and applyWireHeight copies it into the
 * end image's layout params, so a stored height shows only after that step. The one swing animator
 * is kept so that it can be cancelled on replacement, on an empty claw and on detach.
 */
package com.synorio.norbevex.great_claw.impl.ui.claw

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import ui.bindings.TwoImageBinding
import ixnodor.claw.ClawPrizeState
import com.synorio.norbevex.R

class ClawView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding: TwoImageBinding
    /**
     * Held so that each new state, and detaching, can stop the running swing.
     */
    private var wireAnimator: ObjectAnimator? = null

    val clawHeight = resources.getDimensionPixelSize(R.dimen.claw_height)

    /**
     * Zero means no slot is active, which makes updateWireHeight use the full maximum height.
     */
    var activeSlot = 0
    var maxWireHeight: Int
    /**
     * Zero also marks the height as unset for the active slot, so its first targetY is taken
     * without force.
     */
    var wireHeight = 0
    var pendingWireHeight = 0
    val resetAction = Runnable { wireHeight = 0 }
    val updateAction = Runnable { applyWireHeight(binding) }
    var onStartCallback: () -> Unit = {}
    var onEndCallback: () -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_claw, this, false)
        addView(view)

        binding = TwoImageBinding.bind(view)

        maxWireHeight = resources.getDimensionPixelSize(R.dimen.great_claw_wire_max_height)
    }

    override fun onDetachedFromWindow() {
        wireAnimator?.cancel()
        wireAnimator = null
        super.onDetachedFromWindow()
    }

    fun setClawState(clawState: ClawPrizeState) {
        val state = clawState
        binding.startImage.setImageResource(state.imageRes)

        val clawParams = binding.endImage.layoutParams as LinearLayout.LayoutParams
        val marginRes = when (state) {
            ClawPrizeState.WITH_PRIZE -> R.dimen.claw_with_prize_wire_margin_start
            ClawPrizeState.EMPTY -> R.dimen.empty_claw_wire_margin_start
        }
        clawParams.marginStart = resources.getDimensionPixelSize(marginRes)
        // Assigning the params back makes the view pick up the changed margin.
        binding.endImage.layoutParams = clawParams

        when (state) {
            ClawPrizeState.WITH_PRIZE -> {
                val animator = ObjectAnimator.ofFloat(
                    binding.middleColumn,
                    FrameLayout.ROTATION,
                    *CLAW_SWING_ANGLES
                ).apply {
                    duration = 1500L
                    // Reverse repeat swings between -5 and 5 degrees, taking 1.5 seconds per
                    // sweep.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                // Any earlier swing animator is cancelled before being replaced here.
                wireAnimator?.cancel()
                wireAnimator = animator
                animator.start()
            }
            ClawPrizeState.EMPTY -> {
                wireAnimator?.cancel()
                wireAnimator = null
            }
        }
    }

    /**
     * Sets the wire height: the maximum height when no slot is active, otherwise, for the active slot,
     * the target Y minus the claw height (only when no height is set yet or when forced).
     */
    fun updateWireHeight(targetY: Float, slot: Int, force: Boolean) {
        if (activeSlot == 0) {
            wireHeight = maxWireHeight
            applyWireHeight(binding)
        } else if (slot == activeSlot) {
            if (wireHeight == 0 || force) {
                // For example, targetY 400.7 with clawHeight 100 gives 300, because the fraction
                // is dropped before subtracting.
                wireHeight = targetY.toInt() - clawHeight
                applyWireHeight(binding)
            }
        }
    }

    fun applyWireHeight(
        binding: TwoImageBinding
    ) {
        val clawWire = binding.endImage
        val clawParams = clawWire.layoutParams as LinearLayout.LayoutParams
        clawParams.apply {
            height = wireHeight
        }
        // Setting layoutParams again requests a layout with the new height.
        clawWire.layoutParams = clawParams
    }

    companion object {
        /** The swing of a claw holding a prize, in degrees either side of hanging straight. */
        val CLAW_SWING_ANGLES = floatArrayOf(-5f, 5f)
    }
}
