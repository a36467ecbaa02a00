/*
 * Copies the reward view's bottom margin into the given ConstraintLayout params.
 */
package calendar.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginBottom
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

class MilestoneMarginUpdater(
    private val rewardView: CalendarMilestoneRewardView
) : Function1<ConstraintLayout.LayoutParams, Unit> {
    override fun invoke(params: ConstraintLayout.LayoutParams) {
        // marginBottom reads 0 when the reward view's layout params are not margin params.
        params.bottomMargin = rewardView.marginBottom
    }
}
