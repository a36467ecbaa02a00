package calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.norbevex.StringResources
import app.selnozo.MilestoneRewardAnimationRunner
import com.google.android.play.core.assetpacks.a1_2

/**
 * The shared part of the calendar's day cells (the regular days and the seventh day): title,
 * reward slots, beams and the claimed state, and the claim animation that the cells play when
 * their day is claimed.
 */
abstract class BaseCalendarDayView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    // The callers pass 1 here, which is no style resource; the cells take no default style.
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int,
) : CalendarDayView(context, attrs, defStyleAttr) {

    /** The day can be claimed now: its highlighted variants show. */
    val highlighted: Boolean
        get() = readyForClaim

    /** The day's claim animation; [animationRunner] runs once it has played. */
    internal abstract fun animateIn(animationRunner: MilestoneRewardAnimationRunner)

    override fun bindModel(animationRunner: MilestoneRewardAnimationRunner) {
        animateIn(animationRunner)
    }

    /** Both titles read "<day> N"; the highlighted one shows only for the claimable day. */
    fun setupDayTitle(dayNumber: Int, title: TextView, titleHighlighted: TextView) {
        val text = StringResources.getString("reward_calendar_day") + " " + dayNumber
        title.text = text
        titleHighlighted.text = text
        titleHighlighted.isVisible = highlighted
    }

    /** The beam behind a reward turns only on the claimable day. */
    @JvmName("setupBeamOf")
    fun setupBeam(beam: ImageView) {
        beam.setupBeam()
    }

    /**
     * Fills a reward slot (plain and highlighted image and amount) from the current reward model;
     * the highlighted variants show only on the claimable day.
     */
    fun setupRewardHighlight(
        image: ImageView,
        imageHighlighted: ImageView,
        amount: TextView,
        amountHighlighted: TextView,
    ) {
        image.setImageResource(a1_2.firstRewardImage(calendarRewardModel))
        imageHighlighted.setImageResource(a1_2.firstRewardImage(calendarRewardModel))
        amount.text = a1_2.firstRewardAmountText(calendarRewardModel)
        amountHighlighted.text = a1_2.firstRewardAmountText(calendarRewardModel)
        imageHighlighted.isVisible = highlighted
        amountHighlighted.isVisible = highlighted
    }

    /** An already claimed day is covered and checked. */
    fun setupClaimedState(isRewardApplied: Boolean, overlay: View, checkmark: View) {
        overlay.isVisible = isRewardApplied
        checkmark.isVisible = isRewardApplied
    }
}
