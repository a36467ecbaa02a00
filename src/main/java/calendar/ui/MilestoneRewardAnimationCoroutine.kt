/*
 * Gets the reward animator for the given milestone view from CalendarMilestoneRewardView and
 * starts it.
 */
package calendar.ui

import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

suspend fun MilestoneRewardAnimationCoroutine(rewardView: CalendarMilestoneRewardView) {
    CalendarMilestoneRewardView
        .rewardAnimator(rewardView)
        .start()
}
