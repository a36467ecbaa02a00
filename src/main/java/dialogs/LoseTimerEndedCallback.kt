/*
 * Runs when the lose dialog's countdown ends. The green button gets the end-of-countdown string,
 * the cost title shows the key cost formatted as an integer, and OnTimerEnded is sent while the
 * dialog stays open.
 */
package dialogs

import app.norbevex.StringResources
import databinding.LoseWithLevelUpKeysBinding
import common.util.formatInteger
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.keys.LoseWithLevelUpKeysDialog

class LoseTimerEndedCallback(
    private val binding: LoseWithLevelUpKeysBinding,
    private val dialog: LoseWithLevelUpKeysDialog
) : () -> Unit {
    override fun invoke() {
        binding.greenButtonText.text = StringResources.getString("popup_countdow_end_play")
        binding.costTitle.text = dialog.navArgs.loseInfo.gameCostInKeys.formatInteger()
        dialog.sendAction(LoseDialogAction.OnTimerEnded, shouldClose = false)
    }
}
