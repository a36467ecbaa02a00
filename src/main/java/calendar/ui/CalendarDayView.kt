/*
 * Base reward-calendar day view. bindDay stores the day's reward model and its ready-to-claim
 * flag. The helper methods then fill the image and text views passed in from that model and use
 * the flag to show or hide beams, the animated day label and the reward views. bindDay must run
 * before updateRewardViews, because calendarRewardModel is lateinit. Subclasses override bindModel
 * and bindDay and pass their own child views into the helpers.
 */
package calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.norbevex.StringResources
import app.selnozo.MilestoneRewardAnimationRunner
import app.ui.util.Direction
import app.ui.util.ViewAnimations
import app.ui.util.setVisibilityState
import com.synorio.norbevex.api.calendar.data.CalendarDayApiModel
import com.synorio.norbevex.api.calendar.data.CalendarRewardModel
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.google.android.play.core.assetpacks.a1_2

/**
 * Reward calendar day representation.
 */
open class CalendarDayView : ConstraintLayout {

    /**
     * Set only by bindDay; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var calendarRewardModel: CalendarRewardModel
    /**
     * Drives beam visibility, the animated day label and which views stay shown in fadeViews;
     * false until bindDay sets it.
     */
    var readyForClaim: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Binds model for the given [animationRunner].
     */
    internal open fun bindModel(animationRunner: MilestoneRewardAnimationRunner) {}

    /**
     * Binds model for the given [dayApiModel].
     */
    open fun bindDay(dayApiModel: CalendarDayApiModel, readyForClaim: Boolean) {
        // Keeps the day's rewards so the update helpers can read them later without the full day
        // model.
        calendarRewardModel = dayApiModel.rewards
        this.readyForClaim = readyForClaim
    }

    /**
     * Refreshes reward view with the corresponding view model.
     */
    fun updateRewardViews(
        rewardImageRightView: ImageView,
        rewardImageLeftView: ImageView,
        rewardLabelLeftView: TextView,
        rewardLabelRightView: TextView
    ) {
        // Both image views get the first reward's image from the stored model.
        rewardImageRightView.setImageResource(a1_2.firstRewardImage(calendarRewardModel))
        rewardImageLeftView.setImageResource(a1_2.firstRewardImage(calendarRewardModel))
        // Both labels get the first reward's amount text, so the two views show the same reward.
        rewardLabelLeftView.text = a1_2.firstRewardAmountText(calendarRewardModel)
        rewardLabelRightView.text = a1_2.firstRewardAmountText(calendarRewardModel)
        setVisibilityState(readyForClaim, true, rewardImageLeftView, rewardLabelRightView)
    }

    /**
     * Sets normal and animated day labels.
     */
    fun setDayLabels(dayNumber: Int, mainDayLabel: TextView, dayLabel: TextView) {
        // Builds the label from the localized day word, a space and the number; for day 3 it reads
        // as that word followed by " 3".
        mainDayLabel.text = StringResources.getString("reward_calendar_day") + " " + dayNumber
        dayLabel.text = StringResources.getString("reward_calendar_day") + " " + dayNumber
        // The second label is shown only for a day that can be claimed.
        dayLabel.isVisible = readyForClaim
    }

    /**
     * Shows or hides rays image view depending on [readyForClaim] field.
     */
    fun ImageView.setupBeam() {
        // INVISIBLE rather than GONE keeps the beam's layout space when it is hidden.
        visibility = if (readyForClaim) View.VISIBLE else View.INVISIBLE
        if (readyForClaim) {
            isVisible = true
            // Only a claimable day gets the continuous clockwise rotation.
            ViewAnimations.startRotation(this, Direction.CW, null, 30)
        }
    }

    /**
     * Fades main views depending on the given [visible] flag.
     */
    fun fadeViews(visible: Boolean, rewardImageRightView: ImageView, rewardLabelRightView: ImageView) {
        // The views stay under visibility control when they are being shown or the day is
        // claimable; for example, visible=false with readyForClaim=true still passes true here.
        setVisibilityState(visible || readyForClaim, true, rewardImageRightView, rewardLabelRightView)
        // The alpha jumps straight to 1 or 0 with no animation; visible=false gives 0.
        val targetAlpha = if (visible) 1f else 0f
        rewardImageRightView.alpha = targetAlpha
        rewardLabelRightView.alpha = targetAlpha
    }
}
