/*
 * Zero-argument action that binds the calendar to the dialog by delegating to
 * SelnoZoDialog.bindCalendar.
 */
package app.selnozo

import app.ui.binding2.CalendarBinding
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

internal class SelnoZoBindAction(
    private val binding: CalendarBinding,
    private val dialog: SelnoZoDialog,
) : () -> Unit {

    override fun invoke() {
        SelnoZoDialog.bindCalendar(binding, dialog)
    }
}
