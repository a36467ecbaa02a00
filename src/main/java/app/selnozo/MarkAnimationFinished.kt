package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Marks the dialog's animation as finished. */
internal class MarkAnimationFinished(
    private val dialog: SelnoZoDialog,
) : () -> Unit {
    override fun invoke() {
        // This only sets the flag; nothing here stops the running animations.
        dialog.isAnimationFinished = true
    }
}
