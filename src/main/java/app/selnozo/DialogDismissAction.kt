package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Closes the calendar dialog through its router. */
internal class DialogDismissAction(
    private val dialog: SelnoZoDialog,
) : () -> Unit {

    override fun invoke() {
        // Closing goes through the router rather than closeDialog, so no result is set here.
        dialog.closeDialogThroughNavigation(null)
    }
}
