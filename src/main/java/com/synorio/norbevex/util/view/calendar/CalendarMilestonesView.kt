/*
 * Shows a row of four milestone boxes with a rotating beam and a progress checkmark, driven by a
 * CalendarApiDataModel that must be set in calendarModel before any box lookup. The model's first
 * available milestone index picks the box that gets selected, the beam and the rotation. That
 * box's window rectangle is exposed together with the index. refreshMilestones moves the beam and
 * starts the box rotation, animateProgress queues a checkmark animation on a ScheduledAnimator,
 * and resetBeam and stop hide the beam or end running animations.
 */
package com.synorio.norbevex.util.view.calendar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.util.RotationDirection
import app.ui.util.ScheduledAnimator
import app.ui.util.startRotation
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import app.ui.binding2.CalendarMilestonesBinding

class CalendarMilestonesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Must be assigned before any box getter, resetBeam or companion helper runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var calendarModel: CalendarApiDataModel

    /**
     * The layout gets this view as parent for its layout params but is not attached by the
     * inflater; addView attaches it. binding.root is therefore a child ConstraintLayout, and the
     * constraint changes below act on that child.
     */
    val binding = CalendarMilestonesBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_calendar_milestones,
            this,
            false
        ).apply(::addView)
    )

    private val lastBoxWithAppliedReward: ImageView?
        get() {
            val index = calendarModel.indexOfFirstAvailableMilestone
            if(index == -1) return null
            // getOrNull also gives null for an index of 4 or more, so a model with more milestones
            // than boxes yields no box.
            return getBoxes(binding).getOrNull(index)
        }

    private val nextUnclaimedBox: ImageView?
        get() {
            val index = calendarModel.indexOfFirstAvailableMilestone
            val boxes = getBoxes(binding)
            // getOrNull returns null for -1 too, so no separate check is needed here.
            return boxes.getOrNull(index)
        }

    private val lastBoxPosition: Pair<Int, Rect>?
        get() {
            val box = lastBoxWithAppliedReward ?: return null
            // The index is found again from the box, so it equals the model's milestone index.
            val index = getBoxes(binding).indexOf(box)
            // Window coordinates: a box at (100, 200) sized 80 by 40 gives Rect(100, 200, 180,
            // 240).
            val location = IntArray(2).also(box::getLocationInWindow)
            val left = location[0]
            val top = location[1]
            val right = left + box.width
            val bottom = top + box.height
            val rect = Rect(left, top, right, bottom)
            return index to rect
        }

    /**
     * Each call selects the box again; setBoxSelected widens its weight only when it was not selected.
     */
    fun resetBeam() {
        val binding = binding

        with(binding.calendarMilestoneBeams) {
            clearAnimation()
            visibility = View.GONE
        }

        val rewardBox = lastBoxWithAppliedReward

        // With no available milestone nothing is selected, and the beam stays hidden.
        if (rewardBox != null)
            setBoxSelected(rewardBox, selected = true)
    }

    /**
     * The JVM name stops this function from clashing with the getter of the property below, which
     * would also compile to getLastBoxPositionWithAppliedReward.
     */
    @JvmName("lastBoxPositionOf")
    fun getLastBoxPositionWithAppliedReward() = lastBoxPosition

    /** The box of the last applied reward: its index and its place in the window. */
    val lastBoxPositionWithAppliedReward: Pair<Int, Rect>?
        get() = lastBoxPosition

    /** The milestones' views, as the claim animations name them. */
    val milestonesBinding: CalendarMilestonesBinding
        get() = binding

    /** The appearance animation handed over by the dialog; it is started by the dialog's scope. */
    var appearanceAnimator: ScheduledAnimator? = null
        private set

    /**
     * Only stores the animator; nothing here starts it.
     */
    fun setUpAnimation(animator: ScheduledAnimator) {
        appearanceAnimator = animator
    }

    /** Stops the beams' and the boxes' running animations (when the milestone box is opened). */
    fun stop() {
        binding.calendarMilestoneBeams.clearAnimation()
        getBoxes(binding).forEach(View::clearAnimation)
    }

    companion object {

        // Boxes ordered from the first milestone to the last
        private fun getBoxes(binding: CalendarMilestonesBinding) = listOf(
            binding.calendarMilestoneBoxFirst,
            binding.calendarMilestoneBoxSecond,
            binding.calendarMilestoneBoxThird,
            binding.calendarMilestoneBoxFourth
        )

        /**
         * Pins the beam's four sides to the next unclaimed box so it sits centred over that box.
         * The beam's horizontal weight is then set to 0.04 above the box's, so a selected box of
         * weight 1.6 gives the beam 1.64. With no such box the constraints stay as they were, but
         * the beam is still shown and rotated where it was.
         */
        fun CalendarMilestonesView.moveBeamToNextUnclaimedBox() {
            val binding = binding

            with(binding.calendarMilestoneBeams) {
                val nextUnclaimedBox = nextUnclaimedBox

                if (nextUnclaimedBox != null) {
                    // The set starts as a clone of the root's current constraints, so only the
                    // beam's four connections change.
                    ConstraintSet()
                        .also { set -> set.clone(binding.root) }
                        .apply {
                            connect(id, ConstraintSet.END, nextUnclaimedBox.id, ConstraintSet.END)
                            connect(id, ConstraintSet.START, nextUnclaimedBox.id, ConstraintSet.START)
                            connect(id, ConstraintSet.TOP, nextUnclaimedBox.id, ConstraintSet.TOP)
                            connect(id, ConstraintSet.BOTTOM, nextUnclaimedBox.id, ConstraintSet.BOTTOM)
                        }
                        .also { set ->
                            set.applyTo(binding.root)
                            // Clearing the stored set means the next layout uses the params that
                            // applyTo just wrote.
                            binding.root.setConstraintSet(null)
                            binding.root.requestLayout()

                            layoutParams = (layoutParams as LayoutParams)
                                .apply {
                                    val weightIncrement = (nextUnclaimedBox.layoutParams as LayoutParams).horizontalWeight
                                    horizontalWeight = weightIncrement.plus(0.04f)
                                }
                        }
                }

                visibility = View.VISIBLE

                startRotation(
                    RotationDirection.CW,
                    14850L
                )
            }
        }

        /** After a milestone is filled, the beam and the rotation move on to the next unclaimed box. */
        fun refreshMilestones(view: CalendarMilestonesView) {
            view.moveBeamToNextUnclaimedBox()
            view.startBoxRotationAnimation()
        }

        /**
         * Does nothing when there is no unclaimed box. loadAnimation returns a new instance on
         * each call.
         */
        fun CalendarMilestonesView.startBoxRotationAnimation() {
            val nextUnclaimedBox = nextUnclaimedBox

            nextUnclaimedBox?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.calendar_box_rotation_animation
                )
            )
        }

        /**
         * Both days are divided by the last milestone day. With milestone days 7, 14, 21, 28 and
         * day 14 reached, the checkmark moves from 13/28, about 0.46, to 0.5 of the track. An
         * empty milestone list leaves the checkmark unchanged.
         */
        fun CalendarMilestonesView.animateProgress(
            scheduler: ScheduledAnimator,
            startDay: Int = calendarModel.lastProgressedDayNumber -1,
            finishDay: Int = calendarModel.lastProgressedDayNumber
        ) {
            calendarModel.milestoneDays
                .takeIf(List<Int>::isNotEmpty)
                ?.also {
                    val binding = binding
                    val lastMilestoneDay = it.last().toFloat()
                    val startRatio = startDay.toFloat() / lastMilestoneDay
                    val finishRatio = finishDay.toFloat() / lastMilestoneDay

                    // The checkmark is placed at the finish ratio at once, so it shows the end
                    // position even before the scheduler runs the animator.
                    with(binding.calendarMilestonesCheckmark) {
                        layoutParams = (layoutParams as LayoutParams)
                            .apply { horizontalBias = finishRatio }
                    }

                    // The 264 ms animator is only added to the scheduler, not started here. When
                    // it runs, it moves the checkmark back to startRatio and then on to
                    // finishRatio.
                    ValueAnimator.ofFloat(startRatio, finishRatio).apply {
                        duration = 264L
                        // Each frame moves the checkmark to the animated ratio.
                        addUpdateListener { animation ->
                            with(binding.calendarMilestonesCheckmark) {
                                layoutParams = (layoutParams as LayoutParams)
                                    .apply { horizontalBias = animation.animatedValue as Float }
                            }
                        }
                        scheduler.add(this)
                    }
                }
        }

        /**
         * Deselecting a selected box divides by 1.6, undoing the earlier increase.
         */
        fun setBoxSelected(view: ImageView, selected: Boolean) {
            // Comparing with the old state keeps repeated calls from scaling the weight again. A
            // weight of 1.0 becomes 1.6 when selected, stays 1.6 if selected again, and returns to
            // 1.0 when deselected.
            val wasSelected = view.isSelected
            view.isSelected = selected

            with(view.layoutParams as LayoutParams) {
                val widthIncrement = if (selected == wasSelected) 1.0f else if (selected) 1.6f else 1.0f / 1.6f
                // The ratio is set on every call, even when the state is unchanged. A selected box
                // is wider than tall; an unselected box is taller than wide.
                dimensionRatio = if (selected) "100:47.5" else "100:112"
                horizontalWeight *= widthIncrement
                // Reassigning the params makes the view request a new layout with the changed
                // ratio and weight.
                view.layoutParams = this
            }
        }

    }
}
