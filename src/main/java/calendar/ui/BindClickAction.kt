/*
 * Runs when invoked to swap the milestone reward's looping beam animation for per-item beam
 * rotations, finish the reward animation, and then install a new click handler on the binding's
 * root.
 */
package calendar.ui

import app.garteria.DialogClickListener2
import app.ui.binding2.CalendarMilestoneBinding
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

class BindClickAction(
    private val rewardView: CalendarMilestoneRewardView,
    private val binding: CalendarMilestoneBinding
) : Function0<Unit> {
    override fun invoke() {
        // Stops any running animation on the large beams before the per-item beams start, so both
        // are not shown at once.
        binding.milestoneRewardBeams.clearAnimation()
        CalendarMilestoneRewardView.forEachItemView(rewardView, MilestoneItemBeamsAnimator)
        rewardView.completeAnimation()
        // This replaces whatever click listener the root had, so a second tap does not run this
        // action again.
        binding.root.setOnClickListener(
            DialogClickListener2(rewardView, 13)
        )
    }
}
