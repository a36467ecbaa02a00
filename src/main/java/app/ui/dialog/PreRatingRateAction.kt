package app.ui.dialog

import com.synorio.norbevex.util.dialogs.PreRatingDialog
import com.synorio.norbevex.util.dialogs.PreRatingDialogAction

/**
 * Reports [PreRatingDialogAction.OnRate] as the dialog result and closes the dialog.
 */
class PreRatingRateAction(
    private val dialog: PreRatingDialog
) : () -> Unit {

    /**
     * The result is set before closing so the listener receives it when the dialog goes away.
     */
    override fun invoke() {
        dialog.setResult(PreRatingDialogAction.OnRate, "PRE_RATING_DIALOG_ACTION")
        dialog.closeDialogThroughNavigation(null)
    }
}
