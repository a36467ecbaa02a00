/*
 * Action that shows the binding's confetti Lottie view and plays it once. It attaches a
 * ConfettiEndListener that hides the view again when playback ends.
 */
package calendar.ui

import android.view.View
import app.ui.binding2.CalendarMilestoneBinding
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

class StartConfettiAction(
    private val rewardView: CalendarMilestoneRewardView,
    private val binding: CalendarMilestoneBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.animation.apply {
            visibility = View.VISIBLE
            // A new listener is added on each call; ConfettiEndListener removes all listeners at
            // the end, so they do not pile up across plays.
            addAnimatorListener(ConfettiEndListener(this))
            binding.animation.playAnimation()
        }
    }
}
