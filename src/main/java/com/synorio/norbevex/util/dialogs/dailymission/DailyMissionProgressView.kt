/*
 * Inflates the mission progress card into this frame layout and keeps its children in a
 * GradientCardBinding2 for callers to fill. Each required child is looked up by id, and a missing
 * one fails construction with its resource name. setCompleted toggles the binding's background1
 * and ticketImage together: on completion both are shown and rotated in opposite directions with a
 * duration of 20000, otherwise both are hidden and their animations cleared.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.ui.binding2.GradientCardBinding2

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient

import app.ui.util.RotationDirection
import app.ui.util.startRotation

class DailyMissionProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, android.R.attr.textViewStyle) {

    val binding: GradientCardBinding2

    init {
        // Inflated without attaching and then added, so the layout's root becomes this view's
        // single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_daily_mission_progress, this, false)
        addView(view)

        // Every child the layout must contain; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val image = requireChild<ImageView>(R.id.view_daily_mission_big_beams_image_view)
        val cardView = requireChild<RoundedRectangleWithGradient>(R.id.view_daily_mission_progress)
        // Only checked for presence; it is not passed to the binding.
        requireChild<ImageView>(R.id.view_daily_mission_progress_background)
        val mainLabel = requireChild<OutlineTextView>(R.id.view_daily_mission_progress_text)
        val bottomLabel = requireChild<OutlineTextView>(R.id.view_daily_mission_reward_amount)
        val iconLeft = requireChild<ImageView>(R.id.view_daily_mission_reward_icon)
        val iconRight = requireChild<ImageView>(R.id.view_daily_mission_small_beams_image_view)

        binding = GradientCardBinding2(
            view as ConstraintLayout,
            image,
            cardView,
            mainLabel,
            bottomLabel,
            iconLeft,
            iconRight
        )
    }

    fun setCompleted(isCompleted: Boolean) {
        with(binding) {
            // true shows both images and starts opposite rotations, clockwise for background1 and
            // counter-clockwise for ticketImage.
            if (isCompleted) {
                background1.isVisible = true
                ticketImage.isVisible = true
                background1.startRotation(RotationDirection.CW, duration = 20000)
                ticketImage.startRotation(RotationDirection.CCW, duration = 20000)
            } else {
                // Gone rather than invisible, so the hidden images take no space in the layout.
                background1.isGone = true
                ticketImage.isGone = true
                background1.clearAnimation()
                ticketImage.clearAnimation()
            }
        }
    }
}
