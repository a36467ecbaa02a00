/*
 * Control-button behavior for the play-on choice, which acts only when the control becomes
 * disabled. It then stops the dialog's control behavior and reports the choice: a free play-on
 * when the lose info is free play, otherwise a paid play-on with a mode-dependent amount.
 */
package app.dialogs.lose

import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import controlbutton.ui.DefaultControlBehavior

internal class PlayOnChoiceCallback(
    private val dialog: DynamicPlayOnDialog,
) : DefaultControlBehavior() {

    override val isRepeating: Boolean = true

    override fun setEnabled(enabled: Boolean) {
        // Enabling the control does nothing; only the switch to disabled commits a choice.
        if (!enabled) {
            dialog.controlBehavior.stop()
            if (dialog.args.loseInfo.isFreePlay) {
                dialog.handleAction(action = LoseDialogAction.OnFreePlayOn, notify = true)
            } else {
                // PLAY mode charges gameCost(), while PLAY_ON mode uses the lose info's original
                // game cost.
                val amount = when (dialog.mode) {
                    DynamicPlayOnDialog.Mode.PLAY -> dialog.gameCost()
                    DynamicPlayOnDialog.Mode.PLAY_ON -> dialog.args.loseInfo.gameCostOriginal
                }
                dialog.handleAction(LoseDialogAction.OnPlayOn(amount), notify = true)
            }
        }
    }
}
