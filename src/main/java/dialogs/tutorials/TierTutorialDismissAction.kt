/*
 * Pressing the button stores a true result under TIER_TUTORIAL_KEY, then closes the dialog.
 */
package dialogs.tutorials

import com.synorio.norbevex.util.dialogs.tutorials.TierTutorialDialog

class TierTutorialDismissAction(
    private val dialog: TierTutorialDialog
) : () -> Unit {

    override fun invoke() {
        dialog.setResult(true, "TIER_TUTORIAL_KEY")
        dialog.closeDialogThroughNavigation(null)
    }
}
