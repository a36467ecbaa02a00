/*
 * On invoke, clears any running animation on the ticket image of every given milestone reward item
 * view.
 */
package app.reward

import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView

class ClearMilestoneAnimations(
    private val views: List<CalendarMilestoneRewardItemView>,
) : () -> Unit {

    override fun invoke() {
        views.forEach { it.binding.ticketImage.clearAnimation() }
    }
}
