package com.synorio.norbevex.util.dialogs.won

import buttonstate.setImageByState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView.Companion.setStyle2States
import app.ui.binding2.PlayerTicketBinding
import localization.Localization as Loc

/**
 * Receives a button state; each call restyles the play button, and state 1 also records the
 * play-with-coins result and closes the dialog.
 */
class PlayButtonStateObserver(
    val binding: PlayerTicketBinding,
    val dialog: AlveVikDialog
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        binding.dialogWonPlayButton.setImageByState(
            state,
            R.drawable.green_button,
            R.drawable.green_button_down
        )
        binding.dialogWonPlayButtonIcon.setImageByState(
            state,
            R.drawable.won_dialog_play_coin_up,
            R.drawable.won_dialog_play_coin_down,
        )

        with(binding.dialogWonPlayButtonText) {
            setStyle2States(
                state = state,
                activeTextColor = this.currentTextColor,
                deactivatedTextColor = this.currentTextColor,
                activeStrokeColor = Loc.getColor(R.color.colorGreenVipOutline),
                deactivatedStrokeColor = Loc.getColor(R.color.colorMachineInfoGreenOutline),
            )
        }

        // Only state 1 acts here; any other value only updates the visuals above.
        when (state) {
            1 -> {
                dialog.apply {
                    setResult(AlveVikDialogAction.PlayWithCoins, "WON_DIALOG_ACTION")
                    closeDialog(null)
                }
            }
        }
    }
}
