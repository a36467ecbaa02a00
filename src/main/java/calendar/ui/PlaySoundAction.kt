/*
 * Action that plays the reward sound through the reward view's sound manager.
 */
package calendar.ui

import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView

class PlaySoundAction(
    private val rewardView: CalendarMilestoneRewardView
) : Function0<Unit> {
    override fun invoke() {
        rewardView.soundManager.playRewardSound()
    }
}
