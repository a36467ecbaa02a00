/*
 * Copies the horizontal part of the reward view's boxBias into the given ConstraintLayout params.
 */
package calendar.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

class MilestoneStartBiasUpdater(
    private val rewardView: CalendarMilestoneRewardView
) : Function1<ConstraintLayout.LayoutParams, Unit> {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        // Only the params object is changed; it takes effect once the params are applied to a
        // view.
        params.horizontalBias = rewardView.boxBias.horizontal
    }
}
