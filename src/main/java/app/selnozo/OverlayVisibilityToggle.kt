package app.selnozo

import androidx.core.view.isVisible
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Shows or hides the progress view of the dialog's binding. */
internal class OverlayVisibilityToggle(
    private val dialog: SelnoZoDialog,
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // Once the binding is gone, for example after the view is destroyed, this call does
        // nothing.
        dialog.binding?.progress?.isVisible = show
    }
}
