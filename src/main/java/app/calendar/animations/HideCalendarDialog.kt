/*
 * A callback that hides the calendar's content layout with GONE, so the layout also stops taking
 * space.
 */
package app.calendar.animations

import android.view.View
import app.ui.binding2.CalendarBinding

class HideCalendarDialog(private val calendar: CalendarBinding) : () -> Unit {
    override fun invoke() {
        calendar.contentLayout.visibility = View.GONE
    }
}
