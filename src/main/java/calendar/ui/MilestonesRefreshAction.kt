/*
 * Action that asks CalendarMilestonesView to refresh the milestones of the view it holds.
 */
package calendar.ui

import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView

class MilestonesRefreshAction(
    private val view: CalendarMilestonesView
): Function0<Unit> {
    override fun invoke() {
        CalendarMilestonesView.refreshMilestones(view)
    }
}
