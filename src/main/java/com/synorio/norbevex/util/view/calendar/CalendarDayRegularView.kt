package com.synorio.norbevex.util.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.CalendarDayRegularBinding
import calendar.ui.CalendarDayView
import com.synorio.norbevex.api.calendar.data.CalendarDayApiModel
import common.SoundManager

/**
 * A day of the reward calendar other than the seventh: one reward slot (image and amount), each
 * with a plain and a highlighted variant, the day title, the beams behind a claimable reward and
 * the claimed overlay with its checkmark.
 */
class CalendarDayRegularView(context: Context, attrs: AttributeSet?) : CalendarDayView(context, attrs, 0) {

    val binding: CalendarDayRegularBinding = CalendarDayRegularBinding.inflate(LayoutInflater.from(context), this, true)

    /** Injected (AppViewInjector.injectCalendarDayRegularView) before the day is animated. */
    lateinit var soundManager: SoundManager

    override fun bindDay(dayApiModel: CalendarDayApiModel, readyForClaim: Boolean) {
        super.bindDay(dayApiModel, readyForClaim)
        binding.backgroundHighlighted.visibility = if (readyForClaim) View.VISIBLE else View.GONE
        setDayLabels(dayApiModel.day, binding.title, binding.titleHighlighted)
        with(binding) { beam.setupBeam() }
        updateRewardViews(
            binding.rewardImage,
            binding.rewardImageHighlighted,
            binding.rewardAmount,
            binding.rewardAmountHighlighted
        )
        // A claimed day is covered by the overlay and its checkmark.
        val claimed = if (dayApiModel.isRewardApplied) View.VISIBLE else View.GONE
        binding.claimedOverlay.visibility = claimed
        binding.claimedCheckmark.visibility = claimed
    }
}
