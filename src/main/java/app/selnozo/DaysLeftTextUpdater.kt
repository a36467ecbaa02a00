package app.selnozo

import app.ui.binding2.CalendarBinding
import app.util.dateformat.TimeFormatter
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Shows the number of days left, minus one, in the binding's days-left text. */
internal class DaysLeftTextUpdater(
    private val binding: CalendarBinding,
    private val dialog: SelnoZoDialog,
) : () -> Unit {

    override fun invoke() {
        // The subtraction runs before formatting, so a model reporting 3 days left shows 2, and 0
        // would pass -1 to the formatter.
        binding.outlineOne.text = TimeFormatter.format(dialog.calendarModel.daysLeft - 1)
    }
}
