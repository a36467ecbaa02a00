/*
 * Attaches the dismiss action to the tier tutorial's green button when invoked.
 */
package dialogs.tutorials

import app.ui.binding2.TierTutorialBinding
import com.synorio.norbevex.util.dialogs.tutorials.TierTutorialDialog

class TierTutorialButtonBinder(
    private val dialog: TierTutorialDialog,
    private val binding: TierTutorialBinding
) : () -> Unit {

    override fun invoke() {
        binding.tierTutorialGreenButton.setOnButtonPressedListener(TierTutorialDismissAction(dialog))
    }
}
