/*
 * Animates a milestone reward box whose top image moves along a fixed path of constraint biases
 * and then tilts. buildRewardAnimation returns an AnimatorSet without starting it, so the caller
 * decides when it plays. The beams and bottom images are bound but not animated here.
 */
package com.synorio.norbevex.util.view.calendar

import android.animation.AnimatorSet
import android.animation.FloatArrayEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import app.ui.binding2.MilestoneRewardBoxBinding

class CalendarMilestoneRewardBoxView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * A getter read through binding on each access, so it works only once init has assigned the
     * binding.
     */
    private val topView get() = binding.milestoneRewardBoxTop

    /**
     * There are twenty-one horizontal and vertical bias pairs. The top stays centred while sinking
     * from 0.400 to 0.430, rises to 0.140, then slides left and down to 0.140, 0.560.
     */
    val pathPoints = arrayOf(
        floatArrayOf(0.5f, 0.400f), floatArrayOf(0.5f, 0.410f), floatArrayOf(0.5f, 0.415f), floatArrayOf(0.5f, 0.420f),
        floatArrayOf(0.5f, 0.425f), floatArrayOf(0.5f, 0.430f), floatArrayOf(0.5f, 0.400f), floatArrayOf(0.5f, 0.360f),
        floatArrayOf(0.5f, 0.300f), floatArrayOf(0.5f, 0.250f), floatArrayOf(0.5f, 0.200f), floatArrayOf(0.5f, 0.140f),
        floatArrayOf(0.460f, 0.186f), floatArrayOf(0.420f, 0.233f), floatArrayOf(0.380f, 0.279f), floatArrayOf(0.340f, 0.326f),
        floatArrayOf(0.300f, 0.372f), floatArrayOf(0.260f, 0.419f), floatArrayOf(0.220f, 0.465f), floatArrayOf(0.180f, 0.512f),
        floatArrayOf(0.140f, 0.560f)
    )

    val binding: MilestoneRewardBoxBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_calendar_milestone_reward_box, this, false)
        addView(view)
        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireView(id: Int): T =
            (ViewBindings.findChildViewById<View>(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val beams = requireView<ImageView>(R.id.milestone_reward_box_beams)
        val bottom = requireView<ImageView>(R.id.milestone_reward_box_bottom)
        val top = requireView<ImageView>(R.id.milestone_reward_box_top)
        binding = MilestoneRewardBoxBinding(view as ConstraintLayout, beams, bottom, top)
    }

    fun buildRewardAnimation(): AnimatorSet {
        return AnimatorSet().apply {
            // The 21 points are spaced evenly over 990 ms, 20 gaps of 49.5 ms before
            // interpolation. FloatArrayEvaluator writes every frame into the one FloatArray(2) it
            // was given, so the listener must use each value before the next frame.
            play(ValueAnimator.ofObject(FloatArrayEvaluator(FloatArray(2)), *pathPoints).apply {
                duration = 990L
                startDelay = 0
                // Each point is the top's horizontal and vertical bias in its ConstraintLayout.
                addUpdateListener { animation ->
                    val point = animation.animatedValue as FloatArray
                    // Reassigning the params, rather than only changing their fields, requests a
                    // new layout so the bias change shows.
                    topView.layoutParams = (topView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        horizontalBias = point[0]
                        verticalBias = point[1]
                    }
                }
            }).before(ObjectAnimator.ofFloat(topView, View.ROTATION, 0f, -16f).apply {
                // Runs after the path animator ends, waits 500 ms, then turns the top 16 degrees
                // counterclockwise over 500 ms. The whole set therefore lasts 990 + 500 + 500 =
                // 1990 ms.
                duration = 500L
                startDelay = 500L
            })
        }
    }

}
