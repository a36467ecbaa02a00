package app.calendar.animations

import android.view.View
import app.ui.binding2.CalendarBinding

class HideCalendarDialog(private val calendar: CalendarBinding) : () -> Unit {
    override fun invoke() {
        calendar.calendarDialogContent.visibility = View.GONE
    }
}
