/*
 * Runs when the countdown ends. It relabels the green button, shows the original game cost and
 * sends OnTimerEnded to the dialog with false.
 */
package app.dialogs.lose

import app.norbevex.StringResources
import app.ui.binding2.LoseWithLevelUpBinding
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog
import common.util.FormatUtils

class CountdownEndAction(
    private val dialog: LoseWithLevelUpDialog,
    private val binding: LoseWithLevelUpBinding
) : () -> Unit {
    override fun invoke() {
        binding.dialogLoseWithLevelUpGreenButtonText.text = StringResources.getString("popup_countdow_end_play")
        // This is the undiscounted cost, since the discount no longer applies once the countdown
        // has ended.
        binding.dialogLoseWithLevelUpCostTitle.text = FormatUtils.formatInteger(dialog.dialogInfo.gameCostOriginal)
        dialog.sendAction(LoseDialogAction.OnTimerEnded, false)
    }
}
